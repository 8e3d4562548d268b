package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import java.util.List;

/**
 * Non-Aadhaar KYC part of a CAF: the country and nationality of the customer and the proof of
 * address and identity documents.
 */
public class NonAadhaarBean {

    private String country;
    private String nationality;
    private List<PoaPoiBean> paoPoiBeans;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public List<PoaPoiBean> getPaoPoiBeans() {
        return paoPoiBeans;
    }

    public void setPaoPoiBeans(List<PoaPoiBean> paoPoiBeans) {
        this.paoPoiBeans = paoPoiBeans;
    }
}
