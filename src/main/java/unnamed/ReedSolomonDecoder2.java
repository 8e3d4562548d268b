/*
 * Corrects errors in place in a block of codewords over GaloisField.DEFAULT_FIELD using
 * Reed-Solomon decoding. decode computes syndromes and, if any is nonzero, runs the extended
 * Euclidean algorithm to get the error locator sigma and the evaluator omega. It then finds
 * sigma's roots by trying every field element and gets their magnitudes with Forney's formula.
 * Each magnitude is subtracted at its position, and decode returns the count of corrected
 * codewords. It throws ChecksumException when the errors cannot be located consistently.
 */
package unnamed;

import com.google.zxing.ChecksumException;

public final class ReedSolomonDecoder2 {
   private final GaloisField field = GaloisField.DEFAULT_FIELD;

   private int[] findErrorLocations(ModularPolynomial errorLocator) throws ChecksumException {
      // The locator's degree is the number of errors it claims, which is also the number of roots
      // that must be found.
      int numErrors = errorLocator.getDegree();
      int[] locations = new int[numErrors];
      int found = 0;

      // Tries every nonzero field element. A root i marks an error whose location is inverse(i).
      // The loop stops early once as many roots as the degree have been found.
      for(int i = 1; i < this.field.size() && found < numErrors; ++i) {
         if(errorLocator.evaluateAt(i) == 0) {
            locations[found] = this.field.inverse(i);
            ++found;
         }
      }

      // Fewer roots than the locator degree, or a locator of degree zero, means the errors cannot be corrected.
      if(found != numErrors || numErrors == 0) {
         throw ChecksumException.getChecksumInstance();
      } else {
         return locations;
      }
   }

   private int[] findErrorMagnitudes(ModularPolynomial errorEvaluator, ModularPolynomial errorLocator, int[] errorLocations) {
      int degree = errorLocator.getDegree();
      int[] derivativeCoefficients = new int[degree];

      // Coefficients are stored highest degree first. For degree 2, i=1 puts c1 at index 1 (the
      // constant term) and i=2 puts multiply(2, c2) at index 0. The locator's constant term drops
      // out.
      for(int i = 1; i <= degree; ++i) {
         derivativeCoefficients[degree - i] = this.field.multiply(i, errorLocator.getCoefficient(i));
      }

      // formal derivative of the error locator
      ModularPolynomial derivative = new ModularPolynomial(this.field, derivativeCoefficients);
      int count = errorLocations.length;
      int[] magnitudes = new int[count];

      for(int i = 0; i < count; ++i) {
         int xiInverse = this.field.inverse(errorLocations[i]);
         // Forney's formula gives magnitude = -omega(r) / sigma'(r) at the root r. subtract(0, x)
         // negates, and dividing is done by multiplying with the inverse.
         int numerator = this.field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
         int denominator = this.field.inverse(derivative.evaluateAt(xiInverse));
         magnitudes[i] = this.field.multiply(numerator, denominator);
      }

      return magnitudes;
   }

   private ModularPolynomial[] runEuclideanAlgorithm(ModularPolynomial rLast, ModularPolynomial r, int numECCodewords) throws ChecksumException {
      // Ensures rLast starts as the higher-degree polynomial. In decode that is x^numECCodewords.
      if(rLast.getDegree() < r.getDegree()) {
         ModularPolynomial temp = r;
         r = rLast;
         rLast = temp;
      }

      ModularPolynomial tLast = this.field.zero();
      ModularPolynomial t = this.field.one();
      while(true) {
         // At the top of each pass, the newest remainder becomes the divisor rLast and the
         // previous one becomes the dividend r. The t sequence shifts the same way.
         ModularPolynomial swap = r;
         r = rLast;
         rLast = swap;
         ModularPolynomial tLastLast = tLast;
         tLast = t;
         // Stops once the remainder's degree drops below numECCodewords/2. With 8 check codewords
         // that means degree 3 or less. At that point rLast yields omega and tLast yields sigma.
         if(rLast.getDegree() < numECCodewords / 2) {
            break;
         }

         if(rLast.isZero()) {
            throw ChecksumException.getChecksumInstance();
         }

         ModularPolynomial quotient = this.field.zero();
         int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
         int dltInverse = this.field.inverse(denominatorLeadingTerm);
         int degreeDiff;
         int scale;
         // Long division of r by rLast. Each step cancels r's leading term with a scaled, shifted
         // rLast and adds the same monomial to the quotient. The update clause runs after the
         // body, so it uses the degreeDiff and scale just computed.
         for(; r.getDegree() >= rLast.getDegree() && !r.isZero(); r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale))) {
            degreeDiff = r.getDegree() - rLast.getDegree();
            scale = this.field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
            quotient = quotient.add(this.field.monomial(degreeDiff, scale));
         }

         // Computes tLastLast - quotient*tLast, the extended Euclid recurrence, written as the
         // negation of quotient*tLast - tLastLast.
         t = quotient.multiply(tLast).subtract(tLastLast).negative();
      }

      // Scaling both polynomials by the inverse of sigma's constant term makes sigma(0) = 1 while
      // keeping their ratio.
      int sigmaTildeAtZero = tLast.getCoefficient(0);
      if(sigmaTildeAtZero == 0) {
         throw ChecksumException.getChecksumInstance();
      } else {
         int inverse = this.field.inverse(sigmaTildeAtZero);
         return new ModularPolynomial[]{tLast.scale(inverse), rLast.scale(inverse)};
      }
   }

   public int decode(int[] received, int numECCodewords, int[] erasures) throws ChecksumException {
      ModularPolynomial poly = new ModularPolynomial(this.field, received);
      int[] syndromeCoefficients = new int[numECCodewords];
      int index = 0;
      boolean hasError = false;

      // Syndrome i is the received polynomial evaluated at exp(i), for i from numECCodewords down
      // to 1, stored highest i first. If all are zero, decode returns 0 and leaves received
      // untouched.
      for(int i = numECCodewords; i > 0; --i) {
         int eval = poly.evaluateAt(this.field.exp(i));
         syndromeCoefficients[numECCodewords - i] = eval;
         if(eval != 0) {
            hasError = true;
         }
      }

      if(!hasError) {
         return 0;
      } else {
         // erasure locator; built but not used further
         ModularPolynomial knownErrors = this.field.one();
         if(erasures != null) {
            for(int erasure : erasures) {
               int b = this.field.exp(received.length - 1 - erasure);
               knownErrors = knownErrors.multiply(new ModularPolynomial(this.field, new int[]{this.field.subtract(0, b), 1}));
            }
         }

         ModularPolynomial syndrome = new ModularPolynomial(this.field, syndromeCoefficients);
         // x^numECCodewords is the modulus that the syndrome polynomial is paired with in the
         // Euclidean algorithm.
         ModularPolynomial[] sigmaOmega = this.runEuclideanAlgorithm(this.field.monomial(numECCodewords, 1), syndrome, numECCodewords);
         ModularPolynomial sigma = sigmaOmega[0];
         ModularPolynomial omega = sigmaOmega[1];
         int[] errorLocations = this.findErrorLocations(sigma);
         int[] errorMagnitudes = this.findErrorMagnitudes(omega, sigma, errorLocations);

         for(; index < errorLocations.length; ++index) {
            // log gives the location's exponent, counted back from the last codeword. With 10
            // codewords, exponent 3 maps to position 6.
            int position = received.length - 1 - this.field.log(errorLocations[index]);
            // An exponent at or beyond the block length points outside the received word, so it is
            // treated as uncorrectable.
            if(position < 0) {
               throw ChecksumException.getChecksumInstance();
            }

            // Correction happens in place, so the caller's array is modified.
            received[position] = this.field.subtract(received[position], errorMagnitudes[index]);
         }

         return errorLocations.length;
      }
   }
}
