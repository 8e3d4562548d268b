/*
 * Binds a mixed list of cart entries into rows, picking one of six integer view types from each
 * entry's upper-cased service type. getItemViewType maps the type. onCreateViewHolder inflates a
 * home summary layout for home rows and an order list layout for every other type.
 * onBindViewHolder then sends home rows to bindHomeSummary and all others to bindOrderItem.
 * Untyped plan details are turned into typed plan objects with the shared Gson instance by
 * serializing and re-parsing them. Rentals show the whole-unit price times the selected count, and
 * entries with more than one selection get a count suffix on their label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.domain.model.BroadbandPlans;
import com.cyvobex.cart.domain.model.CartRequestBody;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.cart.domain.model.CatalogHomePlans;
import com.cyvobex.cart.domain.model.DthPlans;
import com.cyvobex.cart.domain.model.PostpaidPlans;
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;

public final class CartItemsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private final Context context;
   private final Gson gson;
   /**
    * Backing list, held by reference. Entries are cast by view type: to CatalogData for home rows
    * and to CartRequestBody for the rest. Each entry must therefore be of the class its service
    * type selects, or the cast throws ClassCastException.
    */
   private final ArrayList<Object> cartItems;
   /**
    * View type codes 1 to 6, set only in the constructor. getItemViewType returns them, and
    * onCreateViewHolder and both bind methods compare against them, so the only rule is that they
    * stay distinct.
    */
   private int homeViewType;
   private int postpaidViewType;
   private int broadbandViewType;
   private int prepaidViewType;
   private int dthViewType;
   private int xsafeViewType;

   /**
    * Keeps the caller's list itself, so later additions or removals are seen by getItemCount and
    * the binds once the owner notifies the adapter.
    */
   public CartItemsAdapter2(Context context, Gson gson, ArrayList<Object> cartItems) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(gson, "gson");
      Intrinsics.checkNotNullParameter(cartItems, "cartItems");
      this.context = context;
      this.gson = gson;
      this.cartItems = cartItems;
      this.homeViewType = 1;
      this.postpaidViewType = 2;
      this.broadbandViewType = 3;
      this.prepaidViewType = 4;
      this.dthViewType = 5;
      this.xsafeViewType = 6;
   }

   /**
    * Fills a home summary row with a label and optional count, the total rental, and a nested list
    * of the home plans read from the item's plan details.
    */
   private final void bindHomeSummary(RecyclerView.ViewHolder holder, int position) {
      CatalogData catalogData = (CatalogData)this.cartItems.get(position);
      Gson gson = this.gson;
      // The untyped plan details are turned into typed plans through a JSON round trip
      CatalogHomePlans homePlans = (CatalogHomePlans)gson.fromJson(gson.toJson(catalogData.getPlanDetails()), CatalogHomePlans.class);
      String lobText = "";
      // With more than one plan selected, the label carries a count, e.g. HOME(3). Both the
      // threshold and the number shown use the item's own selected count.
      if (catalogData.getSelectedCount() > 1) {
         // Soft bundle items use the bundle's display name, and every other home item uses the
         // home display name. Both are upper-cased.
         if (Intrinsics.areEqual(catalogData.getServiceSubType(), ServiceSubType.SOFT_BUNDLE.getServiceSubType())) {
            String bundleName = ServiceSubType.SOFT_BUNDLE.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(bundleName, "this as java.lang.String).toUpperCase()");
            lobText = bundleName + "(" + catalogData.getSelectedCount() + ")";
         } else {
            String homeName = ServiceType.HOME.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(homeName, "this as java.lang.String).toUpperCase()");
            lobText = homeName + "(" + catalogData.getSelectedCount() + ")";
         }

         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.lobTypeTv)).setText(lobText);
      } else {
         // A count of one, or zero or less, shows the bare name with no count.
         TextView lobTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.lobTypeTv);
         if (Intrinsics.areEqual(catalogData.getServiceSubType(), ServiceSubType.SOFT_BUNDLE.getServiceSubType())) {
            String bundleName = ServiceSubType.SOFT_BUNDLE.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(bundleName, "this as java.lang.String).toUpperCase()");
            lobTypeTv.setText(bundleName);
         } else {
            String homeName = ServiceType.HOME.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(homeName, "this as java.lang.String).toUpperCase()");
            lobTypeTv.setText(homeName);
         }
      }

      TextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceNetRentalTv);
      String rentalText;
      // A null unit price counts as zero. The price is truncated to whole units before it is
      // multiplied: 499.9 with a count of 2 gives 499 * 2 = 998, which is passed to toPreINR.
      if (catalogData.getUnitPrice() != null) {
         double unitPrice = catalogData.getUnitPrice();
         int price = (int)unitPrice;
         int selectedCount = catalogData.getSelectedCount();
         rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
      } else {
         int price = 0;
         int selectedCount = catalogData.getSelectedCount();
         rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
      }

      rentalTv.setText(rentalText);
      ArrayList<HomePlans> plans = homePlans.getPlans();
      ((RecyclerView)holder.itemView.findViewById(ViewIds3.cartSummaryRv)).setAdapter(new HomePlansAdapter(plans == null ? new ArrayList<>() : plans));
   }

   /**
    * Fills an order list row for broadband, DTH, prepaid and xsafe items. Any other view type
    * reaching this method falls into the final branch and is drawn as postpaid.
    */
   private final void bindOrderItem(RecyclerView.ViewHolder holder, int position) {
      CartRequestBody orderItems = (CartRequestBody)this.cartItems.get(position);
      if (holder.getItemViewType() == this.broadbandViewType) {
         Gson gson = this.gson;
         // The plan details are re-parsed as BroadbandPlans to build the speed and quota line.
         BroadbandPlans broadbandPlans = (BroadbandPlans)gson.fromJson(gson.toJson(orderItems.getPlanDetails()), BroadbandPlans.class);
         AirtelTextView planNameTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv);
         Intrinsics.checkNotNullExpressionValue(planNameTv, "holder.itemView.planNameTv");
         AndroidExtsKt.visible(planNameTv);
         // The count suffix appears only when more than one is selected. A count of 2 gives the
         // upper-cased broadband name followed by (2).
         if (orderItems.getSelectedCount() > 1) {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            String displayName = ServiceType.BROADBAND.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName + "(" + orderItems.getSelectedCount() + ")");
         } else {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            String displayName = ServiceType.BROADBAND.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName);
         }

         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv)).setText("New broadband");
         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText(this.describeBroadbandPlan(broadbandPlans));
         TextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
         String rentalText;
         // Same rule as the home summary: the truncated unit price times the count, with a null
         // price treated as zero.
         if (orderItems.getUnitPrice() != null) {
            double unitPrice = orderItems.getUnitPrice();
            int price = (int)unitPrice;
            int selectedCount = orderItems.getSelectedCount();
            rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
         } else {
            int price = 0;
            int selectedCount = orderItems.getSelectedCount();
            rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
         }

         rentalTv.setText(rentalText);
      } else if (holder.getItemViewType() == this.dthViewType) {
         Gson gson = this.gson;
         // The DTH plan details supply the set-top box type as the plan name and its description
         // as the connection line.
         DthPlans dthPlans = (DthPlans)gson.fromJson(gson.toJson(orderItems.getPlanDetails()), DthPlans.class);
         AirtelTextView planNameTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv);
         Intrinsics.checkNotNullExpressionValue(planNameTv, "holder.itemView.planNameTv");
         AndroidExtsKt.visible(planNameTv);
         if (orderItems.getSelectedCount() > 1) {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            String displayName = ServiceType.DTH.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName + "(" + orderItems.getSelectedCount() + ")");
         } else {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            String displayName = ServiceType.DTH.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName);
         }

         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv)).setText(dthPlans.getStbType());
         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText(dthPlans.getStbDesc());
         TextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
         String rentalText;
         if (orderItems.getUnitPrice() != null) {
            double unitPrice = orderItems.getUnitPrice();
            int price = (int)unitPrice;
            int selectedCount = orderItems.getSelectedCount();
            rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
         } else {
            int price = 0;
            int selectedCount = orderItems.getSelectedCount();
            rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
         }

         rentalTv.setText(rentalText);
      } else if (holder.getItemViewType() == this.prepaidViewType) {
         // Prepaid rows show no count and no plan name, and the rental is always formatted from
         // the literal zero.
         TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
         String displayName = ServiceType.PREPAID.getDisplayName().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
         serviceTypeTv.setText(displayName);
         AirtelTextView planNameTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv);
         Intrinsics.checkNotNullExpressionValue(planNameTv, "holder.itemView.planNameTv");
         AndroidExtsKt.gone(planNameTv);
         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText("New Prepaid");
         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv)).setText(UtilExtsKt.toPreINR("0"));
      } else if (holder.getItemViewType() == this.xsafeViewType) {
         // Xsafe rows take their detail line from a string resource. This branch neither sets nor
         // hides the rental view.
         TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
         String displayName = ServiceType.XSAFE.getDisplayName().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
         serviceTypeTv.setText(displayName);
         AirtelTextView planNameTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv);
         Intrinsics.checkNotNullExpressionValue(planNameTv, "holder.itemView.planNameTv");
         AndroidExtsKt.gone(planNameTv);
         ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText(this.context.getString(StringResources2.xsafe_detail));
      } else {
         Gson gson = this.gson;
         // Postpaid plan details are parsed first but are read only when the item carries no
         // add-on plans.
         PostpaidPlans postpaidPlans = (PostpaidPlans)gson.fromJson(gson.toJson(orderItems.getPlanDetails()), PostpaidPlans.class);
         AirtelTextView planNameTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv);
         Intrinsics.checkNotNullExpressionValue(planNameTv, "holder.itemView.planNameTv");
         AndroidExtsKt.visible(planNameTv);
         String displayName;
         // Postpaid uses the same count suffix rule as broadband and DTH.
         if (orderItems.getSelectedCount() > 1) {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            displayName = ServiceType.POSTPAID.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName + "(" + orderItems.getSelectedCount() + ")");
         } else {
            TextView serviceTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.serviceTypeTv);
            displayName = ServiceType.POSTPAID.getDisplayName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(displayName, "this as java.lang.String).toUpperCase()");
            serviceTypeTv.setText(displayName);
         }

         // An item counts as having no add-ons when its plan list is null or empty.
         Collection<Object> plans = orderItems.getPlans();
         boolean noPlans;
         if (plans == null) {
            noPlans = true;
         } else if (plans.isEmpty()) {
            noPlans = true;
         } else {
            noPlans = false;
         }

         // Several add-ons keep the "Retail" default
         String serviceSubType = "Retail";
         // Without add-ons, the sub type comes from the parsed plan details, or Retail when that
         // is null. The row then shows the brand and the item's own rental.
         if (noPlans) {
            serviceSubType = postpaidPlans.getServiceSubType();
            if (serviceSubType == null) {
               serviceSubType = "Retail";
            }

            // The rental and connection views are made visible again because the multi add-on path
            // hides them, and postpaid holders are reused between both paths.
            AirtelTextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
            Intrinsics.checkNotNullExpressionValue(rentalTv, "holder.itemView.rentalTv");
            AndroidExtsKt.visible(rentalTv);
            AirtelTextView connectionTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
            Intrinsics.checkNotNullExpressionValue(connectionTypeTv, "holder.itemView.connectionTypeTv");
            AndroidExtsKt.visible(connectionTypeTv);
            ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv)).setText(postpaidPlans.getBrand());
            TextView rentalView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
            String rentalText;
            if (orderItems.getUnitPrice() != null) {
               double unitPrice = orderItems.getUnitPrice();
               int price = (int)unitPrice;
               int selectedCount = orderItems.getSelectedCount();
               rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
            } else {
               int price = 0;
               int selectedCount = orderItems.getSelectedCount();
               rentalText = UtilExtsKt.toPreINR(price * selectedCount).toString();
            }

            rentalView.setText(rentalText);
         } else {
            ArrayList<Object> addons = orderItems.getPlans();
            // The first add-on stands in for the row. Its plan details must be a PostpaidData, or
            // the cast throws, and its brand becomes the plan name.
            CatalogData catalogData = (CartRequestBody)(addons != null ? addons.get(0) : null);
            CatalogPlanResponse.PostpaidResponse.PostpaidData postpaidData = (CatalogPlanResponse.PostpaidResponse.PostpaidData)(catalogData != null ? catalogData.getPlanDetails() : null);
            ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planNameTv)).setText(postpaidData != null ? postpaidData.getBrand() : null);
            ArrayList<Object> selectedAddons = orderItems.getPlans();
            boolean singleAddon;
            // Exactly one add-on is shown inline; two or more switch to a nested list.
            if (selectedAddons != null && selectedAddons.size() == 1) {
               singleAddon = true;
            } else {
               singleAddon = false;
            }

            if (singleAddon) {
               // The single add-on's sub type drives the connection label, and ADDON is used when
               // it is missing.
               if (catalogData == null || (serviceSubType = catalogData.getServiceSubType()) == null) {
                  serviceSubType = "ADDON";
               }

               // Made visible again for the same reason as in the no add-on path: the multi add-on
               // path on a reused holder may have hidden them.
               AirtelTextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
               Intrinsics.checkNotNullExpressionValue(rentalTv, "holder.itemView.rentalTv");
               AndroidExtsKt.visible(rentalTv);
               AirtelTextView connectionTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
               Intrinsics.checkNotNullExpressionValue(connectionTypeTv, "holder.itemView.connectionTypeTv");
               AndroidExtsKt.visible(connectionTypeTv);
               TextView rentalView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
               Double unitPrice;
               int price;
               // The rental here uses the add-on's own price and count, not the parent item's. An
               // add-on priced 199.0 with count 1 gives 199, and a null add-on gives 0.
               if (catalogData != null && (unitPrice = catalogData.getUnitPrice()) != null) {
                  price = (int)unitPrice.doubleValue();
               } else {
                  price = 0;
               }

               String rentalText = UtilExtsKt.toPreINR(price * (catalogData != null ? catalogData.getSelectedCount() : 0)).toString();
               rentalView.setText(rentalText);
            } else {
               // With several add-ons, the rental and connection views are hidden and each add-on
               // is listed by a new BoosterAdapter2. The sub type stays Retail, so the connection
               // text set below goes to a hidden view.
               AirtelTextView rentalTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalTv);
               Intrinsics.checkNotNullExpressionValue(rentalTv, "holder.itemView.rentalTv");
               AndroidExtsKt.gone(rentalTv);
               AirtelTextView connectionTypeTv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
               Intrinsics.checkNotNullExpressionValue(connectionTypeTv, "holder.itemView.connectionTypeTv");
               AndroidExtsKt.gone(connectionTypeTv);
               RecyclerView addonRv = (RecyclerView)holder.itemView.findViewById(ViewIds3.addonRv);
               ArrayList<Object> addonPlans = orderItems.getPlans();
               // The list is non-null here because the null and empty cases took the no add-on
               // branch.
               Intrinsics.checkNotNull(addonPlans);
               addonRv.setAdapter(new BoosterAdapter2(addonPlans));
            }
         }

         // Unmatched sub types fall through to the generic postpaid label
         switch (serviceSubType.hashCode()) {
            // The switch compares string hashes first and then confirms with equals, so a
            // different string with the same hash is still rejected. A COIP hash match that fails
            // equals falls through into the default case just below it.
            case 2074259:
               if (serviceSubType.equals("COIP")) {
                  ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText("New COIP");
                  break;
               }
            default:
               TextView connectionTypeView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
               // The generic label is New plus the postpaid display name as given, not
               // upper-cased.
               String connectionText = "New " + ServiceType.POSTPAID.getDisplayName();
               connectionTypeView.setText(connectionText);
               break;
            // Here and in the COIP_ADDON case, a hash match that fails equals repeats the generic
            // postpaid label inline.
            case 62122528:
               if (serviceSubType.equals("ADDON")) {
                  ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText("New Add-on");
                  break;
               }

               connectionTypeView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
               connectionText = "New " + ServiceType.POSTPAID.getDisplayName();
               connectionTypeView.setText(connectionText);
               break;
            case 2102360436:
               if (serviceSubType.equals("COIP_ADDON")) {
                  ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv)).setText("New COIP Add-on");
                  break;
               }

               connectionTypeView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionTypeTv);
               connectionText = "New " + ServiceType.POSTPAID.getDisplayName();
               connectionTypeView.setText(connectionText);
         }
      }

   }

   /**
    * Builds the broadband connection line from speed and quota. An ARP rental type, matched
    * ignoring case, also gets the ARP month count: speed 102400, quota 500 and 12 months give Upto
    * 100 Mbps | 500 GB | 12 months ARP.
    */
   private final String describeBroadbandPlan(BroadbandPlans broadbandPlans) {
      String description;
      if (StringsKt.equals(broadbandPlans.getRentalType(), "ARP", true)) {
         description = this.formatSpeed(broadbandPlans.getBillPlanSpeed());
         description = description + " | " + broadbandPlans.getBillPlanQuota() + " GB | " + broadbandPlans.getArpRentalMonth() + " months ARP";
      } else {
         description = this.formatSpeed(broadbandPlans.getBillPlanSpeed());
         description = description + " | " + broadbandPlans.getBillPlanQuota() + " GB";
      }

      return description;
   }

   /**
    * Speed is a numeric string in Kbps. Below 1024 it stays in Kbps. Otherwise it is divided by
    * 1024 and truncated to Mbps, then divided again into Gbps at 1024 Mbps or more. For example,
    * 102400 gives "Upto 100 Mbps" and 1048576 gives "Upto 1 Gbps". Null returns null, and a
    * non-numeric string makes parseDouble throw NumberFormatException.
    */
   private final String formatSpeed(String speed) {
      String formatted;
      if (speed != null) {
         String label;
         // Below 1024, the label keeps the original string text, so 512.5 shows as Upto 512.5
         // Kbps.
         if (Double.parseDouble(speed) < (double)1024) {
            label = "Upto " + speed + " Kbps";
         } else {
            double rawSpeed = Double.parseDouble(speed);
            double divisor = (double)1024;
            Double.isNaN(divisor);
            int speedMbps = (int)(rawSpeed / divisor);
            // The Gbps step divides the already truncated Mbps count. For example, 1572864 Kbps
            // gives 1536 Mbps and then Upto 1 Gbps, since the 1.5 is truncated.
            if (speedMbps < 1024) {
               label = "Upto " + speedMbps + " Mbps";
            } else {
               double mbps = (double)speedMbps;
               Double.isNaN(mbps);
               Double.isNaN(divisor);
               label = "Upto " + (int)(mbps / divisor) + " Gbps";
            }
         }

         formatted = label;
      } else {
         formatted = null;
      }

      return formatted;
   }

   /**
    * Upper-cases the entry's service type and compares it with each ServiceType value in order:
    * home, postpaid, broadband, prepaid, DTH, xsafe. A null or unmatched type falls back to the
    * postpaid view type. Every entry, home rows included, is cast to CartRequestBody first.
    */
   @Override
   public int getItemViewType(int position) {
      CartRequestBody orderItems = (CartRequestBody)this.cartItems.get(position);
      String inServiceType = orderItems.getServiceType();
      String serviceType;
      String toUpperCase;
      if (inServiceType != null) {
         toUpperCase = inServiceType.toUpperCase();
         Intrinsics.checkNotNullExpressionValue(toUpperCase, "this as java.lang.String).toUpperCase()");
         serviceType = toUpperCase;
      } else {
         serviceType = null;
      }

      if (Intrinsics.areEqual(serviceType, ServiceType.HOME.getServiceType())) {
         return this.homeViewType;
      } else if (Intrinsics.areEqual(serviceType, ServiceType.POSTPAID.getServiceType())) {
         return this.postpaidViewType;
      } else if (Intrinsics.areEqual(serviceType, ServiceType.BROADBAND.getServiceType())) {
         return this.broadbandViewType;
      } else if (Intrinsics.areEqual(serviceType, ServiceType.PREPAID.getServiceType())) {
         return this.prepaidViewType;
      } else if (Intrinsics.areEqual(serviceType, ServiceType.DTH.getServiceType())) {
         return this.dthViewType;
      } else {
         return Intrinsics.areEqual(serviceType, ServiceType.XSAFE.getServiceType()) ? this.xsafeViewType : this.postpaidViewType;
      }
   }

   /**
    * Home rows go to bindHomeSummary. Every other view type goes to bindOrderItem, which picks its
    * branch from the same view type.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder.getItemViewType() == this.homeViewType) {
         this.bindHomeSummary(holder, position);
      } else {
         this.bindOrderItem(holder, position);
      }

   }

   /**
    * Home rows inflate the summary layout. All other view types, including ones outside the six
    * codes, inflate the same order list layout. Both use the plain CartItemViewHolder.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CartItemsAdapter2.CartItemViewHolder viewHolder;
      View view;
      if (viewType == this.homeViewType) {
         view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_home_summary, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…                        )");
         viewHolder = new CartItemsAdapter2.CartItemViewHolder(view);
      } else {
         // The chained flags end true for postpaid, broadband, prepaid, DTH or xsafe. The result
         // only chooses between two branches that inflate the same layout.
         boolean matchesPostpaidOrBroadband;
         if (viewType != this.postpaidViewType && viewType != this.broadbandViewType) {
            matchesPostpaidOrBroadband = false;
         } else {
            matchesPostpaidOrBroadband = true;
         }

         boolean matchesPrepaid;
         if (!matchesPostpaidOrBroadband && viewType != this.prepaidViewType) {
            matchesPrepaid = false;
         } else {
            matchesPrepaid = true;
         }

         boolean isOrderItemType;
         if (!matchesPrepaid && viewType != this.dthViewType) {
            isOrderItemType = false;
         } else {
            isOrderItemType = true;
         }

         if (!isOrderItemType && viewType != this.xsafeViewType) {
            isOrderItemType = false;
         } else {
            isOrderItemType = true;
         }

         if (isOrderItemType) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_order_list_ind_lob, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…                        )");
            viewHolder = new CartItemsAdapter2.CartItemViewHolder(view);
         } else {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_order_list_ind_lob, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…                        )");
            viewHolder = new CartItemsAdapter2.CartItemViewHolder(view);
         }
      }

      return viewHolder;
   }

   /**
    * The count reads the backing list directly, so changes to that list appear only after the
    * owner calls a RecyclerView notify method.
    */
   @Override
   public int getItemCount() {
      return this.cartItems.size();
   }

   /**
    * Holds only the item view. The bind methods look up child views by id on every bind instead of
    * caching them here.
    */
   public final class CartItemViewHolder extends RecyclerView.ViewHolder {
      public CartItemViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }
}
