/*
 * Stateless singleton filename filter that accepts an entry only when FileChecks.isValidFile
 * approves the directory and name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class ValidFileFilter implements FilenameFilter {
    /**
     * A single shared instance is created eagerly. The private constructor means no other
     * instances can be made.
     */
    private static final ValidFileFilter INSTANCE = new ValidFileFilter();

    public static FilenameFilter getInstance() {
        return INSTANCE;
    }

    private ValidFileFilter() {
    }

    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        return FileChecks.isValidFile(dir, name);
    }
}
