/*
 * Fetches the master list-of-values configuration over the network, stores it, and hands parts of
 * it to MyApplication. fetch() shows a progress dialog, remembers the listener and sends the
 * MASTER_LOV request with this object as callback. onWebServiceSuccess or onWebServiceFailed then
 * dismisses the dialog. A wrapped response goes through handleResponse, which alerts on a null or
 * unsuccessful bean, while a bare MasterLov goes straight to handleMasterLov. That method saves
 * the JSON and sets POA, POI, visa, country and master data before the listener is notified.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.zalmevex.agilelab.eactivation.beans.MasterLobResponseBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MasterLovManager implements WebServiceCallback {

  private final String tag = "MasterlovManager";
  private final boolean enabled = true;
  /**
   * Set by fetch(). It stays null when requestMasterLov() is called directly, and then no
   * completion callback fires.
   */
  private WebServiceListener listener;
  private Activity activity;

  public MasterLovManager(Activity activity) {
    this.activity = activity;
    MyApplication.getInstance().setActivity(this.activity);
  }

  private void handleResponse(MasterLobResponseBean responseBean) {
    LocationPreferences.getInstance(activity, "eCaf_prefs", 0);

    if (!DialogUtils5.isNull(responseBean)) {
      MasterLov masterLov = responseBean.getSuccessResponse();

      if (EslResponseChecker.isSuccessful(responseBean)) {
        handleMasterLov(masterLov);
      } else {
        // Reached when the bean is non-null but not successful. The description from
        // getErrorResponse() is shown as an alert.
        String error =
            responseBean.getErrorResponse().getDescription();
        DialogUtils5.showAlert(activity, error, null);
      }
    } else {
      DialogUtils5.showAlert(activity,
          "unable to fetch configuration", null);
    }
  }

  private void handleMasterLov(MasterLov masterLov) {
    try {
      AppDatabase database =
          AppDatabase.getInstance(activity);

      Gson gson = new Gson();
      // The whole MasterLov is persisted as JSON first, so the database copy stays written even if
      // a later step throws.
      database.saveMasterLov(gson.toJson(masterLov).toString(), true);

      // The POA and POI lists are replaced only when their code key is present. Otherwise the
      // application setter for that list is not called.
      if (masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POA.getCode())) {
        storePoaList(masterLov);
      }

      if (masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POI.getCode())) {
        storePoiList(masterLov);
      }

      MyApplication.getInstance()
          .setVisaDetailsList(masterLov.getVisaList());

      MyApplication.getInstance()
          .setCountryDetailsMap(masterLov.getCountryDetailsMap());

      MyApplication.getInstance()
          .setMasterLov(masterLov);

      // The listener hears about success only after all application fields are set. If any step
      // throws, the catch reports the error and the listener is not called.
      if (listener != null) {
        listener.onWebserviceSucess(null);
      }

    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf",
          "MasterlovManager >> handleMasterList >> Exception: " + e,
          true, e);
    }
  }

  /**
   * The progress dialog is shown before the request is sent, and either of the two callbacks
   * dismisses it.
   */
  public void fetch(WebServiceListener observer) throws Exception {
    ProgressDialogUtils2.showProgressDialog(activity);
    this.listener = observer;
    requestMasterLov();
  }

  public void requestMasterLov() throws Exception {
    EcafApiClient client = new EcafApiClient(activity);
    client.sendMasterLobRequest(RequestConfig.MASTER_LOV, this, activity);
  }

  public void storePoaList(MasterLov masterLov) {
    // Raw cast: the map value for the POA code must be a LinkedList, or a ClassCastException is
    // thrown. When this runs from handleMasterLov, that exception is caught and reported there.
    LinkedList<CommonLov> sourceList =
        (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());

    List<CommonLov> poaList = new ArrayList<>();

    // Each entry is copied field by field into a new CommonLov, so the stored list holds no
    // objects from the MasterLov.
    for (int i = 0; i < sourceList.size(); i++) {
      CommonLov lov = new CommonLov();

      lov.setId(sourceList.get(i).getId());
      lov.setName(sourceList.get(i).getName());
      lov.setScannable(sourceList.get(i).isScannable());
      lov.setOcrScan(sourceList.get(i).isOcrScan());
      lov.setIssuingAuthority(sourceList.get(i).getIssuingAuthority());
      lov.setEligibleForBoth(sourceList.get(i).isEligibleForBoth());
      lov.setMinLength(sourceList.get(i).getMinLength());
      lov.setVisaRequired(sourceList.get(i).isAllowedForFnCustomer());
      lov.setAllowedForFnCustomer(sourceList.get(i).isAllowedForFnCustomer());

      poaList.add(lov);
    }

    MyApplication.getInstance().setSecondaryLovList(poaList);
  }

  public void storePoiList(MasterLov masterLov) {
    LinkedList<CommonLov> sourceList =
        (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());

    List<CommonLov> poiList = new ArrayList<>();

    for (int i = 0; i < sourceList.size(); i++) {
      CommonLov lov = new CommonLov();

      lov.setId(sourceList.get(i).getId());
      lov.setName(sourceList.get(i).getName());
      lov.setScannable(sourceList.get(i).isScannable());
      lov.setOcrScan(sourceList.get(i).isOcrScan());
      lov.setIssuingAuthority(sourceList.get(i).getIssuingAuthority());
      lov.setEligibleForBoth(sourceList.get(i).isEligibleForBoth());
      lov.setMinLength(sourceList.get(i).getMinLength());
      lov.setVisaRequired(sourceList.get(i).isAllowedForFnCustomer());
      lov.setAllowedForFnCustomer(sourceList.get(i).isAllowedForFnCustomer());

      poiList.add(lov);
    }
    MyApplication.getInstance().setLovList(poiList);
  }

  @Override
  public void onWebServiceFailed(
      RequestConfig requestConfig,
      Object errorObj,
      String errorCode,
      String errorMessage) {

    ProgressDialogUtils2.dismissProgressDialog(activity);
    Log.e("this", "" + errorMessage);

    // A failure still calls onWebserviceSucess(null) on the listener, which is the same call made
    // after a successful load.
    if (listener != null) {
      listener.onWebserviceSucess(null);
    }
  }

  @Override
  public void onWebServiceSuccess(
      RequestConfig requestConfig,
      Object responseObj) {

    ProgressDialogUtils2.dismissProgressDialog(activity);

    try {
      // Only MASTER_LOV is handled, and other configs only get the dialog dismissed. Any exception
      // is reported through ExceptionReporter, including a ClassCastException when responseObj is
      // neither a MasterLobResponseBean nor a MasterLov.
      switch (requestConfig) {

        case MASTER_LOV:
          if (responseObj instanceof MasterLobResponseBean) {

            handleResponse((MasterLobResponseBean) responseObj);

          } else {
            handleMasterLov((MasterLov) responseObj);
          }
          break;

        default:
          break;
      }

    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf",
          "MasterlovManager >> onWebServiceSuccess >> Exception: " + e,
          true, e);
    }
  }
}
