/*
 * Serializable record of one document's details: its number, place and date, creation and
 * modification dates, a POIPOADetailsPKBean id and the POIPOABean it refers to. All dates are
 * strings, so no format is enforced here.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOADetailsBean implements Serializable
{
    private String createdDate;
    private String date;
    private POIPOADetailsPKBean id;
    /**
     * Links to the document type bean, whose own pk nests a hub and a name, so serializing this
     * object carries that chain along.
     */
    private POIPOABean idBean;
    private String modifiedDate;
    private String number;
    private String place;

    public String getDate()
    {
        return this.date;
    }

    public POIPOADetailsPKBean getId()
    {
        return this.id;
    }

    public POIPOABean getIdBean()
    {
        return this.idBean;
    }

    public String getNumber()
    {
        return this.number;
    }

    public String getPlace()
    {
        return this.place;
    }

    public void setCreatedDate(String createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setId(POIPOADetailsPKBean id)
    {
        this.id = id;
    }

    public void setIdBean(POIPOABean idBean)
    {
        this.idBean = idBean;
    }

    public void setModifiedDate(String modifiedDate)
    {
        this.modifiedDate = modifiedDate;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setPlace(String place)
    {
        this.place = place;
    }
}
