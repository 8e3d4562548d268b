/*
 * Defines a parser that turns a JSONObject, together with a parse context, into a ParsedResult.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonObjectParser {

  ParsedResult parse(ParseContext context, JSONObject jsonObject) throws JSONException;
}
