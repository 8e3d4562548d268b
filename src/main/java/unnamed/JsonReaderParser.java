/*
 * Turns a lenient streaming reader into a pull parser that yields zzih tokens one at a time and
 * keeps the current token and its text. nextToken maps each zztb token from the reader, and
 * getText and the number getters later read the stored text. Entering an array or object is put
 * off until the next nextToken call, which lets skipChildren skip a container before it is opened.
 * containerStack holds one entry per open container and feeds getParsingContextName.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzih;
import com.google.android.gms.internal.firebase_ml.zztb;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

final class JsonReaderParser extends JsonParserBase {

  private final JsonFactory factory;

  private final JsonStreamReader reader;

  private String currentText;

  private zzih currentToken;

  private List<String> containerStack = new ArrayList<String>();

  JsonReaderParser(JsonFactory factory, JsonStreamReader reader) {
    this.factory = factory;
    this.reader = reader;
    reader.setLenient(true);
  }

  @Override
  public JsonParserBase skipChildren() throws IOException {
    // Only a start token is skipped. Because beginArray or beginObject has not been called yet,
    // the reader still sits before the container, so skipValue passes over all of it. The token
    // becomes the matching end token, so the next nextToken neither opens the container nor pushes
    // onto containerStack.
    if (currentToken != null) {
      switch (currentToken) {
        case START_ARRAY:
          reader.skipValue();
          currentToken = zzih.END_ARRAY;
          currentText = "]";
          break;
        case START_OBJECT:
          reader.skipValue();
          currentToken = zzih.END_OBJECT;
          currentText = "}";
          break;
        default:
          break;
      }
    }
    return this;
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }

  @Override
  public ApiClient getFactory() {
    return factory;
  }

  @Override
  public String getText() {
    return currentText;
  }

  @Override
  public int getIntValue() {
    checkNumberToken();
    return Integer.parseInt(currentText);
  }

  @Override
  public byte getByteValue() {
    checkNumberToken();
    return Byte.parseByte(currentText);
  }

  /**
   * Integer and float tokens both pass this check. So getIntValue on text such as "2.5" gets past
   * it and then fails in Integer.parseInt with NumberFormatException.
   */
  private final void checkNumberToken() {
    Checks.checkArgument(currentToken == zzih.VALUE_NUMBER_INT
        || currentToken == zzih.VALUE_NUMBER_FLOAT);
  }

  @Override
  public short getShortValue() {
    checkNumberToken();
    return Short.parseShort(currentText);
  }

  @Override
  public float getFloatValue() {
    checkNumberToken();
    return Float.parseFloat(currentText);
  }

  @Override
  public long getLongValue() {
    checkNumberToken();
    return Long.parseLong(currentText);
  }

  @Override
  public double getDoubleValue() {
    checkNumberToken();
    return Double.parseDouble(currentText);
  }

  @Override
  public BigInteger getBigIntegerValue() {
    checkNumberToken();
    return new BigInteger(currentText);
  }

  @Override
  public BigDecimal getDecimalValue() {
    checkNumberToken();
    return new BigDecimal(currentText);
  }

  @Override
  public zzih getCurrentToken() {
    return currentToken;
  }

  @Override
  public String getParsingContextName() {
    if (containerStack.isEmpty()) {
      return null;
    }
    return containerStack.get(containerStack.size() - 1);
  }

  @Override
  public zzih nextToken() throws IOException {
    // The start token returned on the previous call is opened here, one call late. A null entry is
    // pushed because no field name has been read in the new container yet.
    if (currentToken != null) {
      switch (currentToken) {
        case START_ARRAY:
          reader.beginArray();
          containerStack.add(null);
          break;
        case START_OBJECT:
          reader.beginObject();
          containerStack.add(null);
          break;
        default:
          break;
      }
    }
    zztb jsonToken;
    try {
      jsonToken = reader.peek();
    } catch (EOFException exception) {
      // end of input counts as end of document
      jsonToken = zztb.END_DOCUMENT;
    }
    // END_DOCUMENT, and any token not listed here, falls to the default branch, which sets both
    // token and text to null; that is how end of input is reported.
    switch (jsonToken) {
      case BEGIN_ARRAY:
        currentToken = zzih.START_ARRAY;
        currentText = "[";
        break;
      case END_ARRAY:
        currentToken = zzih.END_ARRAY;
        currentText = "]";
        containerStack.remove(containerStack.size() - 1);
        reader.endArray();
        break;
      case BEGIN_OBJECT:
        currentToken = zzih.START_OBJECT;
        currentText = "{";
        break;
      case END_OBJECT:
        currentToken = zzih.END_OBJECT;
        currentText = "}";
        containerStack.remove(containerStack.size() - 1);
        reader.endObject();
        break;
      case NAME:
        currentToken = zzih.FIELD_NAME;
        currentText = reader.nextName();
        // Each field name replaces the innermost entry. So getParsingContextName returns the last
        // name read in the current object, or null inside an array.
        containerStack.set(containerStack.size() - 1, currentText);
        break;
      case STRING:
        currentToken = zzih.VALUE_STRING;
        currentText = reader.nextString();
        break;
      case NUMBER:
        // Numbers are read as text and classed only by a decimal point. "42" becomes
        // VALUE_NUMBER_INT and "4.2" becomes VALUE_NUMBER_FLOAT. An exponent form such as "1e5"
        // has no point, so it is classed as an integer.
        currentText = reader.nextString();
        currentToken = currentText.indexOf('.') == -1 ? zzih.VALUE_NUMBER_INT
            : zzih.VALUE_NUMBER_FLOAT;
        break;
      case BOOLEAN:
        if (reader.nextBoolean()) {
          currentToken = zzih.VALUE_TRUE;
          currentText = "true";
        } else {
          currentToken = zzih.VALUE_FALSE;
          currentText = "false";
        }
        break;
      case NULL:
        currentToken = zzih.VALUE_NULL;
        currentText = "null";
        reader.nextNull();
        break;
      default:
        currentToken = null;
        currentText = null;
    }
    return currentToken;
  }

}
