/*
 * Holds a File together with a separately supplied name; both final.
 */
package unnamed;

import java.io.File;

public class NamedFile {

    public final File file;
    public final String name;

    public NamedFile(File file, String name) {
        this.file = file;
        this.name = name;
    }
}
