/*
 * Serializes work on a named lock file, first among threads of this JVM and optionally among
 * processes. Every instance for the same absolute path shares one ReentrantLock from a static map,
 * so lock() blocks other threads before any file lock is tried. unlock() releases in reverse
 * order, closing the channel and then the thread lock.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CrossProcessLock {
    /**
     * Keyed by absolute lock-file path and guarded by synchronizing on the map itself; entries are
     * never removed.
     */
    private static final Map<String, Lock> JVM_LOCKS = new HashMap<>();
    private FileChannel lockChannel;
    private final File lockFile;
    private final Lock threadLock;
    private final boolean useFileLock;

    public CrossProcessLock(String name, File parent, boolean useFileLock) {
        this.lockFile = new File(parent, name + ".lck");
        this.threadLock = getJvmLock(this.lockFile.getAbsolutePath());
        this.useFileLock = useFileLock;
    }

    private static Lock getJvmLock(String key) {
        Map<String, Lock> map = JVM_LOCKS;
        synchronized (map) {
            Lock lock = map.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                map.put(key, lock);
            }
            return lock;
        }
    }

    /**
     * Takes the lock shared by threads of this process and, if enabled, the file lock against other processes.
     */
    public void lock() {
        this.threadLock.lock();
        if (this.useFileLock) {
            try {
                // Opening a FileOutputStream creates the file if needed; FileChannel.lock() then
                // blocks until this process holds an exclusive lock.
                this.lockChannel = new FileOutputStream(this.lockFile).getChannel();
                this.lockChannel.lock();
            } catch (IOException e) {
                // On failure the channel is closed and the thread lock released before rethrowing,
                // so a failed lock() leaves no lock held.
                if (this.lockChannel != null) {
                    try {
                        this.lockChannel.close();
                    } catch (IOException ignored) {
                    }
                }
                this.threadLock.unlock();
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    /**
     * Must be called by the thread that called lock(), since ReentrantLock rejects unlock from
     * another thread; closing the channel also drops its file lock.
     */
    public void unlock() {
        if (this.lockChannel != null) {
            try {
                this.lockChannel.close();
            } catch (IOException e) {
            }
        }
        this.threadLock.unlock();
    }
}
