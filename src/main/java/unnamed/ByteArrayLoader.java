/*
 * Glide model loader that turns an in-memory byte array into a requested data type, such as an
 * InputStream or ByteBuffer, through a pluggable decoder. buildLoadData keys the load on the array
 * and hands over a fetcher that calls the decoder synchronously and reports the data as local. The
 * two nested factories supply the decoders for those two data types.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** A {@link ModelLoader} for loading data from byte arrays. */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

  /** Converts a byte array to the given data class. */
  public interface DataDecoder<Data> {
    Data decode(byte[] bytes);

    Class<Data> getDataClass();
  }

  private final DataDecoder<Data> decoder;

  public ByteArrayLoader(DataDecoder<Data> decoder) {
    this.decoder = decoder;
  }

  @Override
  public LoadData<Data> buildLoadData(byte[] model, int width, int height, DecodeOptions options) {
    // Width, height and options are ignored; the key is built from the array alone.
    return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
  }

  @Override
  public boolean handles(byte[] model) {
    // Every byte array is accepted, so this loader never defers to another for byte[] models.
    return true;
  }

  /** Factory for loading {@link InputStream}s from {@link byte[]}s. */
  public static class ByteArrayStreamFactory implements ResultMapper<byte[], InputStream> {

    @Override
    public ModelLoader<byte[], InputStream> map(ModelLoaderRegistry registry) {
      return new ByteArrayLoader<>(new DataDecoder<InputStream>() {
        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public InputStream decode(byte[] model) {
          return new ByteArrayInputStream(model);
        }
      });
    }
  }

  /** Factory for loading {@link ByteBuffer}s from {@link byte[]}s. */
  public static class ByteArrayBufferFactory implements ResultMapper<byte[], ByteBuffer> {

    @Override
    public ModelLoader<byte[], ByteBuffer> map(ModelLoaderRegistry registry) {
      return new ByteArrayLoader<>(new DataDecoder<ByteBuffer>() {
        @Override
        public Class<ByteBuffer> getDataClass() {
          return ByteBuffer.class;
        }

        @Override
        public ByteBuffer decode(byte[] model) {
          // wrap shares the array rather than copying it, so later changes to the array show
          // through the buffer.
          return ByteBuffer.wrap(model);
        }
      });
    }
  }

  private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

    private final byte[] data;
    private final DataDecoder<Data> decoder;

    ByteArrayFetcher(byte[] data, DataDecoder<Data> decoder) {
      this.data = data;
      this.decoder = decoder;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Data> callback) {
      // Decoding runs on the calling thread and the result is delivered before loadData returns;
      // nothing is held open, so cleanup and cancel have nothing to do.
      callback.onDataReady(decoder.decode(data));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<Data> getDataClass() {
      return decoder.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
