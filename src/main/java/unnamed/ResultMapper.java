/*
 * Builds a Glide ModelLoader for types T and Y from a ModelLoaderRegistry.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public interface ResultMapper<T, Y> {

   public abstract ModelLoader< T, Y > map (ModelLoaderRegistry modelLoaderRegistry);
}
