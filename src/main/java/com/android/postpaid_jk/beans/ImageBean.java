/*
 * Describes one captured image: its document and image types, raw bytes, a file path, a URL,
 * transaction and interaction ids, a face-match value and the capture location. Setters store
 * values as given, except the two coordinates, which are parsed and reformatted before they are
 * stored.
 */
package com.android.postpaid_jk.beans;

import java.io.File;
import java.io.Serializable;

import unnamed.AppUtils;

public class ImageBean implements Serializable {
	private String docType;
	private File filePath;
	private String imageType;
	private byte[] imageValue;
	private String interactionId;
	private String latitude;
	private String longitude;
	private String matchFaceWithImage;
	private String transactionId;
	private String url;

	public String getDocType() {
		return this.docType;
	}

	public File getFilePath() {
		return this.filePath;
	}

	public String getImageType() {
		return this.imageType;
	}

	/**
	 * Returns the stored array itself, so writes into it change this bean.
	 */
	public byte[] getImageValue() {
		return this.imageValue;
	}

	public String getInteractionId() {
		return this.interactionId;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getMatchFaceWithImage() {
		return this.matchFaceWithImage;
	}

	public String getTransactionId() {
		return this.transactionId;
	}

	public String getUrl() {
		return this.url;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public void setFilePath(File filePath) {
		this.filePath = filePath;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setImageValue(byte[] imageValue) {
		this.imageValue = imageValue;
	}

	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}

	public void setLatitude(String latitude) {
		// Parses first, so a null argument throws NullPointerException and non-numeric text throws
		// NumberFormatException, and the old value stays. The stored text is whatever
		// formatThreeDecimals returns, not the argument.
		this.latitude = AppUtils.formatThreeDecimals( Double.parseDouble(latitude));
	}

	public void setLongitude(String longitude) {
		// Follows the same parse-and-format path as setLatitude.
		this.longitude = AppUtils.formatThreeDecimals(Double.parseDouble(longitude));
	}

	public void setMatchFaceWithImage(String matchFaceWithImage) {
		this.matchFaceWithImage = matchFaceWithImage;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
