/*
 * Specialises the add-connection bottom sheet for the soft-bundle consent flow. User actions and
 * pin code results become ViewEvent objects sent to the SoftBundleViewModel. When the selected
 * plan's gtmLive flag is TRUE, they go to the additionalStepHandler callback instead. setupViews
 * wires the done button, whose action depends on which radio button is checked and on the selected
 * SiData's lob. handleHomeItemAdded sets the upgrade fields on the selected SiData in place before
 * passing that same object on, so the receiver sees the changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.content.Context;

import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes;
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse;
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel;
import com.cyvobex.cart.viewmodel.ViewEvent;
import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.utility.ServiceType;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class SoftBundleConsentItemView extends AddConnectionBottomSheet {
    /**
     * Receives itemIndex, position and the updated SiData for plans whose gtmLive flag is TRUE, in
     * place of a view-model event.
     */
    private final Function3<Integer, Integer, Profile.SiData, Unit> additionalStepHandler;
    private final int position;
    private final boolean enabled;
    private final SoftBundleViewModel viewModel;
    private boolean checked;
    private String stbType;

    public SoftBundleConsentItemView(
            Context context,
            String serviceName,
            int itemIndex,
            int position,
            SoftBundleViewModel softBundleViewModel,
            boolean enabled,
            boolean checked,
            String stbType,
            Function3<? super Integer, ? super Integer, ? super Boolean, Unit> requestItemAdd,
            Function3<? super Integer, ? super Integer, ? super Profile.SiData, Unit> processAdditionalStep) {
        // Both callbacks are cast to their exact parameter types. Generics are erased, so these
        // casts are unchecked and don't fail at run time. The not-null checks below run only after
        // the base constructor has already received the arguments.
        super(context, serviceName, itemIndex, position, softBundleViewModel, (Function3<Integer, Integer, Boolean, Unit>) requestItemAdd, enabled, checked, stbType, null, Boolean.TRUE, Boolean.TRUE);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(softBundleViewModel, "softBundleViewModel");
        Intrinsics.checkNotNullParameter(requestItemAdd, "requestItemAdd");
        Intrinsics.checkNotNullParameter(processAdditionalStep, "processAdditionalStep");
        // Kept because the events and the callback below pass it alongside getItemIndex().
        this.position = position;
        this.viewModel = softBundleViewModel;
        this.enabled = enabled;
        this.checked = checked;
        this.stbType = stbType;
        this.additionalStepHandler = (Function3<Integer, Integer, Profile.SiData, Unit>) processAdditionalStep;
    }

    @Override
    public void onPinCodeDetails(PinCodeResponse pinCodeResponse) {
        Intrinsics.checkNotNullParameter(pinCodeResponse, "pinCodeResponse");
        SoftBundleViewModel softBundleConsentItemViewModel = viewModel;
        int itemIndex = getItemIndex();
        int itemPosition = position;
        // The plan comes from the current pin code state, falling back to the service name
        PinCodeResponse currentPinCode = (PinCodeResponse) this.viewModel.pincodeDetails().getValue();
        List<String> currentPlanAllowed;
        String planName;
        // The fallback applies when the value is null, its list is null or empty, or its first
        // entry is null.
        if (currentPinCode == null || (currentPlanAllowed = currentPinCode.getPlanAllowed()) == null || currentPlanAllowed.isEmpty() || (planName = currentPlanAllowed.get(0)) == null) {
            // For example, a stored planAllowed of ["A", "B"] gives the plan name "A", and an
            // empty list falls through to getServiceName().
            planName = getServiceName();
        }
        // Every attribute except the plan name comes from the argument, not from the view model's
        // stored pin code value.
        Boolean lcoFlag = pinCodeResponse.getLcoFlag();
        String billingPortabilityFlag = pinCodeResponse.getBillingPortabilityFlag();
        List<String> planAllowed = pinCodeResponse.getPlanAllowed();
        String pincode = pinCodeResponse.getPincode();
        Map<String, String> otherData = pinCodeResponse.getOtherData();
        // city is looked up under the literal key "city"; a null map or a missing key yields null.
        AdditionalAttributes additionalAttributes = new AdditionalAttributes(lcoFlag, billingPortabilityFlag, planAllowed, pincode, otherData != null ? otherData.get("city") : null);
        softBundleConsentItemViewModel.handleViewEvent(new ViewEvent.FetchPlanEvent(itemIndex, itemPosition, planName, additionalAttributes));
    }

    @Override
    protected void handleHomeItemAdded(boolean needsUpgrade, String selectedBundle) {
        // isGtmLive is true only when SiData, its plan and the plan's gtmLive flag are all present
        // and the flag equals Boolean.TRUE. A null anywhere along the way counts as false.
        boolean isGtmLive;
        Profile.SiData selectedSiData = getSelectedSiData();
        if (selectedSiData != null) {
            Profile.Plan plan = selectedSiData.getPlan();
            isGtmLive = Intrinsics.areEqual(plan != null ? plan.getGtmLive() : null, Boolean.TRUE);
        } else {
            isGtmLive = false;
        }
        // Live plans go to additionalStepHandler rather than the view model. If
        // getSelectedSiData() returns null here, nothing is sent at all.
        if (isGtmLive) {
            if (needsUpgrade) {
                Profile.SiData selectedSiData2 = getSelectedSiData();
                if (selectedSiData2 != null) {
                    // selectedBundle is recorded through setNewStbType before the handler runs, so
                    // the handler reads the updated object.
                    selectedSiData2.setNewStbType(selectedBundle);
                    selectedSiData2.setUpgradeRequired(Boolean.TRUE);
                    additionalStepHandler.invoke(getItemIndex(), position, selectedSiData2);
                }
            } else {
                Profile.SiData selectedSiData3 = getSelectedSiData();
                if (selectedSiData3 != null) {
                    // Without an upgrade, the STB type and upgrade flag are reset. A SiData that
                    // had an earlier upgrade choice therefore does not carry stale values forward.
                    selectedSiData3.setNewStbType(null);
                    selectedSiData3.setUpgradeRequired(Boolean.FALSE);
                    additionalStepHandler.invoke(getItemIndex(), position, selectedSiData3);
                }
            }
        } else if (needsUpgrade) {
            SoftBundleViewModel softBundleConsentItemViewModel = viewModel;
            int itemIndex = getItemIndex();
            Integer optionalIndex = getOptionalIndex();
            boolean primary = getRbPrimary().isChecked();
            Profile.SiData siData = getSelectedSiData();
            if (siData != null) {
                siData.setNewStbType(selectedBundle);
                siData.setUpgradeRequired(Boolean.TRUE);
            }
            softBundleConsentItemViewModel.handleViewEvent(new ViewEvent.AddHomeItem(itemIndex, optionalIndex, primary, siData));
        } else {
            SoftBundleViewModel softBundleConsentItemViewModel2 = viewModel;
            int itemIndex2 = getItemIndex();
            Integer optionalIndex2 = getOptionalIndex();
            boolean primary2 = getRbPrimary().isChecked();
            Profile.SiData siData2 = getSelectedSiData();
            if (siData2 != null) {
                siData2.setNewStbType(null);
                siData2.setUpgradeRequired(Boolean.FALSE);
            }
            softBundleConsentItemViewModel2.handleViewEvent(new ViewEvent.AddHomeItem(itemIndex2, optionalIndex2, primary2, siData2));
        }
    }

    @Override
    protected void setupViews() {
        // The base setup runs first. The click listener set below replaces any listener already on
        // getBtnDone(), because a View holds only one.
        super.setupViews();
        // The secondary radio is shown only when the NNN soft-bundle option is enabled, which
        // matches the click handler's check below.
        if (viewModel.isSoftBundleNNNEnabled()) {
            ViewExtensionsKt2.showView(getRbSecondary());
        } else {
            ViewExtensionsKt.hide(getRbSecondary());
        }
        getBtnDone().setOnClickListener(v -> {
            // On a primary selection, a DTH lob (matched ignoring case) requests upgrade-eligible
            // boxes instead of adding the item directly.
            if (getRbPrimary().isChecked()) {
                Profile.SiData siData = getSelectedSiData();
                if (StringsKt.equals(siData != null ? siData.getLob() : null, ServiceType.DTH.getServiceType(), true)) {
                    Profile.SiData siData2 = getSelectedSiData();
                    // Both the account number and the SI number must be non-null. If either is
                    // missing, the click does nothing.
                    if ((siData2 != null ? siData2.getAccountNumber() : null) != null) {
                        Profile.SiData siData3 = getSelectedSiData();
                        if ((siData3 != null ? siData3.getSiNumber() : null) != null) {
                            viewModel.handleViewEvent(new ViewEvent.DthFetchUpgradeEligibleBoxesEvent(getSelectedSiData().getAccountNumber(), getSelectedSiData().getSiNumber()));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A primary selection whose lob is not DTH adds the home item at once with the
                // current SiData.
                viewModel.handleViewEvent(new ViewEvent.AddHomeItem(getItemIndex(), getOptionalIndex(), getRbPrimary().isChecked(), getSelectedSiData()));
            } else {
                // On a secondary selection, a FetchPlanEvent is sent by service name with null
                // attributes, but only while NNN is enabled. Otherwise the click is ignored.
                if (viewModel.isSoftBundleNNNEnabled()) {
                    viewModel.handleViewEvent(new ViewEvent.FetchPlanEvent(getItemIndex(), position, getServiceName(), null));
                }
            }
        });
    }

    @Override
    public void notifyHomeItemAdded() {
        super.notifyHomeItemAdded();
    }
}
