package unnamed;

/**
 * <p>This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.</p>
 *
 * <p>Elements of the GF are represented as an {@code int}.
 * </p>
 *
 */
public final class GaloisField2 {

  /**
   * Each field passes its generator base as the third argument. FIELD_285 is the only one that
   * uses 0; all others use 1.
   */
  public static final GaloisField2 FIELD_4201 = new GaloisField2(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
  public static final GaloisField2 FIELD_1033 = new GaloisField2(0x409, 1024, 1); // x^10 + x^3 + 1
  public static final GaloisField2 FIELD_67 = new GaloisField2(0x43, 64, 1); // x^6 + x + 1
  public static final GaloisField2 FIELD_19 = new GaloisField2(0x13, 16, 1); // x^4 + x + 1
  public static final GaloisField2 FIELD_285 = new GaloisField2(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
  public static final GaloisField2 FIELD_301 = new GaloisField2(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public static final GaloisField2 QR_CODE_FIELD = FIELD_285;
  public static final GaloisField2 DATA_MATRIX_FIELD = FIELD_301;

  private final int[] expTable;
  private final int[] logTable;
  private final GaloisFieldPolynomial zero;
  private final GaloisFieldPolynomial one;
  private final int size;
  private final int primitive;
  private final int generatorBase;

  /**
   * Create a representation of `GF(size)` using the given primitive polynomial.
   *
   * @param primitive irreducible polynomial whose coefficients are represented by
   *  the bits of an int, where the least-significant bit represents the constant
   *  coefficient
   *
   * @param size the size of the field
   *
   * @param b the factor b in the generator polynomial can be 0- or 1-based (g(x) = (x+a^b)(x+a^(b+1))...(x+a^(b+2t-1))).
   */
  public GaloisField2(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      // Doubling x multiplies by alpha. When the result reaches size, XOR with the primitive
      // polynomial reduces it, and the mask keeps it below size. In GF(16) with 0x13: 8 doubles to
      // 16, 16 ^ 0x13 = 3, so exp(4) = 3.
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // The loop stops at size - 2. For a primitive polynomial, expTable[size - 1] wraps back to 1,
    // which would overwrite logTable[1] = 0 with size - 1.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GaloisFieldPolynomial(this, new int[]{0});
    one = new GaloisFieldPolynomial(this, new int[]{1});
  }

  GaloisFieldPolynomial getZero() {
    return zero;
  }

  GaloisFieldPolynomial getOne() {
    return one;
  }

  /**
   * @return the monomial representing coefficient * x^degree
   */
  GaloisFieldPolynomial buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    // A zero coefficient returns the shared zero polynomial whatever the degree.
    if (coefficient == 0) {
      return zero;
    }
    // Index 0 holds the x^degree coefficient and the remaining entries stay zero.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GaloisFieldPolynomial(this, coefficients);
  }

  /**
   * Implements both addition and subtraction -- they are the same in GF(size).
   *
   * @return sum/difference of a and b
   */
  static int addOrSubtract(int a, int b) {
    return a ^ b;
  }

  /**
   * @return 2 to the power of a in GF(size)
   */
  int exp(int a) {
    // No reduction is done: a must be in 0..size-1 or the array access throws.
    return expTable[a];
  }

  /**
   * @return base 2 log of a in GF(size)
   */
  int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  /**
   * @return multiplicative inverse of a
   */
  int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // The inverse is alpha^(size - 1 - log a). In GF(16), a = 3 has log 4, so its inverse is
    // exp(11). For a = 1 the index is size - 1.
    return expTable[size - logTable[a] - 1];
  }

  /**
   * @return product of a and b in GF(size)
   */
  int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents repeat with period size - 1. The sum of two logs can reach 2 * (size - 2), so it
    // is reduced here.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  public int getSize() {
    return size;
  }

  public int getGeneratorBase() {
    return generatorBase;
  }


  @Override
  public String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }

}
