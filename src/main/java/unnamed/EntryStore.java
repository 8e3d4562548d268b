package unnamed;

import java.util.List;

/**
 * String-keyed entry store with lookup, save, removal and key listing.
 */
public interface EntryStore {

    StoredEntry getEntry(String key);

    void saveEntry(StoredEntry entry);

    void removeEntry(String key);

    List<String> getKeys();
}
