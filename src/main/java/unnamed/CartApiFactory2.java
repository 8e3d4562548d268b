/*
 * Builds the image-list service from a cart Retrofit client configured with the given context,
 * cart common data and a fixed commons base URL. Each call builds a new client.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

public final class CartApiFactory2 {

  public final ImageListApi createCartService(Context context, CartCommonData cartCommonData) {
    ImageListApi apiService =
        CartRetrofitClients.createCartClientBuilder(context, "https://service.example:9443/commons/",
            cartCommonData).build().createService(ImageListApi.class);
    return apiService;
  }
}
