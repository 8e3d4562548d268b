/*
 * Random-access List contract that can be frozen and sliced from a start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FrozenList<E> extends List<E>, RandomAccess{

  boolean isFrozen();

  void freeze();

  FrozenList<E> tailFrom(int start);
}
