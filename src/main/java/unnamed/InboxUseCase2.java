/*
 * Forwards inbox fetch requests to the SIM swap inbox repository, passing the continuation through
 * so the repository's result, or its suspension marker, is returned unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.BaseCartUseCase;
import com.cyvobex.networking.helpers.ResponseResult;

public final class InboxUseCase2 extends BaseCartUseCase {
   private final SimSwapInboxRepository inboxRepo;

   public InboxUseCase2(SimSwapInboxRepository inboxRepo) {
      super();
      this.inboxRepo = inboxRepo;
   }

   public final Object fetchInbox(SimSwapInboxRequest request, Continuation<? super ResponseResult<SimSwapInboxResponse>> continuation) {
      return this.inboxRepo.fetchInbox(request, continuation);
   }
}
