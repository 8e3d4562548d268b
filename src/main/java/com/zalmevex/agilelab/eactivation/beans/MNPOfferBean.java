/*
 * Base response carrying an ErrorBean and a list of offer strings under result, each with a plain
 * getter and setter.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.util.ArrayList;

public class MNPOfferBean extends BaseResponseBean
{
   private ErrorBean error;
   /**
    * Null until set, so check it before iterating.
    */
   private ArrayList<String> result;

   public ErrorBean getError() {
      return error;
   }

   public ArrayList<String> getResult() {
      return result;
   }

   public void setError(ErrorBean error) {
      this.error = error;
   }

   public void setResult(ArrayList<String> result) {
      this.result = result;
   }
}
