/*
 * Serializable list of audio paths with a wrapping current index; unreadable entries are dropped
 * when reached.
 */
package com.telrenor.utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores list of audio files/tracks.
 */
public class Playlist implements Serializable {

  private int index;

  List items = new ArrayList<String>();

  public void next() {
    // Wraps to the start: with three items, index 2 becomes 0.
    index = (index + 1) % items.size();
  }

  public void add(String path) {
    items.add(path);
  }

  public String currentPath() {
    String path = (String) items.get(index);
    if (path == null) {
      items.remove(index);
    } else {
      File file = new File(path);
      if (file.exists() && file.canRead()) {
        return path;
      } else {
        // Clean up the playlist, if necessary.
        items.remove(index);
      }
    }

    // After a removal the search restarts at index 0 and recurses until a readable path or an
    // empty list: [a, b] at index 1 with b missing becomes [a] and returns a.
    if (items.size() == 0) {
      // No valid files
      return null;
    } else {
      index = 0;
      return currentPath();
    }
  }
}
