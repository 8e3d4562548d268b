package unnamed;

/**
 * Checks on person names typed into the forms: the name as compared (trimmed, single spaces,
 * upper case), which characters a name may have, and whether two names are so alike that they
 * are taken for the same person.
 */
public final class NameUtils {

    private NameUtils() {
    }

    public static String normalize(String name) {
        if (name == null) {
            return "";
        }
        return name.trim().replaceAll("\\s+", " ").toUpperCase();
    }

    /** Letters, spaces and dots only. */
    public static boolean isValid(String name) {
        return name != null && name.trim().matches("[A-Za-z. ]+");
    }

    /**
     * True when the two names, normalized, are at least threshold percent alike (edit distance
     * against the longer name). A blank name matches nothing; a threshold that is no number
     * counts as 100.
     */
    public static boolean isSmartMatch(String threshold, String first, String second) {
        String a = normalize(first);
        String b = normalize(second);
        if (a.isEmpty() || b.isEmpty()) {
            return false;
        }
        int limit;
        try {
            limit = Integer.parseInt(threshold.trim());
        } catch (Exception e) {
            limit = 100;
        }
        int longer = Math.max(a.length(), b.length());
        int similarity = (longer - distance(a, b)) * 100 / longer;
        return similarity >= limit;
    }

    private static int distance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }
}
