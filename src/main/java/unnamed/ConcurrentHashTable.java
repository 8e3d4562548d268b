/*
 * Holds a table of string keys and node slots behind an AtomicReference, so the whole table can be
 * swapped in one step, along with settings fixed at construction. The constructor is private, so
 * instances come only from the static factories, which supply the hash seed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("unchecked")
public final class ConcurrentHashTable {
    private final ConcurrentHashTable parent;

    private final int seed;

    private boolean enabled;
    private final int maxSize;
    private boolean closed;

    private int count;
    private final AtomicReference<Table> table;

    private ConcurrentHashTable(int seed) {
        this.parent = null;
        this.seed = seed;
        this.enabled = true;
        this.maxSize = -1;
        this.closed = false;

        this.count = 0;
        this.table = new AtomicReference(Table.allocate(64));
    }


    public static ConcurrentHashTable create() {
        final long ms = System.currentTimeMillis();
        // Folds the 64-bit clock into an int by adding its low and high halves, then OR with 1
        // makes the seed odd; for example, ms 0x1_00000002 gives 2 + 1 = 3.
        final int seed = ((int) ms) + (int) (ms >>> 32);
        return createWithSeed(seed | 1);
    }

    protected static ConcurrentHashTable createWithSeed(int seed) {
        return new ConcurrentHashTable(seed);
    }

    private static final class Table {
        final int size;
        final int version;
        final String[] keys;
        final Node2[] nodes;

        public Table(int size,
                     int version,
                     String[] keys,
                     Node2[] nodes) {
            this.size = size;
            this.version = version;
            this.keys = keys;
            this.nodes = nodes;
        }

        public static Table allocate(int size) {
            // The node array gets half as many slots as the key array, so allocate(64) yields 64
            // keys and 32 nodes.
            return new Table(0, 0, new String[size],
                    new Node2[size >> 1]);
        }
    }

    final static class Node2 {

    }
}
