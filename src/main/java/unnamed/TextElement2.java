/*
 * Data model for a detected text element: bounding box, confidence, property and symbols, each
 * marked @ApiField so the ApiData base can set and copy them by field name. set(name, value) calls
 * a, which calls the base set. copy() calls clone, which calls the base copy. Each override casts
 * the result back to TextElement2, so every path ends in the base implementation.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

public final class TextElement2 extends ApiData {
   @ApiField
   private BoundingBox boundingBox;
   @ApiField
   private Float confidence;
   @ApiField
   private DetectedTextProperty property;
   @ApiField
   private List<TextSymbol> symbols;

   @Override
   public final zzjf a(String fieldName, Object value) {
      return (TextElement2)super.set(fieldName, value);
   }

   @Override
   public final zzjf c() {
      return (TextElement2)clone();
   }

   @Override
   public final Object clone() {
      return (TextElement2)super.copy();
   }

   @Override
   public final ApiData set(String fieldName, Object value) {
      return (TextElement2)a(fieldName, value);
   }

   @Override
   public final ApiData copy() {
      return (TextElement2)clone();
   }

   /**
    * The value is a boxed Float with no default, so it is null until the field is filled.
    */
   public final Float getConfidence() {
      return this.confidence;
   }

   public final List<TextSymbol> getSymbols() {
      return this.symbols;
   }

   public final BoundingBox getBoundingBox() {
      return this.boundingBox;
   }

   public final DetectedTextProperty getProperty() {
      return this.property;
   }
}
