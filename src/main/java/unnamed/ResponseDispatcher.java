/*
 * Runnable that, when run, hands its stored response and owning handler to
 * ResponseHandler.processSignInResponse, deferring that call to whichever thread runs it.
 */
package unnamed;

import com.google.android.gms.signin.internal.zak;

final class ResponseDispatcher implements Runnable {
    final ResponseHandler owner;
    final zak response;

    ResponseDispatcher(ResponseHandler owner, zak response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        ResponseHandler.processSignInResponse(this.owner, this.response);
    }
}
