package unnamed;

import java.util.List;

/** A list that can expose its underlying list and produce a snapshot of itself. */
public interface ExtendedList<E> extends List<E> {
  /**
   * Returns the list this one wraps; its element type is not tied to E.
   */
  List<?> unwrap();

  ExtendedList<E> snapshot();

  E elementAt(int index);
}
