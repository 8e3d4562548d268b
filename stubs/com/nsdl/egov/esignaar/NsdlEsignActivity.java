/*
 * A stand-in for the NSDL e-Gov eSign SDK's activity (com.nsdl.egov.esignaar), not the SDK: there
 * is no eSign service here, so it answers every request at once as not signed, with an EsignResp of
 * status 0 under "signedResponse", as the SDK does for a failed signature.
 */
package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NsdlEsignActivity extends Activity {

    private static final String SIGNED_RESPONSE = "signedResponse";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(SIGNED_RESPONSE,
                "<EsignResp status=\"0\" errCode=\"NA\" errMsg=\"eSign service not available\"/>");
        setResult(RESULT_OK, result);
        finish();
    }
}
