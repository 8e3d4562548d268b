/*
 * Callback that hands over a list of email addresses for a receipt.
 */
package com.zalmevex.apblib.cms.interfaces;

import java.util.ArrayList;

public interface EmailReceiptInterface {
    public void setEmailList(ArrayList<String> emailList);
}
