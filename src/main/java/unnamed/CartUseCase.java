/*
 * Fills cart requests with lead details before handing them to the cart API service as
 * suspend-style calls that take a Continuation. When lead data is present, saveCart copies the
 * lead id, product, cart id, OM system and action onto the request. upgradeCart copies the same
 * details, except the action, onto the bundle's nested cart bean. Both methods set a fixed channel
 * string only when the lead id is non-empty. Without lead data, requests reach the repository
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.CartCreationRequestModel;
import com.cyvobex.cart.data.models.CartSaveData;
import com.cyvobex.cart.data.models.LeadData;
import com.cyvobex.cart.data.models.UpgradeBundleReq;
import com.cyvobex.networking.helpers.ResponseResult;

public final class CartUseCase {
    final public Object saveCart(CartCreationRequestModel cart, LeadData leadData, String omSystem, String requestType, Continuation<? super ResponseResult<CartSaveData>> $completion) {
        if (leadData != null) {
            // The lead id is copied even when it is null or empty; only the channel depends on it
            // being non-empty.
            cart.setLeadId(leadData.getLeadId());
            cart.setOmSystem(omSystem);
            cart.setLeadProduct(leadData.getProduct());
            cart.setCartId(leadData.getCartId());
            cart.setAction(requestType);
            CharSequence leadId = leadData.getLeadId();

            boolean leadIdEmpty;
            // Null and zero-length lead ids both count as empty, so an empty "" id leaves the
            // channel as the caller set it.
            if (leadId != null && leadId.length() != 0) {
                leadIdEmpty = false;
            } else {
                leadIdEmpty = true;
            }

            if (!leadIdEmpty) {
                cart.setChannel("Acme Field");
            }
        }

        // The repository's return value goes back unchanged, whether it is the finished result or
        // the pending-call marker of the continuation machinery.
        return this.cartRepo.saveCart(cart, $completion);
    }

    public final Object upgradeCart(UpgradeBundleReq upgradeBundleReq, LeadData leadInfo, String omSystem, Continuation<? super ResponseResult<CartSaveData>> $completion) {
        if (leadInfo != null) {
            // The cart bean is read again and null-checked before each setter. When the bean is
            // missing, every lead field is skipped but the upgrade is still sent.
            CartCreationRequestModel cartBean = upgradeBundleReq.getCartBean();
            if (cartBean != null) {
                cartBean.setLeadId(leadInfo.getLeadId());
            }

            cartBean = upgradeBundleReq.getCartBean();
            if (cartBean != null) {
                cartBean.setOmSystem(omSystem);
            }

            cartBean = upgradeBundleReq.getCartBean();
            if (cartBean != null) {
                cartBean.setLeadProduct(leadInfo.getProduct());
            }

            cartBean = upgradeBundleReq.getCartBean();
            if (cartBean != null) {
                cartBean.setCartId(leadInfo.getCartId());
            }

            CharSequence leadId = leadInfo.getLeadId();

            boolean leadIdEmpty;
            if (leadId != null && leadId.length() != 0) {
                leadIdEmpty = false;
            } else {
                leadIdEmpty = true;
            }

            if (!leadIdEmpty) {
                cartBean = upgradeBundleReq.getCartBean();
                if (cartBean != null) {
                    cartBean.setChannel("Acme Field");
                }
            }
        }

        return this.cartRepo.upgradeBundle(upgradeBundleReq, $completion);
    }

    public CartUseCase(CartApiService cartRepo) {
        super();
        this.cartRepo = cartRepo;
    }

    private final CartApiService cartRepo;
}
