/*
 * Two-way index between string keys and AlbumBucket groups: keyToGroup maps each key to its group,
 * and itemToKey maps each MediaItem back to its key. setKeyMap installs the group map and rebuilds
 * the reverse map from the groups' items. removeItems then keeps both maps and the groups in step
 * as items are removed.
 */
package com.telrenor.gallery;

import com.telrenor.gallery.core.AlbumBucket;
import com.telrenor.gallery.core.MediaItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyGroupIndex implements Serializable {
    Map keyToGroup;
    Map itemToKey;

    public KeyGroupIndex() {
        keyToGroup = new LinkedHashMap();
        itemToKey = new LinkedHashMap();
    }

    public String getKey(MediaItem mediaitem) {
        // Returns null for an item that belongs to no group.
        return (String) itemToKey.get(mediaitem);
    }

    public void removeItems(List list) {
        java.util.Iterator iterator = list.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            MediaItem mediaitem = (MediaItem) iterator.next();
            // Items that are not indexed are skipped, so unknown items do nothing. A duplicate in
            // the list also does nothing, because its first pass already removed it from
            // itemToKey.
            if (itemToKey.get(mediaitem) != null) {
                AlbumBucket albumgroup = (AlbumBucket) keyToGroup.get(itemToKey.get(mediaitem));
                albumgroup.removeItem(mediaitem.path);
                // A group left empty is dropped from keyToGroup under the key returned by its
                // getPath.
                if (albumgroup.getCount() == 0) {
                    keyToGroup.remove(albumgroup.getPath());
                }
                itemToKey.remove(mediaitem);
            }
        } while (true);
    }

    public void setKeyMap(Map map) {
        // The given map is kept by reference, not copied, so later changes made through either
        // reference are shared.
        keyToGroup = map;
        itemToKey.clear();
        java.util.Iterator iterator = map.keySet().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            String s = (String) iterator.next();
            java.util.Iterator itemIterator = ((AlbumBucket) map.get(s)).getItems().values().iterator();
            while (itemIterator.hasNext()) {
                // An item found in several groups ends up mapped to the key visited last.
                itemToKey.put((MediaItem) itemIterator.next(), s);
            }
        } while (true);
    }
}
