package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.order.beans.CafBean;
import com.zalmevex.agilelab.eactivation.order.beans.ResponseCafStatusBean;
import com.zalmevex.agilelab.eactivation.order.beans.StatusBean;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Handles order flows.
 * <p>
 *
 * @see OrderFeature
 */
public class OrderManager {

    private final boolean enabled = true;
    private final String tag = "OrderManager";
    private Activity activity;
    private OrderFeature orderTaskRunner;

    public OrderManager(Activity activity) {
        this.activity = activity;
        orderTaskRunner = new OrderFeature(activity, this);
    }

    /**
     * Parses the decrypted input {@link String}
     *
     * @param inputStr Input {@link String}
     */
    private void parseEcafRequest(String inputStr) {
        try {
            Gson gson = new Gson();
            ParsedExternalAppResult.setValue(gson.fromJson(inputStr, ParsedExternalAppResult.class));

        } catch (Exception ex) {
            ExceptionReporter.reportError("eCaf", tag + " >> parseEcafRequest >> Exception: " + ex, enabled, ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Mainly handles the incoming intents' cases.
     *
     * @param intent Incoming {@link Intent}
     */
    private void launchedFromAnotherApp(Intent intent) {
        try {
            Bundle extras;
            String appName, orderId;
            extras = intent.getExtras();
            if (extras.getString("ecafReq") != null) {
                parseEcafRequest(PbeStringCipher.decrypt(extras.getString("ecafReq"), "EXTERNAL_APP_KEY_PLACEHOLDER"));
            } else if (extras.getString("orderId") != null) {
                appName = extras.getString("appName");
                orderId = extras.getString("orderId");
                appName = PbeStringCipher.decrypt(appName, "EXTERNAL_APP_KEY_PLACEHOLDER");
                orderId = PbeStringCipher.decrypt(orderId, "EXTERNAL_APP_KEY_PLACEHOLDER");
                ParsedExternalAppResult.getValue().setAppName(appName);
                ParsedExternalAppResult.getValue().setOrderId(orderId);
            }
            ExceptionReporter.logDebug("eCaf", tag + " >> appName: " + ParsedExternalAppResult.getValue().getAppName() + "orderId: " + ParsedExternalAppResult.getValue().getOrderId(), true);
        } catch (Exception ex) {
            ExceptionReporter.reportError("eCaf", tag + " >> launchedFromAnotherApp >> Exception: " + ex, enabled, ex);
        }
    }

    /**
     * Mainly handles the incoming intents' cases from external apps.
     */
    public void handleExternalAppIntent() {
        try {
            initiateOrderTask();

        } catch (Exception ex) {
            ExceptionReporter.reportError("eCaf", tag + " >> handleExternalAppIntent >> Exception: " + ex, enabled, ex);
        }
    }

    /**
     * Initiates the order task.
     *
     * @see OrderFeature#initiateOrderDetailsTask()
     */
    public void initiateOrderTask() {
        try {
            TransactionBean.getInstance().setAadhaar(false);
            if (AppUtils2.computeButterflyFlow()) {
                orderTaskRunner.initiateOrderTask();
            } else {
                orderTaskRunner.initiateOrderDetailsTask();
            }
        } catch (Exception ex) {
            ExceptionReporter.reportError("eCaf", tag + " >> initiateOrderTask >> Exception: " + ex, enabled, ex);
        }
    }

    /**
     * Initiates the silent login sequence.
     */
    public void initiateSilentLogin() {
        try {
            ProgressDialogUtils.showProgressDialog(activity);
            orderTaskRunner.initiateSilentLogin(false);
        } catch (Exception ex) {
            ExceptionReporter.reportError("eCaf", tag + " >> initiateSilentLogin >> Exception: " + ex, enabled, ex);
        }
    }

    /**
     * A sub-handler method for incoming intents
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleAirtelWorkIntent(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null) {
                if (intent.getStringExtra("appName") != null
                        && "AIRTEL_WORK".equalsIgnoreCase(intent.getStringExtra("appName"))
                        && intent.getExtras().getString("ecafReq") != null) {

                    parseEcafRequest(PbeStringCipher.decrypt(intent.getExtras().getString("ecafReq"), "EXTERNAL_APP_KEY_PLACEHOLDER"));
                    return true;
                }
            }
        } catch (Exception ignored) {

        }

        return false;
    }

    /**
     * A sub-handler method for incoming intents specifically from the konnect app
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleKonnectIntent(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null) {
                if (intent.getStringExtra("appName") != null
                        && ("konnect".equalsIgnoreCase(intent.getStringExtra("appName")) || "kconnect".equalsIgnoreCase(intent.getStringExtra("appName")))
                        && intent.getExtras().getString("ecafReq") != null) {

                    parseEcafRequest(PbeStringCipher.decrypt(intent.getExtras().getString("ecafReq"), "EXTERNAL_APP_KEY_PLACEHOLDER"));
                    if(AppUtils2.isCocpJourney()){
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * A sub-handler method for incoming intents specifically from the konnect app
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleKonnectFlow(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null) {
                if (intent.getStringExtra("appName") != null
                        && ("konnect".equalsIgnoreCase(intent.getStringExtra("appName")) || "kconnect".equalsIgnoreCase(intent.getStringExtra("appName")))
                        && intent.getExtras().getString("ecafReq") != null) {

                    parseEcafRequest(PbeStringCipher.decrypt(intent.getExtras().getString("ecafReq"), "EXTERNAL_APP_KEY_PLACEHOLDER"));
                    return AppUtils2.isB2bJourney() || AppUtils2.isPrepaidJourney() || AppUtils2.isPostpaidJourney();
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * Decide the flow for the incoming {@link Intent}
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleAppIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.getStringExtra("appName") != null
                    || intent.getStringExtra("orderId") != null
                    || intent.getStringExtra("ecafReq") != null) {
                TransactionBean.getInstance().resetAll();
                //launched by another app
                launchedFromAnotherApp(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Handle intents specifically from the sawatch app
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleSawatchIntent(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null) {
                if (intent.getStringExtra("appName") != null
                        && ("konnect".equalsIgnoreCase(intent.getStringExtra("appName")) || "kconnect".equalsIgnoreCase(intent.getStringExtra("appName")))
                        && intent.getExtras().getString("ecafReq") != null) {

                    parseEcafRequest(PbeStringCipher.decrypt(intent.getExtras().getString("ecafReq"), "EXTERNAL_APP_KEY_PLACEHOLDER"));
                    if ((ParsedExternalAppResult.getValue().getAppId()).equalsIgnoreCase("sawatch")) {
                        return true;
                    }

                }
            }
        } catch (Exception ignored) {

        }

        return false;
    }

    /**
     * Handles external request with app name "safo"
     *
     * @param intent Incoming {@link Intent}
     * @return True if handled successfully, false otherwise.
     */
    public boolean handleSafoIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.getStringExtra("appName") != null
                    && "safo".equalsIgnoreCase(intent.getStringExtra("appName"))) {
                //launched by another app
                launchedFromAnotherApp(intent);
                return true;
            }
        }

        return false;
    }


    /**
     * Updates the {@link Intent} and finishes the current {@link Activity}. Acts as a handler for
     * CAF response.
     */
    public void sendCafResponse(HashMap<String, String> responseData) {
        String cafResponse = responseData.get("cafStatus");
        CafBean cafBean = null;
        StatusBean status = null;

        if (FlowChecks.isCafSuccessMessage(cafResponse)) {

            status = new StatusBean("Success", cafResponse);
            if (responseData.containsKey("cafNumber"))
                cafBean = new CafBean(responseData.get("cafNumber"));
        } else {
            status = new StatusBean("Failure", cafResponse);
        }

        ResponseCafStatusBean responseCafStatusBean = new ResponseCafStatusBean(status, cafBean);
        Intent intent = new Intent();
        Gson gson = new Gson();
        ExceptionReporter.logWarning("eCaf", tag + " >> CafResponse: " + gson.toJson(responseCafStatusBean), true);
        intent.putExtra("cafStatus", status.getStatusCode());
        intent.putExtra("cafResponse", gson.toJson(responseCafStatusBean));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
