/*
 * Serializable tariff details in five lists (voice, message, roaming, video, data), each starting
 * as an empty ArrayList, so a fresh instance has no null lists.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseTariffDetails implements Serializable {

    private List<TariffDetails> voice = new ArrayList<>();
    private List<TariffDetails> message = new ArrayList<>();
    private List<TariffDetails> roaming = new ArrayList<>();
    private List<TariffDetails> video = new ArrayList<>();
    private List<TariffDetails> data = new ArrayList<>();

}
