/*
 * Serializable record of one document's details: number, date and place as Strings, a
 * POIPOADetailsPKBean id, the POIPOABean it refers to, and created and modified dates.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

import java.io.Serializable;

public class POIPOADetailsBean implements Serializable {

    private String number;
    private String date;
    private String place;
    private POIPOADetailsPKBean id;
    /**
     * POIPOABean implements Serializable, so it is written out along with this record.
     */
    private POIPOABean idBean;
    /**
     * createdDate and modifiedDate can be set but have no getters in this class.
     */
    private String createdDate;
    private String modifiedDate;

    public String getDate() {
        return date;
    }

    public POIPOADetailsPKBean getId() {
        return id;
    }

    public POIPOABean getIdBean() {
        return idBean;
    }

    public String getNumber() {
        return number;
    }

    public String getPlace() {
        return place;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(POIPOADetailsPKBean id) {
        this.id = id;
    }

    public void setIdBean(POIPOABean idBean) {
        this.idBean = idBean;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
