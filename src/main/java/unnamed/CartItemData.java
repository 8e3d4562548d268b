/*
 * Marker interface adding no members to CartCommonData.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CartCommonData;

public interface CartItemData extends CartCommonData {}
