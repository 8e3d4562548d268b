/*
 * Thin instance wrappers over java.io.File construction, existence checks and length queries.
 */
package unnamed;

import java.io.File;

class FileHelper {

    public boolean exists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long length(File file) {
        return file.length();
    }
}
