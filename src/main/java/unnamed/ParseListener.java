package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Called with the mapping context, and may abort parsing with JsonMappingException.
 */
public interface ParseListener {
    void onParse(MappingContext context) throws JsonMappingException;
}
