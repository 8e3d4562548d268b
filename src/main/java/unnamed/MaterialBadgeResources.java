package unnamed;

/**
 * Resource id for the badge content description.
 */
public final class MaterialBadgeResources {
    /**
     * This is a compile-time constant, so callers inline the value and must be recompiled if it
     * changes.
     */
    public static final int mtrl_badge_content_description = 0x7f100000;
}
