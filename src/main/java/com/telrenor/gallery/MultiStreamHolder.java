/*
 * Groups several input streams opened for one named item under one Closeable. getStream returns a
 * stream by array index and throws for an index outside the array. close closes each stream
 * quietly through StreamCache.
 */
package com.telrenor.gallery;

import java.io.Closeable;
import java.io.InputStream;

public final class MultiStreamHolder implements Closeable {
    private final long size;
    private final String name;
    private final InputStream[] streams;
    final StreamCache owner;

    MultiStreamHolder(StreamCache owner, String name, long size, InputStream[] streams) {
        this.owner = owner;
        this.name = name;
        this.size = size;
        this.streams = streams;
    }

    public InputStream getStream(int idx) {
        return streams[idx];
    }

    @Override
    public void close() {
        for(InputStream stream:streams) {
            StreamCache.closeQuietly(stream);
        }
    }

}
