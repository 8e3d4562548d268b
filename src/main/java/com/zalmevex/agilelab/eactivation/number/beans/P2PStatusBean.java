/*
 * Extends BaseResponseBean with private P2P status and status-message strings. The empty
 * constructor leaves both null.
 */
package com.zalmevex.agilelab.eactivation.number.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class P2PStatusBean extends BaseResponseBean {

    private String p2pStatus;
    private String p2pStatusMessage;

    public P2PStatusBean() {

    }

}
