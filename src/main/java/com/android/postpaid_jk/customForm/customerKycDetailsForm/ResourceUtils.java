/*
 * Looks up string resources through the activity held by the application singleton, which must
 * already be set.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postpaid_jk.MyApplication;

public class ResourceUtils {
    public static String getString(int resourceId){
        return MyApplication.getInstance().getActivity().getString(resourceId);
    }
}
