/*
 * Supplies the current FontInfo state on request.
 */
package unnamed;

public interface StateProvider {
  public FontInfo getState();
}
