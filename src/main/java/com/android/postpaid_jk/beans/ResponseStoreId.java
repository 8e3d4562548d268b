/*
 * Response holding an ErrorBean and the StoreIdBean with the store and agent details, on top of
 * the envelope from BaseResponseBean.
 */
package com.android.postpaid_jk.beans;


public class ResponseStoreId extends BaseResponseBean
{
    private ErrorBean error;
    private StoreIdBean result;

    public ErrorBean getError ()
    {
        return error;
    }

    public void setError (ErrorBean error)
    {
        this.error = error;
    }

    public StoreIdBean getResult ()
    {
        return result;
    }

    public void setResult (StoreIdBean result)
    {
        this.result = result;
    }

}
