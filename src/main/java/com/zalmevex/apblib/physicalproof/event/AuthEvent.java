/*
 * Wraps an AuthResponse in its own event type so that it can be posted on the Otto bus.
 * FragmentAuthNumber.onAuthComplete subscribes to this type and reads the response from it.
 */
package com.zalmevex.apblib.physicalproof.event;

import com.zalmevex.apblib.physicalproof.response.AuthResponse;

public final class AuthEvent {
    private AuthResponse response;

    public AuthEvent(AuthResponse response) {
        this.response = response;
    }

    public final AuthResponse getResponse() {
        return this.response;
    }

    public final void setResponse(AuthResponse response) {
        this.response = response;
    }
}
