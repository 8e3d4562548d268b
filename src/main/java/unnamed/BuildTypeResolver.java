/*
 * Maps the build flavour to a BuildType, reached through the single INSTANCE.
 */
package unnamed;

import com.zalmevex.agilelab.ekyc.utils.BuildType;

public final class BuildTypeResolver {


    public static final BuildTypeResolver INSTANCE = new BuildTypeResolver();

    public final BuildType getBuildType() {
        // The first argument is always the literal "prod", so the checks run in order and only the
        // PROD comparison matches.
        if (ObjectChecks.areEqual("prod", "automation")) {
            return BuildType.AUTOMATION;
        } else if (ObjectChecks.areEqual("prod", "preprod")) {
            return BuildType.BETA;
        } else {
            if (ObjectChecks.areEqual("prod", "prod")) {
                return BuildType.PROD;
            } else {
                return BuildType.SIT;
            }
        }
    }

    private BuildTypeResolver() {}
}
