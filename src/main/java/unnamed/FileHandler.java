package unnamed;

import java.io.File;

public interface FileHandler<T> {
    boolean writeTo(T t, File file, DecodeOptions options);
}
