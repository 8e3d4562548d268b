package unnamed;

import org.json.JSONObject;

/**
 * Builds a JSONObject from ConvertibleData; implementations decide what flag means.
 */
public interface JsonConverter {
    JSONObject convert(ConvertibleData data, boolean flag);
}
