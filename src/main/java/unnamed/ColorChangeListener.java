/*
 * Callback that receives a color as two chroma components plus a brightness value.
 */
package unnamed;

public interface ColorChangeListener {
  void onColorChanged(float chromaBlue, float chromaRed, float brightness);
}
