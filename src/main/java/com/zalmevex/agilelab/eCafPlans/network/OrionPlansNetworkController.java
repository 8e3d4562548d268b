/*
 * Builds and sends plans-service POST requests for boosters, freebies, recommended bill plans and
 * plan creation through the base controller, and supplies the headers, timeouts and random token
 * the base asks for. Each execute method builds a JSON body, keeps its text in requestBody, then
 * calls createRequest. The base later calls getReqHeaders, which signs that stored text and
 * creates a new random token. When the response arrives, getRandomToken hands that token back for
 * checking. The headers map lives on the instance, so its entries carry over from one call to the
 * next.
 */
package com.zalmevex.agilelab.eCafPlans.network;

import android.app.Activity;
import android.text.TextUtils;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafPlans.beans.BillPlanResponse;
import com.zalmevex.agilelab.eCafPlans.beans.BoostersResponse;
import com.zalmevex.agilelab.eCafPlans.beans.CreatePlanResponse;
import com.zalmevex.agilelab.eCafPlans.beans.FreebiesResponse;
import com.zalmevex.agilelab.eCafPlans.beans.RequestedMyPlanBean;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Log2;
import unnamed.MyPlanEndpoints;
import unnamed.LocationPreferences;
import unnamed.SignatureUtil;

public class OrionPlansNetworkController extends PlansBaseNetworkController {

    /**
     * Shared by every request on this instance, so entries such as requestType and custClass added
     * by executeCreatePlanRequest remain for later requests.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * Replaced on each getReqHeaders call and only the latest value is kept; the base class uses
     * it to check the response.
     */
    private String randomToken;
    private int connectionTimeOut = 60;
    private int readTimeOut = 60;
    /**
     * Declared here as well as in the base class, so the methods of this class read and write
     * their own copy; it holds the plain JSON text that getReqHeaders signs.
     */
    private String requestBody;

    public OrionPlansNetworkController(Activity context) {
        this.mContext = context;
    }

    /**
     * barId is sent as billPlanId and gsm as requestType; the JSONObject itself is passed on, and
     * the base class encrypts its text before sending.
     */
    public void executeBoostersRequest(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String barId,
                                       String gsm, String acctNum, String custClass ) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("billPlanId",barId);
        jsonObject.put("requestType", gsm);
        jsonObject.put("acctNum", acctNum);
        jsonObject.put("custClass", custClass);
        requestBody = jsonObject.toString();
        createRequest(requestConfig, WebServiceConnector.MethodType.POST, MyPlanEndpoints.getBoostersUrl(), jsonObject, iWebServiceListener, BoostersResponse.class);
    }

    /**
     * Unlike the other requests, gsm and custClass go into the headers rather than the body, and
     * the body is the Gson serialisation of the bean.
     */
    public void executeCreatePlanRequest(RequestConfig requestConfig, IWebServiceListener iWebServiceListener,String gsm,
                                         String custClass, RequestedMyPlanBean requestedMyPlanBean) throws JSONException{
        headers.put("requestType",gsm);
        headers.put("custClass", custClass);
        JSONObject jsonObject = null;
        Gson gson = new Gson();
        try {
             jsonObject = new JSONObject(gson.toJson(requestedMyPlanBean));
        } catch (JSONException e) {

        }
        requestBody = jsonObject.toString();
        createRequest(requestConfig, WebServiceConnector.MethodType.POST, MyPlanEndpoints.createPlanUrl(), jsonObject, iWebServiceListener, CreatePlanResponse.class);
    }

    /**
     * Builds the same four-field body as executeBoostersRequest, but the caller passes acctNum
     * before gsm, so argument order differs between the two methods.
     */
    public void executeFreebiesRequest(RequestConfig requestConfig, IWebServiceListener iWebServiceListener, String barId,
                                       String acctNum, String gsm, String custClass ) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("billPlanId",barId);
        jsonObject.put("requestType", gsm);
        jsonObject.put("acctNum", acctNum);
        jsonObject.put("custClass", custClass);
        requestBody = jsonObject.toString();
        createRequest(requestConfig, WebServiceConnector.MethodType.POST, MyPlanEndpoints.getFreebiesUrl(), jsonObject, iWebServiceListener, FreebiesResponse.class);
    }

    /**
     * Account id, msisdn and the continued-journey flag come from the FlowManager singleton rather
     * than from the caller; barId is sent as planType.
     */
    public void executeRecomPlansRequest(RequestConfig requestConfig, IWebServiceListener iWebServiceListener,String gsm,
                                         String barId, String dongleType) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("requestType", gsm);
        jsonObject.put("planType", barId);
        jsonObject.put("acctNum", FlowManager.getInstance().getParentAccountId());
        jsonObject.put("donglePlanType", dongleType);
        jsonObject.put("msisdn", FlowManager.getInstance().getMsisdn());
        jsonObject.put("continuedJourney", FlowManager.getInstance().isContinueJourney());
        requestBody = jsonObject.toString();
        createRequest(requestConfig, WebServiceConnector.MethodType.POST, MyPlanEndpoints.getBillPlansUrl(), jsonObject, iWebServiceListener, BillPlanResponse.class);
    }

    @Override
    public String getRandomToken() {
        Log2.debug2("AndroidUtils", "Random Number: " + randomToken);
        return randomToken;
    }

    @Override
    protected HashMap<String, String> getReqHeaders(String urlStr) {
        LocationPreferences sharedPreferences = LocationPreferences.getInstance(mContext, "eCaf_prefs", 0);

        // A fresh UUID for every header build; it feeds the securityField header and is later
        // returned by getRandomToken.
        randomToken = UUID.randomUUID().toString();
        headers.put("User-Agent", "android");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("x-access-token", sharedPreferences.getString("jwt_token"));

        // With an empty body no new signature is computed, so any request_signature left in the
        // shared map by an earlier call is sent again.
        if(!TextUtils.isEmpty(requestBody)) {
            headers.put("request_signature", SignatureUtil.generateRequestSignature(requestBody));
        }
        headers.put("securityField", SignatureUtil.generateSecurityField(randomToken));

        return headers;
    }

    @Override
    protected int getConnectionTimeOut() {
        return connectionTimeOut;
    }

    @Override
    protected int getReadTimeOut() {
        return readTimeOut;
    }

}
