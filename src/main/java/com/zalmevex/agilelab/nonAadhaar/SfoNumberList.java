/*
 * Holds the list of SfoCodeAttribute entries, stored by reference. The list is null until set.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.util.List;

public class SfoNumberList extends BaseResponseBean {

    private List<SfoCodeAttribute> sfoAttributeList;

    public List<SfoCodeAttribute> getSfoAttributeList() {
        return sfoAttributeList;
    }

    public void setSfoAttributeList(List<SfoCodeAttribute> sfoAttributeList) {
        this.sfoAttributeList = sfoAttributeList;
    }
}
