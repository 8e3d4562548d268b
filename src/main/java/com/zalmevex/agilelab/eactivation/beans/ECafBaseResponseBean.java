/*
 * Plain holder for a hashcode string and a signature string, with no superclass and no check
 * linking the two values.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class ECafBaseResponseBean
{
   private String hashcode;
   private String signature;

   public String getHashcode ()
   {
      return hashcode;
   }

   public String getSignature ()
   {
      return signature;
   }

   public void setHashcode (String hashcode)
   {
      this.hashcode = hashcode;
   }

   public void setSignature (String signature)
   {
      this.signature = signature;
   }
}
