/*
 * Shared single callback that reads one JSON value by delegating to JsonValueReader.readValue and
 * rethrows anything thrown unchanged, checked exceptions included, instead of wrapping it.
 */
package unnamed;

import android.util.JsonReader;

final class ReaderParser implements JsonValueReader.ParserCallback {
    private static final ReaderParser INSTANCE = new ReaderParser();

    private ReaderParser() {
    }

    public static JsonValueReader.ParserCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonValueReader.readValue(reader);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only ends the method without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
