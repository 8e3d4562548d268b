package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Context backed by a flat array of key/value pairs, searched from the
 * most recent entry backwards.
 */
public final class StringPairHeaders extends NamespaceContextBase {

	/**
	 * Source passed on to the declarations created by {@link #entries}
	 */
	final SourceLocator source;

	/**
	 * Keys at even indices, the values bound to them at the following
	 * odd indices
	 */
	final String[] keysAndValues;

	/**
	 * Pointer to the first index after the last valid entry. If equal
	 * to 'limit', no declarations within this context.
	 */
	final int size;

	/**
	 * Index of the first entry returned by {@link #entries}
	 */
	final int limit;

	/**
	 * Cached entries created from sequential mappings, when requested
	 */
	transient ArrayList<NamespaceDeclaration> cachedEntries;

	/**
	 * Entries of this context lie in [limit, size), read as pairs. Lookups search every pair in
	 * [0, size), and size is expected to be even.
	 */
	public StringPairHeaders(SourceLocator source,
			String[] keysAndValues, int size, int limit)
	{
		this.source = source;
		this.keysAndValues = keysAndValues;
		this.size = size;
		this.limit = limit;
	}

	/**
	 * @param id Id to match; empty matches a null key
	 *
	 * @return Value of the most recent entry matching given id, if any; null if not.
	 */
	@Override
	public String get(String id)
	{
		// Linear search backwards, so the most recent entry wins
		final String[] k = keysAndValues;

		// An empty id matches a null key, since null keys are given out as empty strings.
		if (id.length() == 0) {
			// With size 6, keys are checked at 4, 2 and 0.
			int ptr = (size-2);
			while (ptr >= 0) {
				if (k[ptr] == null) {
					return k[ptr+1];
				}
				ptr -= 2;
			}
		} else { // non-empty id
			int ptr = (size-2);
			while (ptr >= 0) {
				if (id.equals(k[ptr])) {
					return k[ptr+1];
				}
				ptr -= 2;
			}
		}
		return null;
	}

	/**
	 * @param id Value to match
	 *
	 * @return Key of the most recent entry with that value whose key is not
	 *   bound again by a later entry; empty string for a null key; null if
	 *   there is no such entry.
	 */
	@Override
	public String getLast(String id)
	{
		final String[] k = keysAndValues;

		// Linear search backwards
		int end = size;

		// Starts at the last value and steps by 2, so only values are compared. ptr > 0 keeps
		// ptr-1 in range.
		int ptr = (end-1);
		while (ptr > 0) {
			if (id.equals(k[ptr])) {
				// A later entry with the same key hides this one
				String prefix = k[ptr-1];
				int ptr2 = ptr+1;
				while (ptr2 < end) {
					// Keys are compared by reference here, which also lets a later null key hide
					// an earlier one.
					if (k[ptr2] == prefix) { // later one exists
						break;
					}
					ptr2 += 2;
				}
				if (ptr2 >= end) { // no later one, use this
					return (k[ptr-1] == null) ? "" : k[ptr-1];
				}
			}
			ptr -= 2; // previous value
		}
		return null;
	}

	/**
	 * Method that returns iterator of the keys of all entries with the
	 * given value whose key is not bound again by a later entry; null
	 * keys are given as empty strings.
	 *
	 * @param prefix Value to match
	 *
	 * @return Iterator over the matching keys
	 */
	@Override
	public Iterator<String> getAll(String prefix)
	{
		final String[] k = keysAndValues;

		// Linear search backwards

		int end = this.size;
		ArrayList<String> matches = null;
		String pfxMatch = null;

		int ptr = (end-1);
		while (ptr > 0) {
			// The reference check lets a null prefix match a null value.
			if ((k[ptr] == prefix)
				|| k[ptr].equals(prefix)) {
				// A later entry with the same key hides this one
				String id = k[ptr-1];
				int ptr2 = ptr+1;
				while (ptr2 < end) {
					if (k[ptr2] == id) { // later one exists
						break;
					}
					ptr2 += 2;
				}
				if (ptr2 >= end) { // no later one, use this
					if (id == null) {
						id = "";
					}
					// A single match needs no list. The list is made on the second match and keeps
					// the order found, latest first.
					if (pfxMatch == null) {
						pfxMatch = id;
					} else {
						if (matches == null) {
							matches = new ArrayList<String>();
							matches.add(pfxMatch);
						}
						matches.add(id);
					}
				}
			}
			ptr -= 2; // previous value
		}
		if (matches != null) {
			return matches.iterator();
		}
		if (pfxMatch != null) {
			return EmptyIterator.singleton(pfxMatch);
		}
		return EmptyIterator.empty();
	}

	@Override
	public Iterator<NamespaceDeclaration> entries() {
		// Built once and reused; only pairs in [limit, size) are included.
		if (cachedEntries == null) {
			int len = size - limit;
			if (len == 0) {
				return EmptyIterator.empty();
			}
			// A single pair is returned as a singleton and not cached.
			if (len == 2) { // only one definition
				return EmptyIterator.singleton(NamespaceAttr.create(source,
						keysAndValues[limit], keysAndValues[limit+1]));
			}

			ArrayList<NamespaceDeclaration> entries = new ArrayList<NamespaceDeclaration>(len>>1);
			final String[] k = this.keysAndValues;

			for (int ptr = limit, end = size; ptr < end; ptr += 2) {
				entries.add(NamespaceAttr.create(this.source, k[ptr], k[ptr+1]));
			}
			cachedEntries = entries;
		}
		return cachedEntries.iterator();
	}
}
