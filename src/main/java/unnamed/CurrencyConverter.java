/*
 * Converts a Currency to and from its code text; for example "EUR" becomes
 * Currency.getInstance("EUR") and goes back through toString.
 */
package unnamed;

import java.util.Currency;

class CurrencyConverter implements Serializer<Currency> {
    CurrencyConverter() {
    }

    @Override
    public Currency deserialize(String value) {
        return Currency.getInstance(value);
    }

    @Override
    public String serialize(Currency currency) {
        return currency.toString();
    }
}
