package unnamed;

/**
 * Supplies text for display. A CharSequence can also carry styled text.
 */
public interface TextProvider {

  /**
   * Returns the text.
   * @return the text
   */
  public CharSequence getText();
}
