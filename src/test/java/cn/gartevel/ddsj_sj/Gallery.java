/*
 * Gives tests a camera app and an album to answer the host's activity-for-result requests. install
 * registers an album content provider and makes ACTION_IMAGE_CAPTURE resolve to an activity, so it
 * must run before a screen asks for a picture. pick and shoot each take one pending request from
 * the host, write an 8x8 PNG to disk, return RESULT_OK, and idle the main looper so the host's
 * result handling has run when they return.
 */
package cn.gartevel.ddsj_sj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's camera and album, answered the way Robolectric lets a test answer an activity result. */
public final class Gallery {

    /** The album's media provider: a picked uri carries the picture's path. */
    public static class Media extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so queries against the "media" authority
         * reach it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection, selection and order are ignored: the cursor always has the single
            // DATA column and one row, holding the decoded "path" query parameter of the uri that
            // pick builds, so a host that reads DATA gets the file path.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {uri.getQueryParameter("path")});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a PNG type, which matches what write produces.
            return "image/png";
        }

        /**
         * Writes are not supported here: insert returns null, and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Gives the device a camera app and an album. */
    public static void install() {
        // The authority "media" is the one that the content uris built in pick name.
        Robolectric.setupContentProvider(Media.class, "media");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Resolving an ACTION_IMAGE_CAPTURE intent now finds this entry; the package and class
        // names only label the match.
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Parent folders are created first so that a nested name such as album/head.png can be opened;
     * an IOException turns into an AssertionError so the test stops at that point.
     */
    public static File write(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the album request that the host made with a picture saved in the album. */
    public static String pick(Activity host, String name) {
        // Pictures land under the cache folder's album directory, so each name gives its own file
        // and reusing a name overwrites it.
        File picture = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/" + name));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // Uri.encode escapes the slashes, so the whole path travels in one query parameter that
        // Media.query reads back decoded; the numeric id is never read.
        Uri uri = Uri.parse("content://media/external/images/media/1?path=" + Uri.encode(picture.getPath()));
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        return picture.getPath();
    }

    /** Answers the camera request that the host made: writes the photo where it asked. */
    public static String shoot(Activity host) {
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // The camera request must carry EXTRA_OUTPUT; the photo is written at that uri's path, and
        // the result intent is null, so the host has to read the file it named.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()));
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return out.getPath();
    }
}
