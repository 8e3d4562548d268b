/*
 * Serializable container that sorts COCPTariffDetails into five lists: voice, message, data, video
 * and roaming. Each list starts as an empty ArrayList, so every getter returns an empty list
 * rather than null on a fresh instance. The getter names (get…TariffDetailsList) differ from the
 * setter names (set…TariffDetails), so java.beans introspection sees them as separate read-only
 * and write-only properties.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseTariffDetails implements Serializable {
    /**
     * Getters hand out these lists themselves, so adding to a returned list changes this object.
     */
    private List<COCPTariffDetails> voice = new ArrayList<>();
    private List<COCPTariffDetails> message = new ArrayList<>();
    private List<COCPTariffDetails> data = new ArrayList<>();
    private List<COCPTariffDetails> video = new ArrayList<>();
    private List<COCPTariffDetails> roaming = new ArrayList<>();


    public List<COCPTariffDetails> getDataTariffDetailsList() {
        return data;
    }

    public List<COCPTariffDetails> getMessageTariffDetailsList() {
        return message;
    }

    public List<COCPTariffDetails> getRoamingTariffDetailsList() {
        return roaming;
    }

    public List<COCPTariffDetails> getVideoTariffDetailsList() {
        return video;
    }

    public List<COCPTariffDetails> getVoiceTariffDetailsList() {
        return voice;
    }

    /**
     * Setters replace the whole list; passing null makes the matching getter return null.
     */
    public void setDataTariffDetails(List<COCPTariffDetails> dataTariffDetails) {
        this.data = dataTariffDetails;
    }

    public void setMessageTariffDetails(List<COCPTariffDetails> messageTariffDetails) {
        this.message = messageTariffDetails;
    }

    public void setRoamingTariffDetails(List<COCPTariffDetails> roamingTariffDetails) {
        this.roaming = roamingTariffDetails;
    }

    public void setVideoTariffDetails(List<COCPTariffDetails> videoTariffDetails) {
        this.video = videoTariffDetails;
    }

    public void setVoiceTariffDetails(List<COCPTariffDetails> voiceTariffDetails) {
        this.voice = voiceTariffDetails;
    }
}
