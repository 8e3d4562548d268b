/*
 * Callback receiving lists of strings as they are added or removed.
 */
package unnamed;

import java.util.List;

public interface StringListListener {
  void onItemsAdded(List<String> list);
  
  void onItemsRemoved(List<String> list);
}
