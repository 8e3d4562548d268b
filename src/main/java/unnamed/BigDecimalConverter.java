/*
 * Converts BigDecimal values to and from text for the Serializer contract.
 */
package unnamed;

import java.math.BigDecimal;

class BigDecimalConverter implements Serializer<BigDecimal> {

    @Override
    public BigDecimal deserialize(String str) {
        // Throws NumberFormatException on malformed text; exponent forms such as "1E+3" are
        // accepted.
        return new BigDecimal(str);
    }

    @Override
    public String serialize(BigDecimal data) {
        return data.toString();
    }

}
