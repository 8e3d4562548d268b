/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

@Keep
public final class TempCreateCartRequest {
}
