/*
 * FontBase subclass whose createBytes always throws; its constructor passes null upward.
 */
package unnamed;

public class ByteStreamStub extends FontBase {

  protected byte[] createBytes() {
    throw new AbstractMethodError();
  }

  protected ByteStreamStub() {
    super(null);
  }
}
