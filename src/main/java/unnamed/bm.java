/*
 * Immutable value holding a user agent and a list of used dates. It exposes them as c and b of
 * wg3, and equality and hashing use those two fields.
 */
package unnamed;

import java.util.List;

final class bm extends wg3 {
    private final String userAgent;
    private final List<String> usedDates;

    /**
     * Both arguments are required, and a null throws NullPointerException naming the missing
     * field.
     */
    bm(String str, List<String> list) {
        if (str == null) throw new NullPointerException("Null userAgent");
        userAgent = str;
        if (list == null) throw new NullPointerException("Null usedDates");
        usedDates = list;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Accepts any wg3 and compares its c and b with this user agent and date list.
        if (obj instanceof wg3) {
            wg3 other = (wg3) obj;
            if (!userAgent.equals(other.c()) || !usedDates.equals(other.b())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with XOR and multiplication by 1000003, so objects that are
        // equal by equals get equal hashes.
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
    }

    @Override
    public List<String> b() {
        return usedDates;
    }

    @Override
    public String c() {
        return userAgent;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
