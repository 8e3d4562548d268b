package unnamed;

/**
 * The second part that a PrimarySecondaryProvider holds.
 */
public interface SecondaryComponent {
}
