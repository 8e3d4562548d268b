/*
 * Defines the Google Play services sign-in APIs: a public Api and an internal Api, each pairing
 * its own client key with its own client builder, plus the profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApiConstants {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder API_CALLBACKS
            = new SignInClientBuilder();
    static final Api.AbstractClientBuilder INTERNAL_CALLBACKS
            = new SignInInternalClientBuilder();

    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Static fields initialize in declaration order, so the keys and builders declared above are
     * already set when these Api objects are built.
     */
    public static final Api SIGN_IN_API = new Api<>("SignIn.API", API_CALLBACKS, CLIENT_KEY);

    public static final Api SIGN_IN_INTERNAL_API = new Api<>("SignIn.INTERNAL_API",
            INTERNAL_CALLBACKS, INTERNAL_CLIENT_KEY);
}
