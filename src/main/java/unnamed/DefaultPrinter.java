/*
 * Funnels every level method through the private log, which takes and clears the calling thread's
 * tag and formats the arguments. That log then hands off to the public synchronized log, which
 * appends any throwable's trace and fans the text out to the adapters. printJson, printXml,
 * logBytes, logObject and the header methods turn their input into text and send it at debug
 * priority. addAdapter and clearAdapters change the list that each later message reaches.
 */
package unnamed;

import android.util.Log;

import com.dalreno.logger.LogAdapter;
import com.dalreno.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The printer that Logger starts with: formats the message (String.format with the arguments,
 * the stack trace of a throwable appended) and passes it to each adapter that is enabled for its
 * priority and tag. A tag set with withTag applies to the next message only.
 */
public class DefaultPrinter implements Printer {

    /**
     * printJson indents each nesting level by this many spaces.
     */
    private static final int JSON_INDENT = 2;

    /**
     * Per thread, so a tag set on one thread is never used for another thread's message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();

    /**
     * Messages reach the adapters in the order they were added; nothing stops the same adapter
     * being added twice, and then it gets each message twice.
     */
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public Printer withTag(String tag) {
        // A null tag leaves any earlier tag in place rather than clearing it.
        if (tag != null) {
            localTag.set(tag);
        }
        // Returning this allows a chain such as withTag("Net").debug("sent").
        return this;
    }

    @Override
    public void debug(String message, Object... args) {
        log(Logger.PRIORITY_D, null, message, args);
    }

    @Override
    public void exception(Throwable throwable, String message, Object... args) {
        // The only level method that passes a throwable; the others pass null.
        log(Logger.PRIORITY_E, throwable, message, args);
    }

    @Override
    public void warning(String message, Object... args) {
        log(Logger.PRIORITY_W, null, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        log(Logger.PRIORITY_I, null, message, args);
    }

    @Override
    public void verbose(String message, Object... args) {
        log(Logger.PRIORITY_V, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Logger.PRIORITY_A, null, message, args);
    }

    @Override
    public void printJson(String json) {
        // Empty or null input is logged as a notice at debug level, not as an error.
        if (Utils.isEmpty(json)) {
            debug("Empty/Null json content");
            return;
        }
        try {
            // The trim only picks the parser, so text such as "  {...}" is still read as an
            // object.
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                // The text goes to debug with no arguments, so createMessage skips String.format
                // and a '%' inside the JSON stays literal.
                debug(new JSONObject(trimmed).toString(JSON_INDENT));
                return;
            }
            if (trimmed.startsWith("[")) {
                debug(new JSONArray(trimmed).toString(JSON_INDENT));
                return;
            }
            // Text that starts with neither '{' nor '[', such as "abc", is logged at error
            // priority with no throwable.
            exception(null, "Invalid Json");
        } catch (JSONException e) {
            exception(null, "Invalid Json");
        }
    }

    @Override
    public void printXml(String xml) {
        if (Utils.isEmpty(xml)) {
            debug("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            // A transformer built without a stylesheet copies the input as it is; the output
            // properties only add indentation, two spaces where the key is recognised.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // The first '>' closes the XML declaration when the transformer writes one, so the
            // root element starts on its own line.
            debug(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            exception(null, "Invalid xml");
        }
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        // With both present the result is the message, " : ", then the trace.
        if (throwable != null && message != null) {
            message += " : " + Log.getStackTraceString(throwable);
        }
        // With only a throwable, its trace becomes the whole message.
        if (throwable != null && message == null) {
            message = Log.getStackTraceString(throwable);
        }
        // An empty result is still sent, as a fixed notice, so adapters never get empty text.
        if (Utils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            // Each adapter decides by priority and tag; the tag is null when none was set.
            if (adapter.isEnable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void logBytes(byte[] bits) {
        debug(toHex(bits));
    }

    @Override
    public void logBytesWithHeaders(byte[] bits, HashMap<String, String> headers) {
        // The header lines, one "key: value" each, come before the hex dump.
        debug(headerText(headers) + toHex(bits));
    }

    @Override
    public void logObject(Object object) {
        String text;
        // Arrays are printed by their contents rather than their identity; byte arrays use the
        // same hex dump as logBytes.
        if (object == null) {
            text = "null";
        } else if (object instanceof Object[]) {
            text = Arrays.deepToString((Object[]) object);
        } else if (object instanceof byte[]) {
            text = toHex((byte[]) object);
        } else if (object instanceof int[]) {
            text = Arrays.toString((int[]) object);
        } else if (object instanceof long[]) {
            text = Arrays.toString((long[]) object);
        } else if (object instanceof Collection || object instanceof Map) {
            text = String.valueOf(object);
        } else {
            text = object.toString();
        }
        debug(text);
    }

    @Override
    public void logHeaders(String info, HashMap<String, String> headers) {
        // Headers come first; a null info adds nothing after them.
        debug(headerText(headers) + (info == null ? "" : info));
    }

    @Override
    public void clearAdapters() {
        logAdapters.clear();
    }

    @Override
    public void addAdapter(LogAdapter adapter) {
        logAdapters.add(Utils.checkNotNull(adapter));
    }

    /**
     * Reading and then removing the tag is what makes withTag apply to one message only.
     */
    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        log(priority, tag, createMessage(msg, args), throwable);
    }

    private String createMessage(String message, Object... args) {
        if (message == null) {
            return null;
        }
        // Formats only when there are arguments, e.g. ("id %d", 7) gives "id 7"; with none, the
        // message is kept verbatim.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static String headerText(HashMap<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return builder.toString();
    }

    private static String toHex(byte[] bits) {
        if (bits == null) {
            return "null";
        }
        // Three characters per byte: two hex digits plus a separator.
        StringBuilder builder = new StringBuilder(bits.length * 3);
        for (int i = 0; i < bits.length; i++) {
            if (i > 0) {
                // Bytes are split by a space, and by a newline before every sixteenth, so 17 bytes
                // print as 16 on one line and 1 on the next.
                builder.append(i % 16 == 0 ? '\n' : ' ');
            }
            // The mask widens the byte to 0–255, so -1 prints as "FF", e.g. {0x0A, -1} gives "0A
            // FF".
            builder.append(String.format("%02X", bits[i] & 0xFF));
        }
        return builder.toString();
    }
}
