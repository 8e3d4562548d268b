/*
 * Gson target for the image upload responses; success is kept as a string.
 */
package com.solvitec.sdk.webservice.parser;

public class PhotoUploadParser {

    private String success;

    private String front_image;


    private String back_image;
}
