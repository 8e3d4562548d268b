package unnamed;

public interface ResultMapper<T, Y> {

   /**
    * Builds a ModelLoader for T and Y from the given registry.
    */
   public abstract ModelLoader< T, Y > map (ModelLoaderRegistry modelLoaderRegistry);
}
