package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.telrenor.gallery.effect.BaseTransform;
import com.telrenor.gallery.effect.OffsetTransform;
import com.telrenor.gallery.effect.TileGrid3Transform;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The drawing half of the renderer: layout, order, transitions, picking and dragging. */
public class DrawTest extends GalleryTestBase {
    private MediaViewActivity gallery;
    private GalleryRenderer renderer;

    @Before
    public void openGrid() throws Exception {
        for (int i = 0; i < 9; i++) {
            picture("Grid", "p" + i + ".jpg");
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(new GalleryPreferenceKeys(app).getListTransitionKey(), TransitionType.horizontal3.name()).commit();
        gallery = startGallery();
        renderer = renderer(gallery);
        surface(gallery);
        tap(gallery, 0);
        await(gallery);
    }

    @Test
    public void aFrameDrawsEachVisibleTileOnceInDrawOrder() {
        assertTrue(renderer.viewState.transform instanceof TileGrid3Transform);
        List<DrawOrderItem> drawn = renderer.drawFrame(null);
        Set<Integer> seen = new HashSet<>();
        for (int k = 0; k < drawn.size(); k++) {
            assertTrue(seen.add(drawn.get(k).index));
            if (k > 0) {
                assertTrue(drawn.get(k - 1).compareTo(drawn.get(k)) <= 0);
            }
        }
        assertTrue(seen.toString(), seen.contains(0) && seen.contains(2));
        await(gallery);
        assertTrue(renderer.tiles.get(0).loaded);
    }

    @Test
    public void eachOfferedTransitionDrawsWithItsOwnTransform() {
        Set<Class<?>> kinds = new HashSet<>();
        String[] offered = app.getResources().getStringArray(com.telrenor.R.array.pref_draw_image_folder_transition_entryvalues);
        for (String name : offered) {
            if (!name.equals("random")) {
                BaseTransform transform = GalleryRenderer.transformFor(TransitionType.valueOf(name));
                assertTrue(name, kinds.add(transform.getClass()));
            }
        }
        assertEquals(offered.length - 1, kinds.size());
        assertTrue(GalleryRenderer.transformFor(TransitionType.none) instanceof OffsetTransform);
        assertTrue(kinds.contains(GalleryRenderer.transformFor(TransitionType.random).getClass()));
    }

    @Test
    public void aTouchAtATilesCentrePicksThatTile() {
        for (DrawOrderItem item : renderer.layoutTiles()) {
            float[] at = centre(renderer, item.index);
            assertEquals(item.index, renderer.pick(at[0], at[1]));
        }
        assertEquals(-1, renderer.pick(1, 1));
    }

    @Test
    public void aDragMovesOnAndSettlesOnATile() {
        long down = SystemClock.uptimeMillis();
        GalleryView view = gallery.playbackController;
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 150, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_MOVE, 50, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_MOVE, 50, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 3100, MotionEvent.ACTION_UP, 50, 240, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SystemClock.sleep(300);
        shadowOf(renderer.workerHandler.getLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, renderer.scroll, 0);
    }
}
