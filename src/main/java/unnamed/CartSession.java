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

    /**
     * The customer's mobile number for the number picker, without the country code.
     */
    String getMsisdn();

    boolean isPrepaid();

    /**
     * True when the picker only shows numbers and none can be chosen.
     */
    boolean isSelectionDisabled();

    boolean isEligible(boolean mIsPrepaid);

    boolean isEsimEnabled(boolean isPrepaid);
}
