package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Dialog;
import android.os.Parcel;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.DeviceRegistrationRoutes;
import unnamed.ApiWrapperKt;
import unnamed.DeviceRegistrationSheet;
import unnamed.DeviceRegistrationViewModel;

/**
 * The eligibility step of a device registration (DeviceRegistrationFragment, as the profile's BMD
 * entry opens it for a plugged-in scanner): a device the service refuses gets the service's reason,
 * and an open-class device (VT2024000777 in the starting records), which needs no registration,
 * gets the app's own message; neither goes on to the terms step.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationRulesTest {

    @After
    public void signOutAndUnplug() {
        BmdRegistrationJobTest.unplug();
    }

    @Test
    public void aDeviceTheServiceRefusesGetsItsReason() throws Exception {
        assertEquals("Device VT2024000999 is not a device of the operator.", eligibilityMessage("VT2024000999"));
    }

    @Test
    public void anOpenDeviceNeedsNoRegistration() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bmd_no_need_to_register_msg),
                eligibilityMessage("VT2024000777"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aCallCancelledWhenTheAgentLeavesStaysCancelled() {
        // The registration's service calls go through parseResponse: a cancelled call is no "Unknown Error" result.
        Function1 cancelled = continuation -> { throw new CancellationException(); };
        assertThrows(CancellationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiWrapperKt.parseResponse(null, cancelled, (kotlin.coroutines.Continuation) continuation)));
    }

    @Test
    public void theProfilesDeviceInfoSurvivesAParcel() throws Exception {
        // The registration service's answer on the agent's device (none yet) and its terms, as the
        // profile's BMD entry holds it, read back from a parcel.
        Fragment profile = BmdRegistrationJobTest.sheetFor("VT2024000123").requireActivity()
                .getSupportFragmentManager().findFragmentById(R.id.containerFl);
        BMDInfoResponse info = new ViewModelProvider(profile).get(DeviceRegistrationViewModel.class).getBmdInfoData().getValue();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(info, 0);
        parcel.setDataPosition(0);
        BMDInfoResponse copy = parcel.readParcelable(BMDInfoResponse.class.getClassLoader());
        parcel.recycle();
        assertEquals(DeviceRegistrationRoutes.airtelTerms, copy.getBody() == null ? null : copy.getBody().getAirtelTnc());
        assertEquals("200", copy.getStatus() == null ? null : copy.getStatus().getCode());
        assertEquals("Success", copy.getStatus().getMessage());
    }

    /** Starts the registration of the plugged-in scanner and returns the message the agent is shown after its eligibility check. */
    private static String eligibilityMessage(String serial) throws Exception {
        DeviceRegistrationSheet sheet = BmdRegistrationJobTest.sheetFor(serial);
        FragmentActivity profile = sheet.requireActivity();
        Dialog before = ShadowDialog.getLatestDialog();
        sheet.requireView().findViewById(R.id.btnStartRegistration).performClick();
        // the answer's dialog: an alert with the message (not the loading dialog, nor an earlier one)
        AlertDialog shown = BmdRegistrationJobTest.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals(serial, DeviceRegistrationRoutes.lastEligibilityCheck.get("serialNo").getAsString());
        Fragment step = profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        assertNotEquals("Step 2 of 2", step.getView() == null ? null : BmdRegistrationJobTest.text(step.requireView(), R.id.header));
        return ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
    }
}
