package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvobex.networking.helpers.ErrorResponse;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.numberpicker.data.P2pValidityTransferData;
import com.cyvobex.utility.GlobalState;
import com.cyvobex.utility.State;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The validity-transfer check of a P2P (prepaid to postpaid) number move: the number picker's
 * P2P screen asks for the benefit and shows it, or the server's refusal. A refusal with status
 * 4206 is no failure: the screen gets the server's text as the benefit's message and the loader
 * ends; any other refusal is an error of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class P2pBenefitRulesTest {

    /** A number picker repository whose benefit lookup answers with the given result at once. */
    private static NumberPickerRepository answering(ResponseResult<?> benefit) {
        return (NumberPickerRepository) Proxy.newProxyInstance(
                NumberPickerRepository.class.getClassLoader(),
                new Class<?>[]{NumberPickerRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("fetchP2pBenefit")) {
                        return benefit;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private static CartSession noSession() {
        return (CartSession) Proxy.newProxyInstance(CartSession.class.getClassLoader(),
                new Class<?>[]{CartSession.class}, (proxy, method, args) -> null);
    }

    private static P2pViewModel askBenefit(ResponseResult<?> benefit) {
        P2pViewModel viewModel = new P2pViewModel(new P2pUseCase(answering(benefit), noSession()));
        viewModel.handleViewEvent(new P2pEvent.P2PBenefitEvent("9876543210"));
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void benefitRefusalsByStatus() {
        // Status 4206: the server's text reaches the screen as the benefit's message, the loader
        // ends in SUCCESS.
        P2pViewModel viewModel = askBenefit(new ResponseResult.Error(400, "Bad request",
                new ErrorResponse(4206, "Validity already transferred", null), null));
        P2pValidityTransferData data = viewModel.getValidityTransfer().getValue();
        assertEquals("Validity already transferred", data.getErrorMessage());
        assertEquals("", data.getAmountPerMonth());
        assertEquals(State.SUCCESS, viewModel.getGlobalStateData().getValue().getState());

        // Any other refusal is an error of the screen with the result's own message; no benefit is
        // shown.
        viewModel = askBenefit(new ResponseResult.Error(500, "Number is not eligible",
                new ErrorResponse(5001, "ignored", null), null));
        assertNull(viewModel.getValidityTransfer().getValue());
        GlobalState state = viewModel.getGlobalStateData().getValue();
        assertEquals(State.ERROR, state.getState());
        assertEquals("Number is not eligible", state.getMessage());

        // A granted benefit is shown as the server sent it.
        P2pValidityTransferData granted = new P2pValidityTransferData("199", "3", "90", "T&C apply", null);
        viewModel = askBenefit(new ResponseResult.Success<>(granted));
        assertEquals(granted, viewModel.getValidityTransfer().getValue());
        assertEquals(State.SUCCESS, viewModel.getGlobalStateData().getValue().getState());
    }
}
