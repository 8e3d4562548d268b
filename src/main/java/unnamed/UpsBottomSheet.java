/*
 * Bottom sheet for choosing how many UPS units to add, from zero up to the number of UPS schemes
 * in the view model. showSheet sets the layout before bindContent, which fills texts, button
 * states, price and handlers. The choice stays local in selectedCount until add or remove writes
 * it back through setSelectedUpsCount.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.viewmodel.MeshUpsViewModel;
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

public final class UpsBottomSheet extends BaseBottomSheetDialog {

  private final MeshUpsViewModel viewModel;
  /**
   * The initial 1 is overwritten in bindContent. The price shown is the first scheme's offering
   * price times this count, cast to int; for example, 1500.5 times 2 shows 3001.
   */
  private int selectedCount = 1;
  /**
   * Upper bound for the plus button.
   */
  private int maxCount = 1;

  /**
   * Creates the sheet for choosing how many UPS units to add.
   *
   * @param context of activity.
   */

  public UpsBottomSheet(Context context,MeshUpsViewModel meshUpsViewModel) {
    super(context, StyleIds2.XBottomSheetTheme_FullScreen);
    viewModel = meshUpsViewModel;
  }


  private void bindContent() {

    // The limit is the size of the scheme list, so 2 schemes allow counts 0 to 2.
    maxCount = viewModel.getUpsSchemes().size();
    ((AirtelTextView) findViewById(ViewIds.serviceLabelTv))
            .setText(ServiceSubType.UPS.getDisplayName());

    ((AirtelTextView) findViewById(ViewIds.maxCountNoteTv))
            .setText("Maximum "+maxCount+" "+ServiceSubType.UPS.getDisplayName() +
                    " can be added in single "
                    +ServiceType.BROADBAND.getDisplayName() +" connection.");

    Integer currentCount = viewModel.getUpsCountLiveData().getValue();
    // A missing live-data value counts as 0, which takes the disabled-add branch below.
    selectedCount = currentCount == null ? 0 : currentCount;
    ((AirtelTextView) findViewById(ViewIds.serviceCountTv))
            .setText(String.valueOf(selectedCount));

    ((AirtelTextView) findViewById(ViewIds.oneTimeAmountTv)).setText(UtilExtsKt
            .toPreINR((int)(viewModel.getUpsSchemes().get(0).getOfferingPrice() * selectedCount)));

    // With a selection, add is enabled, remove and its divider are shown, and plus greys out at
    // the limit. At 0, add is disabled, remove and the divider are hidden, and minus greys out.
    if (selectedCount>0) {
      AirtelButton addButton = findViewById(ViewIds.addBt);
      ViewExtensionsKt2.enableView(addButton);
      AirtelTextView removeTv = findViewById(ViewIds.removeTv);
      AndroidExtsKt.visible(removeTv);
      AndroidExtsKt.visible(findViewById(ViewIds.div1));

      if (selectedCount>=maxCount)
        ((AirtelTextView) findViewById(ViewIds.plusTv))
                .setBackgroundResource(DrawableRes.bg_round_square_grayish);

    }else {
      AirtelButton addButton = findViewById(ViewIds.addBt);
      ViewExtensionsKt2.disableView(addButton);
      AirtelTextView removeTv = findViewById(ViewIds.removeTv);
      AndroidExtsKt.gone(removeTv);
      AndroidExtsKt.gone(findViewById(ViewIds.div1));
      ((AirtelTextView) findViewById(ViewIds.minusTv))
              .setBackgroundResource(DrawableRes.bg_round_square_grayish);
    }


    findViewById(ViewIds.closeTv).setOnClickListener(v -> dismiss());
    // Only add and remove write to the view model; close, plus and minus leave its count
    // unchanged.
    findViewById(ViewIds.addBt).setOnClickListener(v -> {
      viewModel.setSelectedUpsCount(selectedCount);
      dismiss();
    });

    findViewById(ViewIds.removeTv).setOnClickListener(v -> {
      // Remove saves 0 whatever count is currently selected.
      selectedCount = 0;
      viewModel.setSelectedUpsCount(selectedCount);
      dismiss();
    });

    findViewById(ViewIds.minusTv).setOnClickListener(v ->{
      // The count stops at 0, and reaching 0 disables add and greys minus. Plus turns blue on
      // every press, since the count is then below the limit.
      if (selectedCount>0) selectedCount--;
      if (selectedCount <= 0) {
        AirtelButton addButton = findViewById(ViewIds.addBt);
        ViewExtensionsKt2.disableView(addButton);
        ((AirtelTextView) findViewById(ViewIds.minusTv))
                .setBackgroundResource(DrawableRes.bg_round_square_grayish);
      }

      ((AirtelTextView) findViewById(ViewIds.plusTv))
              .setBackgroundResource(DrawableRes.bg_rounded_square_blue);


      ((AirtelTextView) findViewById(ViewIds.serviceCountTv))
              .setText(String.valueOf(selectedCount));

      ((AirtelTextView) findViewById(ViewIds.oneTimeAmountTv)).setText(UtilExtsKt
              .toPreINR((int)(viewModel.getUpsSchemes().get(0).getOfferingPrice() * selectedCount)));
    });

    findViewById(ViewIds.plusTv).setOnClickListener(v ->{
      AirtelButton addButton = findViewById(ViewIds.addBt);
      ViewExtensionsKt2.enableView(addButton);
      ((AirtelTextView) findViewById(ViewIds.minusTv))
              .setBackgroundResource(DrawableRes.bg_rounded_square_blue);
      // The count stops at maxCount. With maxCount 2, presses from 0 give 1 then 2, plus greys at
      // 2, and a third press returns before the count or price change, though add and minus have
      // already been enabled.
      if (selectedCount<maxCount) selectedCount++;
      else return;


      if (selectedCount==maxCount)
        ((AirtelTextView) findViewById(ViewIds.plusTv))
                .setBackgroundResource(DrawableRes.bg_round_square_grayish);




      ((AirtelTextView) findViewById(ViewIds.serviceCountTv))
              .setText(String.valueOf(selectedCount));

      ((AirtelTextView) findViewById(ViewIds.oneTimeAmountTv)).setText(UtilExtsKt
              .toPreINR((int)
                      (viewModel.getUpsSchemes().get(0).getOfferingPrice() * selectedCount)));
    });



    // Two fixed rows plus the first scheme's per-unit original and offer prices, each cast to int
    // before formatting.
    List<CatalogPlanDetails> list = new ArrayList<>();
    list.add(new CatalogPlanDetails("Backup", "Up to 4 hours"));
    list.add(new CatalogPlanDetails("Warranty", "1 Year"));
    list.add(new CatalogPlanDetails("Original Price", UtilExtsKt
            .toPreINR((int) viewModel.getUpsSchemes().get(0).getPrice())+"/UPS"));
    list.add(new CatalogPlanDetails("Offer Price", UtilExtsKt
            .toPreINR((int) viewModel.getUpsSchemes().get(0).getOfferingPrice())+"/UPS"));


    ((RecyclerView) findViewById(ViewIds.planDetailsRv))
            .setLayoutManager(new LinearLayoutManager(getContext()));

      PlanDetailsAdapter adapter = new PlanDetailsAdapter(list);
      ((RecyclerView) findViewById(ViewIds.planDetailsRv)).setAdapter(adapter);
  }


  /**
   * The content view must be set before bindContent, because bindContent finds every view by id in
   * this layout.
   */
  public void showSheet() {

    View bottomSheetView = getLayoutInflater()
            .inflate(LayoutIds.bottom_sheet_ups, null);

    setCancelable(true);
    setContentView(bottomSheetView);
    expandFullHeight();
    bindContent();
    show();
  }
}
