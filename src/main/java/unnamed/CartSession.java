package unnamed;

import com.cyvobex.cart_common.domain.CartCommonData;

/**
 * Cart session data on top of CartCommonData: token, circle, POS, store and offline state.
 */
public interface CartSession extends CartCommonData {
    String getSessionToken();

    boolean setRefreshRequired(boolean value);

    String getCircleId();

    String getPosNumber();

    String getStoreId();

    boolean isOffline();
}
