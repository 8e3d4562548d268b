/*
 * Decodes GIF images from an InputStream by reusing a decoder that works on a ByteBuffer. a()
 * accepts the source only when the option keyed by xd3.b is not set and the header parsers, using
 * arrayPool, report the GIF type. b() then reads the entire stream into memory, wraps the bytes
 * and delegates, passing width, height and options through unchanged.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class GifStreamDecoder implements n26<InputStream, nd3> {

  private final List<ImageHeaderParser> parsers;
  private final n26<ByteBuffer, nd3> byteBufferDecoder;
  private final rj arrayPool;

  public GifStreamDecoder(
      List<ImageHeaderParser> parsers,
      n26<ByteBuffer, nd3> byteBufferDecoder,
      rj arrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.arrayPool = arrayPool;
  }

  /**
   * Copies the stream in 16384-byte chunks until read returns -1, so the whole image must fit in
   * memory; an IOException yields null instead of propagating.
   */
  private static byte[] readStream(InputStream stream) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(16384);

    try {
      byte[] buf = new byte[16384];
      for (int read; (read = stream.read(buf)) != -1; ) {
        out.write(buf, 0, read);
      }
      out.flush();
    } catch (IOException ex) {
      return null;
    }
    return out.toByteArray();
  }

  @Override
  public boolean a(InputStream source, c25 options) throws IOException {
    // The option check comes first, so header parsing is skipped when that option already rules
    // this decoder out.
    return !options.c(xd3.b)
        && ImageHeaderParserUtils.getType(parsers, source, arrayPool)
        == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public j26<nd3> b(
      InputStream source, int width, int height, c25 options) throws IOException {

    byte[] data = readStream(source);
    // A failed read becomes a null result, not an exception.
    if (data == null) {
      return null;
    }

    // Wrapping shares the array without copying; the buffer starts at position 0 with its limit at
    // the byte count.
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferDecoder.b(byteBuffer, width, height, options);
  }
}
