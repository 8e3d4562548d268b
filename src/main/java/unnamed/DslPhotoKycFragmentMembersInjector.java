/*
 * Injects the DocumentResultHandler into the fragment's kycHelper field by direct assignment.
 */
package unnamed;

public final class DslPhotoKycFragmentMembersInjector implements GenericMarker<DslPhotoKycFragment>{
    public static void injectKycHelper(DslPhotoKycFragment dslPhotoKycFragment, DocumentResultHandler documentResultHandler) {
        dslPhotoKycFragment.kycHelper = documentResultHandler;
    }
}
