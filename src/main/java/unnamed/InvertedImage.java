/*
 * Wraps another image and serves its byte values inverted while keeping the delegate's d() and a()
 * values; f() is forwarded, and g() wraps the delegate's result so derived images stay inverted.
 */
package unnamed;

public final class InvertedImage extends za4 {
  private final za4 delegate;

  public InvertedImage(za4 delegate) {
    super(delegate.d(), delegate.a());
    this.delegate = delegate;
  }

  @Override
  public byte[] b() {
    byte[] pixels = delegate.b();
    int width = d();
    int height = a();
    byte[] invertedPixels = new byte[width * height];

    for (int i = 0; i < invertedPixels.length; i++) {
      // Masking before subtracting makes a byte of -1 (255) become 0 and a byte of 200 become 55.
      invertedPixels[i] = (byte) (255 - (pixels[i] & 0xFF));
    }

    return invertedPixels;
  }

  @Override
  public byte[] c(int y, byte[] row) {
    row = delegate.c(y, row);
    int width = d();
    for (int i = 0; i < width; i++) {
      row[i] = (byte) (255 - (row[i] & 0xFF));
    }
    return row;
  }

  @Override
  public boolean f() {
    return delegate.f();
  }

  @Override
  public za4 g() {
    return new InvertedImage(delegate.g());
  }
}
