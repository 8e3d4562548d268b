/*
 * Bottom sheet that lists the caller's products through NonEligibleProductAdapter in a vertical
 * RecyclerView. showSheet inflates the layout and wires up the list and the close button only
 * while rootView is null, and shows the dialog on every call. The close button dismisses the
 * sheet, and coroutines launched in this scope run on the main dispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class NonEligibleBottomSheet extends BaseBottomSheetDialog implements CoroutineScope {

    private View rootView;
    private View closeView;
    private boolean cancelled;
    private final ArrayList<XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts> nonEligibleProducts;

    /**
     * Both arguments are checked for non-null, and the list reference is stored as given for the
     * adapter built in showSheet.
     */
    public NonEligibleBottomSheet(Context context, ArrayList<XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts> nonElligibleBillingRelation) {
        // Kotlin default-arguments constructor: mask 2 keeps the second argument's default.
        super(context, 0, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nonElligibleBillingRelation, "nonElligibleBillingRelation");
        this.nonEligibleProducts = nonElligibleBillingRelation;
    }

    @Override
    public int getLayoutResId() {
        // Returns 0; showSheet inflates and sets the content view itself.
        return 0;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines in this scope run on Android's main dispatcher, where touching the views is
        // allowed.
        return Dispatchers.getMain();
    }

    public void showSheet() {
        // Builds the view tree once; later calls reuse it and only show the dialog again.
        if (rootView == null) {
            View mView = getLayoutInflater().inflate(LayoutIds7.bottomsheet_rtn_unelligible, null);
            Intrinsics.checkNotNullExpressionValue(mView, "layoutInflater.inflate(R…et_rtn_unelligible, null)");
            this.rootView = mView;
            setContentView(rootView);
            RecyclerView recyclerView = rootView.findViewById(ViewIds6.unElligibleRtnRv);
            // A vertical LinearLayoutManager stacks one row per product.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            Context context = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            recyclerView.setAdapter(new NonEligibleProductAdapter(context, nonEligibleProducts));
            // If no close view is found, this class attaches no close handler.
            View findViewById = findViewById(ViewIds6.closeIv);
            if (findViewById != null) {
                this.closeView = findViewById;
                findViewById.setOnClickListener(view -> {
                    onCloseClicked(this, view);
                });
            }
        }
        show();
    }


    /**
     * Static target of the close lambda: it receives the sheet explicitly and dismisses it.
     */
    private static final void onCloseClicked(NonEligibleBottomSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }
}
