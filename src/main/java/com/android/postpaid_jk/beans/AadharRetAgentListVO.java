/*
 * Response wrapper for a list of agent records. On top of whatever ResponseData carries, it holds
 * an HTTP status string, a Status with message and status text, and a list of ResponseObject rows.
 * Each part is set and read only through plain accessors, and toString nests the text of Status
 * and of the list.
 */
package com.android.postpaid_jk.beans;

import com.library.applicationcontroller.network.bean.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class AadharRetAgentListVO extends ResponseData {
   private String httpStatus;

   /**
    * May be null until set; the getter hands back this same list, so changes a caller makes to it
    * show up here.
    */
   private ArrayList<ResponseObject> responseObject;

   private Status status;

 public String getHttpStatus ()
 {
      return httpStatus;
  }

   public ArrayList<ResponseObject> getResponseObject ()
   {
     return responseObject;
   }

   public Status getStatus ()
   {
    return status;
  }

   public void setHttpStatus (String httpStatus)
   {
       this.httpStatus = httpStatus;
  }

   public void setResponseObject (ArrayList<ResponseObject> responseObject)
   {
         this.responseObject = responseObject;
   }

   public void setStatus (Status status)
   {
        this.status = status;
   }

   @Override
   public String toString()
  {
      // Builds the text from Status.toString and ArrayList.toString, and string concatenation
      // prints a null part as "null"; the labels follow the order httpStatus, status,
      // responseObject.
      return "ClassPojo [httpStatus = "+httpStatus+", status = "+status+", responseObject = "+responseObject+"]";
  }


    /**
     * Inner and not static, so code outside this class must create it through an outer instance,
     * as outer.new Status().
     */
    public class Status
  {
     private String message;

     private String status;

   public String getMessage ()
     {
         return message;
     }

    public String getStatus ()
  {
         return status;
     }

    public void setMessage (String message)
     {
         this.message = message;
     }

     public void setStatus (String status)
     {
         this.status = status;
     }

  @Override
    public String toString()
    {
         return "ClassPojo [message = "+message+", status = "+status+"]";
    }

}

 /**
  * Also a non-static inner class, so every instance keeps a hidden reference to the
  * AadharRetAgentListVO that created it.
  */
 public class ResponseObject implements Serializable {
      private String aadhaarId;

      private String aadhaarName;

      private String id;

      /**
       * Kept as text, not a boolean, so callers compare the string value.
       */
      private String isAadhaarVerified;

     private String parentId;

      /**
       * A primitive, so it reads false until set and can never be null, unlike the String fields
       * beside it.
       */
      private boolean sendPasswordAgain;

    private String status;

      private String userIdentifier;

     public String getAadhaarId()
      {
          return aadhaarId;
   }

      public String getAadhaarName()
      {
         return aadhaarName;
      }

     public String getId ()
      {
          return id;
   }

     public String getIsAadhaarVerified ()
      {
       return isAadhaarVerified;
      }

      public String getParentId ()
      {
      return parentId;
  }

      public boolean getSendPasswordAgain ()
      {
           return sendPasswordAgain;
      }

   public String getStatus ()
      {
          return status;
    }

   public String getUserIdentifier ()
      {
     return userIdentifier;
 }

    public void setAadhaarId (String aadhaarId)
     {
            this.aadhaarId = aadhaarId;
    }

 public void setAadhaarName (String aadhaarName)
    {
            this.aadhaarName = aadhaarName;
    }

  public void setId (String id)
     {this.id = id;}

    public void setIsAadhaarVerified (String isAadhaarVerified)
     {
            this.isAadhaarVerified = isAadhaarVerified;
     }

    public void setParentId (String parentId)
   {
         this.parentId = parentId;
   }

    public void setSendPasswordAgain (boolean sendPasswordAgain)
    {
    this.sendPasswordAgain = sendPasswordAgain;
  }

   public void setStatus (String status)
   {
         this.status = status;
  }

 public void setUserIdentifier (String userIdentifier)
  {
               this.userIdentifier = userIdentifier;
  }


}

}
