/*
 * Drives a RecyclerView grid of catalog tiles. Each CatalogData item gets an integer view type
 * from its service type and subtype strings. That type picks one of two row layouts and decides
 * how onBindViewHolder fills the labels and colours. Both holder classes forward a tap as
 * (sectionId, adapter position) to the caller's onClicked function, and the caller looks the item
 * up in its own list. Tile height comes from itemWidth, which is computed once in the constructor.
 * The list is kept by reference, so item count and binding follow whatever it holds when
 * RecyclerView asks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.BroadbandPlans;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.cart.domain.model.CustomerSupportPlan;
import com.cyvobex.cart.domain.model.DthPlans;
import com.cyvobex.cart.domain.model.PostpaidPlans;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;
import com.cyvobex.utility.Utility;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;

  /**
   * Indexed by adapter position in getItemViewType and onBindViewHolder. Items are later cast to
   * BroadbandPlans, CustomerSupportPlan or DthPlans according to their service type string.
   */
  private final ArrayList<? extends CatalogData> catalogList;

  /**
   * Not used for lookup here. It is passed unchanged as the first argument of every onClicked
   * call, so one callback can tell apart taps from several adapters.
   */
  private final int sectionId;

  /**
   * Called with (sectionId, position) from both holder types. Its return value is ignored.
   */
  private final Function2<Integer, Integer, Unit> onClicked;

  /**
   * The view type constants are 1 to 7 and are not declared in numeric order. getItemViewType
   * returns one of 1 to 6. onCreateViewHolder only checks for viewTypeAddOn, so every other value
   * shares the default layout.
   */
  private final int viewTypeDefault;

  private final int viewTypeAddOn;

  private final int viewTypeSoftBundle;

  private final int viewTypePlanChange;

  private final int viewTypeCoip;

  private final int viewTypeXsafe;

  private final int viewTypeExtra;

  /**
   * Zero means the holders keep the height from their layout. Otherwise it sets tile height as a
   * fraction of this width.
   */
  private float itemWidth;

  /**
   * Supplies the device width and the dp-to-pixel conversion for itemWidth.
   */
  private Utility utility;

  public CatalogAdapter(Context context, ArrayList<? extends CatalogData> catalogList, int sectionId, Function2<? super Integer, ? super Integer, Unit> onClicked) {
    super();
    this.context = context;
    this.catalogList = catalogList;
    this.sectionId = sectionId;
    // The unchecked cast only narrows the generic bounds. Every call passes Integer arguments,
    // which a function typed ? super Integer accepts.
    this.onClicked = (Function2<Integer, Integer, Unit>)onClicked;
    this.viewTypeDefault = 1;
    this.viewTypeAddOn = 2;
    this.viewTypeSoftBundle = 4;
    this.viewTypePlanChange = 5;
    this.viewTypeCoip = 3;
    this.viewTypeXsafe = 6;
    this.viewTypeExtra = 7;
    // Must be created before the itemWidth line below, which calls it. Example: if the device
    // width is 1080 and convertDpToPixel(96) returns 288, itemWidth is (1080 - 288) / 2 = 396.
    this.utility = new Utility();
    // Half of the screen width minus 96dp of margins; 0 when there is no context
    this.itemWidth = ((context != null) ? ((this.utility.getDeviceWidth(context) - this.utility.convertDpToPixel(96.0F)) / (float)2) : 0.0F);
  }

  /**
   * Read by both inner holder classes when they size their tile at construction time.
   */
  public final float getItemWidth() {
    return this.itemWidth;
  }

  /**
   * Holder for every view type except add-on, built on the row_item_catalog layout. The bind code
   * tells the types apart with getItemViewType.
   */
  public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    public CatalogViewHolder(View itemView) {
      super(itemView);
      // Skipped when itemWidth is 0, which happens when the adapter was built without a context.
      // The tile then keeps its layout height.
      if (!(CatalogAdapter.this.getItemWidth() == 0.0F)) {
        ConstraintLayout constraintLayout = (ConstraintLayout)itemView.findViewById(Ids.cl);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // The int cast applies to itemWidth before the multiply, and the division is integer
        // division. Example: 396.7 becomes 396, then 396 * 81 = 32076, then / 100 = 320 pixels.
        layoutParams.height = (int)CatalogAdapter.this.getItemWidth() * 81 / 100;
        ((ConstraintLayout)itemView.findViewById(Ids.cl)).setLayoutParams(layoutParams);
      }
      // The listener is attached once per holder, not per bind. The position is therefore read at
      // click time, so recycled holders report the item they currently show.
      itemView.setOnClickListener(view -> onCatalogClick(view));
    }

    private final void onCatalogClick(View view) {
      // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item left the adapter
      // before the click was handled. That value is forwarded unchanged.
      CatalogAdapter.this.onClicked.invoke(CatalogAdapter.this.sectionId, getAdapterPosition());
    }
  }

  /**
   * Same sizing and click forwarding as CatalogViewHolder, but it uses the clAddOn container of
   * the add-on layout.
   */
  public final class AddOnViewHolder extends RecyclerView.ViewHolder {
    public AddOnViewHolder(View itemView) {
      super(itemView);
      if (!(CatalogAdapter.this.getItemWidth() == 0.0F)) {
        ConstraintLayout constraintLayout = (ConstraintLayout)itemView.findViewById(Ids.clAddOn);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.height = (int)CatalogAdapter.this.getItemWidth() * 81 / 100;
        ((ConstraintLayout)itemView.findViewById(Ids.clAddOn)).setLayoutParams(layoutParams);
      }
      itemView.setOnClickListener(view -> onAddOnClick(view));
    }

    private final void onAddOnClick(View view) {
      CatalogAdapter.this.onClicked.invoke(CatalogAdapter.this.sectionId, getAdapterPosition());
    }
  }

  /**
   * The first matching branch wins. Service types are compared by exact, null-tolerant equality.
   * Some branches compare against the enum's display name and others against its service type
   * string. An unmatched service type, or a null one, falls back to viewTypeDefault.
   */
  @Override
  public int getItemViewType(int position) {
    int viewType = this.viewTypeDefault;
    // Postpaid items use the add-on tile only when the subtype equals ADD_ON's display name.
    // Otherwise they use the default tile.
    if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.POSTPAID.getDisplayName())) {
      viewType = (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceSubType(), ServiceSubType.ADD_ON.getDisplayName())) ? this.viewTypeAddOn : this.viewTypeDefault;
    } else if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.HOME.getServiceType())) {
      CatalogData catalogData = this.catalogList.get(position);
      // isPlanChange is checked before the subtype. A home item that is both a plan change and a
      // soft bundle therefore gets viewTypePlanChange (5), not viewTypeSoftBundle (4).
      viewType = (catalogData.isPlanChange() ? this.viewTypePlanChange : (Intrinsics.areEqual(catalogData.getServiceSubType(), ServiceSubType.SOFT_BUNDLE.getServiceSubType())) ? this.viewTypeSoftBundle : this.viewTypeDefault);
    } else if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.DONGLE.getDisplayName())) {
      // A dongle with the DONGLE_COIP subtype is drawn as a COIP tile (3). Any other dongle
      // subtype uses the default tile.
      viewType = (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceSubType(), ServiceSubType.DONGLE_COIP.getDisplayName())) ? this.viewTypeCoip : this.viewTypeDefault;
    } else if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.COIP.getDisplayName())) {
      // For COIP the fallback is viewTypeCoip rather than viewTypeDefault. Only an ADD_ON subtype
      // switches to the add-on tile.
      viewType = (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceSubType(), ServiceSubType.ADD_ON.getDisplayName())) ? this.viewTypeAddOn : this.viewTypeCoip;
    } else if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.PLAN_CHANGE.getDisplayName())) {
      // Plan change is also reachable as a service type of its own, apart from the home
      // isPlanChange flag above.
      viewType = this.viewTypePlanChange;
    } else if (Intrinsics.areEqual(((CatalogData)this.catalogList.get(position)).getServiceType(), ServiceType.XSAFE.getServiceType())) {
      viewType = this.viewTypeXsafe;
    }
    return viewType;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Always replaced by one of the two branches below.
    RecyclerView.ViewHolder viewHolder = null;
    // Add-on is the only type with its own layout and holder. COIP, soft bundle, plan change,
    // xsafe and default tiles all inflate row_item_catalog.
    if (viewType == this.viewTypeAddOn) {
      View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.row_item_catalog_add_on_n_coip, parent, false);
      viewHolder = new AddOnViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.row_item_catalog, parent, false);
      viewHolder = new CatalogViewHolder(view);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every branch below sets both text and colours, because a recycled view still carries what
    // its previous item showed.
    CatalogData catalogData = this.catalogList.get(position);
    // Default tiles choose their labels by case-insensitive service type match. The selected or
    // unselected colour scheme after the chain then applies to all of them.
    if (holder.getItemViewType() == this.viewTypeDefault) {
      // The price is truncated to a whole number before toPreINR formats it. For example, 499.99
      // is shown from 499. A null price sets null text.
      if (StringsKt.equals(catalogData.getServiceType(), ServiceType.BROADBAND.getServiceType(), true)) {
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText((catalogData.getUnitPrice() != null) ? UtilExtsKt.toPreINR(Integer.valueOf((int)catalogData.getUnitPrice().doubleValue())) : null);
        // The cast relies on broadband items being BroadbandPlans. Any other class would throw
        // ClassCastException here.
        BroadbandPlans broadbandPlans = (BroadbandPlans)catalogData;
        // A null rental type marks a broadband tile with no plan yet. The price label is then
        // cleared and a prompt is shown instead.
        if (broadbandPlans.getRentalType() != null) {
          // The ARP check ignores case. For example, arpRentalMonth 12 gives "12 months ARP plan".
          // Any other non-null rental type shows the monthly text.
          if (StringsKt.equals(broadbandPlans.getRentalType(), "ARP", true)) {
            ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText(broadbandPlans.getArpRentalMonth() + " months ARP plan");
          } else {
            ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Monthly rental");
          }
        } else {
          ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText("");
          ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Add broadband plan");
        }
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.PREPAID.getServiceType(), true)) {
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Start Prepaid Acquisition");
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText("");
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.CUSTOMERSUPPORT.getDisplayName(), true)) {
        // Customer support tiles put the heading in label2 and the title in label1, the reverse of
        // their order in the code.
        CustomerSupportPlan data = (CustomerSupportPlan)catalogData;
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText(data.getHeading());
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(data.getTitle());
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.COCP_LITE.getDisplayName(), true)) {
        // COCP_LITE items are cast to the same CustomerSupportPlan class and get the same heading
        // and title layout.
        CustomerSupportPlan data = (CustomerSupportPlan)catalogData;
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText(data.getHeading());
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(data.getTitle());
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.CUSTOMERSUPPORT.getDisplayName(), true)) {
        CustomerSupportPlan data = (CustomerSupportPlan)catalogData;
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText(data.getHeading());
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(data.getTitle());
      } 
      else if
              (StringsKt.equals(catalogData.getServiceType(), ServiceType.POSTPAID.getDisplayName(), true)
                      && StringsKt.equals(catalogData.getServiceSubType(), ServiceSubType.TOC.getServiceSubType(), true)) {
        // A TOC tile needs both the postpaid type and the TOC subtype. Both instanceof branches
        // produce the same text. An item of any other class leaves the labels as the recycled view
        // last had them.
        if (catalogData instanceof CustomerSupportPlan) {
          TextView label1 = (AirtelTextView) holder.itemView.findViewById(Ids.label1Tv);
          String tocText = "TOC";
          // The raw Double is appended without formatting. Example: a selected item priced 199
          // shows "TOC 199.0". A null price gives "TOC " with a trailing space. Unselected tiles
          // show plain "TOC".
          if (catalogData.getSelectedCount() != 0) {
            Double unitPrice = catalogData.getUnitPrice();
            tocText = "TOC " + (unitPrice != null ? unitPrice : "");
          }

          label1.setText(tocText);
          ((AirtelTextView) holder.itemView.findViewById(Ids.label2Tv)).setText("transfer ownership");
        } else if (catalogData instanceof PostpaidPlans) {

          TextView label1 = (AirtelTextView) holder.itemView.findViewById(Ids.label1Tv);
          String tocText = "TOC";
          if (catalogData.getSelectedCount() != 0) {
            Double unitPrice = catalogData.getUnitPrice();
            tocText = "TOC " + (unitPrice != null ? unitPrice : "");
          }

          label1.setText(tocText);
          ((AirtelTextView) holder.itemView.findViewById(Ids.label2Tv)).setText("transfer ownership");
        }
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.DTH.getServiceType(), true)) {
        // A null pin code marks a DTH tile that has no box yet. Only otherwise is the item cast to
        // DthPlans to read the set-top box type and category.
        if (catalogData.getPinCode() == null) {
          ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText("");
          ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Add DTH Box");
        } else {
          DthPlans data = (DthPlans)catalogData;
          ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(data.getStbType());
          ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText(data.getStbCategory());
        }
      } else if (StringsKt.equals(catalogData.getServiceType(), ServiceType.XSAFE.getServiceType(), true)) {
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Start Xsafe Acquisition");
      } else {
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText((catalogData.getUnitPrice() != null) ? UtilExtsKt.toPreINR(Integer.valueOf((int)catalogData.getUnitPrice().doubleValue())) : null);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Monthly rental");
      }
      // Unselected tiles get background color_edf1fb, text color_027bfc and ic_option_light.
      // Selected tiles swap the two colours and use ic_option_trans. With no context or resources,
      // the background falls back to -1 and the text to Color.DKGRAY.
      if (catalogData.getSelectedCount() == 0) {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_light);
      } else {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_trans);
      } 
    } else if (holder.getItemViewType() == this.viewTypeCoip) {
      // Truncated to a whole number, as in the default branch. A null price becomes an empty
      // string, so the length check below can choose the label.
      CharSequence price = (catalogData.getUnitPrice() != null) ? UtilExtsKt.toPreINR(Integer.valueOf((int)catalogData.getUnitPrice().doubleValue())) : null;
      if (price == null) {
        price = "";
      }
      ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(price);
      ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText((price.length() == 0) ? "Get new COIP connection" : "Monthly rental");
      // Same selected and unselected colour scheme as the default tile, applied to the shared
      // row_item_catalog views.
      if (catalogData.getSelectedCount() == 0) {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_light);
      } else {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_trans);
      } 
    } else if (holder.getItemViewType() == this.viewTypeAddOn) {
      ((AirtelTextView)holder.itemView.findViewById(Ids.label1TvAddOn)).setText((catalogData.getUnitPrice() != null) ? "Add-on" : "Add Add-on");
      ((AirtelTextView)holder.itemView.findViewById(Ids.label2TvAddOn)).setText((catalogData.getUnitPrice() != null) ? UtilExtsKt.toPreINR(Integer.valueOf((int)catalogData.getUnitPrice().doubleValue())) : null);
      // This check uses <= 0, unlike the == 0 of the other branches, so a negative count also
      // draws the unselected style. The add-on layout has its own view ids, suffixed AddOn.
      if (catalogData.getSelectedCount() <= 0) {
        ((CardView)holder.itemView.findViewById(Ids.cvAddOn)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1TvAddOn)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2TvAddOn)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        // Unselected add-on tiles show the add icon and hide the option icon. The selected branch
        // reverses this.
        AndroidExtsKt.visible((ImageView)holder.itemView.findViewById(Ids.addIvAddOn));
        AndroidExtsKt.gone((ImageView)holder.itemView.findViewById(Ids.optionIvAddOn));
      } else {
        ((CardView)holder.itemView.findViewById(Ids.cvAddOn)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_545d7b) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1TvAddOn)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2TvAddOn)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        // Selected add-on tiles use color_545d7b for the background, and the option icon is made
        // visible before its drawable is set.
        AndroidExtsKt.gone((ImageView)holder.itemView.findViewById(Ids.addIvAddOn));
        AndroidExtsKt.visible((ImageView)holder.itemView.findViewById(Ids.optionIvAddOn));
        ((ImageView)holder.itemView.findViewById(Ids.optionIvAddOn)).setImageResource(Drawables.ic_option_trans);
      } 
    } else if (holder.getItemViewType() == this.viewTypeSoftBundle) {
      ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(ServiceSubType.SOFT_BUNDLE.getDisplayName());
      ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("View Benefits");
      // Soft bundle tiles have fixed labels. Only the colours depend on selection, with the same
      // scheme as the default tile.
      if (catalogData.getSelectedCount() == 0) {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_light);
      } else {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_trans);
      } 
    } else if (holder.getItemViewType() == this.viewTypePlanChange) {
      ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setText(StringsKt.equals(catalogData.getServiceType(), ServiceType.HOME.getServiceType(), true) ? ServiceType.HOME.getDisplayName() : catalogData.getServiceType());
      ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setText("Update Plans");
      // Plan change tiles show the home display name for home items and the raw service type
      // string for any other. The colours follow the same selection scheme.
      if (catalogData.getSelectedCount() == 0) {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_light);
      } else {
        ((CardView)holder.itemView.findViewById(Ids.cv)).setCardBackgroundColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_027bfc) : -1);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label1Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((AirtelTextView)holder.itemView.findViewById(Ids.label2Tv)).setTextColor((this.context != null && this.context.getResources() != null) ? this.context.getResources().getColor(Colors.color_edf1fb) : Color.DKGRAY);
        ((ImageView)holder.itemView.findViewById(Ids.optionIv)).setImageResource(Drawables.ic_option_trans);
      } 
    } else if (holder.getItemViewType() == this.viewTypeXsafe) {
      ((CardView)holder.itemView.findViewById(Ids.cv)).setVisibility(8);
      ((LinearLayout)holder.itemView.findViewById(Ids.xsafeLl)).setVisibility(0);
    } 
  }

  @Override
  public int getItemCount() {
    // Read from the shared list on every call. Changes to the list therefore show up only after
    // the caller notifies the adapter.
    return this.catalogList.size();
  }
}
