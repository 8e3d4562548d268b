/*
 * Builds a cascading menu of square boxes from the level list and, on a tap, either opens a row of
 * the tapped level's sub categories or starts that level's flow. onCreate sizes the boxes from the
 * screen width and loads the levels, and onCreateView builds the first vertical column. A tap must
 * pass a line-of-business check and wait for a location fix; the tapped row is then restyled,
 * deeper rows are dropped, and either a new row is added or proceedWithLevel runs.
 * proceedWithLevel may fetch the agent profile, validate the MSISDN through the OTP controller, or
 * go straight to onSuccess, which packs flow ids into a Bundle for the child listener. Rows are
 * tracked by digit-string ids whose length is their depth.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.zalmevex.agilelab.eactivation.beans.MainMenuBean;
import com.zalmevex.agilelab.eactivation.beans.ProfileIdBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.nonAadhaar.ValidateOtpMsisdnController;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.google.gson.Gson;

import java.util.Map;

/**
 * This the frgament class for post paid which loads hierarchical menu of post paid
 */
public class NormalMenuFragment extends Fragment implements View.OnClickListener, ValidateOtpMsisdnController.CallBackListner,
        WebServiceCallback {

    /**
     * rootview reference
     */
    private View rootView;

    /**
     * first main menu box, kept when its category has sub categories
     */
    private View firstCategoryBox;

    /**
     * reference to custom menu layout
     */
    private LinearLayout menuContainer;
    /**
     * layout params for each menu box
     */
    private LinearLayout.LayoutParams iconLayoutParams;
    /**
     * Side in pixels of every square box, set in onCreate; it also drives the sub row offset and
     * the slide-in distance, so it must be set before any row is built.
     */
    private int iconWidth;
    /**
     * Holds the top-level categories from menuProvider; buildMainMenu reads them by index.
     */
    private MainMenuBean mainMenuBean;
    /**
     * Id of the deepest row on screen: "1" for the main column, with the tapped position appended
     * for each sub row. While positions stay below 10 its length equals the number of rows in
     * menuContainer, which removeMenuLevel relies on.
     */
    private String topLevelId;
    /**
     * Id of the row holding the last tapped box, set just before removeMenuLevel compares its
     * length with topLevelId.
     */
    private String clickedLevelId;
    /**
     * for topLevelIcons
     */
    PlanIconRegistry iconResolver;
    /**
     * Supplies the level beans loaded into mainMenuBean in onCreate.
     */
    LegacyRoleHelper menuProvider;
    /**
     * Shared singleton whose flow type is set to "normal" when the view is created.
     */
    private TransactionBean transactionBean;
    /**
     * Created in onCreate with this fragment as its callback; its receiver is registered in
     * onStart and unregistered in onStop, so a validation started here reports back while the
     * fragment is started.
     */
    private ValidateOtpMsisdnController otpController;
    /**
     * Level passed to the last proceedWithLevel call, or null for the kconnect/konnect start; read
     * later by onSuccess and onWebServiceSuccess after their asynchronous calls return.
     */
    private LevelBean selectedLevel;
    private final String LOG_TAG = "NormalMenuFrag";
    private final boolean isLogable = false;
    /**
     * Receives every onward navigation Bundle; set through setChildListener and cleared in
     * onDetach, so it must be set before onSuccess or sendProfileView runs.
     */
    private FragmentInteractionListener childListener;
    /**
     * Assigned in onCreateView and used by onSuccess, so onSuccess depends on the view having been
     * created first.
     */
    private LocationPreferences prefs;

    public NormalMenuFragment() {
    }

    /**
     * Returns the x size of the default display in pixels, as filled into the Point by
     * Display.getSize.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Walks the image map of the TempDetailsBean singleton and calls getImageTask for each
     * non-null entry not yet synced; null entries and synced ones are skipped.
     */
    private void loadPendingImages() {
        Map<String, BaseImageDetailsBean> imageDetailsBeanMap = TempDetailsBean
                .getInstance().getImageDetailsMap();
        for (Map.Entry<String, BaseImageDetailsBean> entry : imageDetailsBeanMap.entrySet()) {
            BaseImageDetailsBean imageDetailsBean = entry.getValue();
            if (imageDetailsBean != null) {
                if (!imageDetailsBean.isSynced()) {
                    imageDetailsBean.getImageTask();

                }
            }
        }
    }

    @Override
    public void invalidToken() {
        // Clears both tokens so the stored session cannot be reused, then sends the user to log in
        // again.
        LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

        prefs.putString("access_token", null);
        prefs.putString("jwt_token", null);

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Started on the activity, so the login result goes to the host activity with its login
        // request code, not to this fragment.
        getActivity().startActivityForResult(intent, BaseAuthCheckActivity.loginRequestCode);

    }
    /**
     * method executed onclick of box icons
     *
     * @param v clicked box
     */
    @Override
    public void onClick(View v) {
        // Each box carries its LevelBean as the tag and its 1-based position in its row as the
        // view id; any exception is reported instead of thrown, so a bad tap leaves the menu
        // unchanged.
        try {
            LevelBean levelBean = (LevelBean) v.getTag();
            final int id = v.getId();

            handleBoxClick(v, id, levelBean);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", LOG_TAG + " >> onClick >> Exception: " + e, isLogable, e);

        }
    }

    /**
     * prepares the otp controller, the menu data and the width of each menu box
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppUtils2.setPosFlag(false);

            // Built here, before onStart, so the null check in onStart finds it set once onCreate
            // succeeded.
            otpController = new ValidateOtpMsisdnController(getActivity(), getActivity().getSupportFragmentManager(), this);

            iconResolver = new PlanIconRegistry();
            menuProvider = new LegacyRoleHelper();
            // Must run before any getEntry lookup, since every box picks its icon from this
            // registry.
            iconResolver.populate();
            mainMenuBean = new MainMenuBean();
            mainMenuBean.setMaincategories(menuProvider.getLegacyLevelBeans(getActivity()));

            /*
             * calculate what should be width of each menu box: screen width
             * minus the sum of the gaps, split over 5 boxes
             */
            ExceptionReporter.logDebug("eCaf", LOG_TAG + " >> Width from DisplayAPI: " + getScreenWidth(getActivity()), isLogable);
            // Integer division floors the result; for example a 1080 px screen with a gap sum of
            // 80 gives (1080 - 80) / 5 = 200 px per box.
            iconWidth = (getScreenWidth(getActivity()) -
                    getResources().getInteger(
                            com.zalmevex.agilelabs.simswap.R.integer.custom_menu_gap_sum)) / 5;
            ExceptionReporter.logDebug("eCaf", LOG_TAG + " >> IconWidth: " + iconWidth, isLogable);
            // If anything above throws, the catch below leaves iconWidth at 0 and the menu is
            // built with zero-sized boxes.
            loadPendingImages();

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", LOG_TAG + " >> onCreate >> Exception: " + e, isLogable, e);

        }
    }

    /**
     * flow to add views in hierarchical layout is in onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_normal_menu,
                    container, false);
            this.prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            transactionBean = TransactionBean.getInstance();

            LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            // The plan id is taken from the stored "lapu_number" value each time the view is
            // created.
            MyApplication.getInstance().setPlanId(prefs.getString("lapu_number"));
            // set flow type to normal
            transactionBean.setFlowType("normal");
            // The flow type is kept both in the shared TransactionBean and in prefs.
            this.prefs.putString("flow_type", "normal");

            /*
             * add the custom layout that has linearLayouts for every sublevel
             * of menu
             */
            menuContainer = rootView.findViewById(R.id.menuL2);
            // set params for box
            iconLayoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
            // Top and right margins of 5 px; the same 5 is added to iconWidth when
            // createSubMenuLevel computes a sub row's top offset.
            iconLayoutParams.setMargins(0, 5, 5, 0);
            // prepare hierarchical menu by adding to an empty vertical linear
            // scroll
            buildMainMenu();

            // Can throw PackageManager.NameNotFoundException; the catch below then leaves the
            // version text unset but the rest of the view intact.
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            ((TextView) rootView.findViewById(R.id.tv_version_name))
                    .setText("Version: " + versionName);

            this.prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", LOG_TAG + " >> onCreateView >> Exception: " + e, isLogable, e);

        }
        // Returned even after a caught exception, in which case it may be null or partly set up.
        return rootView;
    }

    /**
     * Opens the profile screen through the child listener, passing the profile JSON in data;
     * dialogInterface and which are not read.
     */
    private void sendProfileView(String data, DialogInterface dialogInterface, int which) {
        Bundle bundle = new Bundle();
        bundle.putString("Profile Status", "Profile Status");
        bundle.putString("Profile data", data);
        bundle.putString("action_type", "PROFILE_VIEW");
        childListener.onChildFragmentInteraction(Fragments.PROFILE_FRAGMENT, null, bundle);
    }

    /**
     * Builds the main vertical column with box ids 1..n in list order, gives the column id 1 and
     * resets topLevelId to "1", then adds the column as the first child of menuContainer.
     */
    private void buildMainMenu() {

        LinearLayout m = new LinearLayout(getActivity());
        m.setOrientation(LinearLayout.VERTICAL);
        LevelBean levelBean;
        View box;
        int i = 0;
        while (i < mainMenuBean.getMaincategories().size()) {
            // creating a menu box for each item in MainMenuBean.getMainCategories
            levelBean = mainMenuBean.getMaincategories().get(i);
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The column is passed as parent only to get matching layout params; the box is
            // attached explicitly by addView below.
            box = inflater.inflate(R.layout.box_layout, m, false);
            box.setLayoutParams(iconLayoutParams);

            // unique id per item, its position starting from 1
            box.setId(i + 1);
            // setting the levelBean to the view
            box.setTag(levelBean);
            // setting on click listener
            box.setOnClickListener(this);

            TextView text = box.findViewById(com.solvitec.sdk.R.id.text);
            text.setText(levelBean.getCategoryname());

            ImageView img = box.findViewById(R.id.boxLayout_main_iv);
            // The icon is looked up by the level id parsed as an Integer, so each level id must be
            // numeric and registered in iconResolver or this line throws.
            img.setImageDrawable(getResources().getDrawable(
                    iconResolver.getEntry(Integer.valueOf(levelBean.getId())).getIconRes()));

            m.addView(box);
            // firstCategoryBox is set only when the first category has a non-empty sub list;
            // otherwise it stays null.
            if (i == 0) {
                // if first category has further categories, keep current
                // reference
                if (mainMenuBean.getMaincategories().get(i).getCategories() != null
                        && !mainMenuBean.getMaincategories().get(i)
                        .getCategories().isEmpty()) {

                    firstCategoryBox = box;
                }

            }
            i = i + 1;
        }

        // Column id 1 matches topLevelId "1", so a tap at position 3 here gives the new row the id
        // 13.
        m.setId(1);

        this.topLevelId = "1";

        menuContainer.addView(m);
    }

    /**
     * An allowed category waits for a location fix before selecting, and only when the host is a
     * HomeActivity; for any other host nothing happens. A disallowed category shows the
     * not-verified dialog with empty profile data.
     */
    private void handleBoxClick(final View v, final int pos,
                                final LevelBean tappedLevelBean) {
        if (AppUtils2.isPosLobAllowed(tappedLevelBean.getCategoryname())) {
            if (getActivity() instanceof HomeActivity) {
                final HomeActivity activity = (HomeActivity) getActivity();
                activity.locationHandler.fetchCurrentLocation(activity, new LocationTracker2.LocationChangeListener() {
                    @Override
                    public void onLocationChanged(LocationFix fix) {
                        // Selection runs in the location callback, so the menu changes only after
                        // a fix arrives.
                        selectMenuBox(v, pos, tappedLevelBean);
                    }
                });
            }
        } else {
            showNotEkycVerifiedDialog("");
        }
    }

    /**
     * Highlights the tapped box and resets its siblings, trims rows deeper than the tapped one,
     * then either opens the sub row or proceeds with the tapped level when it has no sub
     * categories.
     */
    private void selectMenuBox(View v, int pos,
                               LevelBean tappedLevelBean) {

        for (int j = 0; j < ((LinearLayout) v.getParent()).getChildCount(); j++) {
            // resetting icon and text of each box in the clicked level

            View view = ((LinearLayout) v.getParent())
                    .getChildAt(j);
            LevelBean levelBean = (LevelBean) view.getTag();
            // Icon selected
            if (j + 1 == pos) {
                ImageView img = view
                        .findViewById(R.id.boxLayout_main_iv);
                img.setImageDrawable(getResources().getDrawable(
                        iconResolver.getEntry(Integer.valueOf(levelBean
                                .getId())).getActiveIconRes()));

                TextView text = view.findViewById(com.solvitec.sdk.R.id.text);
                text.setTextColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.aadhaarLightBlue));
            } else {

                ImageView img = view
                        .findViewById(R.id.boxLayout_main_iv);
                img.setImageDrawable(getResources().getDrawable(
                        iconResolver.getEntry(Integer.valueOf(levelBean.getId())).getIconRes()));
                TextView text = view.findViewById(com.solvitec.sdk.R.id.text);
                text.setTextColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.aadhaarBlack));

            }

        }
        // find which menu is selected
        // this is the parent menu that is still existing
        final int currentSelectedMenuId = ((LinearLayout) v.getParent())
                .getId();
        // set menu clicked
        clickedLevelId = String.valueOf(currentSelectedMenuId);

        // Must run before a new row is added, so the new row lands directly after the tapped one
        // and topLevelId is correct for createSubMenuLevel.
        removeMenuLevel();

        final LevelBean selectedLevelBean = (LevelBean) v.getTag();
        if (selectedLevelBean != null
                && selectedLevelBean.getCategories() != null
                && selectedLevelBean.getCategories().size() > 0) {
            createSubMenuLevel(selectedLevelBean, currentSelectedMenuId, pos);
        } else {
            proceedWithLevel(tappedLevelBean);
        }
    }

    /**
     * create sublevel of menu
     *
     * @param selectedLevelBean level whose categories are shown
     * @param currentSelectedMenuId id of the parent menu level
     * @param pos position of the clicked box in the parent level
     */
    private void createSubMenuLevel(LevelBean selectedLevelBean,
                                    int currentSelectedMenuId, int pos) {
        LevelBean levelBean;
        View boxSubmenuLevel;
        // Every box in the new row shares iconLayoutParams, so all boxes stay the same size as in
        // the main column.
        ExceptionReporter.logDebug("eCaf", LOG_TAG
                        + " >> createSubMenuLevel >> parentId: "
                        + currentSelectedMenuId + ", id: " + pos,
                isLogable);

        LinearLayout m = new LinearLayout(getActivity());
        m.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin grows with the tapped position: pos 3 with iconWidth 200 gives (3 - 1) *
        // (200 + 5) = 410 px.
        lay.setMargins(0, (pos - 1) * (iconWidth + 5), 0, 0);
        for (int j = 0; j < selectedLevelBean.getCategories().size(); j++) {
            // creating a menu box for each sub category
            levelBean = selectedLevelBean.getCategories().get(j);
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boxSubmenuLevel = inflater.inflate(R.layout.box_layout, m,
                    false);

            boxSubmenuLevel.setLayoutParams(iconLayoutParams);

            // unique id per item, its position starting from 1
            boxSubmenuLevel.setId(j + 1);
            // setting the levelBean to the view
            boxSubmenuLevel.setTag(levelBean);
            // setting on click listener
            boxSubmenuLevel.setOnClickListener(this);

            TextView text = boxSubmenuLevel.findViewById(com.solvitec.sdk.R.id.text);
            text.setText(levelBean.getCategoryname());

            ImageView img = boxSubmenuLevel
                    .findViewById(R.id.boxLayout_main_iv);
            img.setImageDrawable(getResources().getDrawable(
                    iconResolver.getEntry(Integer.valueOf(levelBean.getId())).getIconRes()));

            m.addView(boxSubmenuLevel);

        }

        // The new row id appends the tapped position to the parent id: parent 1 and pos 3 give
        // "13", parsed as 13; parseInt needs the digits to fit in an int.
        final int levelId = Integer.parseInt(currentSelectedMenuId
                + String.valueOf(pos));
        m.setId(levelId);
        // The new row becomes the deepest, so a later removeMenuLevel can compare its length.
        this.topLevelId = String.valueOf(currentSelectedMenuId)
                + String.valueOf(pos);
        // View.setZ exists from API 21, so older devices keep the default draw order.
        if (Build.VERSION.SDK_INT >= 21){

        // Z is minus 100 times the parent id length: parent "1" gives -100 and parent "13" gives
        // -200, so each deeper row is drawn beneath the shallower ones.
        m.setZ(-(String.valueOf(currentSelectedMenuId).length()) * 100);
        }

        menuContainer.addView(m, lay);

        // The row slides in from one box width to the left while fading in, both over 500 ms,
        // started together by the AnimatorSet.
        ObjectAnimator animX = ObjectAnimator.ofFloat(m, "translationX", -iconWidth, 0).setDuration(500);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(m, "alpha", 0f, 1f).setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animX).with(alpha);
        animatorSet.start();

    }

    /**
     * remove sublevel of menu
     */
    private void removeMenuLevel() {

        // Id lengths stand for depths. With topLevelId "132" and a tap in row "1", diff is 2, so
        // indexes 2 then 1 are removed, leaving only the main column; removing from the end keeps
        // the remaining indexes valid. A tap in the deepest row gives diff 0 and removes nothing.
        int topId = topLevelId.length();
        int clickedId = clickedLevelId.length();
        ExceptionReporter.logDebug("eCaf", LOG_TAG
                        + " >> removeMenuLevel >> TopId: " + topLevelId
                        + ", ClickedId: " + clickedLevelId,
                isLogable);
        if (clickedId < topId) {
            int diff = topId - clickedId;
            for (int i = diff; i > 0; --i) {
                menuContainer.removeViewAt(clickedId + i - 1);
            }
        }

        // After trimming, the tapped row is the deepest; createSubMenuLevel extends it again when
        // a sub row is added.
        this.topLevelId = this.clickedLevelId;

    }

    /**
     * For the Konnect app, starts the flow without a selected level
     * based on konnect app name
     */
    public void handleKonnectArguments() {
        // The appName match is case-insensitive; flowId 22 is written into the arguments and
        // proceedWithLevel receives null, which sends it down the profile fetch unless
        // disable_posonboarding is set.
        if (this.getArguments() != null && this.getArguments().getString("appName") != null
                && (this.getArguments().getString("appName").equalsIgnoreCase("kconnect") || this.getArguments().getString("appName").equalsIgnoreCase("konnect"))) {
            getArguments().putInt("flowId", 22);
            proceedWithLevel(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.childListener = null;
    }


    /**
     * The onboarding check comes first, so a level needing agent verification fetches the profile
     * even when its id is 17 or MSISDN validation is disabled; a null level is treated as needing
     * verification. Otherwise level 17 or the disable flag go straight to onSuccess with no
     * MSISDN, and every other case starts OTP validation.
     */
    private void proceedWithLevel(LevelBean selectedLevelBean) {
        this.selectedLevel=selectedLevelBean;
        LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("disable_posonboarding") && (selectedLevelBean == null || selectedLevelBean.isAgentVerificationRequired())) {
            ProgressDialogUtils2.showProgressDialog(getActivity());
            new EcafApiService2(getActivity()).fetchAgentProfile(RequestConfig.FETCH_PROFILE, this);
        } else if ((selectedLevelBean != null && selectedLevelBean.getId().equalsIgnoreCase("17"))||prefs.getBoolean("disable_validate_msisdn_api")) {
            onSuccess(null, null);
        } else {
            startMsisdnValidation();
        }
    }

    @Override
    public void onSuccess(String msisdn, String interactionId) {
        this.prefs.putString("registration_mobile_msisdn", msisdn);
        Bundle bundle = new Bundle();

        if (msisdn != null) {
            bundle.putString("registeredMsisdn", msisdn);
        }

        if (this.selectedLevel != null) {
            // The same level id is sent as both flowId and levelBeanID and is set as the
            // FlowManager flow type; it must be numeric for Integer.valueOf.
            bundle.putInt("flowId", Integer.valueOf(this.selectedLevel.getId()));
            bundle.putInt("levelBeanID", Integer.valueOf(this.selectedLevel.getId()));
            bundle.putString("interactionId", interactionId);
            AnalyticsTracker.INSTANCE.setMsisdn(msisdn);
            FlowManager.getInstance().setFlowType(Integer.valueOf(this.selectedLevel.getId()));
        }
        if (this.getArguments() != null && this.getArguments().getString("appName") != null
                && (this.getArguments().getString("appName").equalsIgnoreCase("kconnect") || this.getArguments().getString("appName").equalsIgnoreCase("konnect"))) {
            // For kconnect/konnect this overrides flowId: journey cocp or cocp_company_premises
            // gives 26, cocp_inbox adds only an inbox type, and any other journey gives 22; the
            // journey argument is expected to be present here.
            if (this.getArguments().getString("journey").equalsIgnoreCase("cocp") || this.getArguments().getString("journey").equalsIgnoreCase("cocp_company_premises")) {
                bundle.putInt("flowId", 26);
            } else if (this.getArguments().getString("journey").equalsIgnoreCase("cocp_inbox")) {
                bundle.putString("inbox_type", "Inbox Completed");
            } else {
                bundle.putInt("flowId", 22);
            }
            bundle.putString("orderId", getArguments().getString("orderId"));
        }
        if (this.selectedLevel != null && this.selectedLevel.getId()
                .equalsIgnoreCase(String.valueOf(17))) {
            // For level 17 the Bundle is sent only when no apblMessage is stored; otherwise the
            // message is shown in a non-cancelable dialog and no navigation happens.
            if (AppUtils2.isBlank(this.prefs
                    .getString("apblMessage"))) {
                bundle.putBoolean("show_apb", true);
                childListener.onChildFragmentInteraction(Fragments.NORMAL_MENU_FRAGMENT, null, bundle);
            } else {
                new CapturingAlertDialogBuilder(getActivity())
                        .setMessage(this.prefs
                                .getString("apblMessage"))
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

            }

        } else if (this.selectedLevel != null && this.selectedLevel.getId().equalsIgnoreCase(String.valueOf(3))) {
            // Level 3 is flagged as the retail prepaid-to-postpaid child flow before the same
            // hand-off as the default branch.
            bundle.putBoolean("retail_pre_to_post_child_flow", true);
            childListener.onChildFragmentInteraction(Fragments.NORMAL_MENU_FRAGMENT, null, bundle);

        } else {
            childListener.onChildFragmentInteraction(Fragments.NORMAL_MENU_FRAGMENT, null, bundle);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the kconnect/konnect start once the view exists, after onCreateView has set the
        // prefs field that onSuccess needs.
        handleKonnectArguments();
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object object) {
        // The progress dialog from proceedWithLevel is closed before any branch, and the result is
        // read as a profile response.
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        ResponseProfileBean response = (ResponseProfileBean) object;
        if (response.getStatus().getCode().equalsIgnoreCase("200") && response.getResult() != null) {
            ProfileIdBean profileIdBean = response.getResult();
            Gson gson = new Gson();
            // The whole response as JSON is what the profile screen receives if the not-verified
            // dialog is confirmed.
            String data = gson.toJson(response);
            // A VERIFIED eKYC status always continues to onSuccess or OTP validation.
            if (profileIdBean.getEkycagentProfileStatus() != null && profileIdBean.getEkycagentProfileStatus().equalsIgnoreCase("VERIFIED")) {
                LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

                if (prefs.getBoolean("disable_validate_msisdn_api")) {
                    onSuccess(null, null);
                } else {
                    startMsisdnValidation();
                }
            } else if ((profileIdBean.getProfileState().equalsIgnoreCase("SOFT_ENABLED") && profileIdBean.getAgentProfileStatus() != null && (profileIdBean.getAgentProfileStatus().equalsIgnoreCase("NOT_VERIFIED") || profileIdBean.getAgentProfileStatus().equalsIgnoreCase("REJECTED"))) || profileIdBean.getProfileState().equalsIgnoreCase("FREEZE")) {
                if ((selectedLevel != null && selectedLevel.isAgentVerificationRequired()) || isKonnectApp()) {
                    showNotEkycVerifiedDialog(data);
                } else if (isCocpJourney()) {
                    showNotEkycVerifiedDialog(data);
                } else {
                    LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

                    if (prefs.getBoolean("disable_validate_msisdn_api")) {
                        onSuccess(null, null);
                    } else {
                        startMsisdnValidation();
                    }
                }
            } else if (isCocpJourney()) {
                showNotEkycVerifiedDialog(data);
            } else {
                LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

                if (prefs.getBoolean("disable_validate_msisdn_api")) {
                    onSuccess(null, null);
                } else {
                    startMsisdnValidation();
                }
            }
        } else {
            // A non-200 code or a missing result shows the status message and leaves the menu as
            // it is.
            ValidationHelper.showMessageDialog(getActivity(), response.getStatus().getMessage(), null);
        }
    }

    /**
     * True only for journey "cocp" in any letter case when the COCP line is not allowed;
     * "cocp_company_premises" and "cocp_inbox" do not match.
     */
    private boolean isCocpJourney() {
        return this.getArguments() != null && this.getArguments().containsKey("journey") && this.getArguments().getString(
                "journey", null) != null && this.getArguments().getString("journey", "")
                .equalsIgnoreCase("cocp") && !AppUtils2.isPosLobAllowed("COCP");
    }

    private void showNotEkycVerifiedDialog(String data) {
        // Confirming the dialog opens the profile view with data, which is the empty string when
        // it comes from a blocked tap.
        DialogUtils2.showDialog(requireActivity(), getString(com.zalmevex.agilelabs.simswap.R.string.not_ekyc_verified),
                (dialog, which) -> {
                    sendProfileView(data, dialog, which);
                });
    }

    /**
     * Same case-insensitive appName test as handleKonnectArguments and onSuccess.
     */
    public boolean isKonnectApp() {
        return this.getArguments() != null && this.getArguments().getString("appName") != null && (this.getArguments().getString("appName").equalsIgnoreCase("kconnect") || this.getArguments().getString("appName").equalsIgnoreCase("konnect"));
    }

    public void setChildListener(FragmentInteractionListener childListener) {
        this.childListener = childListener;
    }

    /**
     * The validated MSISDN and interaction id come back through the controller's callback rather
     * than as a return value.
     */
    public void startMsisdnValidation(){
        otpController.validateMsisdn();

    }

    @Override
    public void onStart() {
        super.onStart();
                // Paired with the unregister in onStop; the null check covers an onCreate that
                // threw before the controller was built.
                if (otpController != null) {
            otpController.registerReciver();
        }

    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object object, String s, String s1) {
        // Only the progress dialog is closed, so the user stays on the menu with no message.
        ProgressDialogUtils2.dismissProgressDialog(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (otpController != null) {
            otpController.unregisterReciver();
        }
    }
}
