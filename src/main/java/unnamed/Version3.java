/*
 * Represents a major.minor.patch version packed into one int, which drives equality, hashing and
 * ordering, while toString prints the three parts. The constructor validates the parts and packs
 * them, so every Version3 holds components from 0 to 255.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version3 implements Comparable<Version3> {

    public static final Companion COMPANION = new Companion(null);
    /**
     * Taken from VersionHolder when the class initializes.
     */
    public static final Version3 DEFAULT = VersionHolder.getVersion();

    private final int major;

    private final int minor;

    private final int patch;

    // Packed form of the three components, used for equality and ordering
    private final int code;

    public Version3(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = encode(major, minor, patch);
    }


    private final int encode(int major, int minor, int patch) {
        // Each part must fit in one byte; 1.256.0 throws IllegalArgumentException, so no Version3
        // is created.
        if (!((major >= 0 && major < 256) && (minor >= 0 && minor < 256) && (patch >= 0 && patch < 256))) {
            String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(message.toString());
        }
        // Major fills bits 16 to 23, minor bits 8 to 15 and patch bits 0 to 7. For example, 1.2.3
        // packs to 65536 + 512 + 3 = 66051, so comparing codes compares major, then minor, then
        // patch.
        return (major << 16) + (minor << 8) + patch;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version3 version = obj instanceof Version3 ? (Version3) obj : null;
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override
    public int compareTo(Version3 other) {
        Intrinsics.g(other, "other");
        // Codes stay below 2^24, so the subtraction cannot overflow and its sign gives the order;
        // 1.2.3 against 1.3.0 gives 66051 - 66304 = -253.
        return this.code - other.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
