/*
 * Lookup between integer indexes and names; index lookup may throw.
 */
package unnamed;

import jxl.biff.NameRangeException;

public interface NameRangeTable {
  String getName(int i) throws NameRangeException;

  int getNameIndex(String name);

}
