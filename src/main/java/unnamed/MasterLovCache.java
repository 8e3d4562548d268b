/*
 * Keeps one MasterLov of pick lists, declaration texts and templates in memory for the whole app,
 * and fills it lazily. Each section getter returns the in-memory section when it is present.
 * Otherwise ensureLov loads the whole object, taking the database JSON first and the bundled raw
 * JSON second. A copy method then replaces just that section from the database copy if it has it,
 * else from the bundled copy. Declaration texts are looked up under keys built from a version
 * prefix and a line of business. The template and simple list getters never load anything and fall
 * back to fixed values.
 */
package unnamed;

import android.text.TextUtils;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.VisaDetailsBean;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MasterLovCache {

    /**
     * Created on the first getInstance call and reused afterward, so every caller shares its lov.
     */
    static MasterLovCache instance;
    static String TAG = "p64" ;
    /**
     * Null until ensureLov or refreshLov loads a source; the getters replace single sections of it
     * in place.
     */
    MasterLov lov = null;
    /**
     * Passed as the flag argument to every DebugLog.logError call in this class.
     */
    boolean logErrors = true ;

    public static MasterLovCache getInstance() {
        if (instance == null) {
            instance = new MasterLovCache();
        }
        return instance;
    }

    /**
     * Returns the cached POA list if it is non-null. Otherwise it makes sure lov exists (returning
     * null if no source loads), parses both sources again, copies the POA entry across and returns
     * it. When neither source has the entry the result is null, and the next call repeats the
     * loading.
     */
    public List<CommonLov> getPoaSiebelLovs() {
        if (lov != null) {
            if (lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode()) != null) {
                return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());
            }
        }
        if (!ensureLov()) {
            return null;
        }
        copyPoaSiebelLovs(loadLovFromDb(), loadLovFromCache());
        return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());
    }


    /**
     * Same flow as getPoaSiebelLovs, for the POI entry.
     */
    public List<CommonLov> getPoiSiebelLovs() {
        if (lov != null) {
            if (lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode()) != null) {
                return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());
            }
        }
        if (!ensureLov()) {
            return null;
        }
        copyPoiSiebelLovs(loadLovFromDb(), loadLovFromCache());
        return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());
    }

    /**
     * Writes the POI entry into lov's Siebel map. The value comes from dbLov when its map contains
     * the key, even if the stored value is null, and otherwise from cacheLOv, which may write
     * null. lov must already be loaded, which is why callers run ensureLov first.
     */
    public  void copyPoiSiebelLovs(MasterLov dbLov, MasterLov cacheLOv){
        if(dbLov != null && dbLov.getSiebelMasterLOvs() != null  && dbLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POI.getCode())){
            LinkedList<CommonLov> pl = dbLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());
            this.lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.POI.getCode(), pl);

        } else if(cacheLOv  != null){
            LinkedList<CommonLov> pl = cacheLOv.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());
            lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.POI.getCode(), pl);
        }
    }

    /**
     * Same rule as copyPoiSiebelLovs, for the POA key.
     */
    public  void copyPoaSiebelLovs(MasterLov dbLov, MasterLov cacheLOv){
        if(dbLov != null && dbLov.getSiebelMasterLOvs() != null  && dbLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POA.getCode())){
            LinkedList<CommonLov> pl = dbLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());
            this.lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.POA.getCode(), pl);

        } else if(cacheLOv  != null){
            LinkedList<CommonLov> pl = cacheLOv.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());
            lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.POA.getCode(), pl);
        }
    }

    /**
     * Same flow as getPoaSiebelLovs, for the profession entry.
     */
    public List<CommonLov> getProfessionLovs(){
        if(lov!=null){
            if(lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.PROFESSION.getCode()) != null){
                return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.PROFESSION.getCode());
            }
        }
        if (!ensureLov()) {
            return null;
        }
        copyProfessionSiebelLovs(loadLovFromDb(), loadLovFromCache());
        return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.PROFESSION.getCode());
    }

    /**
     * Same database-then-bundled rule as copyPoiSiebelLovs, for the profession key.
     */
    public  void copyProfessionSiebelLovs(MasterLov dbLov, MasterLov cacheLOv){
        if(dbLov != null && dbLov.getSiebelMasterLOvs() != null  && dbLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.PROFESSION.getCode())){
            LinkedList<CommonLov> pl = dbLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.PROFESSION.getCode());
            this.lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.PROFESSION.getCode(), pl);
        } else if(cacheLOv  != null){
            LinkedList<CommonLov> pl = cacheLOv.getSiebelMasterLOvs().get(SiebelMasterLovEnum.PROFESSION.getCode());
            lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.PROFESSION.getCode(), pl);
        }
    }


    /**
     * Same flow as getPoaSiebelLovs, for the AVEXEMPTBEAN entry.
     */
    public List<CommonLov> getAvExemptBeans(){
        if(lov!=null){
            if(lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode()) != null){
                return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode());
            }
        }
        if (!ensureLov()) {
            return null;
        }
        copyAvExemptBeans(loadLovFromDb(), loadLovFromCache());
        return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode());
    }

    /**
     * Same flow as getPoaSiebelLovs, for the BILL_TYPE entry.
     */
    public List<CommonLov> getBillTypes(){
        if(lov!=null){
            if(lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.BILL_TYPE.getCode()) != null){
                return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.BILL_TYPE.getCode());
            }
        }
        if (!ensureLov()) {
            return null;
        }
        copyBillTypes(loadLovFromDb(), loadLovFromCache());
        return lov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.BILL_TYPE.getCode());
    }

    /**
     * Same rule as copyPoiSiebelLovs, for the BILL_TYPE key.
     */
    public  void copyBillTypes(MasterLov dbLov, MasterLov cacheLOv){
        if(dbLov != null && dbLov.getSiebelMasterLOvs() != null  && dbLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.BILL_TYPE.getCode())){
            LinkedList<CommonLov> pl = dbLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.BILL_TYPE.getCode());
            this.lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.BILL_TYPE.getCode(), pl);
        } else if(cacheLOv  != null){
            LinkedList<CommonLov> pl = cacheLOv.getSiebelMasterLOvs().get(SiebelMasterLovEnum.BILL_TYPE.getCode());
            lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.BILL_TYPE.getCode(), pl);
        }
    }

    /**
     * Same rule as copyPoiSiebelLovs, for the AVEXEMPTBEAN key.
     */
    public  void copyAvExemptBeans(MasterLov dbLov, MasterLov cacheLOv){
        if(dbLov != null && dbLov.getSiebelMasterLOvs() != null  && dbLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode())){
            LinkedList<CommonLov> pl = dbLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode());
            this.lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode(), pl);
        } else if(cacheLOv  != null){
            LinkedList<CommonLov> pl = cacheLOv.getSiebelMasterLOvs().get(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode());
            lov.getSiebelMasterLOvs().put(SiebelMasterLovEnum.AVEXEMPTBEAN.getCode(), pl);
        }
    }

    /**
     * An empty list counts as missing here, unlike the null-only checks in the other section
     * getters, so an empty in-memory list triggers loading on each call.
     */
    public ArrayList<String> getAlternateNumberRelationTypes() {
        if (lov != null && lov.getAlternateNumberRelationTypes() != null && lov.getAlternateNumberRelationTypes().size() > 0) {
            return lov.getAlternateNumberRelationTypes();
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();
        if (!ensureLov()) {
            return null;
        }
        copyAlternateNumberRelationTypes(dbLov, cacheLOv);
        return lov.getAlternateNumberRelationTypes();
    }

    /**
     * The database list is used only when it is non-empty; otherwise the bundled value is set,
     * even if it is null or empty.
     */
    private void copyAlternateNumberRelationTypes(MasterLov dbLov, MasterLov cacheLOv) {
        if (dbLov != null && dbLov.getAlternateNumberRelationTypes() != null && dbLov.getAlternateNumberRelationTypes().size() > 0) {
            lov.setAlternateNumberRelationTypes(dbLov.getAlternateNumberRelationTypes());
        } else if (cacheLOv != null) {
            lov.setAlternateNumberRelationTypes(cacheLOv.getAlternateNumberRelationTypes());
        }
    }

    /**
     * An empty list counts as present; only null triggers loading.
     */
    public List<CircleLovBean> getCircleLovs() {
        if (lov != null && lov.getCircleLov() != null) {
            return lov.getCircleLov();
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();
        if (!ensureLov()) {
            return null;
        }
        copyCircleLov(dbLov, cacheLOv);
        return lov.getCircleLov();
    }

    /**
     * Replaces the whole circle list with the database value when it is non-null, else with the
     * bundled value. If cacheLOv is null too, the list is left as it is.
     */
    public void copyCircleLov(MasterLov dbLov, MasterLov cacheLOv) {
        if (dbLov != null && dbLov.getCircleLov() != null) {
            lov.setCircleLov(dbLov.getCircleLov());
        } else if (cacheLOv != null) {
            lov.setCircleLov(cacheLOv.getCircleLov());
        }
    }

    public Map<String, CountryDetailsBean> getCountryDetailsMap() {
        if (lov != null && lov.getCountryDetailsMap() != null) {
            return lov.getCountryDetailsMap();
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();
        if (!ensureLov()) {
            return null;
        }
        copyCountryDetailsMap(dbLov, cacheLOv);
        return lov.getCountryDetailsMap();
    }

    /**
     * Same null-only preference as copyCircleLov.
     */
    public void copyCountryDetailsMap(MasterLov dbLov, MasterLov cacheLOv) {
        if (dbLov != null && dbLov.getCountryDetailsMap() != null) {
            lov.setCountryDetailsMap(dbLov.getCountryDetailsMap());
        } else if (cacheLOv != null) {
            lov.setCountryDetailsMap(cacheLOv.getCountryDetailsMap());
        }
    }

    /**
     * Builds the declaration key from the version prefix and the line of business. For example,
     * isActivation true with lob "LOC" gives "v2.pos.local", lob "POST" gives "v2.pos.post", and a
     * null or empty lob falls back to "v2.pos.local".
     */
    public String getPosTnc(boolean isActivation, String lob) {
        String paramPrefix = isActivation ? "v2.pos." : "v1.pos.";
        String masterParamName;
        if (!TextUtils.isEmpty(lob)) {
            switch (lob) {
                case "LOC":
                    masterParamName = paramPrefix + "local";
                    break;
                default:
                    masterParamName = paramPrefix + lob.toLowerCase();
            }
        } else {
            masterParamName = paramPrefix + "local";
        }
        return getTncDeclaration(masterParamName);
    }

    /**
     * Same key scheme as getPosTnc with the customer prefix; for example, false with "LOC" gives
     * "v1.customer.local".
     */
    public String getCustomerTnc(boolean isActivation, String lob) {
        String paramPrefix = isActivation ? "v2.customer." : "v1.customer.";
        String masterParamName;
        if (!TextUtils.isEmpty(lob)) {
            switch (lob) {
                case "LOC":
                    masterParamName = paramPrefix + "local";
                    break;
                default:
                    masterParamName = paramPrefix + lob.toLowerCase();
            }
        } else {
            masterParamName = paramPrefix + "local";
        }
        return getTncDeclaration(masterParamName);
    }

    /**
     * Answers from memory only when the cached map holds this exact key, and a null value under a
     * present key is returned as it is. Otherwise the whole declaration map is reloaded before the
     * lookup, and null comes back when lov cannot be loaded.
     */
    private String getTncDeclaration(String masterParamName) {
        if (lov != null && lov.getTncDeclarations() != null && lov.getTncDeclarations().containsKey(masterParamName)) {
            return lov.getTncDeclarations().get(masterParamName);
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();

        if (!ensureLov()) {
            return null;
        }
        copyTncDeclarations(dbLov, cacheLOv, masterParamName);
        return lov.getTncDeclarations().get(masterParamName);
    }

    /**
     * Unlike the Siebel copies, this swaps the entire map. The database map wins only when it is
     * non-empty and has the key (an empty key skips that check); otherwise the bundled map is used
     * even if it lacks the key.
     */
    private void copyTncDeclarations(MasterLov dbLov, MasterLov cacheLOv, String masterParamName) {
        if (dbLov != null && dbLov.getTncDeclarations() != null && dbLov.getTncDeclarations().size() > 0 && (TextUtils.isEmpty(masterParamName) || dbLov.getTncDeclarations().containsKey(masterParamName))) {
            lov.setTncDeclarations(dbLov.getTncDeclarations());
        } else if (cacheLOv != null) {
            lov.setTncDeclarations(cacheLOv.getTncDeclarations());
        }
    }

    public List<OperatorBean> getOperatorLovs() {
        if (lov != null && lov.getOperatorLov() != null) {
            return lov.getOperatorLov();
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();
        if (!ensureLov()) {
            return null;
        }
        copyOperatorLov(dbLov, cacheLOv);
        return lov.getOperatorLov();
    }

    /**
     * Same null-only preference as copyCircleLov.
     */
    public void copyOperatorLov(MasterLov dbLov, MasterLov cacheLOv) {
        if (dbLov != null && dbLov.getOperatorLov() != null) {
            lov.setOperatorLov(dbLov.getOperatorLov());
        } else if (cacheLOv != null) {
            lov.setOperatorLov(cacheLOv.getOperatorLov());
        }
    }

    public List<VisaDetailsBean> getVisaList() {
        if (lov != null && lov.getVisaList() != null) {
            return lov.getVisaList();
        }
        MasterLov dbLov = loadLovFromDb();
        MasterLov cacheLOv = loadLovFromCache();
        if (!ensureLov()) {
            return null;
        }
        copyVisaList(dbLov, cacheLOv);
        return lov.getVisaList();
    }

    /**
     * Same null-only preference as copyCircleLov.
     */
    public void copyVisaList(MasterLov dbLov, MasterLov cacheLOv) {
        if (dbLov != null && dbLov.getVisaList() != null) {
            lov.setVisaList(dbLov.getVisaList());
        } else if (cacheLOv != null) {
            lov.setVisaList(cacheLOv.getVisaList());
        }
    }

    /**
     * Loads only while lov is null, so an already loaded lov is never refreshed here; returns
     * whether lov is available afterward.
     */
    private boolean ensureLov() {
        if (lov == null) {
            refreshLov();
        }
        return lov != null;
    }

    // loads the master LOV from the database, falling back to the bundled list
    public void refreshLov() {
        try {
            // loadLovFromDb runs twice on the database path, so lov gets the second parse. A run
            // replaces lov wholesale, even with null when both sources yield null, which drops
            // sections copied in earlier. An exception is logged and leaves lov as it was.
            if (loadLovFromDb() != null) {
                lov = loadLovFromDb();
            } else {
                lov = loadLovFromCache();
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >>  updateList >> Exception: " + e, logErrors, e);
        }
    }

    /**
     * Reads and parses the bundled raw resource on every call with no reuse; any read or parse
     * exception is logged and turns into null.
     */
    public MasterLov loadLovFromCache() {
        MasterLov obj = null;
        try {
            obj = new Gson().fromJson(StringUtils2.readRawResource(RawResourceIds.master_lov_list_butterfly), MasterLov.class);
        } catch (Exception e) {
            DebugLog.logError("eCaf", TAG + " >>  getFromCache >> Exception: " + e, logErrors, e);
        }
        return obj;
    }

    /**
     * Returns null when no database instance is available or when reading or parsing throws. Gson
     * also yields null when the stored string is null or empty.
     */
    public MasterLov loadLovFromDb() {
        AppDatabase db = AppDatabase.getInstance(MyApplication.getInstance().getActivity());
        if (db == null) {
            return null;
        } else {
            MasterLov dbLov = null;
            try {
                String jsonArray = AppDatabase.getInstance(MyApplication.getInstance().getActivity()).getMasterLov(StringUtils2.getMasterLovKey());
                dbLov = new Gson().fromJson(jsonArray, MasterLov.class);
            } catch (Exception e) {
                DebugLog.logError("eCaf", TAG + " >>  getDbList >> Exception: " + e, logErrors, e);
            }
            return dbLov;
        }
    }

    /**
     * Never triggers loading: uses the loaded template only when it is not blank, and otherwise a
     * fixed text with {otp} and {activationMsisdn} placeholders.
     */
    public String getSmsTemplatePos() {
        if (lov != null && UiUtils.isNotBlank(lov.getSmsTemplatePOS())) {
            return lov.getSmsTemplatePOS();
        } else {
            return "{otp} is the One Time Password (OTP) for activation of Telvora Mobile number {activationMsisdn}. This OTP certifies that you agree to the terms and conditions of Telvora Digital SIM Activation process.";
        }
    }

    /**
     * Same rule as getSmsTemplatePos; the fallback uses the {otp} and {registeredMsisdn}
     * placeholders.
     */
    public String getSmsTemplateValidateMsisdn() {
        if (lov != null && UiUtils.isNotBlank(lov.getSmsTemplateValidateMsisdn())) {
            return lov.getSmsTemplateValidateMsisdn();
        } else {
            return "{otp}  is the One Time Password (OTP) to login to the digital KYC application for mobile number {registeredMsisdn}, login ID";
        }
    }

    /**
     * Never triggers loading. The fallback comes from Arrays.asList, a fixed-size list, so callers
     * cannot add or remove entries.
     */
    public List<String> getRelations() {
        if (lov != null && lov.getRelations() != null) {
            return lov.getRelations();
        }
        return Arrays.asList("self", "Spouse", "Father", "Mother", "Son", "Daughter", "Brother", "Sister");
    }

    /**
     * Same fallback rule as getRelations.
     */
    public List<String> getIncomeList() {
        if (lov != null && lov.getIncomeList() != null) {
            return lov.getIncomeList();
        }
        return Arrays.asList("<1 lacs", "1-2 lacs", "2-5lacs", "5-7lacs", "7-10lacs", "10-15lacs", "15-20lacs", ">20lacs");
    }

    /**
     * Same fallback rule as getRelations.
     */
    public List<String> getPaymentModes() {
        if (lov != null && lov.getPaymentModes() != null) {
            return lov.getPaymentModes();
        }
        return Arrays.asList("Cash", "Cheque", "Credit Card", "Debit Card");
    }

    /**
     * Same fallback rule as getRelations.
     */
    public List<String> getVanityReasons() {
        if (lov != null && lov.getVanityReason() != null) {
            return lov.getVanityReason();
        }
        return Arrays.asList("Reason1", "Reason2", "Reason3", "Reason4");
    }

    /**
     * The key carries no line of business: "v2.pos.out" for activation and "v1.pos.out" otherwise.
     */
    public String getPosOutTnc(boolean isActivation) {
        String paramPrefix = isActivation ? "v2.pos.out" : "v1.pos.out";
        return getTncDeclaration(paramPrefix);
    }
}
