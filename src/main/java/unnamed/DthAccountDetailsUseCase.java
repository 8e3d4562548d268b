/*
 * Forwards two strings and a coroutine continuation to the injected repository's
 * getAccountDetails. It returns that call's result unchanged, so the caller receives either a
 * suspension marker or a ResponseResult of account details.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart.data.models.dth_models.AccountDetailsResponse;
import com.cyvobex.networking.helpers.ResponseResult;

public final class DthAccountDetailsUseCase {
    private final DthApi dthRepo;

    public DthAccountDetailsUseCase(DthApi dthRepo) {
        Intrinsics.g(dthRepo, "dthRepo");
        this.dthRepo = dthRepo;
    }

    public final Object fetchAccountDetails(String first, String second, Continuation<? super ResponseResult<AccountDetailsResponse>> continuation) {
        return this.dthRepo.getAccountDetails(first, second, continuation);
    }
}
