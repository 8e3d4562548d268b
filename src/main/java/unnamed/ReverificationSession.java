/*
 * Keeps a reverification session in static fields. They are reached through static getters and
 * setters and through the single Companion, whose methods mostly forward to them or read and write
 * the fields directly. setConfig stores the hosts, app name and Context. initSession stores
 * identity, token and communicator, which checkBmdEligibility, getScannerActivity and
 * notifyCommunicator then call. The launch methods build explicit Intents whose
 * "key_fragment_feature" and "key_fragment_feature_data" extras tell the target activity what to
 * show, and a repush launch may first rewrite interactionId and cafNumber. Each fetch or submit
 * method returns a new ResultLiveData fed by a new ReverificationController.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.reverification.data.bean.ReverificationFormData;
import com.zalmevex.reverification.data.bean.ReverificationLogsResult;
import com.zalmevex.reverification.data.bean.StaticResult;
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse;
import com.zalmevex.reverification.enduserverification.CocpControllerActivity;
import com.zalmevex.reverification.enduserverification.model.RepushResponseData;
import com.zalmevex.reverification.enduserverification.model.ResultRepush;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.revstaticdata.CircleList;
import com.zalmevex.reverification.model.revstaticdata.Country;
import com.zalmevex.reverification.model.revstaticdata.IncomeList;
import com.zalmevex.reverification.model.revstaticdata.OperatorList;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem;
import com.zalmevex.reverification.model.revstaticdata.ReasonsForMultipleConnection;
import com.zalmevex.reverification.model.revstaticdata.RelationList;
import com.zalmevex.reverification.model.revstaticdata.VisaList;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.ui.ReverificationControllerActivity;
import com.zalmevex.reverification.ui.commons.constants.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This is a process-wide holder for reverification session and configuration state. Every field is
 * static, so a value set by one screen is seen by all others until it is replaced or the process
 * ends. Companion exposes the fields and adds launch and network helpers.
 */
public final class ReverificationSession {
    /**
     * Public fields with no initial value stay null until set. Their Companion getters pass the
     * null case to Intrinsics.w instead of returning the field.
     */
    public static String posCircle;
    /**
     * Nothing in this class writes it except Companion.setPosCircleId. initSession takes posCircle
     * but leaves this field null.
     */
    public static String posCircleId;
    /**
     * initSession stores it, with "" in place of null, and copies it into lapuKey. A later
     * setParentUserIdentifier changes only this field and leaves lapuKey at the old copy.
     */
    public static String parentUserIdentifier;
    /**
     * The hosts and ecafCocpUrl are null until setConfig runs. Their getters return the field
     * directly, so null can reach the caller.
     */
    public static String reverificationHost;
    public static String commonsHost;
    public static String orionHost;
    public static String butterflyHost;
    /**
     * setConfig stores String.valueOf of its argument. The static and Companion setters store the
     * value as given, null included.
     */
    public static String ecafCocpUrl;
    /**
     * Written by setLastLocation. Nothing in this class reads a position from it beyond the two
     * getters.
     */
    public static Location lastLocation;
    /**
     * Starts null, and both its static and Companion getters return it without any check, so a
     * screen that reads it before setLastPageRoute gets null.
     */
    public static String lastPageRoute;
    /**
     * Written only by Companion.setAgentCode. No getter for it exists in this class, so it is read
     * as a field.
     */
    public static String agentCode;
    /**
     * initSession stores "" for a null packageName, so once a session has started,
     * Companion.getPackageName returns text rather than taking its null branch.
     */
    public static String packageName;
    public static String appVersion;
    public static String storeId;
    /**
     * Holds whichever Context setConfig received, for the life of the process or until the next
     * setConfig or setApplication.
     */
    public static Context application;
    public static String appName;
    public static ReverificationCommunicator communicator;
    /**
     * Has no initial value, yet Companion.getPendingMessage returns it through the static getter,
     * so null reaches callers until setPendingMessage runs.
     */
    public static String pendingMessage;
    /**
     * Stored as given by setIpAddress. The Companion getter forwards to the static one, so null
     * comes back unchanged.
     */
    public static String ipAddress;
    /**
     * initSession passes "" for a null lob, so after it Companion.getLob returns text.
     */
    public static String lob;
    /**
     * offlineMode, loggedIn and resumed are primitive flags, so they start false and are never
     * null.
     */
    public static boolean offlineMode;
    /**
     * Starts null, unlike flowRefId, which starts as "". getReferenceId returns that null
     * unchanged.
     */
    public static String referenceId;
    /**
     * Set by setLocationText. It is null until then and is returned without a null check.
     */
    public static String locationText;
    /**
     * initSession passes the token to Intrinsics.g and stores it via setToken. Companion.getToken
     * is the read with a null branch.
     */
    public static String token;
    public static String interactionId;
    /**
     * permissionList has no initial value and stays null until setPermissionList is called.
     */
    public static List<String> permissionList;
    /**
     * Written only by Companion.setPosStreetAddress in this class. Before that, the static
     * getPosStreetAddress returns null, while the Companion version calls Intrinsics.w.
     */
    public static String posStreetAddress;
    /**
     * Separate from lapuKey. initSession fills lapuKey from parentUserIdentifier but leaves this
     * field untouched.
     */
    public static String agentLapuNumber;
    /**
     * Changed only by setLoggedIn. initSession does not set it.
     */
    public static boolean loggedIn;
    /**
     * Only setPosAgentName writes it, and the static getPosAgentName returns the raw field.
     */
    public static String posAgentName;
    /**
     * A plain flag toggled by setResumed. No method in this class bases a decision on it.
     */
    public static boolean resumed;
    /**
     * Read by both getPosName methods, but only the Companion one has the Intrinsics.w branch.
     */
    public static String posName;
    /**
     * This is the single Companion instance. Its public constructor ignores the marker and
     * delegates to the private one.
     */
    public static final Companion companion = new Companion(null);
    /** The same companion under the name Java callers of a Kotlin companion use. */
    public static final Companion Companion = companion;
    /**
     * Starts as "", so getLapuKey returns text before initSession. initSession then replaces it
     * with the stored parentUserIdentifier, which is "" when that argument was null.
     */
    public static String lapuKey = "";

    /**
     * These flags are boxed Booleans, and their setters accept null, so readers must handle null
     * as well as true and false. Most start true; bmdEnabled, faceCaptured and newUser start
     * false.
     */
    public static Boolean bmdEnabled = false;
    /**
     * Starts true and has no setter in either class, so only a direct field write changes it.
     */
    public static Boolean flowStarted = true;
    /**
     * setKycCompleted also stores null. A check written as Boolean.TRUE.equals(getKycCompleted())
     * treats that null as false, whereas unboxing it into a boolean throws NullPointerException.
     */
    public static Boolean kycCompleted = true;
    public static Boolean aadhaarVerified = true;
    public static Boolean consentGiven = true;
    public static Boolean otpVerified = true;
    public static Boolean faceCaptured = false;
    /**
     * Starts true with no setter in either class, so getDeviceRooted returns true unless the field
     * is assigned directly.
     */
    public static Boolean deviceRooted = true;
    /**
     * Starts true with no setter either; only a direct assignment changes it.
     */
    public static Boolean simSwapped = true;
    public static Boolean simBindingRequired = true;
    public static Boolean paymentPending = true;
    public static Boolean locationEnabled = true;
    /**
     * Has no setter here, so getBioAuthDone returns true until the field is written directly.
     */
    public static Boolean bioAuthDone = true;
    /**
     * Starts true with no setter, and getDocsUploaded reads the field as is.
     */
    public static Boolean docsUploaded = true;
    /** Aadhaar OCR of the captured address proof; no launcher turns it on, so it stays off. */
    public static boolean aadhaarOcrEnabled;
    /**
     * Starts true before any submission. setReverificationDone is the accessor that changes it,
     * and it accepts null.
     */
    public static Boolean reverificationDone = true;
    public static Boolean faceMatched = true;
    public static Boolean mobileVerified = true;
    public static Boolean deviceBound = true;
    public static Boolean shareConsent = true;
    /**
     * language starts as "english", and selectItems below starts with a single "english" item to
     * match it.
     */
    public static String language = "english";
    public static Boolean kycStatusFlag = true;
    /**
     * No getter or setter for it exists in this class; it is reached only as a field.
     */
    public static String msisdnHint = "";
    /**
     * Starts false and has no setter, so getNewUser returns false unless the field is written
     * directly.
     */
    public static Boolean newUser = false;
    /**
     * Starts true with no setter, and its getter returns it unchanged.
     */
    public static Boolean ekycAllowed = true;
    /**
     * Starts as "" rather than null, so length and equality checks work before setFullName runs.
     */
    public static String fullName = "";
    public static String secondaryPhone = "";
    /**
     * Starts as "". setFlowType accepts null, after which getFlowType returns null.
     */
    public static String flowType = "";
    /**
     * buildType stays SIT until setBuildType is called.
     */
    public static BuildType buildType = BuildType.SIT;
    public static String flowRefId = "";
    /**
     * Starts as "". Like sessionNonce below, its setter stores any value, null included.
     */
    public static String sessionId = "";
    public static String sessionNonce = "";
    public static String deviceUuid = "";
    /**
     * Built with Kotlin's mutableListOf, so the returned list can be added to. Neither class has a
     * setter for language, so replacing this list does not change language.
     */
    public static List<ClickToSelectStringItem> selectItems = CollectionsKt.mutableListOf(new ClickToSelectStringItem[]{new ClickToSelectStringItem("english")});
    /**
     * The maps and lists start empty rather than null, so lookups work before any static data is
     * loaded.
     */
    public static HashMap<String, String> translationMap = new HashMap<>();
    public static String mobileDeviceId = "";
    public static HashMap<String, String> translationsCache = new HashMap<>();
    public static String deviceModel = "";
    /**
     * Replaced wholesale by setWebTextContent; no method in this class merges entries into it.
     */
    public static HashMap<String, String> webTextContent = new HashMap<>();
    /**
     * The static setCountries stores even null, which replaces this empty list, so a later
     * getCountries can return null.
     */
    public static List<Country> countries = new ArrayList<>();
    public static List<IncomeList> incomeLists = new ArrayList<>();
    public static List<RelationList> relationLists = new ArrayList<>();
    /**
     * Has the same element type as relationLists but is a separate list with its own setter.
     */
    public static List<RelationList> alternateRelationLists = new ArrayList<>();
    public static List<PwdDocListItem> pwdDocList = new ArrayList<>();
    public static List<OperatorList> operatorLists = new ArrayList<>();
    /**
     * poaList and poiList share the PoaPoiList type, but they are separate lists filled by
     * setPoaList and setPoiList.
     */
    public static List<PoaPoiList> poaList = new ArrayList<>();
    public static List<PoaPoiList> poiList = new ArrayList<>();
    public static List<ReasonsForMultipleConnection> reasonsMultiConnection = new ArrayList<>();
    public static String deviceOs = "";
    public static HashMap<String, String> dropdownMap = new HashMap<>();
    public static List<CircleList> circleLists = new ArrayList<>();
    public static List<VisaList> visaLists = new ArrayList<>();
    /**
     * Starts empty, unlike selectItems, which starts with one entry.
     */
    public static List<ClickToSelectStringItem> selectOptionsA = new ArrayList<>();
    public static List<ClickToSelectStringItem> selectOptionsB = new ArrayList<>();
    /**
     * initSession writes "" for a null name, but Companion.setPosUserName stores null as given.
     */
    public static String posUserName = "";
    public static String secondaryNumber = "";
    public static Boolean simVerified = true;

    /**
     * The getters return the stored instance itself, so a caller that mutates a returned list or
     * map changes it for every other reader.
     */
    public static final List<OperatorList> getOperatorLists() {
        return operatorLists;
    }

    /**
     * The list setters keep the caller's object rather than a copy, so later changes by the caller
     * show through here.
     */
    public static final void setCircleLists(List<CircleList> list) {
        circleLists = list;
    }

    public static final void setDeviceUuid(String value) {
        // Stores null too, after which getDeviceUuid returns null instead of its initial "".
        deviceUuid = value;
    }

    public static final List<PoaPoiList> getPoaList() {
        return poaList;
    }

    public static final void setCountries(List<Country> list) {
        // A reader holding the earlier list keeps that list; only later calls to getCountries see
        // the new one.
        countries = list;
    }

    public static final void setVisaLists(List<VisaList> list) {
        visaLists = list;
    }

    public static final List<PoaPoiList> getPoiList() {
        return poiList;
    }

    public static final void setIpAddress(String value) {
        ipAddress = value;
    }

    public static final void setPermissionList(List<String> list) {
        permissionList = list;
    }

    public static final String getSessionNonce() {
        // Returns "" before any setSessionNonce, because the field starts empty.
        return sessionNonce;
    }

    public static final void setTranslationMap(HashMap<String, String> map) {
        // Replaces the whole map, so keys loaded earlier are gone unless the new map also holds
        // them.
        translationMap = map;
    }

    public static final String getSecondaryPhone() {
        return secondaryPhone;
    }

    public static final void setDeviceModel(String value) {
        deviceModel = value;
    }

    public static final String getSecondaryNumber() {
        return secondaryNumber;
    }

    public static final void setWebTextContent(HashMap<String, String> map) {
        webTextContent = map;
    }

    public static final String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public static final void setPendingMessage(String value) {
        pendingMessage = value;
    }

    public static final HashMap<String, String> getTranslationsCache() {
        return translationsCache;
    }

    public static final void setKycStatusFlag(Boolean bool) {
        // Accepts null, so a later getKycStatusFlag may return null even though the field starts
        // true.
        kycStatusFlag = bool;
    }

    public static final String getSessionId() {
        return sessionId;
    }

    public static final void setMobileVerified(Boolean bool) {
        mobileVerified = bool;
    }

    public static final String getLastPageRoute() {
        return lastPageRoute;
    }

    public static final void setPaymentPending(Boolean bool) {
        paymentPending = bool;
    }

    public static final String getFlowRefId() {
        return flowRefId;
    }

    public static final void setDeviceOs(String value) {
        deviceOs = value;
    }

    public static final String getReferenceId() {
        return referenceId;
    }

    public static final void setRelationLists(List<RelationList> list) {
        relationLists = list;
    }

    public static final List<ClickToSelectStringItem> getSelectOptionsB() {
        return selectOptionsB;
    }

    public static final void setBuildType(BuildType type) {
        // No check here, so a null replaces SIT and getBuildType then returns null.
        buildType = type;
    }

    public static final List<PwdDocListItem> getPwdDocList() {
        return pwdDocList;
    }

    public static final void setFlowType(String value) {
        flowType = value;
    }

    public static final String getReverificationHost() {
        return reverificationHost;
    }

    public static final void setIncomeLists(List<IncomeList> list) {
        incomeLists = list;
    }

    public static final List<ReasonsForMultipleConnection> getReasonsMultiConnection() {
        return reasonsMultiConnection;
    }

    public static final void setLocationEnabled(Boolean bool) {
        locationEnabled = bool;
    }

    public static final List<RelationList> getAlternateRelationLists() {
        return alternateRelationLists;
    }

    public static final void setSimBindingRequired(Boolean bool) {
        simBindingRequired = bool;
    }

    public static final String getDeviceUuid() {
        return deviceUuid;
    }

    public static final void setSelectItems(List<ClickToSelectStringItem> list) {
        // Replaces the list that starts with "english" without touching language.
        selectItems = list;
    }

    public static final List<VisaList> getVisaLists() {
        return visaLists;
    }

    public static final void setLastLocation(Location location) {
        lastLocation = location;
    }

    public static final List<String> getPermissionList() {
        return permissionList;
    }

    public static final void setLocationText(String value) {
        locationText = value;
    }

    public static final Boolean getBioAuthDone() {
        return bioAuthDone;
    }

    public static final void setFullName(String value) {
        fullName = value;
    }

    public static final Boolean getBmdEnabled() {
        return bmdEnabled;
    }

    public static final void setPosUserName(String value) {
        posUserName = value;
    }

    public static final Boolean getDeviceRooted() {
        return deviceRooted;
    }

    public static final void setOrionHost(String value) {
        // Stores the value unchanged, as setConfig does with its orionHostNa argument.
        orionHost = value;
    }

    public static final Boolean getKycStatusFlag() {
        return kycStatusFlag;
    }

    public static final void setOperatorLists(List<OperatorList> list) {
        operatorLists = list;
    }

    public static final Boolean getMobileVerified() {
        return mobileVerified;
    }

    public static final void setPoaList(List<PoaPoiList> list) {
        poaList = list;
    }

    public static final Boolean getPaymentPending() {
        return paymentPending;
    }

    public static final void setPoiList(List<PoaPoiList> list) {
        poiList = list;
    }

    public static final HashMap<String, String> getDropdownMap() {
        return dropdownMap;
    }

    public static final Boolean getLocationEnabled() {
        return locationEnabled;
    }

    public static final void setSessionNonce(String value) {
        sessionNonce = value;
    }

    public static final String getButterflyHost() {
        return butterflyHost;
    }

    public static final Boolean getSimBindingRequired() {
        return simBindingRequired;
    }

    public static final void setSecondaryPhone(String value) {
        secondaryPhone = value;
    }

    public static final Boolean getNewUser() {
        return newUser;
    }

    public static final Boolean getFaceCaptured() {
        return faceCaptured;
    }

    public static final void setSecondaryNumber(String value) {
        secondaryNumber = value;
    }

    public static final String getEcafCocpUrl() {
        return ecafCocpUrl;
    }

    public static final Boolean getSimSwapped() {
        return simSwapped;
    }

    public static final void setMobileDeviceId(String value) {
        mobileDeviceId = value;
    }

    public static final String getCommonsHost() {
        return commonsHost;
    }

    public static final Boolean getOtpVerified() {
        return otpVerified;
    }

    public static final void setTranslationsCache(HashMap<String, String> map) {
        translationsCache = map;
    }

    public static final String getLapuKey() {
        return lapuKey;
    }

    public static final Boolean getConsentGiven() {
        return consentGiven;
    }

    public static final void setSessionId(String value) {
        sessionId = value;
    }

    public static final List<ClickToSelectStringItem> getSelectOptionsA() {
        return selectOptionsA;
    }

    public static final Boolean getFaceMatched() {
        return faceMatched;
    }

    public static final void setLastPageRoute(String value) {
        lastPageRoute = value;
    }

    public static final List<CircleList> getCircleLists() {
        return circleLists;
    }

    public static final Boolean getAadhaarVerified() {
        return aadhaarVerified;
    }

    public static final void setFlowRefId(String value) {
        flowRefId = value;
    }

    public static final List<Country> getCountries() {
        return countries;
    }

    public static final Boolean getKycCompleted() {
        return kycCompleted;
    }

    public static final void setOtpVerified(Boolean bool) {
        otpVerified = bool;
    }

    public static final String getIpAddress() {
        return ipAddress;
    }

    public static final Boolean getReverificationDone() {
        return reverificationDone;
    }

    public static final void setConsentGiven(Boolean bool) {
        consentGiven = bool;
    }

    public static final HashMap<String, String> getTranslationMap() {
        return translationMap;
    }

    public static final Boolean getSimVerified() {
        return simVerified;
    }

    public static final void setFaceMatched(Boolean bool) {
        faceMatched = bool;
    }

    public static final String getDeviceModel() {
        return deviceModel;
    }

    public static final boolean isLoggedIn() {
        // Returns false until setLoggedIn(true) runs in this process.
        return loggedIn;
    }

    public static final void setAadhaarVerified(Boolean bool) {
        aadhaarVerified = bool;
    }

    public static final HashMap<String, String> getWebTextContent() {
        return webTextContent;
    }

    public static final Boolean getDeviceBound() {
        return deviceBound;
    }

    public static final void setKycCompleted(Boolean bool) {
        kycCompleted = bool;
    }

    public static final String getPendingMessage() {
        return pendingMessage;
    }

    public static final boolean isOfflineMode() {
        return offlineMode;
    }

    public static final void setReverificationDone(Boolean bool) {
        reverificationDone = bool;
    }

    public static final String getLanguage() {
        // Returns "english" unless the field was assigned directly, since neither class has a
        // setter for it.
        return language;
    }

    public static final boolean isResumed() {
        return resumed;
    }

    public static final void setSimVerified(Boolean bool) {
        simVerified = bool;
    }

    public static final String getDeviceOs() {
        return deviceOs;
    }

    public static final Boolean getShareConsent() {
        return shareConsent;
    }

    public static final void setReferenceId(String value) {
        referenceId = value;
    }

    public static final List<RelationList> getRelationLists() {
        return relationLists;
    }

    public static final Boolean getFlowStarted() {
        return flowStarted;
    }

    public static final void setSelectOptionsB(List<ClickToSelectStringItem> list) {
        selectOptionsB = list;
    }

    public static final BuildType getBuildType() {
        return buildType;
    }

    public static final Boolean getEkycAllowed() {
        return ekycAllowed;
    }

    public static final void setPwdDocList(List<PwdDocListItem> list) {
        pwdDocList = list;
    }

    public static final String getFlowType() {
        return flowType;
    }

    public static final Boolean getDocsUploaded() {
        return docsUploaded;
    }

    public static final void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public static final List<IncomeList> getIncomeLists() {
        return incomeLists;
    }

    public static final void setDropdownMap(HashMap<String, String> map) {
        dropdownMap = map;
    }

    public static final void setReverificationHost(String value) {
        reverificationHost = value;
    }

    public static final List<ClickToSelectStringItem> getSelectItems() {
        return selectItems;
    }

    public static final void setBmdEnabled(Boolean bool) {
        bmdEnabled = bool;
    }

    public static final void setDeviceBound(Boolean bool) {
        deviceBound = bool;
    }

    public static final Location getLastLocation() {
        return lastLocation;
    }

    public static final void setButterflyHost(String value) {
        butterflyHost = value;
    }

    public static final void setReasonsMultiConnection(List<ReasonsForMultipleConnection> list) {
        reasonsMultiConnection = list;
    }

    public static final String getLocationText() {
        return locationText;
    }

    public static final void setEcafCocpUrl(String value) {
        ecafCocpUrl = value;
    }

    public static final void setAlternateRelationLists(List<RelationList> list) {
        alternateRelationLists = list;
    }

    public static final String getFullName() {
        return fullName;
    }

    public static final void setCommonsHost(String value) {
        commonsHost = value;
    }

    public static final void setOfflineMode(boolean isOfflineMode) {
        offlineMode = isOfflineMode;
    }

    public static final String getPosUserName() {
        return posUserName;
    }

    public static final void setLapuKey(String value) {
        // A value set here lasts until the next initSession, which overwrites lapuKey with
        // parentUserIdentifier.
        lapuKey = value;
    }

    public static final void setResumed(boolean isResumed) {
        resumed = isResumed;
    }

    public static final String getOrionHost() {
        return orionHost;
    }

    public static final void setSelectOptionsA(List<ClickToSelectStringItem> list) {
        selectOptionsA = list;
    }

    public static final void setShareConsent(Boolean bool) {
        shareConsent = bool;
    }

    /**
     * Values the journeys read and write that the fields above do not hold: what the cart's start
     * of the journey sets from the agent's details (smsSenderId ... simSerial), and what the screens
     * keep for the customer they are working on (msisdn ... dkycPosDeclaration). They stay null until
     * set.
     */
    public static List<String> smsSenderId;
    /**
     * Boxed and without a default, so it reads as null, not false, until assigned. This class has
     * no getter for it.
     */
    public static Boolean rtvotpEnabled;
    /**
     * No accessor here; it is read and written as a field.
     */
    public static String customerAddress;
    public static String loginAgentId;
    public static String simSerial;
    /**
     * Returned raw by getMsisdn below. Nothing in this class assigns it.
     */
    public static String msisdn;
    /**
     * Besides direct writes, launchCocp assigns it on a repush whenever form data is present, even
     * when that form data's CAF number is null, so any earlier value is lost.
     */
    public static String cafNumber;
    /**
     * No accessor in this class either.
     */
    public static String custCircleCode;

    /**
     * Static reads of the session values above, as the end-user KYC screens call them.
     */
    public static String getMsisdn() {
        // These static getters have no null branch, so each returns null for a field still unset.
        return msisdn;
    }

    public static String getInteractionId() {
        // Reads the same field as Companion.getInteractionId, but this one returns null without
        // calling Intrinsics.w.
        return interactionId;
    }

    public static String getAppName() {
        // Null until setConfig, which is the only method here that calls setAppName.
        return appName;
    }

    public static String getPosName() {
        return posName;
    }

    public static String getPosAgentName() {
        return posAgentName;
    }

    public static String getPosMessageTemplate() {
        // The field is declared further down. Nothing in this class writes it, so it is null
        // unless assigned as a field.
        return posMessageTemplate;
    }

    public static String getAgentLapuNumber() {
        return agentLapuNumber;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getLob() {
        return lob;
    }

    public static String getPosStreetAddress() {
        return posStreetAddress;
    }

    public static String getCafNumber() {
        // May return the value a repush launch copied from the form data.
        return cafNumber;
    }
    public static String posMessageTemplate;
    /**
     * Like dkycPosDeclaration below, no method in this class reads or writes it.
     */
    public static String dkycCustomerDeclaration;
    public static String dkycPosDeclaration;

    public static final class Companion {

        // Applies the default arguments for the parameters whose bits are set in the mask.
        public static void launchCocpDefault(Companion companion, Context context, Boolean isRepush, Bundle bundle, int defaultsMask, Object obj) {
            // Bit 2 stands for the Boolean argument and bit 4 for the bundle. Context has no
            // default, so it must always be supplied, and the trailing obj parameter is ignored.
            if ((defaultsMask & 2) != 0) {
                // Example: mask 6 (bits 2 and 4) yields launchCocp(context, FALSE, Bundle.EMPTY),
                // the MSISDN-verification launch. Mask 0 passes both arguments through unchanged.
                isRepush = Boolean.FALSE;
            }
            if ((defaultsMask & 4) != 0) {
                // The default is the shared, unmodifiable Bundle.EMPTY, not a fresh Bundle.
                bundle = Bundle.EMPTY;
            }
            companion.launchCocp(context, isRepush, bundle);
        }

        /**
         * Opens the end-KYC inbox in CocpControllerActivity with an empty feature-data bundle.
         */
        public final void launchEndKycInbox(Context context) {
            Intrinsics.g(context, "context");
            // An explicit Intent for CocpControllerActivity, started through the caller's Context.
            Intent intent = new Intent(context, CocpControllerActivity.class);
            if (context instanceof Application) {
                // setFlags replaces the intent's flags rather than adding to them, so any later
                // flag must be added after this line. The flag is applied only for an Application
                // context; an Activity context launches without it.
                intent.setFlags(268435456);
            }
            // A fresh empty Bundle here, unlike launchCocp, which forwards the caller's bundle.
            intent.putExtra("key_fragment_feature_data", new Bundle());
            // The AppFeature enum goes in as a Serializable extra, under the key the target
            // activity reads.
            intent.putExtra("key_fragment_feature", AppFeature.END_KYC_INBOX);
            // No session field is read on the way, so this launch does not depend on initSession
            // or setConfig.
            context.startActivity(intent);
        }

        /**
         * Example: isRepush TRUE with a bundle whose RepushResponseData has kycMode "DKYC" sends
         * END_USER_DKYC. kycMode "ekyc" matches neither test, because StringsKt.equals is called
         * with ignoreCase false, so that launch carries no feature extra.
         */
        public final void launchCocp(Context context, Boolean isRepush, Bundle bundle) {
            Intrinsics.g(context, "context");
            Intent intent = new Intent(context, CocpControllerActivity.class);
            if (context instanceof Application) {
                // The same Application-only flag rule as in launchEndKycInbox applies here.
                intent.setFlags(268435456);
            }
            // Only Boolean.TRUE takes the repush branch. Both null and FALSE fall through to the
            // MSISDN verification feature, and FALSE is also what launchCocpDefault supplies when
            // bit 2 of its mask is set.
            if (Intrinsics.areEqual(isRepush, Boolean.TRUE)) {
                // repushResponseData holds the cast lookup, and repushResponseData2 holds only a
                // value that passed the instanceof test. The rest of the branch reads only the
                // second.
                RepushResponseData repushResponseData = null;
                RepushResponseData repushResponseData2 = null;
                if (bundle != null) {
                    // The parcelable is looked up under the enum name of IntentData.REPUSH_DATA,
                    // so whoever builds the bundle must use that same key. A null bundle leaves
                    // both locals null.
                    repushResponseData = (RepushResponseData)
                        bundle.getParcelable(IntentData.REPUSH_DATA.name());
                }
                // If the bundle held another Parcelable type under the key, the cast above throws
                // ClassCastException before this test is reached, so here the test acts as a null
                // check.
                if (repushResponseData instanceof RepushResponseData) {
                    // repushResponseData2 is non-null only when the bundle actually held a value
                    // under that key.
                    repushResponseData2 = repushResponseData;
                }
                if (repushResponseData2 != null) {
                    // Result, form data and interaction id are each null-checked in turn, so a
                    // partial repush payload still starts the activity.
                    ResultRepush result = repushResponseData2.getResult();
                    if (result != null) {
                        ReverificationFormData formData = result.getFormData();
                        if (formData != null) {
                            String interactionId = formData.getInteractionId();
                            if (interactionId != null) {
                                // This changes shared state. A repush launch overwrites the
                                // session-wide interactionId before the activity starts, so later
                                // getInteractionId calls anywhere return the repush value instead
                                // of the one given to initSession. Nothing changes when the
                                // result, the form data or the id is null.
                                ReverificationSession.companion.setInteractionId(interactionId);
                            }
                            // the saved CAF's number, which the end-user KYC form reads from the session
                            ReverificationSession.cafNumber = formData.getCafNumber();
                        }
                    }
                }
                // The kyc mode is read from the repush data, which is null when the bundle carried
                // none. When neither the EKYC check nor the DKYC check passes, no
                // key_fragment_feature extra is added at all, but the activity is still started
                // with the bundle.
                if (StringsKt.equals(repushResponseData2 != null ? repushResponseData2.getKycMode() : null, "EKYC", false)) {
                    intent.putExtra("key_fragment_feature", AppFeature.END_USER_EKYC);
                } else if (StringsKt.equals(repushResponseData2 != null ? repushResponseData2.getKycMode() : null, "DKYC", false)) {
                    intent.putExtra("key_fragment_feature", AppFeature.END_USER_DKYC);
                }
            } else {
                // Without a repush, the bundle's contents play no part in choosing the feature;
                // only whether isRepush equals TRUE does.
                intent.putExtra("key_fragment_feature", AppFeature.END_KYC_VERIFY_MSISDN);
            }
            // The caller's bundle is forwarded unchanged and may be null. On the repush path it is
            // the same bundle the repush data came from, so the started activity sees that data
            // too.
            intent.putExtra("key_fragment_feature_data", bundle);
            context.startActivity(intent);
        }

        /**
         * Despite its name, the parameter is any Context. This screen opens in
         * ReverificationControllerActivity, not in CocpControllerActivity.
         */
        public final void launchEnterMobileNumber(Context fragment) {
            Intrinsics.g(fragment, "context");
            Intent intent = new Intent(fragment, ReverificationControllerActivity.class);
            if (fragment instanceof Application) {
                // The same Application-only flag rule as in launchEndKycInbox applies here.
                intent.setFlags(268435456);
            }
            // Builds the same two extras as launchEndKycInbox: an empty feature-data Bundle and,
            // on the next line, AppFeature.ENTER_MOBILE_NUMBER.
            intent.putExtra("key_fragment_feature_data", new Bundle());
            intent.putExtra("key_fragment_feature", AppFeature.ENTER_MOBILE_NUMBER);
            // As with launchEndKycInbox, no session field is read, so this launch does not depend
            // on initSession or setConfig.
            fragment.startActivity(intent);
        }

        /**
         * Each call builds a new ReverificationController and a new ResultLiveData. Every value
         * the controller's live data emits is relayed with postValue. The observer is added with
         * observeForever, so it is not tied to any lifecycle.
         */
        public final ResultLiveData<SubmitReverificationResponse> submitReverification(Activity activity, ReverificationFormData reverificationFormData) {
            // LiveData requires observeForever to be called on the main thread, so this method
            // must be called there too.
            Intrinsics.g(activity, "activity");
            Intrinsics.g(reverificationFormData, "reverificationFormData");
            // A new ResultLiveData per call, so two submissions do not share a result holder.
            ResultLiveData<SubmitReverificationResponse> resultLiveData = new ResultLiveData<>();
            // postValue hands each value to the main thread. If two values arrive before it runs,
            // observers of the returned data see only the later one.
            new ReverificationController().submitLimitedReverificationKyc(activity, reverificationFormData).observeForever(submitReverification -> postSubmitResponse(resultLiveData, submitReverification));
            // Returned before any response exists; callers observe it for the value.
            return resultLiveData;
        }

        /**
         * Stores the per-session identity and the communicator. interactionId, posCircle, token
         * and communicator are passed to Intrinsics.g and stored unchanged. The other arguments
         * may be null.
         */
        public final void initSession(String interactionId, String posCircle, String token, String lob, ReverificationCommunicator communicator, String storeId, String appVersion, String packageName, String parentUserIdentifier, String posUserName, String secondaryNumber) {
            // The argument checks for the four required values run before any field is written.
            Intrinsics.g(interactionId, "interactionId");
            Intrinsics.g(posCircle, "posCircle");
            Intrinsics.g(token, "token");
            Intrinsics.g(communicator, "communicator");
            // The four required values are written first, then the optional ones below.
            setPosCircle(posCircle);
            setInteractionId(interactionId);
            setCommunicator(communicator);
            setToken(token);
            // Optional arguments are normalised to "" so their getters return "" instead of
            // reaching the Intrinsics.w path. posCircleId, posName, posAgentName,
            // posStreetAddress, agentLapuNumber and agentCode are not set here, and appName is set
            // only by setConfig.
            setStoreId(storeId != null ? storeId : "");
            setLob(lob != null ? lob : "");
            setAppVersion(appVersion != null ? appVersion : "");
            setPackageName(packageName != null ? packageName : "");
            // Must come before the next line, because lapuKey is copied from the value just
            // stored. Swapping the two would copy the previous session's identifier, or take the
            // Intrinsics.w branch on a first call.
            setParentUserIdentifier(parentUserIdentifier != null ? parentUserIdentifier : "");
            // the POS's (LAPU) number that the declarations and the image uploads read as lapuKey
            setLapuKey(getParentUserIdentifier());
            setPosUserName(posUserName != null ? posUserName : "");
            setSecondaryNumber(secondaryNumber != null ? secondaryNumber : "");
        }

        /**
         * This works like submitReverification, but relays the all-status logs for the msisdn.
         */
        public final ResultLiveData<ReverificationLogsResult> fetchReverificationLogs(Activity activity, String msisdn) {
            Intrinsics.g(activity, "activity");
            Intrinsics.g(msisdn, "msisdn");
            ResultLiveData<ReverificationLogsResult> resultLiveData = new ResultLiveData<>();
            // Calls the controller's all-status variant; fetchLogsForNumber below calls the other
            // one.
            new ReverificationController().fetchReverificationAllStatusLogs(activity, msisdn).observeForever(staticData -> postLogsResult(resultLiveData, staticData));
            return resultLiveData;
        }

        /**
         * This works like fetchReverificationAllStatusLogs, but calls fetchReverificationLogs.
         * Both deliver a ReverificationLogsResult.
         */
        public final ResultLiveData<ReverificationLogsResult> fetchLogsForNumber(Activity activity, String msisdn) {
            Intrinsics.g(activity, "activity");
            Intrinsics.g(msisdn, "msisdn");
            ResultLiveData<ReverificationLogsResult> resultLiveData = new ResultLiveData<>();
            // postLogsForNumber has the same body as postLogsResult; the two differ only in which
            // controller call feeds them.
            new ReverificationController().fetchReverificationLogs(activity, msisdn).observeForever(staticData -> postLogsForNumber(resultLiveData, staticData));
            return resultLiveData;
        }

        /**
         * This works like submitReverification, but relays the static data fetched for the msisdn
         * and interactionId pair.
         */
        public final ResultLiveData<StaticResult> fetchStaticData(Activity activity, String msisdn, String interactionId) {
            Intrinsics.g(activity, "activity");
            Intrinsics.g(msisdn, "msisdn");
            Intrinsics.g(interactionId, "interactionId");
            ResultLiveData<StaticResult> resultLiveData = new ResultLiveData<>();
            // Follows the same relay pattern, with StaticResult as the result type.
            new ReverificationController().fetchStatic(activity, msisdn, interactionId).observeForever(staticData -> postStaticResult(resultLiveData, staticData));
            return resultLiveData;
        }

        public final void setConfig(Context context, String appName, String reverificationHost, String commonsHost, String orionHostNa, String butterflyHost, Boolean simVerified, String ecafCocpUrl) {
            Intrinsics.g(context, "context");
            Intrinsics.g(appName, "appName");
            Intrinsics.g(reverificationHost, "reverificationHost");
            Intrinsics.g(commonsHost, "commonsHost");
            Intrinsics.g(orionHostNa, "orionHostNa");
            Intrinsics.g(butterflyHost, "butterflyHost");
            Intrinsics.g(ecafCocpUrl, "ecafCocpUrl");
            setReverificationHost(reverificationHost);
            // Only the commons and butterfly hosts get a "/" appended, so "api" is stored as
            // "api/". The reverification host and the Orion host are stored exactly as given. A
            // value that already ends in "/" ends up with two.
            setCommonsHost(commonsHost + "/");
            setButterflyHost(butterflyHost + "/");
            // Whatever Context the caller passes becomes the value getApplication returns; it is
            // not narrowed to an Application.
            setApplication(context);
            // String.valueOf on this non-null string yields the same text.
            setEcafCocpUrl(String.valueOf(ecafCocpUrl));
            setAppName(appName);
            // The value passed as orionHostNa is stored unchanged as the Orion host.
            setOrionHost(orionHostNa);
            // simVerified may be null and is stored as-is, replacing its initial true.
            setSimVerified(simVerified);
        }

        /**
         * Private, so outside code gets a Companion only through the public marker constructor or
         * the two static fields.
         */
        private Companion() {}

        /**
         * The marker is ignored, and the companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This relays one emitted value to the live data that was handed to the caller. The three
         * post methods below have the same shape for their own result types.
         */
        private static final void postSubmitResponse(ResultLiveData resultLiveData, SubmitReverificationResponse submitReverificationResponse) {
            Intrinsics.g(resultLiveData, "$reverificationSubmitResponseLiveData");
            // postValue may be called from any thread; delivery to observers happens on the main
            // thread.
            resultLiveData.postValue(submitReverificationResponse);
        }

        private static final void postLogsResult(ResultLiveData resultLiveData, ReverificationLogsResult reverificationLogsResult) {
            Intrinsics.g(resultLiveData, "$staticLiveData");
            resultLiveData.postValue(reverificationLogsResult);
        }

        private static final void postLogsForNumber(ResultLiveData resultLiveData, ReverificationLogsResult reverificationLogsResult) {
            Intrinsics.g(resultLiveData, "$staticLiveData");
            resultLiveData.postValue(reverificationLogsResult);
        }

        private static final void postStaticResult(ResultLiveData resultLiveData, StaticResult staticResult) {
            Intrinsics.g(resultLiveData, "$staticLiveData");
            resultLiveData.postValue(staticResult);
        }

        public final String getPendingMessage() {
            // Forwards to the static getter, which returns the field unchecked. pendingMessage has
            // no initial value, so this returns null until it is set.
            return ReverificationSession.getPendingMessage();
        }

        public final Boolean getBmdEnabled() {
            return ReverificationSession.getBmdEnabled();
        }

        public final void setLocationEnabled(Boolean bool) {
            ReverificationSession.setLocationEnabled(bool);
        }

        public final String getLanguage() {
            return ReverificationSession.getLanguage();
        }

        public final Boolean getDeviceRooted() {
            return ReverificationSession.getDeviceRooted();
        }

        public final void setSimBindingRequired(Boolean bool) {
            ReverificationSession.setSimBindingRequired(bool);
        }

        public final String getDeviceOs() {
            return ReverificationSession.getDeviceOs();
        }

        public final Boolean getKycStatusFlag() {
            return ReverificationSession.getKycStatusFlag();
        }

        /**
         * The Companion setters for the public fields pass the value to Intrinsics.g and then
         * write the field directly.
         */
        public final void setAgentCode(String value) {
            Intrinsics.g(value, "<set-?>");
            // There is no matching getter, so agentCode is read through the field.
            ReverificationSession.agentCode = value;
        }

        public final List<RelationList> getRelationLists() {
            return ReverificationSession.getRelationLists();
        }

        public final Boolean getMobileVerified() {
            return ReverificationSession.getMobileVerified();
        }

        public final void setSelectItems(List<ClickToSelectStringItem> list) {
            // No Intrinsics.g here, so null is stored as given.
            ReverificationSession.setSelectItems(list);
        }

        public final BuildType getBuildType() {
            // Returns SIT unless setBuildType has run.
            return ReverificationSession.getBuildType();
        }

        public final Boolean getPaymentPending() {
            return ReverificationSession.getPaymentPending();
        }

        public final void setLastLocation(Location location) {
            ReverificationSession.setLastLocation(location);
        }

        public final String getFlowType() {
            return ReverificationSession.getFlowType();
        }

        public final Boolean getLocationEnabled() {
            return ReverificationSession.getLocationEnabled();
        }

        public final void setLob(String value) {
            Intrinsics.g(value, "<set-?>");
            // initSession calls this with "" for a null lob, so the Intrinsics.g step sees a
            // string.
            ReverificationSession.lob = value;
        }

        public final List<IncomeList> getIncomeLists() {
            return ReverificationSession.getIncomeLists();
        }

        public final Boolean getSimBindingRequired() {
            return ReverificationSession.getSimBindingRequired();
        }

        public final void setLocationText(String value) {
            ReverificationSession.setLocationText(value);
        }

        /**
         * The field is returned once it has been set. While it is still null, Intrinsics.w is
         * called with the field name and this method returns null. The same pattern backs every
         * getter below for a public field that has no initial value.
         */
        public final String getInteractionId() {
            String value = ReverificationSession.interactionId;
            if (value != null) {
                return value;
            }
            Intrinsics.w("interactionId");
            return null;
        }

        public final Boolean getFaceCaptured() {
            return ReverificationSession.getFaceCaptured();
        }

        public final void setFullName(String value) {
            ReverificationSession.setFullName(value);
        }

        public final List<ClickToSelectStringItem> getSelectItems() {
            return ReverificationSession.getSelectItems();
        }

        public final Boolean getSimSwapped() {
            return ReverificationSession.getSimSwapped();
        }

        public final void setPosUserName(String value) {
            // Unlike initSession, this forwards without turning null into "".
            ReverificationSession.setPosUserName(value);
        }

        public final Location getLastLocation() {
            return ReverificationSession.getLastLocation();
        }

        public final Boolean getOtpVerified() {
            return ReverificationSession.getOtpVerified();
        }

        public final void setOrionHost(String value) {
            ReverificationSession.setOrionHost(value);
        }

        public final String getLob() {
            String value = ReverificationSession.lob;
            if (value != null) {
                return value;
            }
            Intrinsics.w("lob");
            return null;
        }

        public final Boolean getConsentGiven() {
            return ReverificationSession.getConsentGiven();
        }

        public final void setOperatorLists(List<OperatorList> list) {
            ReverificationSession.setOperatorLists(list);
        }

        public final String getLocationText() {
            // No null branch here: unlike getLob, this returns null directly until setLocationText
            // runs.
            return ReverificationSession.getLocationText();
        }

        public final Boolean getFaceMatched() {
            return ReverificationSession.getFaceMatched();
        }

        public final void setPackageName(String value) {
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.packageName = value;
        }

        public final String getFullName() {
            return ReverificationSession.getFullName();
        }

        public final Boolean getAadhaarVerified() {
            return ReverificationSession.getAadhaarVerified();
        }

        public final void setParentUserIdentifier(String value) {
            Intrinsics.g(value, "<set-?>");
            // Only the field changes; lapuKey keeps whatever initSession or setLapuKey last
            // stored.
            ReverificationSession.parentUserIdentifier = value;
        }

        public final String getPosUserName() {
            return ReverificationSession.getPosUserName();
        }

        public final Boolean getKycCompleted() {
            return ReverificationSession.getKycCompleted();
        }

        public final void setPoaList(List<PoaPoiList> list) {
            ReverificationSession.setPoaList(list);
        }

        public final String getOrionHost() {
            // Returns what setConfig or setOrionHost stored, and null before either has run.
            return ReverificationSession.getOrionHost();
        }

        public final Boolean getReverificationDone() {
            return ReverificationSession.getReverificationDone();
        }

        public final void setPoiList(List<PoaPoiList> list) {
            ReverificationSession.setPoiList(list);
        }

        public final List<OperatorList> getOperatorLists() {
            return ReverificationSession.getOperatorLists();
        }

        public final Boolean getSimVerified() {
            // May return null if setConfig was given a null simVerified.
            return ReverificationSession.getSimVerified();
        }

        public final void setSessionNonce(String value) {
            ReverificationSession.setSessionNonce(value);
        }

        public final String getPackageName() {
            String value = ReverificationSession.packageName;
            if (value != null) {
                return value;
            }
            Intrinsics.w("packageName");
            return null;
        }

        public final boolean isLoggedIn() {
            return ReverificationSession.isLoggedIn();
        }

        public final void setSecondaryPhone(String value) {
            ReverificationSession.setSecondaryPhone(value);
        }

        public final String getParentUserIdentifier() {
            String value = ReverificationSession.parentUserIdentifier;
            if (value != null) {
                return value;
            }
            Intrinsics.w("parentUserIdentifier");
            return null;
        }

        public final Boolean getDeviceBound() {
            return ReverificationSession.getDeviceBound();
        }

        public final void setPosAgentName(String value) {
            // initSession does not call this, so posAgentName stays null until it runs.
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.posAgentName = value;
        }

        public final List<PoaPoiList> getPoaList() {
            return ReverificationSession.getPoaList();
        }

        public final boolean isOfflineMode() {
            return ReverificationSession.isOfflineMode();
        }

        public final void setPosCircle(String value) {
            // Called by initSession; posCircleId is left untouched.
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.posCircle = value;
        }

        public final List<PoaPoiList> getPoiList() {
            return ReverificationSession.getPoiList();
        }

        public final boolean isResumed() {
            return ReverificationSession.isResumed();
        }

        public final void setPosCircleId(String value) {
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.posCircleId = value;
        }

        public final String getSessionNonce() {
            return ReverificationSession.getSessionNonce();
        }

        public final Boolean getShareConsent() {
            return ReverificationSession.getShareConsent();
        }

        public final void setSecondaryNumber(String value) {
            ReverificationSession.setSecondaryNumber(value);
        }

        public final String getSecondaryPhone() {
            return ReverificationSession.getSecondaryPhone();
        }

        public final Boolean getFlowStarted() {
            return ReverificationSession.getFlowStarted();
        }

        public final void setMobileDeviceId(String value) {
            ReverificationSession.setMobileDeviceId(value);
        }

        public final String getPosAgentName() {
            String value = ReverificationSession.posAgentName;
            if (value != null) {
                return value;
            }
            Intrinsics.w("posAgentName");
            return null;
        }

        public final Boolean getEkycAllowed() {
            return ReverificationSession.getEkycAllowed();
        }

        public final void setTranslationsCache(HashMap<String, String> hashMap) {
            ReverificationSession.setTranslationsCache(hashMap);
        }

        public final String getPosCircle() {
            String value = ReverificationSession.posCircle;
            if (value != null) {
                return value;
            }
            Intrinsics.w("posCircle");
            return null;
        }

        public final Boolean getDocsUploaded() {
            return ReverificationSession.getDocsUploaded();
        }

        public final boolean isAadhaarOcrEnabled() {
            // Reads the field directly; neither class has an accessor that writes it.
            return ReverificationSession.aadhaarOcrEnabled;
        }

        public final void setSessionId(String value) {
            ReverificationSession.setSessionId(value);
        }

        public final String getPosCircleId() {
            String value = ReverificationSession.posCircleId;
            if (value != null) {
                return value;
            }
            Intrinsics.w("posCircleId");
            return null;
        }

        public final void setDropdownMap(HashMap<String, String> hashMap) {
            // This setter, setCircleLists and setBuildType pass the argument to Intrinsics.g
            // before storing it. The static setters they call take any value, including null.
            Intrinsics.g(hashMap, "<set-?>");
            ReverificationSession.setDropdownMap(hashMap);
        }

        public final void setLastPageRoute(String value) {
            ReverificationSession.setLastPageRoute(value);
        }

        public final String getSecondaryNumber() {
            return ReverificationSession.getSecondaryNumber();
        }

        public final void setAgentLapuNumber(String value) {
            Intrinsics.g(value, "<set-?>");
            // agentLapuNumber and lapuKey are independent, so writing one leaves the other as it
            // was.
            ReverificationSession.agentLapuNumber = value;
        }

        public final void setPosName(String value) {
            Intrinsics.g(value, "<set-?>");
            // The only writer of posName in this class; getPosName reads it.
            ReverificationSession.posName = value;
        }

        public final String getMobileDeviceId() {
            return ReverificationSession.getMobileDeviceId();
        }

        public final void setAppName(String value) {
            Intrinsics.g(value, "<set-?>");
            // setConfig reaches the field through this method.
            ReverificationSession.appName = value;
        }

        public final void setPosStreetAddress(String value) {
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.posStreetAddress = value;
        }

        public final HashMap<String, String> getTranslationsCache() {
            return ReverificationSession.getTranslationsCache();
        }

        public final void setAppVersion(String value) {
            Intrinsics.g(value, "<set-?>");
            // initSession calls this with "" for a null version.
            ReverificationSession.appVersion = value;
        }

        public final void setFlowRefId(String value) {
            ReverificationSession.setFlowRefId(value);
        }

        public final String getSessionId() {
            return ReverificationSession.getSessionId();
        }

        public final void setApplication(Context context) {
            Intrinsics.g(context, "<set-?>");
            // setConfig stores its Context through here without narrowing it to an Application.
            ReverificationSession.application = context;
        }

        public final void setOtpVerified(Boolean bool) {
            ReverificationSession.setOtpVerified(bool);
        }

        public final String getLastPageRoute() {
            return ReverificationSession.getLastPageRoute();
        }

        public final void setBmdEnabled(Boolean bool) {
            ReverificationSession.setBmdEnabled(bool);
        }

        public final void setConsentGiven(Boolean bool) {
            ReverificationSession.setConsentGiven(bool);
        }

        /**
         * The check is handed to the session's communicator, so it needs initSession or
         * setCommunicator to have run.
         */
        public final void checkBmdEligibility(FragmentActivity requireActivity, BMDDeviceDetail bmdDeviceDetail, BMDEligibilityFlowListener bmdListener) {
            Intrinsics.g(requireActivity, "requireActivity");
            Intrinsics.g(bmdDeviceDetail, "bmdDeviceDetail");
            Intrinsics.g(bmdListener, "bmdListener");
            getCommunicator().startBmdEligibility(requireActivity, bmdDeviceDetail, bmdListener);
        }

        public final String getPosName() {
            String value = ReverificationSession.posName;
            if (value != null) {
                return value;
            }
            Intrinsics.w("posName");
            return null;
        }

        public final void setButterflyHost(String value) {
            // The value is stored as given, without the "/" that setConfig appends.
            ReverificationSession.setButterflyHost(value);
        }

        public final void setFaceMatched(Boolean bool) {
            ReverificationSession.setFaceMatched(bool);
        }

        /**
         * This always returns false; buildType has no effect on it.
         */
        public final boolean isDebugEnabled() {
            return false;
        }

        public final String getPosStreetAddress() {
            String value = ReverificationSession.posStreetAddress;
            if (value != null) {
                return value;
            }
            Intrinsics.w("posStreetAddress");
            return null;
        }

        public final void setEcafCocpUrl(String value) {
            ReverificationSession.setEcafCocpUrl(value);
        }

        public final void setAadhaarVerified(Boolean bool) {
            ReverificationSession.setAadhaarVerified(bool);
        }

        public final String getFlowRefId() {
            return ReverificationSession.getFlowRefId();
        }

        public final void setCommonsHost(String value) {
            // The value is stored as given, without the "/" that setConfig appends.
            ReverificationSession.setCommonsHost(value);
        }

        public final void setKycCompleted(Boolean bool) {
            ReverificationSession.setKycCompleted(bool);
        }

        public final String getReferenceId() {
            return ReverificationSession.getReferenceId();
        }

        public final void setLapuKey(String value) {
            // Overwritten again by the next initSession.
            ReverificationSession.setLapuKey(value);
        }

        public final void setReverificationDone(Boolean bool) {
            ReverificationSession.setReverificationDone(bool);
        }

        public final HashMap<String, String> getDropdownMap() {
            return ReverificationSession.getDropdownMap();
        }

        public final List<ClickToSelectStringItem> getSelectOptionsB() {
            return ReverificationSession.getSelectOptionsB();
        }

        public final void setSelectOptionsA(List<ClickToSelectStringItem> list) {
            ReverificationSession.setSelectOptionsA(list);
        }

        public final void setSimVerified(Boolean bool) {
            ReverificationSession.setSimVerified(bool);
        }

        public final String getAgentLapuNumber() {
            String value = ReverificationSession.agentLapuNumber;
            if (value != null) {
                return value;
            }
            Intrinsics.w("agentLapuNumber");
            return null;
        }

        public final List<PwdDocListItem> getPwdDocList() {
            return ReverificationSession.getPwdDocList();
        }

        public final void setCircleLists(List<CircleList> list) {
            Intrinsics.g(list, "<set-?>");
            ReverificationSession.setCircleLists(list);
        }

        public final void setReferenceId(String value) {
            ReverificationSession.setReferenceId(value);
        }

        public final String getAppName() {
            // Before setConfig, appName is null and this method takes the Intrinsics.w branch.
            String value = ReverificationSession.appName;
            if (value != null) {
                return value;
            }
            Intrinsics.w("appName");
            return null;
        }

        public final String getReverificationHost() {
            return ReverificationSession.getReverificationHost();
        }

        public final void setCommunicator(ReverificationCommunicator reverificationCommunicator) {
            // initSession stores the communicator through this method after passing it to
            // Intrinsics.g there as well.
            Intrinsics.g(reverificationCommunicator, "<set-?>");
            ReverificationSession.communicator = reverificationCommunicator;
        }

        public final void setSelectOptionsB(List<ClickToSelectStringItem> list) {
            ReverificationSession.setSelectOptionsB(list);
        }

        public final String getAppVersion() {
            String value = ReverificationSession.appVersion;
            if (value != null) {
                return value;
            }
            Intrinsics.w("appVersion");
            return null;
        }

        public final List<ReasonsForMultipleConnection> getReasonsMultiConnection() {
            return ReverificationSession.getReasonsMultiConnection();
        }

        public final void setCountries(List<Country> list) {
            ReverificationSession.setCountries(list);
        }

        public final void setPwdDocList(List<PwdDocListItem> list) {
            ReverificationSession.setPwdDocList(list);
        }

        public final Context getApplication() {
            // Returns the Context that setConfig or setApplication stored.
            Context context = ReverificationSession.application;
            if (context != null) {
                return context;
            }
            Intrinsics.w("application");
            return null;
        }

        public final List<RelationList> getAlternateRelationLists() {
            return ReverificationSession.getAlternateRelationLists();
        }

        public final void setIpAddress(String value) {
            ReverificationSession.setIpAddress(value);
        }

        public final void setLoggedIn(boolean loggedIn) {
            ReverificationSession.setLoggedIn(loggedIn);
        }

        public final String getButterflyHost() {
            return ReverificationSession.getButterflyHost();
        }

        public final void setTranslationMap(HashMap<String, String> hashMap) {
            ReverificationSession.setTranslationMap(hashMap);
        }

        public final void setReverificationHost(String value) {
            ReverificationSession.setReverificationHost(value);
        }

        public final Boolean getNewUser() {
            return ReverificationSession.getNewUser();
        }

        public final void setDeviceModel(String value) {
            ReverificationSession.setDeviceModel(value);
        }

        public final void setDeviceBound(Boolean bool) {
            ReverificationSession.setDeviceBound(bool);
        }

        public final String getEcafCocpUrl() {
            return ReverificationSession.getEcafCocpUrl();
        }

        /**
         * Returns whatever Intent the communicator builds; this method does not start it.
         */
        public final Intent getScannerActivity(FragmentActivity activity, boolean enabled) {
            Intrinsics.g(activity, "activity");
            // The boolean goes to the communicator as its isAadhaar argument.
            return getCommunicator().getScannerActivity(activity, enabled);
        }

        public final void setWebTextContent(HashMap<String, String> hashMap) {
            ReverificationSession.setWebTextContent(hashMap);
        }

        public final void setReasonsMultiConnection(List<ReasonsForMultipleConnection> list) {
            ReverificationSession.setReasonsMultiConnection(list);
        }

        public final String getCommonsHost() {
            return ReverificationSession.getCommonsHost();
        }

        public final void setPendingMessage(String value) {
            ReverificationSession.setPendingMessage(value);
        }

        public final void setAlternateRelationLists(List<RelationList> list) {
            ReverificationSession.setAlternateRelationLists(list);
        }

        public final String getLapuKey() {
            return ReverificationSession.getLapuKey();
        }

        public final void setKycStatusFlag(Boolean bool) {
            ReverificationSession.setKycStatusFlag(bool);
        }

        public final void setOfflineMode(boolean offlineMode) {
            ReverificationSession.setOfflineMode(offlineMode);
        }

        public final List<ClickToSelectStringItem> getSelectOptionsA() {
            return ReverificationSession.getSelectOptionsA();
        }

        public final String getStoreId() {
            // initSession stores "" for a null store id, so after it this returns text.
            String value = ReverificationSession.storeId;
            if (value != null) {
                return value;
            }
            Intrinsics.w("storeId");
            return null;
        }

        public final void setMobileVerified(Boolean bool) {
            ReverificationSession.setMobileVerified(bool);
        }

        public final void setStoreId(String value) {
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.storeId = value;
        }

        public final List<CircleList> getCircleLists() {
            return ReverificationSession.getCircleLists();
        }

        public final String getToken() {
            // In this class, token is stored only by initSession and setToken.
            String value = ReverificationSession.token;
            if (value != null) {
                return value;
            }
            Intrinsics.w("token");
            return null;
        }

        public final void setPaymentPending(Boolean bool) {
            ReverificationSession.setPaymentPending(bool);
        }

        public final void setResumed(boolean resumed) {
            ReverificationSession.setResumed(resumed);
        }

        /**
         * checkBmdEligibility, getScannerActivity and notifyCommunicator all go through here.
         * initSession or setCommunicator must therefore run before any of them, because with no
         * communicator stored the delegated call cannot succeed.
         */
        public final ReverificationCommunicator getCommunicator() {
            ReverificationCommunicator reverificationCommunicator = ReverificationSession.communicator;
            if (reverificationCommunicator != null) {
                return reverificationCommunicator;
            }
            Intrinsics.w("communicator");
            return null;
        }

        public final String getDeviceUuid() {
            return ReverificationSession.getDeviceUuid();
        }

        public final void setDeviceOs(String value) {
            ReverificationSession.setDeviceOs(value);
        }

        public final void setToken(String value) {
            Intrinsics.g(value, "<set-?>");
            ReverificationSession.token = value;
        }

        public final List<Country> getCountries() {
            return ReverificationSession.getCountries();
        }

        public final List<VisaList> getVisaLists() {
            return ReverificationSession.getVisaLists();
        }

        public final void setRelationLists(List<RelationList> list) {
            ReverificationSession.setRelationLists(list);
        }

        public final void setShareConsent(Boolean bool) {
            ReverificationSession.setShareConsent(bool);
        }

        public final String getIpAddress() {
            return ReverificationSession.getIpAddress();
        }

        public final List<String> getPermissionList() {
            // Returns null until setPermissionList runs, with no Intrinsics.w step.
            return ReverificationSession.getPermissionList();
        }

        public final void setBuildType(BuildType buildType) {
            Intrinsics.g(buildType, "<set-?>");
            ReverificationSession.setBuildType(buildType);
        }

        public final void setDeviceUuid(String value) {
            ReverificationSession.setDeviceUuid(value);
        }

        public final HashMap<String, String> getTranslationMap() {
            return ReverificationSession.getTranslationMap();
        }

        /**
         * supportFinishAfterTransition runs the activity's exit transition, when one is set,
         * before finishing.
         */
        public final void finishActivity(FragmentActivity activity) {
            Intrinsics.g(activity, "activity");
            activity.supportFinishAfterTransition();
        }

        public final void setFlowType(String value) {
            ReverificationSession.setFlowType(value);
        }

        public final void setVisaLists(List<VisaList> list) {
            ReverificationSession.setVisaLists(list);
        }

        public final String getDeviceModel() {
            return ReverificationSession.getDeviceModel();
        }

        public final void setIncomeLists(List<IncomeList> list) {
            ReverificationSession.setIncomeLists(list);
        }

        public final void setPermissionList(List<String> list) {
            ReverificationSession.setPermissionList(list);
        }

        public final HashMap<String, String> getWebTextContent() {
            return ReverificationSession.getWebTextContent();
        }

        public final Boolean getBioAuthDone() {
            return ReverificationSession.getBioAuthDone();
        }

        /**
         * launchCocp also writes this field on a repush launch, so the last writer wins.
         */
        public final void setInteractionId(String value) {
            Intrinsics.g(value, "<set-?>");
            // Called by initSession, and by launchCocp on a repush whose form data holds an
            // interaction id.
            ReverificationSession.interactionId = value;
        }

        /**
         * The activity is handed to the communicator's handleActivity, which needs a communicator
         * to be set, just as getCommunicator does.
         */
        public final void notifyCommunicator(FragmentActivity requireActivity) {
            Intrinsics.g(requireActivity, "requireActivity");
            // Calls onBmdNotRegistered on the communicator with the activity; no other
            // communicator method is used here.
            getCommunicator().onBmdNotRegistered(requireActivity);
        }
    }
}
