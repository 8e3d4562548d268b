package unnamed;

/**
 * The first part that a PrimarySecondaryProvider holds.
 */
public interface PrimaryComponent {
}
