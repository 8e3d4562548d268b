/*
 * Groups tariff details into five lists: voice, message, roaming, video and data. Each getter
 * returns its live list, and each setter replaces that list outright.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseTariffDetails implements Serializable {

    /**
     * Every list starts empty, so a getter returns an empty list rather than null unless a setter
     * has stored null.
     */
    private List<TariffDetails> voice = new ArrayList<>();
    private List<TariffDetails> message = new ArrayList<>();
    private List<TariffDetails> roaming = new ArrayList<>();
    private List<TariffDetails> video = new ArrayList<>();
    private List<TariffDetails> data = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it changes this bean's contents.
     */
    public List<TariffDetails> getDataTariffDetailsList() {
        return this.data;
    }

    public List<TariffDetails> getMessageTariffDetailsList() {
        return this.message;
    }

    public List<TariffDetails> getRoamingTariffDetailsList() {
        return this.roaming;
    }

    public List<TariffDetails> getVideoTariffDetailsList() {
        return this.video;
    }

    public List<TariffDetails> getVoiceTariffDetailsList() {
        return this.voice;
    }

    /**
     * Replaces the whole list with the caller's reference, dropping any entries added to the old
     * one.
     */
    public void setDataTariffDetails(List<TariffDetails> data) {
        this.data = data;
    }

    public void setMessageTariffDetails(List<TariffDetails> message) {
        this.message = message;
    }

    public void setRoamingTariffDetails(List<TariffDetails> roaming) {
        this.roaming = roaming;
    }

    public void setVideoTariffDetails(List<TariffDetails> video) {
        this.video = video;
    }

    public void setVoiceTariffDetails(List<TariffDetails> voice) {
        this.voice = voice;
    }
}
