/*
 * Names two metadata files in a fixed base directory. The prefix is joined with no separator, so
 * prefix a_ gives a_keys.meta and a_user.meta.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

class MetaFileStore {
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    private final File baseDir;

    public MetaFileStore(File baseDir) {
        this.baseDir = baseDir;
    }

    public File getKeysFile(String prefix) {
        return new File(this.baseDir, prefix + "keys.meta");
    }

    public File getUserMetaFile(String prefix) {
        return new File(this.baseDir, prefix + "user.meta");
    }
}
