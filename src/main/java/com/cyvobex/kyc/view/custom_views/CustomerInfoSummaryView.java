/*
 * A read-only card that summarises the customer's name, relative's name, masked alternate number
 * and addresses from the view model's form data. Nothing is filled until setViewModel runs
 * initViews, which takes one of two paths. Lines of business other than broadband show permanent,
 * local and optional company addresses. Broadband relabels the slots as installation and billing,
 * or as permanent, billing and installation depending on the isSimplified styled attribute.
 * formatAddress turns each Address into a single line, and the edit link sends an empty string to
 * the host's click listener.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.cyvobex.kyc.data.models.Address;
import com.cyvobex.kyc.data.models.CustomerDetails;
import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.data.models.PoaPoiDetails;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.AadhaarDataMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.KycViewModel;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

public final class CustomerInfoSummaryView extends CardView {

    /**
     * Read once from the styled attribute at construction and used only on the broadband path.
     */
    private boolean isSimplified;
    private KycViewModel viewModel;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    private Function1<? super String, Unit> viewClickListener;

    public CustomerInfoSummaryView(Context context, AttributeSet attrS) {
        super(context, attrS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrS, "attrS");

        TypedArray typedArray = context.obtainStyledAttributes(attrS, R.styleable.KYCView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…trS, R.styleable.KYCView)");

        LayoutInflater.from(context)
                .inflate(R.layout.layout_cutomer_info, this, true);

        // Defaults to false when the attribute is absent; the typed array is recycled right after
        // this only read.
        isSimplified = typedArray.getBoolean(R.styleable.KYCView_isSimplified, false);

        typedArray.recycle();

    }



    /**
     * A null address gives "", which initViews treats as no address for the local block. A null
     * landmark is left out together with its separator. Other null parts are appended as the text
     * "null" by StringBuilder. For example, house 12, street S, locality L, no landmark, city C,
     * district D, state T and pin 400001 give "12, S, L, C, D, T(400001)", with no space before
     * the bracket.
     */
    private final String formatAddress(Address address) {
        if (address == null) {
            return "";
        }
        String l = address.getLandmark();

        String landmarkContext = (l != null) ? l +", " : "";

        return new StringBuilder()
                .append(address.getHouseNumber())
                .append(", ")
                .append(address.getStreet())
                .append(", ")
                .append(address.getLocality())
                .append(", ")
                .append(landmarkContext)
                .append(address.getCity())
                .append(", ")
                .append(address.getDistrict())
                .append(", ")
                .append(address.getState())
                .append("(")
                .append(address.getPinCode())
                .append(")")
                .toString();
    }


    /**
     * With no view model or no form data only the edit link is wired; every field keeps its layout
     * default.
     */
    private final void initViews() {
        KycViewModel model = this.viewModel;
        if (model != null) {
            KycFormData data = model.getKycFormData();
            if (data != null) {
                String l = data.getLob();

                // Broadband is matched exactly against both its service-type code and its display
                // name; any other lob, null included, takes the first path.
                if (!Intrinsics.areEqual(l, ServiceType.BROADBAND.getServiceType())
                        && !Intrinsics.areEqual(data.getLob(), ServiceType.BROADBAND.getDisplayName())
                ){
                    StringBuilder stringBuilder = new StringBuilder();
                    CustomerDetails customerDetails = data.getCustomerDetails();
                    // Missing first or last names become empty and the trim removes the leftover
                    // space, so only a first name "X" gives "X ", which is shown as "X".
                    StringBuilder nameBuilder = stringBuilder.append(customerDetails != null && customerDetails.getFirstName() != null ? customerDetails.getFirstName() : "");
                    nameBuilder.append(' ');
                    customerDetails = data.getCustomerDetails();
                    AirtelTextView custName = (AirtelTextView) _$_findCachedViewById(ViewIds.custName);
                    nameBuilder.append(customerDetails != null && customerDetails.getLastName() != null ? customerDetails.getLastName() : "");
                    custName.setText(stringBuilder.toString().trim());
                    AirtelTextView fatherHusName = (AirtelTextView) _$_findCachedViewById(ViewIds.fatherHusName);
                    CustomerDetails relativeDetails = data.getCustomerDetails();
                    fatherHusName.setText(relativeDetails != null ? relativeDetails.getRelativeName() : null);
                    AirtelTextView altNum = (AirtelTextView) _$_findCachedViewById(ViewIds.altNum);
                    // The alternate number is read again through a null-safe chain on the field;
                    // it comes from the same form data as above.
                    String alternateNumber = null;
                    KycViewModel currentModel = this.viewModel;
                    if (currentModel != null) {
                        KycFormData formData = currentModel.getKycFormData();
                        if (formData != null) {
                            CustomerDetails details = formData.getCustomerDetails();
                            if (details != null) {
                                alternateNumber = details.getAlternateNumber();
                            }
                        }
                    }
                    altNum.setText(alternateNumber);
                    AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
                    AirtelTextView altNumToMask = (AirtelTextView) _$_findCachedViewById(ViewIds.altNum);
                    Intrinsics.checkNotNullExpressionValue(altNumToMask, "altNum");
                    // Masking is applied to the view after its text has been set.
                    companion.maskTextViewNumber(altNumToMask);
                    // Without a POA address the whole permanent block is hidden.
                    if (data.getPoaAddress() != null) ((AirtelTextView) _$_findCachedViewById(ViewIds.permanentAddTv)).setText(formatAddress(data.getPoaAddress())); else {
                        LinearLayout llPermAdd = (LinearLayout) _$_findCachedViewById(ViewIds.llPermAdd);
                        Intrinsics.checkNotNullExpressionValue(llPermAdd, "llPermAdd");
                        AndroidExtsKt.gone(llPermAdd);
                    }

                    CharSequence local;
                    // The local block uses the POA address when flagged as the same. If that flag
                    // is set and the POA address is null, both the permanent and local blocks end
                    // up hidden.
                    if (data.isLocalAddressSameAsPoa()) local = formatAddress(data.getPoaAddress()); else local = formatAddress(data.getLocalAddress());
                    if (local.length() == 0) {
                        LinearLayout llLocalAdd = (LinearLayout) _$_findCachedViewById(ViewIds.llLocalAdd);
                        Intrinsics.checkNotNullExpressionValue(llLocalAdd, "llLocalAdd");
                        AndroidExtsKt.gone(llLocalAdd);
                    } else ((AirtelTextView) _$_findCachedViewById(ViewIds.localAddressTv)).setText(local);
                    // The company block is only ever made visible here, never hidden, so without a
                    // company address it keeps its layout default.
                    if (data.getCompanyAddress() != null) {
                        LinearLayout llCompanyAdd = (LinearLayout) _$_findCachedViewById(ViewIds.llCompanyAdd);
                        Intrinsics.checkNotNullExpressionValue(llCompanyAdd, "llCompanyAdd");
                        AndroidExtsKt.visible(llCompanyAdd);
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.companyAddTv)).setText(formatAddress(data.getCompanyAddress()));
                    }
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    CustomerDetails customerDetails = data.getCustomerDetails();
                    StringBuilder nameBuilder = stringBuilder.append(customerDetails != null && customerDetails.getFirstName() != null ? customerDetails.getFirstName() : "");
                    nameBuilder.append(' ');
                    customerDetails = data.getCustomerDetails();
                    AirtelTextView custName = (AirtelTextView) _$_findCachedViewById(ViewIds.custName);
                    nameBuilder.append(customerDetails != null && customerDetails.getLastName() != null ? customerDetails.getLastName() : "");
                    custName.setText(stringBuilder.toString().trim());
                    AirtelTextView fatherHusName = (AirtelTextView) _$_findCachedViewById(ViewIds.fatherHusName);
                    CustomerDetails relativeDetails = data.getCustomerDetails();
                    fatherHusName.setText(relativeDetails != null ? relativeDetails.getRelativeName() : null);
                    AirtelTextView altNum = (AirtelTextView) _$_findCachedViewById(ViewIds.altNum);
                    String altNumber = null;
                    KycViewModel currentModel = this.viewModel;
                    KycFormData formData;
                    CustomerDetails details;
                    if (currentModel != null && (formData = currentModel.getKycFormData()) != null
                            && (details = formData.getCustomerDetails()) != null) {
                        altNumber = details.getAlternateNumber();
                    }
                    altNum.setText(altNumber);
                    AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
                    AirtelTextView altNumToMask = (AirtelTextView) _$_findCachedViewById(ViewIds.altNum);
                    Intrinsics.checkNotNullExpressionValue(altNumToMask, "altNum");
                    companion.maskTextViewNumber(altNumToMask);
                    // The simplified form reuses the local slot for billing and the permanent slot
                    // for installation; billing falls back to the installation address when
                    // flagged as the same.
                    if (isSimplified) {
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.labelLocAdd)).setText("Billing Address");
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.localAddressTv)).setText(
                                data.isBillingAddressSameAsInstallation() ? formatAddress(data.getInstallationAddress()) : formatAddress(data.getBillingAddress())
                        );
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.labelPermAdd)).setText("Installation Address");
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.permanentAddTv)).setText(formatAddress(data.getInstallationAddress()));
                    }
                    else {
                        PoaPoiDetails poaDetails = data.getPoaDetails();
                        l = poaDetails != null ? poaDetails.getDocName() : null;
                        // Case-sensitive match, so only the exact doc name "GSTIN" relabels the
                        // permanent slot as an organisation address; a null doc name keeps the
                        // label.
                        if (StringsKt.equals(l, "GSTIN", false))
                            ((AirtelTextView) _$_findCachedViewById(ViewIds.labelPermAdd)).setText(getContext().getString(StringResourceIds.cart_org_address));
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.permanentAddTv)).setText(formatAddress(data.getPoaAddress()));
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.labelLocAdd)).setText("Billing Address");
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.localAddressTv)).setText(
                                data.isBillingAddressSameAsPoa() ? formatAddress(data.getPoaAddress())
                                        : data.isBillingAddressSameAsInstallation() ? formatAddress(data.getInstallationAddress())
                                        : formatAddress(data.getBillingAddress())
                        );
                        // In this branch the company slot is always shown and reused for the
                        // installation address.
                        LinearLayout llCompanyAdd = (LinearLayout) _$_findCachedViewById(ViewIds.llCompanyAdd);
                        Intrinsics.checkNotNullExpressionValue(llCompanyAdd, "llCompanyAdd");
                        AndroidExtsKt.visible(llCompanyAdd);
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.labelCompanyAdd)).setText("Installation Address");
                        ((AirtelTextView) _$_findCachedViewById(ViewIds.companyAddTv)).setText(
                                data.isInstallationAddressSameAsPoa() ? formatAddress(data.getPoaAddress())
                                        : formatAddress(data.getInstallationAddress())
                        );
                    }
                }
            }
        }
       // The click handler reads the listener field at click time, so a listener set after
       // setViewModel still takes effect.
       _$_findCachedViewById(ViewIds.editCustomerInfoTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function1<? super String, Unit> it = CustomerInfoSummaryView.this.viewClickListener;
                if (it != null) {
                    it.invoke("");
                }
            }

        });
    }

    /**
     * Each call rebinds every field from the current form data; blocks hidden by an earlier call
     * stay hidden.
     */
    public final void setViewModel(@NotNull KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        this.viewModel = kycViewModel;
        initViews();
    }

    /**
     * Same lookup as the other cards: cache first, then the view tree, with misses not cached.
     */
    public View _$_findCachedViewById(int id) {
        Map views = this.cachedViews;
        Object object = views.get(id);
        if (object == null) {
            View found = this.findViewById(id);
            if (found != null) {
                views.put(id, found);
                object = found;
            } else {
                object = null;
            }
        }
        return (View) object;
    }

    public final void setOnViewClickListener(@NotNull Function1<? super String, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.viewClickListener = onClicked;
    }
}
