package unnamed;

import com.dalreno.logger.LogAdapter;

import java.util.HashMap;

/**
 * The printer behind com.dalreno.logger.Logger: formats a message and hands it to every log
 * adapter that takes its priority.
 */
public interface Printer {

    void addAdapter(LogAdapter adapter);

    /** Uses the tag for the next message only. */
    Printer withTag(String tag);

    void debug(String message, Object... args);

    void exception(Throwable throwable, String message, Object... args);

    void warning(String message, Object... args);

    void info(String message, Object... args);

    void verbose(String message, Object... args);

    void wtf(String message, Object... args);

    void printJson(String json);

    void printXml(String xml);

    void log(int priority, String tag, String message, Throwable throwable);

    void logBytes(byte[] bits);

    void logBytesWithHeaders(byte[] bits, HashMap<String, String> headers);

    void logObject(Object object);

    void logHeaders(String info, HashMap<String, String> headers);

    void clearAdapters();
}
