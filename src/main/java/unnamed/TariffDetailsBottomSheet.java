/*
 * Bottom sheet that loads and lists the tariff details for one plan. showFor stores the view
 * model, sets the layout and calls bindPlan. bindPlan shows a loading state, registers
 * tariffsObserver on the view model's tariff result and requests the details. A success hides the
 * loader and fills the list. An error shows a toast and closes the sheet. When the sheet leaves
 * the window, the observer is unregistered again.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.kyc.data.models.TariffDetails;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TariffDetailsBottomSheet extends BaseBottomSheetDialog {

    public KycViewModel kycViewModel;

    public TariffDetailsBottomSheet(Context context) {
        super(context);
        // Built once in the constructor so that the same instance is later passed to
        // removeObserver. The lambda captures context for the toast.
        tariffsObserver = result -> {
            if (result instanceof ResponseResult.Success) {
                setLoading(false);
                // Unchecked cast; it relies on the success payload being the ArrayList of
                // TariffDetails that the observer's type declares.
                ResponseResult.Success<ArrayList<TariffDetails>> success =
                        (ResponseResult.Success<ArrayList<TariffDetails>>) result;
                final ArrayList<TariffDetails> tariffDetails = success.getData();
                // With null data the loader is already hidden but no adapter is set, so the list
                // stays empty.
                if (tariffDetails != null) {
                    RecyclerView tariffRV = findViewById(KycViewIds.tariffRv);
                    tariffRV.setAdapter(new TariffsAdapter(tariffDetails));
                }
            } else if (result instanceof ResponseResult.Error) {
                ResponseResult.Error error = (ResponseResult.Error) result;
                final String errorMessage = error.getMessage();
                AndroidExtsKt.showToast(context,
                        errorMessage != null ? errorMessage : "Something went wrong. Please try again.");
                dismiss();
            }
        };
    }

    private final Observer<ResponseResult<ArrayList<TariffDetails>>> tariffsObserver;

    private void bindPlan(String planId) {
        setLoading(true);
        // The observer is registered before the fetch starts so that the fetch's result is seen.
        // It stays registered until onDetachedFromWindow removes it.
        getKycViewModel().getTariffDetailsResult().observeForever(tariffsObserver);
        getKycViewModel().fetchPostpaidTariffDetails(planId);
        // The close icon is hidden while loading, so it only becomes usable after a success.
        ImageView closeIV = findViewById(KycViewIds.closeIv);
        closeIV.setOnClickListener(v -> dismiss());
    }

    /**
     * true shows the spinner and its text and hides the close icon, list and header; false does
     * the reverse, so the two groups are never visible together.
     */
    private void setLoading(boolean value) {
        final ProgressBar progressBar = findViewById(KycViewIds.progress_bar);
        final AirtelTextView progressTv = findViewById(KycViewIds.progressText);
        final ImageView closeIv = findViewById(KycViewIds.closeIv);
        final RecyclerView tariffRv = findViewById(KycViewIds.tariffRv);
        final AirtelTextView headerTv = findViewById(KycViewIds.headerLabel);
        if (value) {
            AndroidExtsKt.visible(progressBar);
            AndroidExtsKt.visible(progressTv);
            AndroidExtsKt.gone(closeIv);
            AndroidExtsKt.gone(tariffRv);
            AndroidExtsKt.gone(headerTv);
        } else {
            AndroidExtsKt.gone(progressBar);
            AndroidExtsKt.gone(progressTv);
            AndroidExtsKt.visible(closeIv);
            AndroidExtsKt.visible(tariffRv);
            AndroidExtsKt.visible(headerTv);
        }
    }

    public void showFor(KycViewModel cartViewModel,
                        String planId) {
        // The order matters. The view model must be set before bindPlan calls getKycViewModel, and
        // the content view must exist before bindPlan's findViewById calls.
        setKycViewModel(cartViewModel);
        setContentView(getLayoutInflater().inflate(KycLayouts.bottom_sheet_tarrif_details_kyc, null));
        applyTransparentBackground();
        bindPlan(planId);
        show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The same observer instance registered in bindPlan is removed, so the result no longer
        // calls back into the detached sheet. This requires that showFor has already set the view
        // model.
        getKycViewModel().getTariffDetailsResult().removeObserver(tariffsObserver);
        getKycViewModel().getTariffDetailsResult().call();
    }

    /**
     * Returns the stored view model. If it was never set, Intrinsics throws, so the final return
     * null is never reached.
     */
    public KycViewModel getKycViewModel() {
        KycViewModel kycViewModel = this.kycViewModel;
        if (kycViewModel != null) {
            return kycViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("kycViewModel");
        return null;
    }

    public void setKycViewModel(KycViewModel kycViewModel) {
        this.kycViewModel = kycViewModel;
    }
}
