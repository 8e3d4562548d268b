/*
 * Callback that receives a Jackson DeserializationContext and may throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.DeserializationContext;

public interface ParseListener {
    void onParse(DeserializationContext context) throws JsonMappingException;
}
