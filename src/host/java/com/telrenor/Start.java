/*
 * Runs one launch strictly in order, each step waiting on the one before. The pictures are copied
 * and the media provider is registered before any activity exists. The launcher is then set up,
 * its permission request is answered, and the activity it asked to start is built from the
 * recorded intent. HostAccess drains the gallery's load first, so the printed mode, folders and
 * menu, and the drawn decor view, reflect loaded data. NATIVE graphics mode makes drawing the
 * decor view produce real pixels.
 */
package com.telrenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.telrenor.gallery.HostAccess;
import com.telrenor.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the app in Robolectric, its host, as a device would: the launcher activity, a user who
 * grants storage, then the gallery it opens, with the media-store stand-in serving the pictures
 * folder given as -Dpictures. Prints what the gallery loaded and its menu, and saves the window as
 * target/start.png. Run: mvn test -Dtest=Start -Dpictures=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pictures = System.getProperty("pictures");
        // Without -Dpictures nothing is copied, and the provider and gallery run over external
        // storage as it is.
        if (pictures != null) {
            Path source = new File(pictures).toPath();
            // The copy goes into a folder named like the source, directly under the external
            // storage directory; for example, -Dpictures=/tmp/cats lands in <storage>/cats.
            Path target = Environment.getExternalStorageDirectory().toPath().resolve(source.getFileName());
            // Files.walk visits a directory before anything inside it, so each createDirectories
            // runs before the files of that folder are copied; the try closes the stream and the
            // directory handles it holds.
            try (Stream<Path> files = Files.walk(source)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Each walked path is rebuilt under target from its path relative to source,
                    // so nested subfolders keep their layout.
                    Path copy = target.resolve(source.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(copy);
                    } else {
                        // REPLACE_EXISTING lets a second run over the same storage overwrite
                        // earlier copies instead of throwing.
                        Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Registered under the media authority, so queries on MediaStore content URIs, such as the
        // ones GalleryRenderer observes, reach MediaStoreProvider; the files are already in place
        // by now.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        // The launch intent comes from the manifest's launcher entry, as a home screen would use
        // it, and resolving it gives the class to build.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // whatever the launcher does on starting has already run.
        Activity first = Robolectric.buildActivity(launcherClass, launch).setup().get();
        System.out.println("launcher: " + launcherClass.getName());

        // Relies on the launcher having asked for permissions during setup; exactly those names
        // are granted below.
        String[] asked = shadowOf(first).getLastRequestedPermission().requestedPermissions;
        System.out.println("asks for: " + String.join(", ", asked));
        // The grant comes before the result callback, so permission checks made inside the
        // callback already succeed.
        shadowOf(app).grantPermissions(asked);
        // A fresh int array holds zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // asked permission is reported as granted.
        int[] granted = new int[asked.length];
        first.onRequestPermissionsResult(0, asked, granted);

        // Robolectric records started activities without launching them, so the recorded intent is
        // built by hand; passing it on gives the gallery the same extras.
        Intent next = shadowOf(first).getNextStartedActivity();
        Class<? extends Activity> galleryClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity gallery = Robolectric.buildActivity(galleryClass, next).setup().get();
        System.out.println("opened: " + galleryClass.getName());

        // Runs the renderer's queued load, so the folders are filled before they are printed.
        HostAccess.awaitLoad(gallery);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("mode: " + HostAccess.mode(gallery));
        for (String line : HostAccess.folders(gallery)) {
            System.out.println("folder: " + line);
        }

        // onCreateOptionsMenu fills the menu and onPrepareOptionsMenu then sets each item's
        // visibility for the current state; only after both does isVisible match what a user would
        // see.
        Menu menu = new RoboMenu(gallery);
        gallery.onCreateOptionsMenu(menu);
        gallery.onPrepareOptionsMenu(menu);
        StringBuilder visible = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                // The first visible title gets no separator, and each later one is preceded by a
                // comma.
                visible.append(visible.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
        }
        System.out.println("menu: " + visible);

        View window = gallery.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never measured
        // still yields a 1×1 image.
        Bitmap shot = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getPath());
    }
}
