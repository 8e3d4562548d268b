/*
 * Value type holding a wait time in milliseconds, read from a JSON response body.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class NextRequestDelay {
    public abstract long getWaitMillis();

    /**
     * Reads the top-level object until it finds nextRequestWaitMillis, accepting a number or a
     * numeric string, so {"x":1,"nextRequestWaitMillis":"500"} gives 500. Other fields are
     * skipped, the rest of the object is not read, and a missing field throws IOException.
     */
    public static NextRequestDelay fromJson(Reader reader) throws IOException {

        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return create(Long.parseLong(jsonReader.nextString()));
                    }
                    return create(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");

        } finally {
            // Closing the JsonReader also closes the Reader passed in.
            jsonReader.close();
        }
    }

    static NextRequestDelay create(long waitMillis) {
        return new NextRequestWaitLogResponse(
                waitMillis);
    }
}
