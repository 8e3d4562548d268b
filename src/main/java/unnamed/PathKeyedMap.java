/*
 * Insertion-ordered map of labels keyed by path that iterates over its values, with an optional
 * filter consulted by accepts.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Wrapper for a {@link LinkedHashMap} of {@link Label}s keyed by their corresponding {@link Label#getPath()}.
 */
class PathKeyedMap extends LinkedHashMap<String,Label> 
	implements Iterable<Label> {

	private final Checkable filter;

	public PathKeyedMap() {
		this(null);
	}

	public PathKeyedMap(final Checkable filter) {
		this.filter = filter;
	}

	/**
	 * Re-keys each non-null label by its current path, so a label whose path has changed lands
	 * under the new key.
	 */
	public PathKeyedMap copy() throws Exception {
		final PathKeyedMap map = new PathKeyedMap(filter);
		for (final Label label : this) {
			if (label != null) {
				map.put(label.getPath(), label);
			}
		}
		return map;
	}

	public Label removeEntry(final String key) {
		return remove(key);
	}

	public boolean accepts(ConverterContext context) {
		return (filter == null) ? context.isStrict() : context.isStrict() && filter.isReady();
	}

	@Override
	public Iterator<Label> iterator() {
		return values().iterator();
	}
}
