/*
 * Stores each entry as valueCount files in one directory. An Editor writes key.index.tmp files,
 * commit renames them into place, and the directory is then trimmed to maxSize. get opens all of
 * an entry's committed files under the cache lock and hands them back together. closed only stops
 * new editors; reads and removals still work after close.
 */
package com.telrenor.gallery;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Disk store of entries, each a fixed number of files named key.index in one directory. Reads are
 * snapshots (MultiStreamHolder); writes go through an Editor and appear on commit. When the files
 * pass maxSize, the least recently modified entries are dropped.
 */
public final class StreamCache implements Closeable {
    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private boolean closed;

    private StreamCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static StreamCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // An existing directory is reused as it is. Only a missing one is created, and if that
        // fails open throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new StreamCache(directory, valueCount, maxSize);
    }

    static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    public boolean isClosed() {
        return closed;
    }

    /** The entry's streams, or null when it is missing or incomplete. */
    public synchronized MultiStreamHolder get(String key) throws IOException {
        long size = 0;
        // Slots fill in index order, so when a file is missing the later slots are still null,
        // which closeQuietly skips.
        InputStream[] streams = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File f = file(key, i);
            if (!f.isFile()) {
                for (InputStream s : streams) closeQuietly(s);
                return null;
            }
            // size is the sum of the entry's file lengths: files of 1000 and 500 bytes give 1500.
            size += f.length();
            streams[i] = new FileInputStream(f);
        }
        return new MultiStreamHolder(this, key, size, streams);
    }

    public synchronized Editor edit(String key) {
        return closed ? null : new Editor(key);
    }

    public synchronized void remove(String key) throws IOException {
        deleteEntry(key);
    }

    public synchronized boolean deleteEntry(String key) {
        boolean deleted = false;
        for (int i = 0; i < valueCount; i++) {
            // Every index is tried even after one fails. The result is true if any file was
            // deleted.
            deleted |= file(key, i).delete();
        }
        return deleted;
    }

    /** Writes go straight to files, so there is nothing buffered. */
    public void flush() throws IOException {
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
    }

    /** Deletes every entry and closes the store. */
    public synchronized void clear() throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            // Every file in the directory is deleted, .tmp files included.
            for (File f : files) f.delete();
        }
        close();
    }

    private synchronized void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, new LastModifiedComparator());
        // Deletes single files, oldest first, until the total fits. With maxSize 1000 and three
        // 400-byte files, only the oldest goes and 800 bytes remain. An entry that loses one of
        // its files then reads as missing in get.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** Writes one entry; its files replace the old ones on commit. */
    public final class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            // Each call opens a new stream and truncates any earlier .tmp file for that index.
            return new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                File tmp = new File(directory, key + "." + i + ".tmp");
                // Every index must have been written. A missing .tmp stops the commit with an
                // exception, and the indices renamed before it stay renamed.
                if (!tmp.renameTo(file(key, i))) {
                    throw new IOException("cannot commit " + key);
                }
            }
            // The size limit is enforced only here, after each commit.
            trim();
        }
    }
}
