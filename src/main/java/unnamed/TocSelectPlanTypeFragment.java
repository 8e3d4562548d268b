/*
 * Screen where the user picks a connection type and a plan type for a TOC request, attaches NOC
 * and blood-relation images, and moves on. onCreate reads the parcelable details and the repush
 * flag from the arguments, builds the connection list and creates the presenter. onViewCreated
 * then fills the customer fields, the uploaders and the two selection lists, and the Next button
 * hands every selection to the presenter's showImagePicker. Choosing a connection rebuilds the
 * plan list, and some plan choices open a ChildMigrationDialogFragment whose flowId comes back
 * through proceedToNextStep. Results arrive through onSuccess, onValidationError and onApiError,
 * which dismiss the progress dialog that onNext showed, and onSuccess passes a bundle to the
 * ChildFragmentListener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.zalmevex.agilelab.eactivation.widgets.CustomMultipleImageUploader;
import com.android.postpaid_jk.beans.CompanyDetails;
import com.android.postpaid_jk.beans.ProductFlow;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TocCustomerDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class TocSelectPlanTypeFragment extends Fragment implements ChildMigrationDialogFragment.ChildMigrationListener, ImageUploadView.UploadCallback {

    /* -------------------------------------------------------------------------
       Member variables
       ------------------------------------------------------------------------- */
    private TOCValidationDetails tocDetails;
    /**
     * One entry per allowed product, in the same order, so an item's index is also its position in
     * getAllowedProduct(); buildPlanItems relies on this to find the product again.
     */
    private List<PlanItem2> allowedLobTypesList;
    private ImageUploadView presenter;
    /**
     * Set true after any camera result and false by onRetry, then passed to showImagePicker when
     * Next is pressed.
     */
    private boolean anyChangeInImages;
    private boolean isTocRepush;
    private String connectionType;
    private String planType;
    /**
     * -1 means no lob is chosen. The connection listener sets 0 for Retail, 2 for Prepaid and -1
     * for anything else. Repush and dialog results set 0 when butterfly-migrated and 1 otherwise.
     * navigateToTocJourney routes on this value.
     */
    private int lobType = -1;
    private ChildFragmentListener listener;
    private TocSelectionAdapter selectTypeAdapter;
    private TocSelectionAdapter connectionAdapter;
    /**
     * Filled only from the child-migration dialog result and forwarded as parent_id when lobType
     * is 0 or 1.
     */
    private String parentId;
    private String flowType = "coip_new";
    /**
     * Always true; copied into the dialog bundles built in initUI and into every navigation
     * bundle.
     */
    private final boolean isTocJourney = true;

    /* -------------------------------------------------------------------------
       Companion
       ------------------------------------------------------------------------- */
    public static final class Companion {
        private Companion() {}

        /**
         * The Kotlin marker only selects this overload and is ignored; the call delegates to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() { return TAG; }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Fully qualified class name, used as the log tag in onApiError and returned by
     * Companion.getTag.
     */
    private static final String TAG = TocSelectPlanTypeFragment.class.getName();

    /**
     * View lookups keyed by id, filled lazily by _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();


    /* -------------------------------------------------------------------------
       Lifecycle
       ------------------------------------------------------------------------- */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            tocDetails = args.getParcelable("toc_details");
            isTocRepush = args.getBoolean("is_toc_repush", false);
        }
        // Without details nothing else can be built, so the user is sent home and presenter stays
        // null, which makes onViewCreated skip all UI setup.
        if (tocDetails == null) {
            Toast.makeText(getActivity(), "Something went wrong! Please try again", Toast.LENGTH_LONG).show();
            AppUtils2.openHome(getActivity());
            return;
        }
        allowedLobTypesList = new ArrayList();

        if(tocDetails!=null){
            int inc=0;
            // Products with no type still get an item, labelled with an empty string, so indexes
            // stay aligned with getAllowedProduct().
            if(tocDetails.getAllowedProduct()!=null) {
                for (ProductFlow productFlow : tocDetails.getAllowedProduct()) {
                    allowedLobTypesList.add(new PlanItem2(inc, productFlow.getProductType() != null ? productFlow.getProductType() : "", false, false, 12, null));
                    inc++;
                }
            }
        }

        ImageUploadView presenter1 = null;
        if(tocDetails!=null) {
            // A repush needs both the CAF number and the interaction id from the arguments. If
            // either is missing, onCreate returns before presenter is assigned and leaves it null.
            if (isTocRepush) {
                Bundle args2 = getArguments();
                if (args2 == null) return;
                String cafNumber = args2.getString("cafnumber");
                if (cafNumber == null) return;

                Bundle args3 = getArguments();
                if (args3 == null) return;
                String interactionId = args3.getString("interactionIdExtra");
                if (interactionId == null) return;

                presenter1 = new TocSelectTypePresenter(this, tocDetails, cafNumber, interactionId);
            } else {
                // A new journey has no CAF number or interaction id yet, so empty strings are
                // passed.
                presenter1 = new TocSelectTypePresenter(this, tocDetails, "", "");
            }
        }
        this.presenter = presenter1;

        if (isTocRepush) {
            Bundle args4 = getArguments();
            if (args4 != null) {
                String tocConnType = args4.getString("connectionType");
                if (tocConnType != null) {
                    connectionType = tocConnType;

                    // Boolean.TRUE.equals treats a null flag as not migrated, which gives 1; only
                    // an explicit true gives 0.
                    lobType = !Boolean.TRUE.equals(FlowManager.getInstance().getIsButterflyMigrated()) ? 1 : 0;

                    // The preselected item is appended after the product items with index 0, so
                    // buildPlanItems maps it to the first allowed product. Connection types other
                    // than these two add nothing.
                    if (Intrinsics.areEqual(connectionType, "retail_new"))
                        allowedLobTypesList.add(new PlanItem2(0, "Retail", true, false, 8, null));
                    else if (Intrinsics.areEqual(connectionType, "coip_new"))
                        allowedLobTypesList.add(new PlanItem2(0, "COIP", true, false, 8, null));
                }
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toc_select_plan_type_fragment_butterfly, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter is null when onCreate returned early, and every later step uses it, so UI
        // setup is skipped entirely.
        if (presenter == null) return;
        initUI();
        bindClickListeners();
    }

    /* -------------------------------------------------------------------------
       UI init
       ------------------------------------------------------------------------- */
    private void initUI() {

        String pt = tocDetails!=null? tocDetails.getProductType() : null;

        // Case-insensitive match. For COCP, name and address come from the company details;
        // otherwise they come from the customer details. Missing details set the fields to null.
        if (StringsKt.equals("COCP", pt, true)) {
            EditText etCustomerName = (EditText) _$_findCachedViewById(ViewIds.etCustomerName);

            CompanyDetails companyDetails = tocDetails!=null ? tocDetails.getCompanyDetails() : null;
            String companyName = companyDetails!=null ? companyDetails.getCompanyName() : null;
            etCustomerName.setText(companyName);

            CompanyDetails addressDetails = tocDetails!=null ? tocDetails.getCompanyDetails() : null;
            ((EditText) _$_findCachedViewById(ViewIds.etCustomerAddress)).setText(
                    addressDetails!=null ? addressDetails.getCompanyAddress() : null
            );
        } else {
            TocCustomerDetails customerDetails = tocDetails!=null ? tocDetails.getCustomerDetails() : null;
            ((EditText) _$_findCachedViewById(ViewIds.etCustomerName)).setText(
                    customerDetails!=null ? customerDetails.getCustomerName() : null
            );
            TocCustomerDetails addressDetails = tocDetails!=null ? tocDetails.getCustomerDetails() : null;
            ((EditText) _$_findCachedViewById(ViewIds.etCustomerAddress)).setText(
                    addressDetails!=null ? addressDetails.getCustomerAddress() : null
            );
        }

        // Uploader setup
        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).setHeadingText("NOC Documents*");
        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).setFragment(this);
        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).setImageTag("TOC_NOC_IMAGE_");

        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).setImageTag("TOC_BLOOD_RELATION_IMAGE_");
        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).setFragment(this);
        ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).setHeadingText("Blood Relation Documents*");

        // Both branches cap the two uploaders at four images combined: two plus two when the
        // blood-relation card is shown, and four plus zero when it is hidden.
        if (presenter.hasImages()) {
            ((CardView) _$_findCachedViewById(ViewIds.blood_relation_card_view)).setVisibility(View.VISIBLE);
            ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).setMaxLimit(2);
            ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).setMaxLimit(2);
        } else {
            ((CardView) _$_findCachedViewById(ViewIds.blood_relation_card_view)).setVisibility(View.GONE);
            ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).setMaxLimit(4);
            ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).setMaxLimit(0);
        }

            // connectionAdapter must exist before buildPlanItems runs below, because
            // buildPlanItems reads its selected item.
            connectionAdapter = new TocSelectionAdapter(
                allowedLobTypesList,
                    new TocSelectionAdapter.OnItemSelectedListener() {
                        @Override public void onItemSelected(int position, PlanItem2 data) {
                            int position1 = position;
                            // Positions other than 0 and 1 keep the previous flowType.
                            if(position1 ==0){
                                flowType = "coip_new";

                            }
                            else if(position1 ==1){
                                flowType = "retail_new";


                            }
                            // Rebuilds the plan list so its enabled items follow the newly chosen
                            // product. This uses selectTypeAdapter, which is assigned further
                            // down, so no selection may fire before initUI finishes.
                            selectTypeAdapter.replaceItems(buildPlanItems());

                            int previous = lobType;
                            String label = data.getLabel();
                            // For example, Retail gives 0 and Prepaid gives 2, while COIP and any
                            // other label give -1.
                            if (Intrinsics.areEqual(label, "Retail")) lobType = 0;
                            else if (Intrinsics.areEqual(label, "Prepaid")) lobType = 2;
                            else lobType = -1;

                            // presenter.clear() runs only when the lob actually changes, so
                            // reselecting a connection with the same lob keeps the presenter's
                            // state.
                            if (previous != lobType) {
                                presenter.clear();
                            }
                        }
                    }
            );


        // In a repush the plan list holds only the plan named in the arguments; otherwise all
        // allowed plans are listed.
        List<PlanItem2> initialPlanItems = isTocRepush ? buildPlanTypeItems() : buildPlanItems();
        selectTypeAdapter = new TocSelectionAdapter(
                initialPlanItems,
                new TocSelectionAdapter.OnItemSelectedListener() {
                    @Override public void onItemSelected(int position, PlanItem2 data) {
                        // A plan choice is interpreted through the connection currently selected;
                        // with no connection selected, nothing happens.
                        PlanItem2 selectedConnection = connectionAdapter.getSelectedItem();
                        String connectionValue = selectedConnection != null ? selectedConnection.getLabel() : null;
                        if (connectionValue != null) {
                            switch (connectionValue) {
                                case "Retail":
                                    connectionType = "retail_new";
                                    switch (position) {
                                        // Retail position 0 sets the normal plan directly.
                                        // Position 1 opens the child-migration dialog with flowId
                                        // 3, which proceedToNextStep maps to family_child.
                                        case 0:
                                            planType = "myplan";
                                            break;
                                        case 1:
                                            ChildMigrationDialogFragment pt = ChildMigrationDialogFragment.newInstance();
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("flowId", 3);
                                                bundle.putBoolean("isTocJourney", isTocJourney);
                                                KotlinUnit unit = KotlinUnit.INSTANCE;
                                                pt.setListener(TocSelectPlanTypeFragment.this, bundle);
                                                FragmentManager fragmentManager = getFragmentManager();
                                                if (fragmentManager != null) {
                                                    // Without a fragment manager the dialog is not
                                                    // shown, and only connectionType changes.
                                                    pt.show(fragmentManager, "number_Dialog");
                                                }
                                            break;
                                    }
                                    break;
                                case "Prepaid":
                                    // Prepaid sets only connectionType; planType and lobType stay
                                    // as the connection listener left them.
                                    connectionType = "retail_new";
                                    break;
                                case "COIP":
                                    // Both COIP plans go through the dialog. Position 0 sends
                                    // flowId 5 and position 1 sends flowId 6, which
                                    // proceedToNextStep turns into coip_new with myplan or with
                                    // family_child.
                                    lobType = -1;
                                    Bundle bundle0 = null;
                                    if (position == 0) {
                                        bundle0 = new Bundle();
                                        bundle0.putInt("flowId", 5);
                                        bundle0.putBoolean("isTocJourney", isTocJourney);
                                    }else if (position==1){
                                         bundle0 = new Bundle();
                                        bundle0.putInt("flowId", 6);
                                        bundle0.putBoolean("isTocJourney", isTocJourney);
                                    }
                                    ChildMigrationDialogFragment pt = ChildMigrationDialogFragment.newInstance();
                                    pt.setListener(TocSelectPlanTypeFragment.this, bundle0);
                                    FragmentManager   fragmentManager = getFragmentManager();
                                    if (fragmentManager != null) {
                                        pt.show(fragmentManager, "number_Dialog");
                                    }
                            }
                        }
                    }
                }
        );

        ((RecyclerView) _$_findCachedViewById(ViewIds.rvTypeOfConnection)).setAdapter(connectionAdapter);
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvPlanType)).setAdapter(selectTypeAdapter);
    }

    /* -------------------------------------------------------------------------
       Plan items
       ------------------------------------------------------------------------- */
    private List<PlanItem2> buildPlanTypeItems() {
        List<PlanItem2> planItems = new ArrayList();
        Bundle args = getArguments();
        if(args!=null) {
            // Only myplan and family_child produce an item, preselected and labelled Normal or
            // Child. Any other or missing plan_type yields an empty list. planType is stored even
            // when it matches neither value.
            String requestedPlanType = args.getString("plan_type");
            if(requestedPlanType!=null){
            planType = requestedPlanType;
                if (Intrinsics.areEqual(planType, "myplan"))
                    planItems.add(new PlanItem2(0, "Normal", true, false, 8, null));
                else if (Intrinsics.areEqual(planType, "family_child"))
                    planItems.add(new PlanItem2(0, "Child", true, false, 8, null));

            }
        }
        return planItems;
    }

    /**
     * Lists every plan in getAllowedPlan() in order, then calls setDisabled(false) on the plans
     * that the selected connection's product also allows. Example: allowed plans [A, B, C] and a
     * product allowing [C] re-enable only item 2. With no allowed plans the list is empty, and
     * with no selected connection the re-enabling step is skipped.
     */
    private List<PlanItem2> buildPlanItems() {

        int inc=0;
        List<PlanItem2> planItems = new ArrayList();
        if(tocDetails!=null){
            if(tocDetails.getAllowedPlan()!=null) {
                for (String planType : tocDetails.getAllowedPlan()) {
                    planItems.add(new PlanItem2(inc, planType, false, true, 4, null));
                    inc++;

                }

                // Needs connectionAdapter to be set. The selected item's index picks the product
                // by its position in getAllowedProduct().
                PlanItem2 selectedCon = connectionAdapter.getSelectedItem();
                if(selectedCon!=null){
                    List<ProductFlow> allowedProduct = tocDetails.getAllowedProduct();
                    ProductFlow productFlow = allowedProduct!=null ? allowedProduct.get(selectedCon.getIndex()) : null;

                    if(productFlow!=null && productFlow.getAllowedPlan()!=null){
                        int enabledIndex=0;
                        for(String planType :tocDetails.getAllowedPlan()){

                            for(String allPlanFlow : productFlow.getAllowedPlan()){
                                if(Intrinsics.areEqual(planType, allPlanFlow)){
                                    // enabledIndex follows the outer loop position, which matches
                                    // the item built for the same plan in the first loop.
                                    planItems.get(enabledIndex).setDisabled(false);
                                }
                            }
                            enabledIndex++;

                        }
                    }
                }

            }
        }
        return planItems;
    }

    /* -------------------------------------------------------------------------
       Click handlers
       ------------------------------------------------------------------------- */
    private void bindClickListeners() {

        TocSelectPlanTypeFragment self = TocSelectPlanTypeFragment.this;

        ((Button) _$_findCachedViewById(ViewIds.btnNext)).setOnClickListener(view -> {
            onNext(self);
        });
    }

    /**
     * Rebuilds the plan items at click time instead of reading the adapter's list, so the
     * presenter gets the enabled flags for the current connection along with the images from both
     * uploaders.
     */
    private static final void onNext(TocSelectPlanTypeFragment fragment) {
        ProgressDialogUtils.showProgressDialog(fragment.getActivity());

        ImageUploadView presenter = fragment.presenter;
        presenter.showImagePicker(
                fragment.lobType,
                fragment.connectionAdapter.getSelectedItem(),
                fragment.buildPlanItems(),
                fragment.selectTypeAdapter.getSelectedItem(),
                ((CustomMultipleImageUploader) fragment._$_findCachedViewById(ViewIds.imageUploaderView)).getUploadedImages(),
                ((CustomMultipleImageUploader) fragment._$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).getUploadedImages(),
                fragment.anyChangeInImages,
                fragment.handlerCallback
        );
    }

    /**
     * Always returns false, so it consumes no message.
     */
    private Handler.Callback handlerCallback = message -> {
        return false;
    };

    /* -------------------------------------------------------------------------
       Flow routing
       ------------------------------------------------------------------------- */
    private void navigateToRepush(String id, String cafNumber) {
        // Forwards this fragment's own arguments unchanged as the TOC_REPUSH interaction; with no
        // listener set, nothing happens.
        ChildFragmentListener l = listener;
        if (l != null) {
            l.onChildFragmentInteraction(Fragments.TOC_REPUSH, null, getArguments());
        }
    }

    /**
     * Routing depends on lobType. Values 0 and 1 send the full bundle with the parcelable details
     * and the chosen flow. Value 2 sends the details as Gson JSON plus the CAF number and the
     * interaction id. Any other value, including -1, sends nothing.
     */
    private void navigateToTocJourney(String interactionId, String cafNumber) {

        Bundle bundle = new Bundle();
        // These shared keys are put before branching. The 0 and 1 branches below add the same
        // keys, so those two send identical bundles apart from lobType.
        bundle.putInt("lobType", lobType);
        bundle.putBoolean("isTocJourney", true);
        if (lobType != 1) {
            if (lobType != 0) {
                if (lobType == 2) {
                    // Prepaid gets the details serialized by Gson instead of as a parcelable.
                    bundle.putString("TOC_DETAILS", new Gson().toJson(tocDetails));
                    // the prepaid module opens TOC as its NPIT repush, which reads these two
                    bundle.putString("CAF_NUMBER", cafNumber);
                    bundle.putString("INTERACTION_ID", interactionId);
                    ChildFragmentListener l = listener;
                    if (l != null) {
                        l.onChildFragmentInteraction(Fragments.TOC, null, bundle);
                    }
                }
            } else {
                bundle.putParcelable("toc_details", tocDetails);
                bundle.putString("connectionType", connectionType);
                bundle.putString("plan_type", planType);
                bundle.putString("parent_id", parentId);
                bundle.putString("cafnumber", cafNumber);
                bundle.putString("toc_interaction_id", interactionId);
                bundle.putBoolean("isTocJourney", isTocJourney);
                ChildFragmentListener l = listener;
                if (l != null) {
                    l.onChildFragmentInteraction(Fragments.TOC, null, bundle);
                }
            }
        } else {
            bundle.putParcelable("toc_details", tocDetails);
            bundle.putString("connectionType", connectionType);
            bundle.putString("plan_type", planType);
            bundle.putString("parent_id", parentId);
            bundle.putString("cafnumber", cafNumber);
            bundle.putString("toc_interaction_id", interactionId);
            bundle.putBoolean("isTocJourney", isTocJourney);
            ChildFragmentListener l = listener;
            if (l != null) {
                l.onChildFragmentInteraction(Fragments.TOC, null, bundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1323 goes to the NOC uploader and 1324 to the blood-relation uploader.
        // anyChangeInImages is set afterwards for every result, whatever its request or result
        // code.
        if (requestCode != 1323) {
            if (requestCode == 1324) {
                ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.blood_relation_image_uploader_view)).onCameraResult(requestCode, resultCode, data);
            }
        } else {
            ((CustomMultipleImageUploader) _$_findCachedViewById(ViewIds.imageUploaderView)).onCameraResult(requestCode, resultCode, data);
        }
        anyChangeInImages = true;
    }

    /* -------------------------------------------------------------------------
       Callbacks
       ------------------------------------------------------------------------- */
    @Override public void onSuccess(String interactionId, String cafNumber) {
        // A repush replays the original arguments; otherwise a new bundle is built from the
        // current selections.
        if (isTocRepush) {
            navigateToRepush(interactionId, cafNumber);
        } else {
            navigateToTocJourney(interactionId, cafNumber);
        }
        ProgressDialogUtils.dismissProgressDialog(getActivity());
    }

    @Override public void onValidationError(ValidationErr validationErr, String errMsg) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        DialogUtils5.showAlert(getActivity(), errMsg, null);
    }

    @Override public void onApiError(APIErr apiErr, String errMsg, boolean showToast) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        // The error is logged whether or not the alert is shown.
        if (showToast) {
            DialogUtils5.showAlert(getActivity(), errMsg, null);
        }
        AppLogger3.log(TAG, errMsg, true, null);
    }

    @Override public void showMessage(String message) {
        // Rebuilds the plan list from the current connection before showing the message.
        selectTypeAdapter.replaceItems(buildPlanItems());
        DialogUtils5.showAlert(getActivity(), message, null);
    }

    @Override public void proceedToNextStep(Bundle args) {
        // Applies the dialog result. flowId 3 gives retail_new with family_child, 5 gives coip_new
        // with myplan, and 6 gives coip_new with family_child; each sets lobType to 0 when
        // butterfly-migrated and to 1 otherwise. Example: flowId 6 with migration false gives
        // coip_new, family_child and lobType 1. Any other flowId changes only parentId.
        int previous = lobType;
        if (args != null) {

            parentId = args.getString("parent_id");
            int flowId = args.getInt("flowId");
            if (flowId == 3){
                connectionType = "retail_new";
                planType = "family_child";
                Boolean migrated = FlowManager.getInstance().getIsButterflyMigrated();
                lobType = !migrated ? 1 : 0;
            }else if(flowId==5){

                connectionType = "coip_new";
                planType = "myplan";
                Boolean migrated = FlowManager.getInstance().getIsButterflyMigrated();
                lobType = !migrated ? 1 : 0;

            }
            else if(flowId==6){

                connectionType = "coip_new";
                planType = "family_child";
                Boolean migrated = FlowManager.getInstance().getIsButterflyMigrated();
                lobType = !migrated ? 1 : 0;
            }

        }
        // Same rule as the connection listener: presenter.clear() runs only when the lob actually
        // changed.
        if (previous != lobType) {
            presenter.clear();
        }
    }

    @Override public void onRetry() {
        ProgressDialogUtils.showProgressDialog(getActivity());
        // Resets the change flag, so showImagePicker gets false until another camera result
        // arrives.
        anyChangeInImages = false;
    }

    /* -------------------------------------------------------------------------
       Cleanup
       ------------------------------------------------------------------------- */
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them keeps stale views from
        // being returned after the view is recreated.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    /**
     * Returns the cached view, or finds it under the root view and caches it. Misses are not
     * cached, so a later call tries again, and with no root view the result is null.
     */
    public View _$_findCachedViewById(int key) {
        View view = this.cachedViews.get(key);
        if (view != null) return view;

        View root = this.getView();
        if (root != null) {
            view = root.findViewById(key);
            if (view != null) this.cachedViews.put(key, view);
            return view;
        } else return null;
    }

    public final void setAnyChangeInImages(boolean anyChangeInImages) {
        this.anyChangeInImages = anyChangeInImages;
    }

    /**
     * With no listener, the navigation that onSuccess asks for is dropped without notice.
     */
    public final void setListener(ChildFragmentListener listener) {
        this.listener = listener;
    }


}
