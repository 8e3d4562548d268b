/*
 * Precomputes power and log tables modulo size from the primitive argument, so multiply and
 * inverse become table lookups with exponent arithmetic, while add and subtract are plain modular
 * sums. Inputs must lie in 0..size-1, and zero has no log or inverse. The zero and one polynomials
 * are built once per field.
 */
package unnamed;

public final class GaloisField {

    public static final GaloisField DEFAULT = new GaloisField(929, 3);

    private final int size;

    // powers of the generator, indexed by exponent
    private final int[] expTable;

    // exponent of each non-zero element, indexed by element
    private final int[] logTable;

    private final FieldPolynomial zero;

    private final FieldPolynomial one;

    private GaloisField(int size, int primitive) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x = (x * primitive) % size;
        }
        // Only the first size-1 powers are inverted, which keeps every log in 0..size-2, the range
        // multiply reduces into.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new FieldPolynomial(this, new int[]{0});
        this.one = new FieldPolynomial(this, new int[]{1});
    }

    FieldPolynomial getOne() {
        return this.one;
    }

    int getSize() {
        return this.size;
    }

    FieldPolynomial getZero() {
        return this.zero;
    }

    FieldPolynomial monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new FieldPolynomial(this, coefficients);
    }

    int add(int a, int b) {
        return (a + b) % this.size;
    }

    int exp(int a) {
        return this.expTable[a];
    }

    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // log a plus (size-1-log a) equals size-1, which multiply reduces to 0, so a times its
        // inverse is exp[0] = 1; e.g. a=3 has log 1 and gives exp[927].
        return this.expTable[(this.size - this.logTable[a]) - 1];
    }

    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[a];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    int subtract(int a, int b) {
        // Adding size first keeps the result non-negative: subtract(2, 5) = (929+2-5) % 929 = 926.
        return ((this.size + a) - b) % this.size;
    }
}
