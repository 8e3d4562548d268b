/*
 * Sends three plan POST requests: booster, freebies and recommended plan. Each request method
 * fills a request bean, stores the bean's Gson JSON in requestJson, and then passes the bean and a
 * response class to the inherited sendRequest. getHeaders builds the auth and signature headers
 * from the saved token and requestJson, and it makes a fresh random token on each call.
 * requestJson, randomNumber and headers are shared instance state, so a second request started on
 * the same instance overwrites what the first stored.
 */
package unnamed;

import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.beans.MyPlanFreebieRequestBean;
import com.android.postpaid_jk.beans.MyplanFreebiesResponse;
import com.android.postpaid_jk.plan.beans.MyPlanBoosterRequestBean;
import com.android.postpaid_jk.plan.beans.MyPlanRecomendedRequestBean;
import com.android.postpaid_jk.plan.beans.MyplanBoosterResponse;
import com.android.postpaid_jk.plan.beans.MyplanResponse;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.utils.other.utils.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class PlanRequestService extends BaseNetworkService {


    /**
     * Holds the last UUID made by getHeaders; it stays null until getHeaders has run once.
     */
    private String randomNumber;
    private String requestJson;
    /**
     * Reused across calls; the same keys are put each time, so each getHeaders call replaces the
     * previous values.
     */
    private HashMap<String, String> headers = new HashMap<>();
    private int connectTimeout = 60;
    private int readTimeout = 60;
    /**
     * Read from UserSession once, when the instance is created; a later token change does not
     * reach this field.
     */
    private String securityKey = UserSession.getInstance().getToken();


    public PlanRequestService(Activity activity) {
        this.activity = activity;
    }


    @Override
    public String getRandomNumber() {
        Log2.debug2("AndroidUtils", "Random Number requested");
        return randomNumber;
    }


    @Override
    protected HashMap<String, String> getHeaders(String s) {
        headers.put("User-Agent", "android");
        headers.put("x-access-token", MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE).getString("jwt_token"));
        // The same hash of requestJson goes out under three header names, so it reflects whichever
        // request body was stored last.
        headers.put("request_signature", SecurityUtils.getEncryptedHashCode(requestJson));
        headers.put("request-signature", SecurityUtils.getEncryptedHashCode(requestJson));
        headers.put("requestsignature", SecurityUtils.getEncryptedHashCode(requestJson));
        // Makes a new UUID on each call. Its encrypted form goes in securityField and the plain
        // value stays for getRandomNumber, which therefore matches only the latest headers.
        randomNumber = UUID.randomUUID().toString();
        headers.put("securityField", SecurityUtils.getEncryptedRandomToken(randomNumber));
        return headers;
    }


    @Override
    protected int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    protected int getReadTimeout() {
        return readTimeout;
    }


    /**
     * Maps the arguments onto bean fields as follows: billId to billPlanId, custId to requestType,
     * subID to accNum, planId to custClass, and serviceId to custType.
     */
    public void requestBooster(RequestConfig requestConfig, ChildPlanFragmentListener2 childPlanFragmentListener2, String billId, String custId, String subID, String planId, String serviceId, Context context) throws JSONException {
        MyPlanBoosterRequestBean myPlanBoosterRequestBean = new MyPlanBoosterRequestBean();
        // The location code is always the string 15 here, as it is for the freebies request.
        myPlanBoosterRequestBean.setLocationCode("15");
        myPlanBoosterRequestBean.setBillPlanId(billId);
        myPlanBoosterRequestBean.setRequestType(custId);
        myPlanBoosterRequestBean.setAccNum(subID);
        myPlanBoosterRequestBean.setCustClass(planId);
        myPlanBoosterRequestBean.setCustType(serviceId);
        // Stored before sendRequest, so headers built while sending sign this request's JSON and
        // not the previous one's.
        requestJson = new Gson().toJson(myPlanBoosterRequestBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, PlanApiUrls.getBoosterUrl(), myPlanBoosterRequestBean, childPlanFragmentListener2, MyplanBoosterResponse.class);
    }


    public void requestFreebies(RequestConfig requestConfig, ChildPlanFragmentListener2 childPlanFragmentListener2, String billId, String custId, String subID, String planId, String serviceId, Context context) throws JSONException {
        MyPlanFreebieRequestBean myPlanFreebieRequestBean = new MyPlanFreebieRequestBean();
        myPlanFreebieRequestBean.setLocationCode("15");

        myPlanFreebieRequestBean.setBillPlanId(billId);
        myPlanFreebieRequestBean.setRequestType(custId);
        myPlanFreebieRequestBean.setAccNum(subID);
        myPlanFreebieRequestBean.setCustClass(planId);
        myPlanFreebieRequestBean.setCustType(serviceId);
        requestJson = new Gson().toJson(myPlanFreebieRequestBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, PlanApiUrls.getFreebiesUrl(), myPlanFreebieRequestBean, childPlanFragmentListener2, MyplanFreebiesResponse.class);
    }


    /**
     * Maps username to requestType, password to planType, serviceTypeId to customerAccountID and
     * mobileNumber to parentMsisdn; unlike the other two requests, it sets no location code.
     */
    public void requestRecommendedPlan(RequestConfig requestConfig, ChildPlanFragmentListener2 childPlanFragmentListener2, String username, String password, String serviceTypeId, String serviceType, Context context, String mobileNumber) throws JSONException {
        MyPlanRecomendedRequestBean getMyPlanRequestBean = new MyPlanRecomendedRequestBean();
        getMyPlanRequestBean.setRequestType(username);
        getMyPlanRequestBean.setPlanType(password);
        getMyPlanRequestBean.setCustomerAccountID(serviceTypeId);
        getMyPlanRequestBean.setParentMsisdn(mobileNumber);
        requestJson = new Gson().toJson(getMyPlanRequestBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, PlanApiUrls.getRecommendedPlanUrl(), getMyPlanRequestBean, childPlanFragmentListener2, MyplanResponse.class);
    }
}
