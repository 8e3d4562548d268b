/*
 * Holds the Jackson Version value for the JAXB annotations module, parsed once from a version
 * string, group id and artifact id.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class JaxbModuleInfo {
    public final static Version JAXB_MODULE_VERSION = VersionUtil.parseVersion(
            "2.9.8", "com.fasterxml.jackson.module", "jackson-module-jaxb-annotations"
    );
}
