/*
 * Holds one tile's placement for drawing: its texture, offsets, priority, and the start, end,
 * current and target transforms. The natural order sorts items by absolute depthOffset, then
 * absolute dy, then absolute dx, with larger values first.
 */
package com.telrenor.gallery;

public class DrawOrderItem
        implements Comparable {
    int index;
    int priority;
    float dx;
    float dy;
    float dz;
    TileInfo textureInfo;
    /**
     * The constructor does not set this, so it is 0 until assigned, and until then every item ties
     * on depth.
     */
    float depthOffset;
    TransformState startState;
    TransformState endState;
    TransformState currentState;
    TransformState targetState;

    DrawOrderItem(int index, TileInfo textureInfo, float dx, float dy, float dz,
                  int priority) {
        this.textureInfo = textureInfo;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.index = index;
        this.priority = priority;
    }

    // Items with the larger absolute depth, then dy, then dx, sort first.
    public int compareDrawOrder(DrawOrderItem other) {
        byte result;
        byte first;
        float depth;
        float otherDepth;
        float absDy;
        float otherDy;
        float absDx;
        float otherDx;
        // Example: depthOffset -3 against 2 gives 3 > 2, so the result is -1 and this item sorts
        // first. With equal depths, dy 0.5 against -1 gives 0.5 < 1, so the result is 1 and this
        // item sorts after.
        first = 1;
        depth = Math.abs(depthOffset);
        otherDepth = Math.abs(other.depthOffset);
        absDy = Math.abs(dy);
        otherDy = Math.abs(other.dy);
        absDx = Math.abs(dx);
        otherDx = Math.abs(other.dx);
        if (depth < otherDepth) {
            result = first;
        } else if (depth > otherDepth) {
            result = -1;
        } else {
            if (absDy < otherDy) {
                result = first;
            } else if (absDy > otherDy) {
                result = -1;
            } else if (absDx < otherDx) {
                result = first;
            } else {
                // The result is 0 only when all three absolute values are equal.
                result = absDx > otherDx ? (byte) -1 : 0;
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type, and a null argument throws
        // NullPointerException when its depthOffset is read.
        return compareDrawOrder((DrawOrderItem) obj);
    }

    public String toString() {
        return "idx : " + index + " dx : " + dx + " textureInfo : " + textureInfo;
    }
}
