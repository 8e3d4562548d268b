/*
 * Wraps a bill plan id in a JSON object under billPlanId and forwards it, with the caller's
 * continuation, to CartApiService.getTariffDetails, returning that call's result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.TariffDetails;
import com.cyvobex.networking.helpers.ResponseResult;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public final class TariffRepository {

    public final Object fetchTariffDetails(String BillPlanId, Continuation<? super ResponseResult<? extends ArrayList<TariffDetails>>> continuation) {
        JsonObject jsonObject = new JsonObject();
        // A null id is stored as JSON null by Gson's addProperty.
        jsonObject.addProperty("billPlanId", BillPlanId);
        return this.cartRepo.getTariffDetails(jsonObject, continuation);
    }

    private final CartApiService cartRepo;

    public TariffRepository(CartApiService cartRepo) {

        this.cartRepo = cartRepo;
    }

}
