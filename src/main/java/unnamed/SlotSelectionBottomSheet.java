/*
 * Bottom sheet that lists booking slots and reports the user's choice. showSlots inflates the
 * layout and sets it as content. It then wires the close and done buttons, an optional error line,
 * and a list adapter told which slot starts selected. Done passes every slot that is marked
 * selected at click time to the callback, then dismisses the sheet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.slot_booking.SlotsData;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.Utility;

import java.util.ArrayList;

public final class SlotSelectionBottomSheet extends BottomSheetBase {
  private final Utility utility;

  private final Function1<SlotsData, Unit> onSlotSelected;

  /**
   * Replaced with a newly inflated layout on each showSlots call.
   */
  public View view;

  public SlotSelectionBottomSheet(Context context, Utility utility, Function1<? super SlotsData, Unit> onSlotSelected) {
    super(context);
    this.utility = utility;
    this.onSlotSelected = (Function1<SlotsData, Unit>) onSlotSelected;
  }

  private void setupViews(ArrayList<SlotsData> slotsData, String errorMessage) {
    updateErrorMessage(slotsData, errorMessage);
    (((ImageView)findViewById(ViewIds3.closeIv))).setOnClickListener(v -> onCloseClicked(this, v));
    (((AirtelButton)findViewById(ViewIds3.doneBt))).setOnClickListener(v -> onDoneClicked(slotsData, this, v));
    // index of the first selected slot, -1 when none is selected
    int index = -1;
    int position = 0;
    // For example, slots [not selected, selected, selected] leave index at 1, the first match;
    // with none selected it stays -1.
    for (SlotsData it : slotsData) {
      boolean bool = it.isSelected();
      if (bool) {
        index = position;
        break;
      }
      position++;
    }
    (((RecyclerView)findViewById(ViewIds3.slotsRv))).setAdapter(new SlotSelectionAdapter(slotsData, utility, index));
  }

  private void updateErrorMessage(ArrayList<SlotsData> slotsData, String errorMessage) {
    // The error line shows only when there is exactly one slot, that slot's isBookAnyWay is true
    // and the message is non-null; two slots or a null message hide it with gone, so it takes up
    // no space.
    if (slotsData.size() == 1 && (slotsData.get(0)).isBookAnyWay() && errorMessage != null) {
      AndroidExtsKt.visible((AirtelTextView)findViewById(ViewIds3.errorTv));
      (((AirtelTextView)findViewById(ViewIds3.errorTv))).setText(errorMessage);
    } else {
      AndroidExtsKt.gone((AirtelTextView)findViewById(ViewIds3.errorTv));
    }
  }

  public final View getView() {
    return view;
  }

  public final void setView(View view) {
    this.view = view;
  }

  public final void showSlots(ArrayList<SlotsData> slotsData, String errorMessage) {
    // Inflated without a parent and set as content before setupViews, because setupViews looks up
    // its views through findViewById on this sheet.
    View inflated = getLayoutInflater().inflate(LayoutIds2.bottomsheet_slot_selection, null);
    view = inflated;
    setContentView(view);
    applyTransparentBackground();
    setupViews(slotsData, errorMessage);
    show();
  }

  private static final void onCloseClicked(SlotSelectionBottomSheet sheet, View view) {
    sheet.dismiss();
  }

  private static final void onDoneClicked(ArrayList<SlotsData> slotsData, SlotSelectionBottomSheet sheet, View view) {
    // Invokes the callback once per selected slot, so two selected slots trigger two calls; with
    // none selected, the sheet only dismisses.
    for (SlotsData slot : slotsData) {
      if (slot.isSelected()) {
        sheet.onSlotSelected.invoke(slot);
      }
    }
    sheet.dismiss();
  }
}
