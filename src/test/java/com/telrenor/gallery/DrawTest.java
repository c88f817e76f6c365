/*
 * Robolectric tests of the gallery renderer's drawing and touch handling, on one nine-picture
 * folder opened in LIST mode with the horizontal3 transition. Drawing, layout and picking are
 * called on the renderer directly, with drawFrame given null. Gestures are built as MotionEvent
 * objects and fed to the GalleryView, after which the main or worker looper is idled so handler
 * work runs before the checks.
 */
package com.telrenor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.Matrix;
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
        // Each index may appear once and neighbours must compare in non-decreasing order, so the
        // list is sorted by DrawOrderItem.compareTo.
        List<DrawOrderItem> drawn = renderer.drawFrame(null);
        Set<Integer> seen = new HashSet<>();
        for (int k = 0; k < drawn.size(); k++) {
            assertTrue(seen.add(drawn.get(k).index));
            if (k > 0) {
                assertTrue(drawn.get(k - 1).compareTo(drawn.get(k)) <= 0);
            }
        }
        // Tiles 0 and 2 must be among those drawn; the set is the failure message.
        assertTrue(seen.toString(), seen.contains(0) && seen.contains(2));
        await(gallery);
        assertTrue(renderer.tiles.get(0).loaded);
    }

    @Test
    public void eachOfferedTransitionDrawsWithItsOwnTransform() {
        Set<Class<?>> kinds = new HashSet<>();
        String[] offered = app.getResources().getStringArray(com.telrenor.R.array.pref_draw_image_folder_transition_entryvalues);
        for (String name : offered) {
            // random is skipped because it resolves to one of the other kinds; each other name
            // must give its own class, so the count is the length minus one.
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
        // centre gives a tile's centre in touch coordinates; a touch there must pick that tile,
        // and one at (1, 1) picks nothing, shown as -1.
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
        // The finger moves 200 px left in 200 ms, then holds still until 3000 ms, so the up
        // carries no speed and the view settles rather than flings.
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 150, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_MOVE, 50, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_MOVE, 50, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 3100, MotionEvent.ACTION_UP, 50, 240, 0));
        // After idling the main looper, sleeping on SystemClock and idling the worker looper,
        // scroll must be exactly 1, one tile on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SystemClock.sleep(300);
        shadowOf(renderer.workerHandler.getLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, renderer.scroll, 0);
    }

    /**
     * A three-event swipe at y 240: down at fromX, a move halfway and up at toX, each 100 ms
     * apart.
     */
    private void swipe(float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        GalleryView view = gallery.playbackController;
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, 240, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void edgeSwipesGoBackAndPlayUnlessTheControlsAreHidden() {
        swipe(315, 100);
        assertTrue(renderer.playing);
        renderer.scrollToCurrent();
        // A rightward swipe from x 5 goes back to FOLDER; with hide navigation on, the same swipe
        // leaves the mode at LIST.
        swipe(5, 200);
        assertEquals(ViewMode.FOLDER, renderer.mode);
        tap(gallery, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(new GalleryPreferenceKeys(app).getHideNavigationControlKey(), true).commit();
        swipe(5, 200);
        assertEquals(ViewMode.LIST, renderer.mode);
    }

    /**
     * Two pointers, ids 0 and 1, at height y and at x 100 and 100 + gap, with no meta, button or
     * edge state.
     */
    private static MotionEvent twoFingers(long down, long at, int action, float y, float gap) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] where = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        where[0].x = 100;
        where[1].x = 100 + gap;
        where[0].y = y;
        where[1].y = y;
        return MotionEvent.obtain(down, at, action, 2, ids, where, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aTwoFingerDragStepsTheTransitionWhenChangingItIsOn() {
        GalleryView view = gallery.playbackController;
        long down = SystemClock.uptimeMillis();
        // With changing the transition off, a 100 px two-finger drag down leaves horizontal3 in
        // place.
        view.onTouchEvent(twoFingers(down, down, MotionEvent.ACTION_MOVE, 100, 100));
        view.onTouchEvent(twoFingers(down, down + 50, MotionEvent.ACTION_MOVE, 200, 100));
        assertEquals(TransitionType.horizontal3, renderer.viewState.listTransition);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(new GalleryPreferenceKeys(app).getChangeTransitionStyleKey(), true).commit();
        // With it on, a 60 px drag from y 200 to 260 steps to horizontal4 and TileGrid4Transform.
        view.onTouchEvent(twoFingers(down, down + 100, MotionEvent.ACTION_MOVE, 200, 100));
        view.onTouchEvent(twoFingers(down, down + 150, MotionEvent.ACTION_MOVE, 260, 100));
        assertEquals(TransitionType.horizontal4, renderer.viewState.listTransition);
        assertTrue(renderer.viewState.transform instanceof com.telrenor.gallery.effect.TileGrid4Transform);
    }

    @Test
    public void aPinchZoomsByItsSpanFromTheStartAndAWidePictureFitsTheView() {
        tap(gallery, 0);
        GalleryView view = gallery.playbackController;
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 240, 0));
        // The second finger goes down as pointer index 1, packed into the action's pointer bits,
        // at a 200 px gap.
        view.onTouchEvent(twoFingers(down, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 240, 200));
        // Gaps of 240, 360 and 480 px follow; the test expects scale 2 within 0.01.
        for (int gap = 240; gap <= 480; gap += 120) {
            view.onTouchEvent(twoFingers(down, down + gap, MotionEvent.ACTION_MOVE, 240, gap));
        }
        assertEquals(2, renderer.viewState.scale, 0.01);

        // One draw and await let the picture load before the frame that is measured.
        renderer.drawFrame(null);
        await(gallery);
        for (DrawOrderItem item : renderer.drawFrame(null)) {
            float[] mvp = new float[16];
            float[] edge = new float[4];
            // Projects the right edge (1, 0, 0, 1) by view-projection times model matrix, divides
            // by w and maps x to pixels: 1 gives viewWidth.
            Matrix.multiplyMM(mvp, 0, renderer.textureRenderer.viewProjectionMatrix, 0, item.currentState.position.getValues(), 0);
            Matrix.multiplyMV(edge, 0, mvp, 0, new float[] {1, 0, 0, 1}, 0);
            float right = (edge[0] / edge[3] + 1) / 2 * renderer.viewWidth;
            // Only the current item must reach the right edge, within half a pixel, so the wide
            // picture fills the width.
            if (item.index == renderer.current()) {
                assertEquals(renderer.viewWidth, right, 0.5);
            }
        }
    }

    @Test
    public void aFlingRunsOnAndStopsOnATile() throws Exception {
        long down = SystemClock.uptimeMillis();
        GalleryView view = gallery.playbackController;
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 240, 0));
        view.onTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200, 240, 0));
        // A 100 px move in 20 ms flings, so animating is already set when the up returns.
        view.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 150, 240, 0));
        assertTrue(view.animating);
        for (int i = 0; i < 100 && view.animating; i++) {
            SystemClock.sleep(100);
            Thread.sleep(10);
        }
        assertTrue(!view.animating);
        SystemClock.sleep(200);
        shadowOf(renderer.workerHandler.getLooper()).idle();
        // The fling must carry at least two tiles and stop with scroll equal to current, on a
        // whole tile.
        assertTrue(renderer.scroll >= 2);
        assertEquals(renderer.current(), renderer.scroll, 0);
    }
}
