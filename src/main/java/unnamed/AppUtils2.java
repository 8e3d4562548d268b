/*
 * Static helpers for a mobile activation app. Most methods read feature switches or
 * colon-separated circle lists from the shared "eCaf_prefs" store through LocationPreferences and
 * compare them with the stored "circle_name". Others read the parsed external-app result to
 * classify the journey, launch screens with intents, scale and encode bitmaps, format and compare
 * dates, and tear down session state. computeButterflyFlow caches its result in a static field
 * that isButterflyJourney later returns, so it must run first. logout and clearSessionData both
 * run clearSession before resetPreferenceFlags, wiping caches, singletons and image files before
 * the switches are cleared.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eCafCore.beans.FlowType;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.utility.ServiceType;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.other.db.AppDatabase;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Has no instance state; every member is static, so the fields below are shared by every caller in
 * the process for as long as the class stays loaded.
 */
public class AppUtils2
{
	//variables for private use
	private static boolean butterflyFlowEnabled;
	/**
	 * Written by setSecondaryFlag and read by getSecondaryFlag; neither clearSession nor
	 * resetPreferenceFlags touches it, so a value set in one journey remains until it is set
	 * again.
	 */
	private static boolean secondaryFlag = false;
	/**
	 * Written by setPosFlag and read by getPosFlag, with the same lifetime as secondaryFlag: it
	 * starts false at class load and is not cleared by any reset method here.
	 */
	private static boolean posFlag = false;
	//variable to specify the pattern of US date format
	public static String usDatePattern = "MM/dd/yyyy";
	//variable to specify the pattern of ISO date format
	public static String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss";
	//variable to specify the maximum image size
	public static float maxImageSize = 1024;
	/**
	 * Keys are numeric codes held as strings ("1" to "12"), so a lookup with an Integer or an
	 * untrimmed string finds nothing.
	 */
	private static Map<String, String> flowTypeNames = new HashMap<String, String>();
	/**
	 * Plan codes "1" to "3", filled in the static block below and keyed the same way as
	 * flowTypeNames.
	 */
	private static Map<String , String > planTypeNames = new HashMap<String,String>();
	
	/**
	 * Runs once when the class is first loaded, before any static method, so both maps are always
	 * filled by the time a caller reaches them.
	 */
	static 
	{
		//flow type names put into map
		flowTypeNames.put("1", "retail_new");
		flowTypeNames.put("2", "retail_p2p");
		flowTypeNames.put("3", "retail_mnp");
		flowTypeNames.put("4", "coip_new");
		flowTypeNames.put("5", "coip_p2p");
		flowTypeNames.put("6", "coip_mnp");
		// Codes "7" and "8" carry the same names as "1" and "3", so a reverse search by name
		// cannot tell which code produced it.
		flowTypeNames.put("7", "retail_new");
		flowTypeNames.put("8", "retail_mnp");
		flowTypeNames.put("9", "retail_cyn");
		flowTypeNames.put("10", "retail_dongle");
		flowTypeNames.put("11", "coip_dongle");
		flowTypeNames.put("12", "sim_swap");
		//plan type names put into map
		planTypeNames.put("1", "myplan");
		planTypeNames.put("2", "family_child");
		planTypeNames.put("3", "conventional");

	}

	//function to check is butterfly enabled for widget
	public static boolean isBbWidgetCircle()
	{
		boolean widget_enabled = false;
		String circle = "no circle";
		String enable_bb_widget = "no circles";
		// Every preference read in this class uses this same store name and mode 0, so all of
		// these helpers see one shared set of values.
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		//fetch circle from prefrences
		circle = sp.getString("circle_name");
		//fetch enable widget circles from preferences
		enable_bb_widget = sp.getString("enable_bb_widget_circle");
		// A missing list means disabled. Otherwise the list is split on ':' and matched exactly
		// and case-sensitively: with "DL:MH:KA", circle "MH" gives true and "mh" gives false. A
		// null circle_name never matches, because split never yields a null element.
		if (enable_bb_widget  == null )
			return false;
		//split by : and  check if circel is present
		else if (Arrays.asList(enable_bb_widget.split(":")).contains(circle))
			widget_enabled = true;
		else
			widget_enabled = false;
		return widget_enabled;
	}

	//function to format three decimals after point
	public static String formatThreeDecimals(double value)
	{
		// The pattern always prints exactly three decimals, padding with zeros: 2.5 becomes
		// "2.500".
		DecimalFormat df = new DecimalFormat("0.000");
		df.setRoundingMode(RoundingMode.CEILING);
		// This call replaces the CEILING mode set just above, so values are truncated toward
		// negative infinity: 1.2349 gives "1.234" and -1.2341 gives "-1.235".
		df.setRoundingMode(RoundingMode.FLOOR);
		return df.format(value);
	}

	//function to check is feature disabled
	public static boolean isFeatureDisabled()
	{
		// Constant result. No preference is read, so every caller takes its enabled path.
		return false;
	}
	//function to scale a bitmap and save it as jpeg in the file
	public static boolean saveBitmapAsJpeg(Bitmap mutableBitmap, File file)
	{
		Bitmap new_bmp_full = null;
		FileOutputStream out = null;
		// A null bitmap returns false before the target file is touched, so an existing file
		// survives this case.
		if (null == mutableBitmap)
		{
			return   false;
		}
		//delete file if already exists
		if (file.exists()) file.delete();
		try
		{
			//create a new bitmap
			new_bmp_full = Bitmap.createScaledBitmap(mutableBitmap, (int) (AppUtils2.maxImageSize / (mutableBitmap.getHeight() / (float) mutableBitmap.getWidth())), (int) AppUtils2.maxImageSize, true);
			out = new FileOutputStream(file);
			//compress this bitmap
			new_bmp_full.compress(Bitmap.CompressFormat.JPEG, 70, out);
			out.flush();
			out.close();
			// Reached only after compress, flush and close all succeed, so true means the JPEG is
			// fully written.
			return   true;
		}
		catch (Exception e)
		{
			// Any failure, including an out-of-memory error during scaling, is caught here, the
			// stream is closed if it was opened, and the partial file is deleted so no truncated
			// JPEG is left behind.
			e.printStackTrace();
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ignored)
				{
				}
			}
			file.delete();
			return   false;
		}
	}
	//function to check if it is android Q or later
	public static boolean isAndroidQOrLater()
	{
		// Q is API level 29. The storage and permission helpers below branch on this value,
		// because from Q onward images go to the app-specific pictures folder.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}
	//function to navigate to the flow
	public static void navigateToFlow(Activity activity, HashMap<String, String> flow_object)
	{
		//if flow is devices then open devices fragment
		if ("devices".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()))
		{
			// Both branches need a HomeActivity: openDevicesFragment casts its context, and the
			// else branch casts the activity directly.
			openDevicesFragment(activity);
		}
		else
		{
			((HomeActivity) activity).handleCafResponse(flow_object);
		}
	}
	//function to calculate if butterfly journey is enabled
	public  static boolean  computeButterflyFlow()
	{
		boolean    multibbcircle      = false;
		// Reads the flow type held by the FlowManager singleton, so that type must already be set
		// for the current journey.
		FlowType   flowType           = (FlowType) FlowManager.getInstance().getFlowType();
		// A non-null migration answer from getButterflyMigrated wins; otherwise the circle list
		// decides. The result is then unboxed in the && checks below.
		Boolean    is_bfly_migrated   = AppUtils2.getButterflyMigrated() != null ? AppUtils2.getButterflyMigrated() :AppUtils2.isButterflyCircle();
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// isAlwaysEnabled returns the constant true, so this first branch is the one taken; it
		// adds the COIP and COIP pre-to-post flow types to the retail and dongle ones listed in
		// the else branch.
		if (AppUtils2.isAlwaysEnabled())
		{
			multibbcircle = is_bfly_migrated && (flowType == FlowType.RETAIL_MYPLAN || flowType == FlowType.RETAIL_CHILD|| flowType == FlowType.DONGLE_RETAIL|| FlowType.PRETOPOST_MYPLAN== flowType || FlowType.PRETOPOST_MYPLAN_ALL== flowType || FlowType.PRETOPOST_CHILD== flowType ||flowType == FlowType.COIP_MYPLAN || flowType == FlowType.COIP_CHILD||flowType == FlowType.DONGLE_COIP|| flowType == FlowType.PRETOPOST_COIP_CHILD|| flowType == FlowType.PRETOPOST_COIP_MYPLAN  ) ;
		}
		else
		{
			multibbcircle = is_bfly_migrated && (flowType == FlowType.RETAIL_MYPLAN || flowType == FlowType.RETAIL_CHILD|| flowType == FlowType.DONGLE_RETAIL ||  FlowType.PRETOPOST_MYPLAN== flowType || FlowType.PRETOPOST_MYPLAN_ALL== flowType || FlowType.PRETOPOST_CHILD== flowType);
		}
		// Cached for isButterflyJourney, which returns this value without recomputing it; until
		// this method runs, that value is false.
		butterflyFlowEnabled = multibbcircle ;
		// Also copies the "enable_btrfly_refactoring" switch into AppUtils5 each time the flow is
		// computed, so that switch is only picked up on recomputation.
		AppUtils5.setDebugEnabled(AppUtils2.isBtrflyRefactoringEnabled());
		return butterflyFlowEnabled;
	}
	//function to set the variable
	public static  void setPosFlag(boolean posFlag)
	{
		// The parameter shadows the field, hence the class-qualified assignment.
		AppUtils2.posFlag= posFlag;
	}
	//function to check if butterfly alway enabled
	public static boolean isAlwaysEnabled()
	{
		// Constant true, so computeButterflyFlow never uses its narrower else branch.
		return true;
	}

	public static  void setSecondaryFlag(boolean secondaryFlag)
	{
		// Same shadowing as setPosFlag, so the class name is needed to reach the static field.
		AppUtils2.secondaryFlag = secondaryFlag;
	}

	//function to check if circle is in butterfly enabled circles
	public static boolean isButterflyCircle()
	{
		boolean butterfly_enabled = false;
		String circle             = "no circle";
		String enable_bfly        = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// resetPreferenceFlags writes null to "butterfly_circle", so after logout this method
		// returns false until the list is stored again.
		enable_bfly = sp.getString("butterfly_circle");
		if (enable_bfly == null)
			return  false;
		else if (Arrays.asList(enable_bfly.split(":")).contains(circle))
			butterfly_enabled = true;
		else
			butterfly_enabled = false;
		return butterfly_enabled;
	}

	public static  void showToast(Context context, String message, int position, int duration)
	{
		try
		{
			Toast toastMessage = Toast.makeText(context, message, duration);
			// Position 2 centres the toast and 3 puts it at the bottom, raised by a resource
			// offset; any other value keeps the system default gravity.
			switch (position)
			{
				case 2:
					toastMessage.setGravity(Gravity.CENTER, 0, 0);
					break;
				case 3:
					toastMessage.setGravity(Gravity.BOTTOM, 0, context.getResources().getInteger(R.integer.toast_offset_y));
					break;
			}
			toastMessage.show();
		}
		catch (Exception e)
		{
			// Failures such as an invalid context are reported and the toast is skipped; nothing
			// is thrown to the caller.
			ExceptionReporter.reportError("eCaf", "AppUtils >> showToast >> Exception: " + e, true, e);
		}
	}

	//to get is BTRFLY migrated 
	public static Boolean getButterflyMigrated()
	{
		// The ?: applies to the whole && chain, so the FlowManager value is returned only when
		// child migration is on, the flow is retail family child and that value exists; in all
		// other cases null is returned, which makes computeButterflyFlow fall back to the circle
		// list.
		return isChildMigrationEnabled()  &&  FlowChecks.isRetailFamilyChild() &&    FlowManager.getInstance().getIsButterflyMigrated()!=null ?  FlowManager.getInstance().getIsButterflyMigrated()  :   null;
	}
	//function to decode base64
	public static Bitmap decodeBase64Bitmap(String base64ImageData)
	{
		Bitmap bitmap = null;
		try
		{
			// Flag 0 is Base64.DEFAULT. Malformed input throws and is swallowed by the catch,
			// returning null; bytes that are not an image make decodeByteArray return null as
			// well.
			byte[] imageAsBytes = Base64.decode(base64ImageData, 0);
			bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		return bitmap;
	}
	//function to check if btrfly refractoring is enabled
	public static boolean isBtrflyRefactoringEnabled()
	{
		boolean enabled;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Read on every call rather than cached, so a preference change takes effect on the next
		// call.
		enabled = sp.getBoolean("enable_btrfly_refactoring");
		return enabled;
	}
	//function to get title name based upon gender
	public static String genderTitle(char gender)
	{
		// The match is case-sensitive: 'm', 'f' or any other character all give "Mx".
		if (gender == 'M')
		{
			return "Mr";
		}
		else if (gender == 'F')
		{
			return "Ms";
		}
		else
		{
			return "Mx";
		}
	}
	//function to check is cocp journey
	public static boolean isCocpJourney()
	{
		// True for the journey values "cocp", "cocp_inbox" and "cocp_company_premises", compared
		// case-insensitively; a blank journey makes every clause false.
		return (StringUtils2.isNotBlankString(ParsedExternalAppResult.getValue().getJourney()) && ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("cocp")) ||
				(StringUtils2.isNotBlankString(ParsedExternalAppResult.getValue().getJourney()) && ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("cocp_inbox"))||(StringUtils2.isNotBlankString(ParsedExternalAppResult.getValue().getJourney()) && ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("cocp_company_premises"));
	}
	//function to check is child migration is enabled
	public static boolean isChildMigrationEnabled()
	{
		boolean value = false;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// resetPreferenceFlags writes this key with its keep_false argument; logout passes false,
		// so child migration is off until the key is stored again.
		value = sp.getBoolean("enable_child_migration");
		return value;
	}
	//function to to check if esim email verification is disabled
	public static boolean isEsimEmailVerificationDisabled()
	{
		boolean isEsimEmailVerificationDisabled;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		isEsimEmailVerificationDisabled = sp.getBoolean("disable_esim_email_verification");
		return isEsimEmailVerificationDisabled;
	}
	//function to check if dkyc pos onboarding is disabled
	public static boolean isDkycPosOnboardingDisabled()
	{
		boolean value;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		value = sp.getBoolean("disable_dkyc_pos_onboarding");
		return value;
	}
	// This function will return true if pos onboarding should be done..
	public static boolean isDotPosOnboardingEnabled()
	{

		boolean value;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Gates isPosLobAllowed: while this is false, every line of business is allowed.
		value = sp.getBoolean("enable_dot_pos_onboarding");
		return value;
	}
	//function to check if esim is enabled
	public static boolean isEsimEnabled()
	{
		boolean enable_esim ;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// The stored key is the disable switch, so the result is its inverse: a stored false (as
		// written by resetPreferenceFlags(false)) reports eSIM as enabled.
		enable_esim = sp.getBoolean("disable_esim");
		return !enable_esim;
	}
	//function to check if esim btrfly is enabled
	public static boolean isEsimButterflyEnabled()
	{
		boolean enable_esim_butterfly;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Also inverted, as in isEsimEnabled: "disable_esim_butterfly" true means this returns
		// false.
		enable_esim_butterfly = sp.getBoolean("disable_esim_butterfly");
		return !enable_esim_butterfly;
	}
	//function to check if family details options is enabled
	public static boolean isFamilyDetailsEnabled(String serviceType)
	{
		boolean isEnabled = false;
		String circle = "no circle";
		String enable_Family_details_circle_wise = null;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		//if service type is postpaid
		if (ServiceType.POSTPAID.getServiceType().equalsIgnoreCase(serviceType))
		{
			enable_Family_details_circle_wise = sp.getString("enabled_family_details_circle_wise_postpaid");
		}
		//else if service type is prepaid
		else if (ServiceType.PREPAID.getServiceType().equalsIgnoreCase(serviceType))
		{
			enable_Family_details_circle_wise = sp.getString("enabled_family_details_circle_wise_prepaid");
		}
		if (enable_Family_details_circle_wise  == null )
			return false;
		else if (Arrays.asList(enable_Family_details_circle_wise.split(":")).contains(circle))
			isEnabled = true;
		else
			isEnabled = false;

		return isEnabled;
	}
	//function to  is circle enabled for family details
	public static boolean isFamilyDetailsCircle()
	{
		boolean isEnabled = false;
		String circle = "no circle";
		String enabledFamilyDetailsCircles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// This key is cleared to null by resetPreferenceFlags, so the check is false after a
		// reset.
		enabledFamilyDetailsCircles = sp.getString("family_Details_circle");
		if (enabledFamilyDetailsCircles == null)
			return false;
		else if (Arrays.asList(enabledFamilyDetailsCircles.split(":")).contains(circle))
			isEnabled = true;
		else
			isEnabled = false;

		return isEnabled;
	}
	//function to is circle enable for feature name
	public static boolean isCircleEnabledFor(String featureName)
	{
		boolean isEnabled = false;
		String circle = "no circle";
		String featureNameCircles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// The feature name is itself the preference key, so any circle list stored under any key
		// can be tested; an unknown key reads as null and gives false.
		featureNameCircles = sp.getString(featureName);
		if (featureNameCircles  == null )
			return false;

		else if (Arrays.asList(featureNameCircles.split(":")).contains(circle))
			isEnabled = true;
		else
			isEnabled = false;

		return isEnabled;
	}
	//function to check if fnfnt is disabled or not
	public static boolean isFnfntDisabled()
	{
		boolean valueFnfnt;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Returns the stored switch directly, without inversion: true means the feature is
		// disabled.
		valueFnfnt = sp.getBoolean("disable_fnfnt");
		return valueFnfnt;
	}
	//function to check if IMS circle enabled
	public static boolean isImsCircleEnabled()
	{
		boolean value = false;
		String circle = "no circle";
		String IMS_circles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// Cleared to null by resetPreferenceFlags, so the check is false after logout.
		IMS_circles = sp.getString("enable_ims_circle_wise");
		if (IMS_circles  == null )
			return false;
		else if (Arrays.asList(IMS_circles.split(":")).contains(circle))
			value = true;
		else
			value = false;

		return value;
	}
	//function to check if it is lob restricted from pos onboarding
	public static boolean isPosLobAllowed(String lob)
	{
		// With DOT onboarding off, no line of business is restricted, so everything is allowed.
		if (!AppUtils2.isDotPosOnboardingEnabled())
		{
			return true;
		}

		// A missing or empty lob cannot match a restriction, so it is allowed.
		if (lob == null || lob.isEmpty())
		{
			return true;
		}
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		String posLobRestrictionList = sp.getString("pos_lob_restriction_list");
		// An unset or empty restriction list allows everything.
		if (posLobRestrictionList == null || posLobRestrictionList.isEmpty())
		{
			return true;
		}
		//direct check is lob is not to be done
		if (posLobRestrictionList.trim().equalsIgnoreCase(lob.trim()))
		{
			return false;
		}
		//array check, check if lob is present in list
		String[] posLobRestrictionListArray = posLobRestrictionList.split(",");
		//compare every element of array, if lob is not to be done
		for (String element : posLobRestrictionListArray)
		{
			if (lob.trim().equalsIgnoreCase(element.trim()))
			{
				return false;
			}
		}
		return true;
	}
	//function to check if circle is enabled payment qr or not
	public static boolean isPaymentQrEnabled()
	{
		boolean value = false;
		String circle = "no circle";
		String enable_payment_qr_circles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// "enable_payment_qr" is not among the keys resetPreferenceFlags clears, so this list
		// survives logout.
		enable_payment_qr_circles = sp.getString("enable_payment_qr");
		if (enable_payment_qr_circles  == null )
			return false;
		else if (Arrays.asList(enable_payment_qr_circles.split(":")).contains(circle))
			value = true;
		else
			value = false;

		return value;
	}
	//function to chedk if camera permission is granted or not
	public static boolean hasCameraPermission(Activity activity)
	{
		// From Q onward only the camera grant decides, since the SDK check inside is always false
		// on those builds.
		if (AppUtils2.isAndroidQOrLater())
		{
			return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		}
		// Before Q, builds up to API 22 pass outright; otherwise both storage write and camera
		// must be granted.
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ||
				(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
	}
	//function to check if all required permission are granted or not
	public static boolean hasRequiredPermissions(Context context)
	{
		boolean writePermission                             = false;
		boolean isPhoneIdentityPermissionAvailable          = false;
		boolean locationPermissionFineAccess                = false;
		boolean locationPermissionCoarseAccess              = false;
		boolean mediaImage;

		// From Q onward storage write is treated as granted and phone identity uses
		// READ_PHONE_NUMBERS; earlier builds check WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE
		// instead.
		if (AppUtils2.isAndroidQOrLater())
		{
			isPhoneIdentityPermissionAvailable       = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED);
			writePermission                          = true;
		}
		else
		{
			writePermission                              = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
			isPhoneIdentityPermissionAvailable           = (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
		}
		// Image read access is checked as READ_MEDIA_IMAGES from API 33 (TIRAMISU) and as
		// READ_EXTERNAL_STORAGE below it.
		mediaImage                           =
				(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
						ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) :
						ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED;
		locationPermissionFineAccess                     = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
		locationPermissionCoarseAccess                   = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

		// All five must hold, including both fine and coarse location; any single denial makes the
		// whole check false.
		return (writePermission  && mediaImage && locationPermissionFineAccess && locationPermissionCoarseAccess && isPhoneIdentityPermissionAvailable);
	}

	//function to check is referee poa type is enabled as poa or not
	public static boolean isRefereePoaCircle()
	{
		boolean value = false;
		String circle = "no circle";
		String poaTypeEnabledForReferee = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		poaTypeEnabledForReferee = sp.getString("referee_poa_poa_circles");
		if (poaTypeEnabledForReferee  == null )
			return false;
		else if (Arrays.asList(poaTypeEnabledForReferee.split(":")).contains(circle))
			value = true;
		else
			value = false;

		return value;
	}
	//function to clear session data
	public static void clearSessionData()
	{
		try
		{
			// Every step runs inside one try, and the catch is empty, so a failure part way
			// through silently leaves the rest of the session uncleared.
			LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
			// Removes the login values that isLoggedIn relies on ("jwt_token" and "store_id"),
			// plus the other agent identifiers.
			sp.putString("olm_id", null);
			sp.putString("access_token", null);
			sp.putString("jwt_token", null);
			sp.putString("sfo_code", null);
			sp.putString("dsl_sfo_code", null);
			sp.putBoolean("cache_clear", false);
			sp.putString("store_id", null);
			sp.putString("agent_aadhaar", null);
			sp.putString("isOutstationEnabled", null);
			// "flow_type" is reset to "normal" rather than cleared.
			sp.putString("flow_type", "normal");
			sp.putString("agent_type", null);
			FlowManager.getInstance().destroy();
			// Ordered after the credential wipe: clearSession deletes caches, image files and bean
			// state, then resetPreferenceFlags clears the feature switches and circle lists.
			clearSession(MyApplication.getInstance2());
			resetPreferenceFlags(MyApplication.getInstance2(),false);
			// The database singleton is dropped last, after every preference and cache step has
			// run.
			AppDatabase.clearInstance();

		}
		catch (Exception e)
		{

		}
	}
	//function to  check if referee poa poi flow
	public static boolean isRefereePoaPoiNumberRevEnabled()
	{
		boolean isEnabled = false;
		String circle = "no circle";
		String enable_referee_poa_poi_number_rev_circles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// The circle list is read from the key "referee_poa_poi_number_rev_enabled" and matched
		// exactly after a colon split.
		enable_referee_poa_poi_number_rev_circles = sp.getString("referee_poa_poi_number_rev_enabled");
		if (enable_referee_poa_poi_number_rev_circles == null)
			return false;
		else if (Arrays.asList(enable_referee_poa_poi_number_rev_circles.split(":")).contains(circle))
			isEnabled = true;
		else
			isEnabled = false;
		return isEnabled;
	}
	//function to get rtv in enabled
	public static boolean isRtvEnabled()
	{
		boolean valueRtv;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Written false by resetPreferenceFlags(false), so RTV is off after logout until the key
		// is stored again.
		valueRtv = sp.getBoolean("enable_rtv_flag");
		return valueRtv;
	}
	//function to convert float to dp
	public static float toDp(float margin, Context applictionContext)
	{
		Resources r = applictionContext.getResources();
		// Divides by the density scale, with 160 dpi as the base: at 480 dpi the scale is 3, so 30
		// px becomes 10 dp.
		float px = margin / (r.getDisplayMetrics().densityDpi / 160f);
		return px;
	}
	//function to  check if circle is enabled for simwap additional details
	public static boolean isSimswapAdditionalDataCircle()
	{
		boolean simswapAdditonalDataEnabled = false;
		String circle = "no circle";
		String simswapAdditionalDataEnableCircles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		simswapAdditionalDataEnableCircles = sp.getString("isSimswapAdditionalDataEnable");
		if (simswapAdditionalDataEnableCircles  == null )
			return false;
		else if (Arrays.asList(simswapAdditionalDataEnableCircles.split(":")).contains(circle))
			simswapAdditonalDataEnabled = true;
		else
			simswapAdditonalDataEnabled = false;

		return simswapAdditonalDataEnabled;
	}
	//function to Delete all cache
	private static void deleteAllCache(Context context)
	{
		// deleteFile returns false for a missing file rather than throwing, so absent caches are
		// skipped; any other exception stops the remaining deletes and is reported.
		try
		{
			//removing myplan cache
			context.deleteFile("myplan");
			//removing number caches
			context.deleteFile("mynumber");
			context.deleteFile("p2pnumber");
			//removing transaction details cache
			context.deleteFile("transactiondetailscache");
			//removing personal details cache
			context.deleteFile("personaldetailscache");
			//removing corporate details cache
			context.deleteFile("corporatedetailscache");
			//removing foreign details cache
			context.deleteFile("foreigndetailscache");
			//removing first address cache
			context.deleteFile("firstaddrdetailscache");
			//removing second address cache
			context.deleteFile("secondaddrdetailscache");
			//removing office address cache
			context.deleteFile("officeaddrdetailscache");
			//removing poi details cache
			context.deleteFile("poidetailscache");
			// removing poa details cache
			context.deleteFile("poadetailscache");
			//removing image details cache
			context.deleteFile("imagedetailscache");
		}
		catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "AppUtils >> deleteAllCache >> Exception: " + e, true, e);
		}
	}
	//function to check if is user logged in
	public static boolean isLoggedIn(Context applictionContext)
	{
		LocationPreferences sp = LocationPreferences.getInstance(applictionContext, "eCaf_prefs", 0);
		String appName = sp.getString("appName");
		// A silent login made from the work app counts as logged out: the session is wiped first,
		// then false is returned.
		if (sp.getBoolean("isSilentLogin") && null != appName && appName.equals("AIRTEL_WORK"))
		{
			clearSessionData();
			return false;
		}
		// Both the token and the store id must be stored; clearSessionData and logout set both to
		// null.
		return sp.getString("jwt_token") != null && sp.getString("store_id") != null ;
	}
	//function to delete image files
	private static void deleteImageFiles(Context context)
	{
		File sd_main;
		// Uses the same directory that createImageFile writes to, chosen by API level in the same
		// way, so the files created there are the ones removed here.
		if(AppUtils2.isAndroidQOrLater()    )
		{
			//Pictures folder
			sd_main =new File( context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ File.separator +"eCaf", "images");
		}
		else
		{
			sd_main =new File( Environment.getExternalStorageDirectory()+ File.separator +"eCaf", "images");
		}
		if (sd_main.isDirectory())
		{
			// Only direct children are deleted, including the ".nomedia" marker; subfolders would
			// survive, because File.delete fails on a non-empty directory. list returns null on an
			// I/O error, hence the check.
			String[] children = sd_main.list();
			if(children != null) {
				for (String child : children) {
					new File(sd_main, child).delete();
				}
			}
		}
	}
	//function to is face_auth_disable circle
	public static boolean isFaceAuthDisabledCircle()
	{
		boolean isFaceAuthDisabled = false;
		String circle = "no circle";
		String disableFaceAuthCircles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// This key is cleared to null by resetPreferenceFlags, so face auth counts as enabled
		// after a reset.
		disableFaceAuthCircles = sp.getString("disable_face_auth_circle_wise");
		if (disableFaceAuthCircles  == null )
			return false;
		else if (Arrays.asList(disableFaceAuthCircles.split(":")).contains(circle))
			isFaceAuthDisabled = true;
		else
			isFaceAuthDisabled = false;
		return isFaceAuthDisabled;
	}
	//is migrated api disabled
	public static boolean isMigratedApiDisabled()
	{
		boolean value;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		value = sp.getBoolean("disable_migrated_api");
		return value;
	}
	//function to check is face auth is disabled for given service type
	public static boolean isFaceAuthDisabledFor(String serviceType)
	{
		boolean isFaceAuthDisabled = false;
		String circle = "no circle";
		String disableFaceAuthCircles = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		// Starts from the generic list; Postpaid, Broadband and Telemedia replace it with their
		// own list, and every other service type keeps the generic one.
		disableFaceAuthCircles = sp.getString("disable_face_auth_circle_wise");
		if ("Postpaid".equalsIgnoreCase(serviceType))
		{
			disableFaceAuthCircles = sp.getString("disable_face_auth_circle_wise_postpaid");
		}
		else if ("Broadband".equalsIgnoreCase(serviceType) ||"Telemedia".equalsIgnoreCase(serviceType) )
		{
			disableFaceAuthCircles = sp.getString("disable_face_auth_circle_wise_broadband");
		}
		if (disableFaceAuthCircles  == null )
			return false;
		else if (Arrays.asList(disableFaceAuthCircles.split(":")).contains(circle))
			isFaceAuthDisabled = true;
		else
			isFaceAuthDisabled = false;
		return isFaceAuthDisabled;
	}

	//to get calender
	public static Calendar toCalendar(Date date){
		// Create a calendar object with the Date
		Calendar calendar = Calendar.getInstance(Locale.US);
		calendar.setTime(date);
		return calendar;
	}
	//function to open cart main activity
	public static void openCartMain(Context context, String appName, String lead_Id)
	{
		// hideKeyboard needs an Activity; with any other context the failed cast is reported and
		// the launch still goes ahead.
		AppUtils2.hideKeyboard(context);
		Intent nextActivityIntent = new Intent(context, CartMainActivity.class);
		nextActivityIntent.putExtra("appName", appName);
		nextActivityIntent.putExtra("LEADID", lead_Id);
		context.startActivity(nextActivityIntent);
	}
	//function to read texr
	public static String readRawResource(int raw_id)
	{
		StringBuilder buf = new StringBuilder();
		// The resource is read with the platform's default charset.
		InputStream json = MyApplication.getInstance2().getResources().openRawResource(raw_id);
		BufferedReader in = new BufferedReader(new InputStreamReader(json));
		String line;
		try
		{
			while ((line = in.readLine()) != null)
			{
				// readLine strips line endings and none are added back, so a multi-line raw file
				// comes back as one line.
				buf.append(line);
			}
		}
		catch (IOException e)
		{
			// A read failure returns null, but the finally block still closes the reader.
			return null;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException ignored)
			{
			}
		}
		return buf.toString();
	}

	//function to open home activity
	public static void openHome(Context context)
	{
		AppUtils2.hideKeyboard(context);
		Intent nextActivityIntent = new Intent(context, HomeActivity.class);
		nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		// setFlags replaces the flag added just above, so this intent carries only
		// FLAG_ACTIVITY_CLEAR_TOP.
		nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(nextActivityIntent);
	}
	//function to calculate age based upon dob
	public static int calculateAge(String dob)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date date = null;
		try
		{
			// A parse failure is swallowed here, and the date stays null.
			date = sdf.parse(dob);
		}
		catch (Exception e)
		{

		}
		Calendar birthDay = AppUtils2.toCalendar(date);
		//Create a Calendar object with today's date
		Calendar today = AppUtils2.toCalendar(new Date());
		//Calculate age in terms of years
		int age = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
		//If the birthday has not occurred this year (or is this month, and not yet this day), subtract 1 from age
		if (birthDay.get(Calendar.MONTH) > today.get(Calendar.MONTH) || (birthDay.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDay.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)))
		{
			age--;
		}
		return age;
	}
	//function to open home activity with bundle
	public static void openHomeWithBundle(Context context, Bundle bundle)
	{
		AppUtils2.hideKeyboard(context);
		Intent nextActivityIntent = new Intent(context, HomeActivity.class);
		nextActivityIntent.putExtras(bundle);
		// Unlike openHome, both flags survive here, because they are combined before a single
		// setFlags call.
		nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		context.startActivity(nextActivityIntent);
	}
	//function to format data
	public static String formatDateDashed(long date)
	{
		Date date1 = new Date(date);
		// Uses the default locale and time zone: 0L in a UTC+5:30 zone formats as "01-01-1970".
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		return sdf.format(date1);
	}
	//function to open home activity with bundle flags
	public static void openHomeWithBundleFlags(Context context, Bundle bundle)
	{
		AppUtils2.hideKeyboard(context);
		Intent nextActivityIntent = new Intent(context, HomeActivity.class);
		nextActivityIntent.putExtras(bundle);
		// addFlags keeps any flags already on the new intent, which at this point are none, so the
		// result matches openHomeWithBundle.
		nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		context.startActivity(nextActivityIntent);
	}

	//function to create an image file
	private static File createImageFile(Context context,String appendString)
	{
		File sd_main;
		if(AppUtils2.isAndroidQOrLater() )
		{
			//Pictures folder
			sd_main =new File( context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ File.separator +"eCaf", "images");
		}
		else
		{
			// Before Q the folder is under the shared external storage root; this branch depends
			// on the WRITE_EXTERNAL_STORAGE grant checked in hasRequiredPermissions.
			sd_main =new File( Environment.getExternalStorageDirectory()+ File.separator + "eCaf", "images");

		}

		if (!sd_main.exists())
		{
			// If the folder can't be created the method returns null, and createImageUri passes
			// that null on.
			if (!sd_main.mkdirs())
			{
				// Directory creation failed
				ExceptionReporter.logDebug("eCaf", "AppUtilsfailed to create directory",true);
				return null;
			}
		}
		// The ".nomedia" file keeps media scanners from indexing the folder. If it can't be
		// created, this is only logged and the image file is still returned.
		File noMediaFile = new File(sd_main + File.separator + ".nomedia"); // file for  no_media file in that folder
		if (!noMediaFile.exists())//if  no_media dont exist create it
		{
			try
			{
				if (!noMediaFile.createNewFile())
				{
					ExceptionReporter.logDebug("eCaf", "AppUtilsfailed to create file",true);
				}
			}
			catch (IOException e)
			{
				ExceptionReporter.reportError("eCaf", "AppUtils >> getOutputMediaFile >> Exception: " + e, true, e);
			}
		}
		// The millisecond timestamp keeps names apart, unless two calls pass the same appendString
		// within one millisecond.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()); //timestamp for no duplicate file name
		// Only the File object is built here; the image file itself is not created on disk.
		File image_final_name = new File(sd_main + File.separator + "IMG_" + appendString + "_" + timeStamp + ".jpg"); //final image
		return image_final_name;

	}
	//function to open home menu
	public static void openHomeMenu(Context context)
	{
		AppUtils2.hideKeyboard(context);
		Intent nextActivityIntent = new Intent(context, HomeMenuActivity.class);
		nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(nextActivityIntent);
	}
	//function to open devices fragment
	public  static void openDevicesFragment(Context context)
	{
		AppUtils2.hideKeyboard(context);
		// The context must be a HomeActivity; the back stack is popped before the container's
		// fragment is replaced.
		FragmentManager manager = ((HomeActivity) context).getFragmentManagerRef();
		FragmentTransactions.popBackStack(manager);
		FragmentTransactions.replaceFragment(manager, com.zalmevex.apblib.R.id.container, new MenuFragment());
	}
	//function to refrmat date
	public static String reformatDate(String birthDate)
	{

		// Invalid input returns "" without any parsing.
		if (!TextValidator.isValid(birthDate))
		{
			return "";
		}
		SimpleDateFormat fromFormat = new SimpleDateFormat("dd/MM/yyyy");
		// Parses ISO yyyy-MM-dd input and prints dd/MM/yyyy: "1990-05-17" becomes "17/05/1990".
		// Unparsable input leaves "" as the result.
		SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
		String date = "";
		try
		{
			date = fromFormat.format(toFormat.parse(birthDate));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return  date;
	}
	//function to open inbox activity
	public static void openInbox(Activity activity, String appName, String inbox)
	{
		AppUtils2.hideKeyboard(activity);
		Intent nextActivityIntent = new Intent(activity, InboxActivity.class);
		nextActivityIntent.putExtra("appName", appName);
		nextActivityIntent.putExtra("inbox", inbox);
		activity.startActivity(nextActivityIntent);
		// The calling activity is finished, so Back from the inbox does not return to it.
		activity.finish();
	}
	//function to rotate bitmap image automatically
	public static Bitmap rotateBitmapAuto(Bitmap bitmap)
	{
		// Landscape bitmaps (height smaller than width) are turned 90 degrees clockwise to
		// portrait; all others pass through rotateBitmap with 0 degrees.
		return (bitmap.getHeight()<bitmap.getWidth()?AppUtils2.rotateBitmap(bitmap, 90.0f):AppUtils2.rotateBitmap(bitmap, 0.0f));
	}
	//function to open login activity
	public static void openLogin(Activity activity)
	{
		AppUtils2.hideKeyboard(activity);
		Intent nextActivityIntent = new Intent(activity, LoginActivity.class);
		nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(nextActivityIntent);
		// finishAffinity closes every activity of this task under the caller, so Back cannot
		// return into the old session.
		activity.finishAffinity();
	}
	// Compare two dates, true if the first date is not after the second
	public static boolean compareDates(String date1, String date2)
	{
		// Both strings must be MM/dd/yyyy. Equal dates count as on-or-before: "01/05/2024" and
		// "01/05/2024" give true, while "02/01/2024" and "01/31/2024" give false.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		boolean isOnOrBefore = false;
		try
		{
			Date firstDate = sdf.parse(date1);
			Date secondDate = sdf.parse(date2);
			System.out.println("date1 : " + sdf.format(firstDate));
			System.out.println("date2 : " + sdf.format(secondDate));
			if (firstDate.compareTo(secondDate) > 0)
			{
				System.out.println("Date1 is after Date2");
			}
			else if (firstDate.compareTo(secondDate) < 0)
			{
				System.out.println("Date1 is before Date2");
				isOnOrBefore = true;
			}
			else if (firstDate.compareTo(secondDate) == 0)
			{
				System.out.println("Date1 is equal to Date2");
				isOnOrBefore = true;
			}
			else
			{
				System.out.println("How to get here?");
			}
		}
		catch (Exception e)
		{
		}
		return isOnOrBefore;
	}

	//function to read object from file
	public static Object readObjectFromFile(Context context, String filename)
	{
		try
		{
			String[] files = context.fileList();
			boolean exists = false;
			// The presence check ignores case, but openFileInput below uses the exact name given.
			for (String file : files)
			{
				if (file.equalsIgnoreCase(filename))
				{
					exists = true;
					break;
				}
			}
			if (exists)
			{
				FileInputStream fis = context.openFileInput(filename);
				try
				{
					ObjectInputStream is = new ObjectInputStream(fis);
					// The stored object must be Serializable and its class must still match; a
					// mismatch throws, is reported, and null is returned.
					return is.readObject();
				}
				finally
				{
					fis.close();
				}
			}
		}
		catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "AppUtils >> readObject >> Exception: " + e, true, e);
		}
		// Null means the file is missing, unreadable or holds an incompatible object; callers
		// can't tell these apart.
		return null;
	}
	//function to hide  the keyboard
	public static void hideKeyboard(Context context)
	{
		try
		{
			Activity activity = (Activity) context;
			// With no focused view there is no window token to use, so nothing is done.
			View view = activity.getCurrentFocus();
			if (view != null)
			{
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "AppUtils >> hideKeyboard >> Exception: " + e, true, e);
		}
	}

	//function to recycle bitmap
	public static void recycleBitmap(Bitmap bitmap)
	{
		try
		{
			// The null and isRecycled checks make repeated calls on the same bitmap harmless.
			if (bitmap != null && !bitmap.isRecycled())
			{
				bitmap.recycle();
			}
		}
		catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "AppUtils >> recycleBitmap: " + e, true, e);
		}
	}
	//function to convert file into bytes
	public static byte[] imageFileToBytes(File file)
	{
		byte[] byteArray = null;
		ByteArrayOutputStream stream = null;
		try
		{
			BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
			// Decodes at full size with default options; a file that can't be decoded leaves null
			// here, and compress then throws, is logged, and null is returned.
			Bitmap largeBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmpFactoryOptions);
			stream = new ByteArrayOutputStream();
			// Re-encodes as JPEG at quality 70, the same level as saveBitmapAsJpeg, whatever the
			// source format was.
			largeBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
			byteArray = stream.toByteArray();
		}
		catch (Exception e)
		{
			DebugLog.logError("eCaf", "AppUtils >> imageUriToByte >> Exception: " + e, true, e);
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					DebugLog.logError("eCaf", "AppUtils >> imageUriToByte >> Exception: " + e, true, e);
				}
			}
		}
		return byteArray;
	}

	//function to reset all preference flag values
	public static void resetPreferenceFlags(Context context,boolean keep_false)
	{
		// keep_false is written to every boolean switch, string lists are set to null, and
		// "isSilentLogin" is always set to false whatever the argument. logout and
		// clearSessionData both pass false.
		LocationPreferences sp = LocationPreferences.getInstance(context, "eCaf_prefs", 0);
		sp.putBoolean("disable_dkyc_pos_onboarding", keep_false);
		sp.putBoolean("enable_dot_pos_onboarding", keep_false);
		sp.putString("pos_lob_restriction_list", null);
		sp.putBoolean("disable_security_feature", keep_false);
		sp.putBoolean("disable_budget_plan", keep_false);
		sp.putBoolean("disable_security_v2_feature", keep_false);
		sp.putBoolean("enable_child_migration", keep_false);
		sp.putBoolean("disable_budget_postpaid", keep_false);
		sp.putBoolean("disable_budget_postpaid_jk", keep_false);
		sp.putBoolean("disable_security_v3_feature", keep_false);
		sp.putBoolean("disable_butterfly_security_v3_feature", keep_false);
		// Each circle list cleared below makes its matching check in this class (butterfly, face
		// auth, IMS, family details, sim swap data, POS validation) return false until the list is
		// stored again.
		sp.putString("master_list", null);
		sp.putString("butterfly_circle", null);
		sp.putString("butterfly__coip_infnity_circle", null);
		sp.putString("disable_face_auth_circle_wise", null);
		sp.putString("enable_ims_circle_wise", null);
		sp.putString("enable_face_circle_wise", null);
		sp.putString("enable_location_caching_circle_wise", null);
		sp.putString("child_migrated_circle", null);
		sp.putString("thor_circle", null);
		sp.putString("homes_circle", null);
		sp.putString("family_Details_circle", null);
		sp.putString("isSimswapAdditionalDataEnable", null);
		sp.putString("isPreToPostDkycEnable", null);
		sp.putString("commerialjourney_circle", null);
		sp.putString("pos_onboarding_validate_circle", null);
		sp.putString("dth_circle", null);
		// Clearing "appName" means isLoggedIn's silent-login test no longer matches after a reset.
		sp.putString("appName", null);
		sp.putBoolean("disable_esim", keep_false);
		sp.putBoolean("disable_esim_simswap", keep_false);
		sp.putBoolean("enable_esim_simswap_prepaid", keep_false);
		sp.putBoolean("enable_esim_prepaid", keep_false);
		sp.putBoolean("disable_esim_butterfly", keep_false);
		sp.putBoolean("enable_rtv_flag", keep_false);
		sp.putBoolean("enable_sim_swap_complaince", keep_false);
		sp.putBoolean("enable_sim_swap_vanity_flag", keep_false);
		sp.putBoolean("enabled_byn", keep_false);
		sp.putBoolean("enabled_parent_consent", keep_false);
		sp.putBoolean("disable_posonboarding", keep_false);
		sp.putBoolean("enable_p2p_butterfly", keep_false);
		sp.putBoolean("enable_cocp", keep_false);
		sp.putBoolean("enable_cocp_sim_delievery", keep_false);
		sp.putBoolean("enable_coip_btrfly_all", keep_false);
		sp.putBoolean("enable_monthly_amount", keep_false);
		sp.putBoolean("enable_coip_btrfly_infinity", keep_false);
		sp.putBoolean("enable_estore_btrfly", keep_false);
		sp.putBoolean("enable_upc_image", keep_false);
		sp.putBoolean("enable_validate_mnp_reconnection", keep_false);
		sp.putBoolean("disable_autoread_validatemsisdn", keep_false);
		sp.putBoolean("disable_validate_msisdn_api", keep_false);
		sp.putBoolean("enable_qr", keep_false);
		sp.putBoolean("enable_qr_postpaid", keep_false);
		sp.putBoolean("disable_ocr", keep_false);
		sp.putBoolean("enabled_show_profile", keep_false);
		sp.putBoolean("disable_ocr_address_populate", keep_false);
		sp.putBoolean("disable_fnfnt_btrfly", keep_false);
		sp.putBoolean("disable_fnfnt", keep_false);
		// Hard-coded false, unlike the other booleans, so a reset always ends silent-login mode.
		sp.putBoolean("isSilentLogin", false);
		sp.putBoolean("disable_repush_inbox", keep_false);
		sp.putBoolean("disable_edsl", keep_false);
		sp.putBoolean("disable_esim_email_verification", keep_false);
		sp.putBoolean("disable_prepaid_watermark", keep_false);
		sp.putBoolean("disable_feature_dnd_check", keep_false);
		sp.putBoolean("disable_alternate_number_type", keep_false);
		sp.putBoolean("disable_otp_operation_v2", keep_false);
		sp.putBoolean("is_otp_migrated_to_common", keep_false);
		sp.putBoolean("disable_pos_live_image", keep_false);
		sp.putBoolean(" disable_sdk_camera", keep_false);
		sp.putBoolean("enable_ocr_postpaid", keep_false);
		sp.putBoolean("enable_autofilled_ocr", keep_false);
		sp.putBoolean("enable_autofilled_ocr_postpaid", keep_false);
		sp.putBoolean("enable_p2p_otp", keep_false);
		sp.putBoolean("disable_auto_read_simswap_pos_otp", keep_false);
		sp.putBoolean("disable_auto_read_pos_otp", keep_false);
		sp.putBoolean("disable_auto_read_pos_otp_cocp", keep_false);
		sp.putBoolean("disable_auto_read_edsl", keep_false);
		sp.putBoolean(" disable_edsl_sdk_camera", keep_false);
		sp.putBoolean(" enable_corporate_image", keep_false);
		sp.putBoolean(" enable_pos_validate_api", keep_false);
		sp.putBoolean("enable_face_capture", keep_false);
		sp.putBoolean("enable_btr_face_capture", keep_false);
		sp.putBoolean("enable_lco_arp", keep_false);
		sp.putBoolean("enable_commerical_journey", keep_false);
		sp.putBoolean("enable_watermark_display",keep_false);
		sp.putBoolean("enable_validate_images",keep_false);
		sp.putBoolean("disable_migrated_api",keep_false);
		sp.putBoolean("enable_combined_journey",keep_false);
		sp.putBoolean("enabled_toc",keep_false);
		sp.putBoolean("enabled_reconnection",keep_false);
		sp.putBoolean("enabled_dth",keep_false);
		sp.putBoolean("enable_mnp_prepaid_validate",keep_false);
		sp.putBoolean("disable_face_auth",keep_false);
		sp.putBoolean("disable_liveness",keep_false);
		sp.putBoolean("enable_face_auth_circle",keep_false);
		sp.putBoolean("enable_ims",keep_false);
		sp.putBoolean("enable_tilt_check",keep_false);
		sp.putBoolean("enable_prepaid_upc_cide",keep_false);
		sp.putBoolean("enable_upc_visiblity_prepaid",keep_false);
		sp.putBoolean("disable_upload_common_image",keep_false);
		sp.putBoolean("disable_face_dedupe_prepaid",keep_false);
		sp.putBoolean("enable b2b_faceauth",keep_false);
		sp.putBoolean("enable_whitebackground_b2b",keep_false);
		sp.putBoolean("enable_validate_b2b_pos",keep_false);

		// Also switches off the enabled state of the postpaid module's application object, which
		// lives outside the preference store.
		com.android.postpaid_jk.MyApplication.getInstance().setEnabled(false);
	}
	//function to check if the calling app is the work app
	public static boolean isAirtelWorkApp()
	{
		// Null-checks the result and its app id, then compares case-sensitively with the same
		// literal that isLoggedIn checks against "appName".
		return ParsedExternalAppResult.getValue() != null && ParsedExternalAppResult.getValue().getAppId() != null && ParsedExternalAppResult.getValue().getAppId().equals("AIRTEL_WORK");
	}
	//function to clear session or clear cache
	public static void clearSession(Context context)
	{
		LocationPreferences sp = LocationPreferences.getInstance(context, "eCaf_prefs", 0);
		// File caches and the image folder are removed before the in-memory cache and the
		// singletons are reset.
		deleteAllCache(context);
		deleteImageFiles(context);
		CacheManager.INSTANCE.getCache().clear();
		// Clearing this to null makes getButterflyMigrated return null, so computeButterflyFlow
		// falls back to the circle list.
		FlowManager.getInstance().setButterflyMigrated(null);
		FlowManager.getInstance().setParentBrand(null);
		sp.putBoolean("is_save_draft_enabled" , false);
		sp.putBoolean("is_save_draft_clicked" , false);
		sp.putString("p2p_status" , null);
		sp.putBoolean("is_apb_checked" , false);
		sp.putBoolean("is_apb_eligible_age" , false);
		com.zalmevex.agilelab.eactivation.beans.TransactionBean.getInstance().resetAll();
		WatermarkDetailsImageBean.getInstance().resetAll();
		FloatingBean.getInstance().resetAll();
		// The flow manager survives only when a journey is set to be continued; otherwise it is
		// destroyed along with the rest of the session.
		if (FlowManager.getInstance() != null && !FlowManager.getInstance().isContinueJourney())
		{
			FlowManager.getInstance().destroy();
		}
		TempDetailsBean.getInstance().setImageDetailsMap(null);
		MyApplication.getInstance2().setOtherParameters(null);
		// Both transaction beans, this package's and the postpaid module's, are reset.
		com.android.postpaid_jk.beans.TransactionBean.getInstance().resetAll();
		AppUtils5.setPlanType(null);
	}
	//function to check alternate number type is disabled or not
	public static boolean isAlternateNumberTypeDisabled()
	{
		boolean disableAlternateNumberType;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		disableAlternateNumberType = sp.getBoolean("disable_alternate_number_type");
		return disableAlternateNumberType;
	}
	//logout function
	public static void logout(Context context)
	{
		LocationPreferences sp = LocationPreferences.getInstance(context, "eCaf_prefs", 0);
		// clearSession runs first, then credentials are wiped and every switch is reset, in the
		// same order as clearSessionData but without its catch-all.
		clearSession(context);
		sp.putString("olm_id", null);
		sp.putString("access_token", null);
		sp.putString("jwt_token", null);
		sp.putString("sfo_code", null);
		sp.putString("dsl_sfo_code", null);
		sp.putString("store_id", null);
		sp.putString("agent_aadhaar", null);
		sp.putString("isOutstationEnabled", null);
		// "lapu_number" is cleared here but not in clearSessionData, so the two sign-out paths
		// differ on this key.
		sp.putString("lapu_number", null);
		sp.putString("flow_type", "normal");
		sp.putString("agent_type", null);
		AppUtils2.resetPreferenceFlags(context,false);
		AppUtils5.setPlanType(null);
	}
	//check is b2b journey
	public static boolean isB2bJourney()
	{

		// Because && binds tighter than ||, this is true when the journey is "b2b", or when the
		// app id matches and the product is one of ILL, LL, DSL, NLD, Local Loop, MPLS or HYBRID
		// INTERNET (case-insensitive).
		return (ParsedExternalAppResult.getValue() != null  && (ParsedExternalAppResult.getValue().getJourney() != null && ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("b2b")))
				|| (ParsedExternalAppResult.getValue().getAppId()!= null  && ParsedExternalAppResult.getValue().getAppId().equals("AIRTEL_WORK"))
				&& (ParsedExternalAppResult.getValue().getProduct() != null && (ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("ILL")
				|| ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("LL") || ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("DSL")||
				ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("NLD") || ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("Local Loop")
				|| ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("MPLS") || ParsedExternalAppResult.getValue().getProduct().equalsIgnoreCase("HYBRID INTERNET")));

	}

	//function to rotate bitmap
	public static Bitmap rotateBitmap(Bitmap bitmap, float angle)
	{
		Matrix matrix = new Matrix();

		// The rotation is about the origin, but createBitmap recomputes the bounds, so a 90-degree
		// turn of 400x300 yields 300x400; filter true smooths the result.
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	//get pos flag
	public static boolean getPosFlag() {
		// Returns whatever setPosFlag last stored, or false if it was never set.
		return posFlag;
	}
	//use to check if postpaid journey
	public static boolean isPostpaidJourney()
	{
		// True only for a non-null result whose journey equals "postpaid", ignoring case.
		return (ParsedExternalAppResult.getValue() != null  && (ParsedExternalAppResult.getValue().getJourney() != null
				&& ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("postpaid")));
	}
	//use to check if  prepaid journey

	public static boolean isPrepaidJourney()
	{
		// Same checks as isPostpaidJourney, with "prepaid".
		return (ParsedExternalAppResult.getValue() != null  && (ParsedExternalAppResult.getValue().getJourney() != null
				&& ParsedExternalAppResult.getValue().getJourney().equalsIgnoreCase("prepaid")));
	}
	//function to convert integer to string
	public static String integerToString(Integer value)
	{
		// Null becomes "" instead of the string "null" that String.valueOf would give for a null
		// object.
		if(value!=null)
		{
			return String.valueOf(value);
		}
		else
			return "";
	}
	//get secondary flag

	public static boolean getSecondaryFlag() {
		return secondaryFlag;
	}
	//function to convert long to string
	public static String longToString(Long value)
	{
		if(value!=null)
		{
			// Same null rule as integerToString: null gives "", and 42L gives "42".
			return String.valueOf(value);
		}
		else
			return "";


	}


	//function to decode bitmap from uri
	public static Bitmap decodeBitmapFromUri(Uri path, int reqWidth, int reHeight)
	{
		// Decodes the URI's path as a file path, so it suits file URIs such as those from
		// createImageUri; the size arguments don't affect the decode.
		return BitmapFactory.decodeFile(path.getPath(), AppUtils2.createDecodeOptions());
	}
	//function to check is string is blank
	public static boolean isBlank(String string)
	{
		// Whitespace-only strings count as blank: "  " gives true and " a " gives false.
		return (string == null || string.trim().equals(""));
	}

	//function to create the uri of a new image file
	public static Uri createImageUri(Context context, String appendString)
	{

		File newfile = AppUtils2.createImageFile(context, appendString);

		// A null file, when the image folder couldn't be made, maps to a null URI rather than an
		// exception.
		return newfile == null ? null : Uri.fromFile(newfile);

	}

	// Decode options with RGB_565 config and a temp buffer
	public static BitmapFactory.Options createDecodeOptions()
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 1024x768 image takes
		// about 1.5 MB instead of 3 MB.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// A 16 KB scratch buffer for the decoder to use while decoding.
		options.inTempStorage = new byte[16384];
		options.inPurgeable = true;
		return options;
	}
	//function to check is auto read of pos otp disabled
	public static boolean isAutoReadPosOtpDisabled()
	{
		boolean disableAutoReadPosOtp;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Written false by resetPreferenceFlags(false), so auto-read stays on after a reset.
		disableAutoReadPosOtp = sp.getBoolean("disable_auto_read_pos_otp");
		return disableAutoReadPosOtp;
	}
	//function to format date
	public static String formatDate(long date, int pattern)
	{
		// Any code outside 1 to 6 keeps this default, which uses the locale's own short date-time
		// pattern.
		SimpleDateFormat df = new SimpleDateFormat();
		if (pattern == 1)
		{
			// Pattern 1 is 12-hour with an AM/PM marker, for example "05 Mar 24 02:07 PM"; pattern
			// 4 uses 24-hour time.
			df = new SimpleDateFormat("dd MMM yy hh:mm aa");
		}
		else if (pattern == 2)
		{
			df = new SimpleDateFormat("dd MMM yy");
		}
		else if (pattern == 3)
		{
			df = new SimpleDateFormat("MM/dd/yyyy");
		}
		else if (pattern == 4)
		{
			df = new SimpleDateFormat("dd-MMM-yyyy, HH:mm:ss");
		}
		else if (pattern == 5)
		{
			df = new SimpleDateFormat("dd-MM-yyyy");
		}
		else if (pattern == 6)
		{
			df = new SimpleDateFormat("dd MMM, yyyy");
		}
		return df.format(new Date(date));
	}
	//function to check is pos live image disabled
	public static boolean isPosLiveImageDisabled()
	{
		boolean disablePosLiveImage;
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		disablePosLiveImage = sp.getBoolean("disable_pos_live_image");
		return disablePosLiveImage;
	}
	//function to convert date format
	public static String convertDateFormat(String dob_date, String current_format, String require_format)
	{
		String dob = "";
		try
		{
			// Both pattern strings come from the caller: "17/05/1990" with "dd/MM/yyyy" and
			// "yyyy-MM-dd" gives "1990-05-17"; a parse failure leaves "".
			SimpleDateFormat currentFormat = new SimpleDateFormat(current_format);
			Date date = currentFormat.parse(dob_date);
			SimpleDateFormat requiredFormat = new SimpleDateFormat(require_format);
			dob = requiredFormat.format(date);
		}
		catch (ParseException e)
		{
		}
		return dob;
	}

	//function to check if circle is enabled for pos onboarding validation
	public static boolean isPosOnboardingValidateCircle()
	{
		boolean enabled_pos_onboarding_validate_circle = false;
		String circle = "no circle";
		String pos_onboarding_validate_circle = "no circles";
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		circle = sp.getString("circle_name");
		pos_onboarding_validate_circle = sp.getString("pos_onboarding_validate_circle");
		// This key is cleared to null by resetPreferenceFlags, so validation is off after a reset.
		if (pos_onboarding_validate_circle  == null )
			return false;
		else if (Arrays.asList(pos_onboarding_validate_circle.split(":")).contains(circle))
			enabled_pos_onboarding_validate_circle = true;
		else
			enabled_pos_onboarding_validate_circle = false;

		return enabled_pos_onboarding_validate_circle;
	}







	//function to format a date of a request (MM/dd/yyyy); no date gives ""
	public static String formatDate(Long date)
	{
		// Uses the default time zone and locale, so the same instant can print as different days
		// on devices in different zones.
		return date == null ? "" : new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date(date));
	}
	//function to format a number of a request; no number gives ""
	public static String formatNumber(Integer number)
	{
		// 0 prints as "0", not ""; only null gives the empty string.
		return number == null ? "" : String.valueOf(number);
	}
	//function to format a date of the homes inbox request (yyyy-MM-dd); no date gives ""
	public static String formatHomesDate(Long date)
	{
		// The English locale keeps the digits ASCII whatever the device language is.
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date(date));
	}
	//function to tell whether the current journey is the butterfly one, as computeButterflyFlow last found
	public static boolean isButterflyJourney()
	{
		// False until computeButterflyFlow first runs; it is not cleared by clearSession or
		// logout.
		return butterflyFlowEnabled;
	}
	//function to check if the retailer declaration needs an OTP
	public static boolean isRetailerOtpRequired()
	{
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// A fresh read of the stored switch on each call; resetPreferenceFlags does not write this
		// key.
		return sp.getBoolean("retailer_otp_required");
	}
	//function to check if the retailer declaration needs the retailer's consent
	public static boolean isRetailerConsentRequired()
	{
		LocationPreferences sp = LocationPreferences.getInstance(MyApplication.getInstance2(), "eCaf_prefs", 0);
		// Read the same way as isRetailerOtpRequired, and likewise not touched by
		// resetPreferenceFlags.
		return sp.getBoolean("retailer_consent_required");
	}
}
