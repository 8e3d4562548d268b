package com.cyvobex.cart.view.addconnection.softbundle

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.view.addconnection.AddConnectionBaseFragment2
import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SoftBundleViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.utility.ServiceSubType
import kotlinx.android.synthetic.main.layout_main_add_connection_v2.*
import unnamed.CartSubItemAdapter3
import unnamed.StringResources2

/**
 * The soft bundle screen of the family journey (CartActivity picks it when the family journey is
 * on): the soft bundle's connections on the V2 add-connection layout, over SoftBundleViewModel.
 */
class SoftBundleFragmentV2 : AddConnectionBaseFragment2() {

    private lateinit var softBundleViewModel: SoftBundleViewModel

    /** The view model is set before super.onCreate, which reads it. */
    override fun onCreate(savedInstanceState: Bundle?) {
        softBundleViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SoftBundleViewModel::class.java)
        addConnectionViewModel = softBundleViewModel
        super.onCreate(savedInstanceState)
    }

    /** After the change-plan consent the soft bundle is saved. */
    override fun onAddConnectionChanged() {
        softBundleViewModel.onUpdateClicked()
    }

    override fun renderCartDetails(cartItem: CartItem) {
        super.renderCartDetails(cartItem)
        (activity as? CartActivity)?.setToolbarTitle(
            String.format(
                requireContext().getString(StringResources2.text_connections_partof_service),
                ServiceSubType.SOFT_BUNDLE.displayName
            )
        )
        btn_proceed.setOnClickListener { softBundleViewModel.submitSoftBundle() }
        val adapter = CartSubItemAdapter3(
            requireContext(),
            cartItem.cartSubItems,
            { position -> softBundleViewModel.handleViewEvent(ViewEvent.SoftBundleItemClick(position, -1)) },
            { _, _ -> },
            { _, _, _, _, _, _ -> },
            { position, childPosition -> softBundleViewModel.openSubItemDetail(position, childPosition) },
            { _, _ -> softBundleViewModel.handleViewEvent(ViewEvent.ProductModifiedEvent("")) },
            { _ -> },
            ::navigateToReplicaPlanScreen,
            selectedAddon,
            false
        )
        lobCategoryAdapter = adapter
        rvLobCategory.adapter = adapter
    }

    override fun requestItemAdd(position: Int, parentPosition: Int?, isScrollToBottom: Boolean) {
        super.requestItemAdd(position, parentPosition, isScrollToBottom)
        // A finished validation redraws the whole list, anything else only the parent row.
        parentPosition?.let {
            if (softBundleViewModel.consumePendingOk()) lobCategoryAdapter.notifyDataSetChanged()
            else lobCategoryAdapter.notifyItemChanged(position)
        }
    }
}
