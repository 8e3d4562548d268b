/*
 * FileFilter that holds a name and leaves each accept decision to FileScanner, given that name and
 * the candidate file; instances come only from create.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class NameFileFilter implements FileFilter {
    private final String name;

    private NameFileFilter(String str) {
        this.name = str;
    }

    @Override
    public boolean accept(File pathname) {
        return FileScanner.access$4200(this.name, pathname);
    }

    public static FileFilter create(String str) {
        return new NameFileFilter(str);
    }
}
