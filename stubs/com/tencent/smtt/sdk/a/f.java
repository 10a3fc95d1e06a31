/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk.a;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/** An exclusive lock held on a file, through java.nio. */
public class f {
    private final RandomAccessFile file;
    private final FileLock lock;

    private f(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    /**
     * Takes the lock on the given file, creating the file if needed.
     *
     * @return the lock, or null when someone else holds it or the file cannot be opened
     */
    public static f a(File lockFile) {
        RandomAccessFile raf = null;
        try {
            File parent = lockFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            raf = new RandomAccessFile(lockFile, "rw");
            FileLock lock = raf.getChannel().tryLock();
            if (lock != null) {
                return new f(raf, lock);
            }
        } catch (IOException | OverlappingFileLockException e) {
            // held by this process already, or not openable: no lock
        }
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Releases the lock and closes the file. */
    public void b() {
        try {
            lock.release();
        } catch (IOException ignored) {
        }
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }
}
