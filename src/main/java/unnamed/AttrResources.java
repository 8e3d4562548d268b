package unnamed;

/**
 * Theme attributes that DeclarationCustomViewEndUserDKYC looks up, as the R of the app defines them.
 */
public final class AttrResources {

    public static final int colorAccent = R.attr.colorAccent;

    private AttrResources() {
    }
}
