/*
 * Binds the send-money favourites layout into one object with a final public field for each of
 * eighteen required child views under a RelativeLayout root. Those views include a list, a
 * spinner, a pull-to-refresh container, buttons, images and many text views. Callers get a binding
 * either from inflate, which builds the layout from resources and passes the new root to bind, or
 * from bind directly on an existing tree. bind resolves the views in a fixed order and constructs
 * the binding only when none is missing, so every field of an instance is non-null. A missing view
 * ends the lookups early and raises an exception naming that view's resource.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragSendMoneyFavlistBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts its argument to RelativeLayout, so the layout's top element
     * must be one, or the cast throws ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * Public and final. Callers use these views directly, and bind guarantees none of them is
     * null.
     */
    public final Button btnFragSendmoneyFavAddBene;

    public final ImageView ivDropdown;

    public final LinearLayout llBottomLayout;

    public final LinearLayout llKycCustomer;

    public final LinearLayout llKycRequire;

    public final LinearLayout llSpinnerView;

    /**
     * Typed as the AndroidX RecyclerView, so the element with this id must be that class or a
     * subclass for the cast in bind to succeed. The same holds for the AndroidX SwipeRefreshLayout
     * field below.
     */
    public final RecyclerView rvSendmoneyFav;

    public final Spinner spBeneficiaryAvailableLimit;

    public final SwipeRefreshLayout swipeToRefresh;

    public final TextView tvClickHere;

    public final TextView tvFragNoAdditionLeft;

    public final TextView tvFragNoAdditionLeftData;

    public final TextView tvFragSendmoneyFavBtmline;

    public final TextView tvFragSendmoneyFavLimit;

    public final TextView tvFragSendmoneyFavLimitTitle;

    public final TextView tvFragSendmoneyFavTitle;

    public final TextView tvKycCustomer;

    public final TextView tvUpdateKyc;

    /**
     * Private, so an instance can only be made by bind after all eighteen lookups pass; the
     * arguments are stored unchanged.
     */
    private FragSendMoneyFavlistBinding(RelativeLayout rootView,
            Button btnFragSendmoneyFavAddBene, ImageView ivDropdown,
            LinearLayout llBottomLayout, LinearLayout llKycCustomer,
            LinearLayout llKycRequire, LinearLayout llSpinnerView,
            RecyclerView rvSendmoneyFav, Spinner spBeneficiaryAvailableLimit,
            SwipeRefreshLayout swipeToRefresh, TextView tvClickHere,
            TextView tvFragNoAdditionLeft, TextView tvFragNoAdditionLeftData,
            TextView tvFragSendmoneyFavBtmline, TextView tvFragSendmoneyFavLimit,
            TextView tvFragSendmoneyFavLimitTitle, TextView tvFragSendmoneyFavTitle,
            TextView tvKycCustomer, TextView tvUpdateKyc) {
        this.rootView = rootView;
        this.btnFragSendmoneyFavAddBene = btnFragSendmoneyFavAddBene;
        this.ivDropdown = ivDropdown;
        this.llBottomLayout = llBottomLayout;
        this.llKycCustomer = llKycCustomer;
        this.llKycRequire = llKycRequire;
        this.llSpinnerView = llSpinnerView;
        this.rvSendmoneyFav = rvSendmoneyFav;
        this.spBeneficiaryAvailableLimit = spBeneficiaryAvailableLimit;
        this.swipeToRefresh = swipeToRefresh;
        this.tvClickHere = tvClickHere;
        this.tvFragNoAdditionLeft = tvFragNoAdditionLeft;
        this.tvFragNoAdditionLeftData = tvFragNoAdditionLeftData;
        this.tvFragSendmoneyFavBtmline = tvFragSendmoneyFavBtmline;
        this.tvFragSendmoneyFavLimit = tvFragSendmoneyFavLimit;
        this.tvFragSendmoneyFavLimitTitle = tvFragSendmoneyFavLimitTitle;
        this.tvFragSendmoneyFavTitle = tvFragSendmoneyFavTitle;
        this.tvKycCustomer = tvKycCustomer;
        this.tvUpdateKyc = tvUpdateKyc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The returned root is detached and has no container-specific layout
     * params until the caller adds it somewhere.
     */
    public static FragSendMoneyFavlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. The parent is used
     * only for layout params, and the returned view is the layout root, not the parent. When
     * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static FragSendMoneyFavlistBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_send_money_favlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null and the break leaves the
     * labelled block, id holds exactly that view's id. For example, if only tv_update_kyc were
     * absent, the seventeen earlier lookups pass, id ends as tv_update_kyc, and the break goes to
     * the throw with that name. A view found with the right id but of the wrong class throws
     * ClassCastException at its cast instead.
     */
    public static FragSendMoneyFavlistBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_frag_sendmoney_fav_add_bene;
            Button btnFragSendmoneyFavAddBene = (Button) rootView.findViewById(id);
            if (btnFragSendmoneyFavAddBene == null) {
                break missingId;
            }

            id = R.id.iv_dropdown;
            ImageView ivDropdown = (ImageView) rootView.findViewById(id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.ll_BottomLayout;
            LinearLayout llBottomLayout = (LinearLayout) rootView.findViewById(id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_kyc_customer;
            LinearLayout llKycCustomer = (LinearLayout) rootView.findViewById(id);
            if (llKycCustomer == null) {
                break missingId;
            }

            id = R.id.ll_kyc_require;
            LinearLayout llKycRequire = (LinearLayout) rootView.findViewById(id);
            if (llKycRequire == null) {
                break missingId;
            }

            id = R.id.ll_spinner_view;
            LinearLayout llSpinnerView = (LinearLayout) rootView.findViewById(id);
            if (llSpinnerView == null) {
                break missingId;
            }

            id = R.id.rv_sendmoney_fav;
            RecyclerView rvSendmoneyFav = (RecyclerView) rootView.findViewById(id);
            if (rvSendmoneyFav == null) {
                break missingId;
            }

            id = R.id.sp_Beneficiary_Available_Limit;
            Spinner spBeneficiaryAvailableLimit = (Spinner) rootView.findViewById(id);
            if (spBeneficiaryAvailableLimit == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.tv_click_here;
            TextView tvClickHere = (TextView) rootView.findViewById(id);
            if (tvClickHere == null) {
                break missingId;
            }

            id = R.id.tv_frag_no_addition_left;
            TextView tvFragNoAdditionLeft = (TextView) rootView.findViewById(id);
            if (tvFragNoAdditionLeft == null) {
                break missingId;
            }

            id = R.id.tv_frag_no_addition_left_data;
            TextView tvFragNoAdditionLeftData = (TextView) rootView.findViewById(id);
            if (tvFragNoAdditionLeftData == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_fav_btmline;
            TextView tvFragSendmoneyFavBtmline = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyFavBtmline == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_fav_limit;
            TextView tvFragSendmoneyFavLimit = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyFavLimit == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_fav_limit_title;
            TextView tvFragSendmoneyFavLimitTitle = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyFavLimitTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_fav_title;
            TextView tvFragSendmoneyFavTitle = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyFavTitle == null) {
                break missingId;
            }

            id = R.id.tv_kyc_customer;
            TextView tvKycCustomer = (TextView) rootView.findViewById(id);
            if (tvKycCustomer == null) {
                break missingId;
            }

            id = R.id.tv_update_kyc;
            TextView tvUpdateKyc = (TextView) rootView.findViewById(id);
            if (tvUpdateKyc == null) {
                break missingId;
            }

            // Only reached when every lookup above found its view, so no field of the new binding
            // is null.
            return new FragSendMoneyFavlistBinding((RelativeLayout) rootView,
                    btnFragSendmoneyFavAddBene, ivDropdown, llBottomLayout, llKycCustomer, llKycRequire,
                    llSpinnerView, rvSendmoneyFav, spBeneficiaryAvailableLimit, swipeToRefresh, tvClickHere,
                    tvFragNoAdditionLeft, tvFragNoAdditionLeftData, tvFragSendmoneyFavBtmline,
                    tvFragSendmoneyFavLimit, tvFragSendmoneyFavLimitTitle, tvFragSendmoneyFavTitle,
                    tvKycCustomer, tvUpdateKyc);
        }
        // Maps the id back to its full resource name, in the form package:type/entry, for the
        // exception message. Only the first missing view in lookup order is named, even if others
        // are absent as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
