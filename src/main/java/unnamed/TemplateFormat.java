/*
 * Builds a message by filling "%s" placeholders in order and tolerates null arguments and
 * arguments whose toString throws. A first pass turns each argument into a string, and a second
 * copies the template text between placeholders.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class TemplateFormat
{
    /**
     * Replaces each "%s" in the template with the next argument; arguments left over are
     * appended in square brackets.
     */
    public static String format(@CheckForNull String template, @CheckForNull Object... args)
    {
        // A null template becomes the text "null".
        template = String.valueOf(template);
        int i = 0;

        for (int count = args.length; i < count; ++i) {
            Object arg = args[i];
            Object argToReplace;
            if (arg == null) {
                argToReplace = "null";
            } else {
                try {
                    argToReplace = arg.toString();
                } catch (Exception e) {
                    // A failing toString is shown as class name plus identity hash, such as
                    // <Foo@1f threw java.lang.IllegalStateException>, and is logged at WARNING.
                    String id = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + id, e);
                    argToReplace = "<" + id + " threw " + e.getClass().getName() + ">";
                }
            }

            // Writes the string forms back into args, so the caller's array holds strings
            // afterwards.
            args[i] = argToReplace;
        }

        // 16 characters per argument only sets the starting capacity; the result may grow past it.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        i = 0;

        int placeholderStart;
        int templateStart;
        // Stops when the arguments run out or no "%s" is left; templateStart then marks the unused
        // tail that is appended next.
        for(templateStart = 0; i < args.length; templateStart = placeholderStart + 2) {
            placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
        }

        builder.append(template, templateStart, template.length());
        // Example: format("%s + %s", 1, 2, 3) gives "1 + 2 [3]", and format("x", 5) gives "x [5]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while(i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
