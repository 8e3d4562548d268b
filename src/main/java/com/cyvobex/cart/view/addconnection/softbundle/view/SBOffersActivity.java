/*
 * A screen that lists offers for a cart item. onCreate builds the view model from the base class's
 * factory and reads the "bundleExtra" bundle from the launching intent. From it the screen sets
 * the "<product> Offers" title and asks the view model to load offers for the cart and sub-item.
 * It then wires the Done button and calls observeViewModel, whose subscription swaps in a fresh
 * adapter on each emitted list. The view model field must be assigned in onCreate before
 * observeViewModel or getViewModel run, since both throw while it is unset.
 */
package com.cyvobex.cart.view.addconnection.softbundle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SBOffersViewModel;
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity;
import com.cyvobex.ui_components.AirtelTextView;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds4;
import unnamed.OffersAdapter;
import unnamed.ViewIds3;

public final class SBOffersActivity extends BaseActivity implements HasAndroidInjector {
    private SBOffersViewModel sbOffersViewModel;
    /**
     * Fixed in the constructor and handed out by getLayoutId.
     */
    private final int layoutId;
    public DispatchingAndroidInjector<Object> androidInjector;
    public Map<Integer, View> viewCache;

    public SBOffersActivity() {
        layoutId = LayoutIds4.activity_sb_offers;
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        SBOffersViewModel viewModel = sbOffersViewModel;
        // Throws if observation starts before onCreate has assigned the view model; the null
        // assignment after it is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbOffersViewModel");
            viewModel = null;
        }
        // Bound to this activity's lifecycle, so updates arrive only while it is active and stop
        // once it is destroyed.
        viewModel.getOffers().observe( this, offers -> populateOffers(this, offers));
    }

    /**
     * Builds a new adapter for every emitted list rather than updating the current one.
     */
    private static final void populateOffers(SBOffersActivity activity, List offers) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((RecyclerView) activity._$_findCachedViewById(ViewIds3.rvOffers)).setAdapter(new OffersAdapter(offers));
    }

    @Override
    protected void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    public BaseViewModel getViewModel() {
        SBOffersViewModel viewModel = sbOffersViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sbOffersViewModel");
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return "Offers";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any use below, which the later reads and observeViewModel depend on.
        sbOffersViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(SBOffersViewModel.class);
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        Bundle bundleExtra = bundle != null ? bundle.getBundle("bundleExtra") : null;
        // Without bundleExtra, the title, layout manager and load request are all skipped, while
        // the Done button and observation are still set up.
        if (bundleExtra != null) {
            // A null product yields " Offers" with a leading space; "DTH" yields "DTH Offers".
            String product = bundleExtra.getString("product");
            ((AirtelTextView) _$_findCachedViewById(ViewIds3.tvLobOffer)).setText(new StringBuilder().append(product == null ? "" : product).append(" Offers").toString());
            ((RecyclerView) _$_findCachedViewById(ViewIds3.rvOffers)).setLayoutManager(new LinearLayoutManager(this));
            SBOffersViewModel viewModel = sbOffersViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sbOffersViewModel");
                viewModel = null;
            }
            // A missing cartId becomes "", while cartSubItemId is passed on as read and may be
            // null.
            String cartId = bundleExtra.getString("cartId");
            if (cartId == null) {
                cartId = "";
            }
            // This check cannot fail, because null was already replaced by "".
            Intrinsics.checkNotNullExpressionValue(cartId, "bundleExtra.getString(CART_ID) ?: \"\"");
            viewModel.loadOffers(cartId, bundleExtra.getString("cartSubItemId"));
        }
        // Done only finishes the screen and sets no result.
        _$_findCachedViewById(ViewIds3.btnDone).setOnClickListener(view -> closeScreen(this, view));
        // Observation starts after loadOffers is requested; if a value was already set, LiveData
        // delivers the latest one once the observer is active.
        observeViewModel();
    }

    private static final void closeScreen(SBOffersActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public final DispatchingAndroidInjector<Object> getInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        return null;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getInjector();
    }

    // Looks up views by id once and keeps them in the cache
    public View _$_findCachedViewById(int id) {
        // The first successful lookup of an id is stored and reused; an id that is not found is
        // not cached, so it is searched again on every call.
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
