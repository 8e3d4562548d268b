/*
 * Converts a String array to one delimited string and back for the Serializer contract, with a
 * comma as the default delimiter.
 */
package unnamed;

import java.util.regex.Pattern;

class StringListConverter implements Serializer<String[]> {

    private final Pattern pattern;
    private final String separator;

    public StringListConverter() {
        this(",");
    }

    public StringListConverter(String delimiter) {
        // The same delimiter is a regex when splitting but literal text when joining.
        pattern = Pattern.compile(delimiter);
        separator = delimiter;
    }

    @Override
    public String[] deserialize(String text) {
        return split(text, separator);
    }

    @Override
    public String serialize(String[] data) {
        return join(data, separator);
    }

    private String[] split(String text, String delimiter) {
        // Pattern.split drops trailing empty strings, and empty text yields a single empty
        // element.
        String[] parts = pattern.split(text);

        for (int i = 0; i < parts.length; i++) {
            String item = parts[i];
            if (item != null) {
                parts[i] = item.trim();
            }
        }
        return parts;
    }

    private String join(String[] data, String delimiter) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < data.length; i++) {
            String item = data[i];
            if (item != null) {
                // A separator and a space go only between kept items, so {"a", null, "b"} joins to
                // "a, b", which splits and trims back to {"a", "b"}.
                if (sb.length() > 0) {
                    sb.append(delimiter);
                    sb.append(' ');
                }

                sb.append(item);
            }
        }

        return sb.toString();
    }

}
