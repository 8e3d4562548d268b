/*
 * Writes a T to a file using Glide Options and returns a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileHandler<T> {
    boolean encode(T t, File file, Options options);
}
