package unnamed;

import java.io.File;

/**
 * Provides a local file together with its name.
 */
public interface LocalFileSource {
  String getFileName();
  File getFile();
}
