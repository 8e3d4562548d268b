package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base class for loading resources from {@link File}s.
 *
 * @param <Data> The type of data that will be loaded from {@link File}s (generally an {@link
 *     InputStream} or {@link ParcelFileDescriptor}).
 */
public class FileModelLoader<Data> implements ModelLoader<File, Data> {

  private final FileDataOpener<Data> fetcherFactory;

  public FileModelLoader(FileDataOpener<Data> opener) {
    this.fetcherFactory = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(File model, int width, int height, DecodeOptions options) {
    // The File itself is the cache key, so equal File objects share one entry.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, fetcherFactory));
  }

  @Override
  public boolean handles(File model) {
    // Every File is accepted; a missing file shows up only when loading.
    return true;
  }

  /** Opens specific data types from {@link File}s. */
  public interface FileDataOpener<Data> {
    /**
     * Opens a class of data type from a {@link File}
     *
     * @param file The file to open
     * @throws FileNotFoundException
     */
    Data open(File file) throws FileNotFoundException;

    /**
     * Closes this class of data type.
     *
     * @param data The data to close
     * @throws IOException
     */
    void close(Data data) throws IOException;

    /** Returns the data type provided by this opener. */
    Class<Data> getDataClass();
  }

  /** Fetches the data associated with a {@link File}. */
  private static final class FileFetcher<Data> implements DataFetcher<Data> {

    private final File file;
    private final FileDataOpener<Data> dataOpener;

    private Data data;

    FileFetcher(File file, FileDataOpener<Data> dataOpener) {
      this.file = file;
      this.dataOpener = dataOpener;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super Data> callback) {
      try {
        // Stored before the callback so that cleanup can close it later.
        data = dataOpener.open(file);
      } catch (FileNotFoundException e) {
        // A missing file is reported through onLoadFailed instead of being thrown to the caller.
        callback.onLoadFailed(e);
        return;
      }
      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // data stays null if open failed, so there is nothing to close.
      if (data != null) {
        try {
          // Close errors are swallowed, so cleanup never throws an IOException.
          dataOpener.close(data);
        } catch (IOException e) {
          // Ignored
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return dataOpener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Base factory for {@link FileModelLoader}s.
   */
  public static class FileLoaderFactory<Data> implements ResultMapper<File, Data> {
    private final FileDataOpener<Data> fetcherFactory;

    public FileLoaderFactory(FileDataOpener<Data> fetcherFactory) {
      this.fetcherFactory = fetcherFactory;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> map(@NonNull ModelLoaderRegistry multiFactory) {
      // Each call returns a new loader that shares this factory's opener.
      return new FileModelLoader<>(fetcherFactory);
    }
  }

  public static class FileInputStreamFactory extends FileModelLoader.FileLoaderFactory<InputStream> {
    public FileInputStreamFactory() {
      super(
          new FileDataOpener<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
            @Override
            public InputStream open(File file) throws FileNotFoundException {
              // Throws FileNotFoundException for a missing or unopenable file, which loadData
              // turns into a failure callback.
              return new FileInputStream(file);
            }
            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }
          });
    }
  }

  public static class ParcelFileDescriptorFactory
      extends FileLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory() {
      super(
          new FileDataOpener<ParcelFileDescriptor>() {
            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // Opened read-only; the loader never writes to the file.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
              parcelFileDescriptor.close();
            }
          });
    }
  }
}
