/*
 * Shows a full-screen bottom sheet with a total price and two buttons. Close only dismisses the
 * sheet. Remove dismisses it and then runs the onRemovedService callback. showDialog is the entry
 * point: it inflates the layout, configures the sheet, wires the views and shows it. That order
 * matters because setupViews looks views up by id and needs the layout already set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvobex.cart.domain.model.dth.DthAttributes;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

public final class DthExistDiscoveryDialog extends BaseBottomSheetDialog {

  private final DthAttributes dthAttributes;
  private final kotlin.jvm.functions.Function0<kotlin.Unit> onRemovedService;

  public DthExistDiscoveryDialog(Context context, 
        DthAttributes dthAttributes,
        kotlin.jvm.functions.Function0<kotlin.Unit> onRemovedService) {
    super(context, StyleIds2.XBottomSheetTheme_FullScreen);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(dthAttributes, "dthAttributes");
    Intrinsics.checkNotNullParameter(onRemovedService, "onRemovedService");
    this.dthAttributes = dthAttributes;
    this.onRemovedService = onRemovedService;
  }

  /**
   * The dialog alias is captured by both click lambdas, which pass it to the static handlers.
   */
  private final void setupViews() {
    DthExistDiscoveryDialog dialog = this;
    ((AppCompatImageView)findViewById(ViewIds3.closeTv))
      .setOnClickListener(view -> onCloseClicked(dialog, view));
    ((AirtelTextView)findViewById(ViewIds3.removeTv))
      .setOnClickListener(view -> onRemoveClicked(dialog, view));
  
    TextView rentalAmountTv = (AirtelTextView) findViewById(ViewIds3.rentalAmountTv);
    final Double totalPrice = dthAttributes.getTotalPrice();
    // The price is truncated to an int before formatting, so 499.99 is shown as 499. A null total
    // price sets null text.
    rentalAmountTv.setText(totalPrice != null 
      ? UtilExtsKt.toPreINR(Integer.valueOf((int) totalPrice.doubleValue())) : null);
 }

 private static final void onRemoveClicked(DthExistDiscoveryDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    // Dismissing first means the callback runs with the sheet already closing.
    dialog.dismiss();
    dialog.onRemovedService.invoke();
 }

 private static final void onCloseClicked(DthExistDiscoveryDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    dialog.dismiss();
 }

 public final void showDialog() {
    // Inflated with a null parent; setupViews below depends on this content being set.
    setContentView(getLayoutInflater().inflate(LayoutIds4.bottom_sheet_dth_exist_discovery, null));
    setCancelable(true);
    // The sheet is set to full height and expanded before it is shown.
    expandFullHeight();
    expandSheet(false);
    setupViews();
    show();
 }
}
