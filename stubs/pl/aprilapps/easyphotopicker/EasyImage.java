// Stand-in for EasyImage 1.x/2.x (pl.aprilapps.easyphotopicker.EasyImage): a camera-or-gallery chooser that hands back a local file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a chooser offering the gallery and the camera apps, and turns the chooser's result into a
 * file in the app's cache dir: a gallery pick is copied there from its content URI, a camera shot
 * is written there directly (through a FileProvider when the manifest declares
 * {@code <package>.easyphotopicker.fileprovider}, else from the camera's thumbnail).
 * The pending camera file and the caller's type survive the round trip in shared preferences.
 * Files go to {@code cacheDir/<folder>}, the folder named by the default preference
 * {@code pl.aprilapps.folder_name}.
 */
public final class EasyImage {
    /** Where a picked image came from. */
    public enum ImageSource { GALLERY, CAMERA }

    /** Receives the outcome of {@link #handleActivityResult}. */
    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Request code of the chooser; fits the 16 bits a Fragment allows. */
    private static final int REQ_PICK = 0x3A71;
    private static final String STATE = "pl.aprilapps.easyphotopicker.state";
    private static final String KEY_PHOTO = "camera_photo";
    private static final String KEY_PHOTO_URI = "camera_photo_uri";
    private static final String KEY_TYPE = "type";
    private static final String FOLDER_PREF = "pl.aprilapps.folder_name";
    private static final String AUTHORITY_SUFFIX = ".easyphotopicker.fileprovider";

    private EasyImage() {
    }

    @SuppressWarnings("deprecation") // results come back through the fragment's onActivityResult
    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        Context context = fragment.requireContext();
        fragment.startActivityForResult(chooser(context, chooserTitle, type), REQ_PICK);
    }

    @SuppressWarnings("deprecation") // results come back through the activity's onActivityResult
    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        activity.startActivityForResult(chooser(activity, chooserTitle, type), REQ_PICK);
    }

    /** Does nothing unless the result belongs to a chooser this class opened. */
    @SuppressWarnings("deprecation") // getParcelableExtra(String): the typed overload needs API 33
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQ_PICK || activity == null) return;
        SharedPreferences state = state(activity);
        int type = state.getInt(KEY_TYPE, 0);
        String path = state.getString(KEY_PHOTO, null);
        String cameraUri = state.getString(KEY_PHOTO_URI, null);
        File photo = path == null ? null : new File(path);

        if (resultCode != Activity.RESULT_OK) {
            // Only a camera that started writing leaves a file; callers delete it through
            // lastlyTakenButCanceledPhoto, so the pending state is dropped after the callback.
            ImageSource source = photo != null && photo.exists() ? ImageSource.CAMERA : ImageSource.GALLERY;
            callbacks.onCanceled(source, type);
            clear(state);
            return;
        }

        Uri picked = data == null ? null : data.getData();
        boolean fromCamera = picked == null || picked.toString().equals(cameraUri)
                || (photo != null && "file".equals(picked.getScheme()) && photo.getPath().equals(picked.getPath()));
        if (!fromCamera) {
            clear(state);
            if (photo != null && photo.exists() && photo.length() == 0) photo.delete();
            File copy;
            try {
                copy = copyToCache(activity, picked);
            } catch (IOException | SecurityException e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
                return;
            }
            callbacks.onImagePicked(copy, ImageSource.GALLERY, type);
            return;
        }

        try {
            if (photo == null) throw new IOException("No camera photo was pending");
            if (!photo.exists() || photo.length() == 0) {
                // No EXTRA_OUTPUT (no FileProvider) or a camera that ignored it: use the thumbnail.
                Object thumb = data == null ? null : data.getParcelableExtra("data");
                if (!(thumb instanceof Bitmap)) throw new IOException("The camera returned no photo");
                writeJpeg((Bitmap) thumb, photo);
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, ImageSource.CAMERA, type);
            clear(state);
            return;
        }
        clear(state);
        callbacks.onImagePicked(photo, ImageSource.CAMERA, type);
    }

    /** The file a camera was asked to write for the open chooser, if it exists. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        if (context == null) return null;
        String path = state(context).getString(KEY_PHOTO, null);
        if (path == null) return null;
        File file = new File(path);
        return file.exists() ? file : null;
    }

    // ---- chooser

    private static Intent chooser(Context context, String title, int type) {
        File photo = new File(folder(context), "photo-" + System.currentTimeMillis() + ".jpg");
        Uri output = outputUri(context, photo);
        state(context).edit()
                .putString(KEY_PHOTO, photo.getPath())
                .putString(KEY_PHOTO_URI, output == null ? null : output.toString())
                .putInt(KEY_TYPE, type)
                .commit();

        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int grant = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (output != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(grant);
        }
        List<Intent> cameras = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(capture, 0);
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            Intent one = new Intent(capture);
            one.setComponent(new ComponentName(pkg, info.activityInfo.name));
            one.setPackage(pkg);
            if (output != null) context.grantUriPermission(pkg, output, grant);
            cameras.add(one);
        }
        if (cameras.isEmpty()) cameras.add(capture);

        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameras.toArray(new Parcelable[0]));
        return chooser;
    }

    /** A content URI for the camera to write to, or null when the app declares no matching FileProvider. */
    private static Uri outputUri(Context context, File photo) {
        String authority = context.getPackageName() + AUTHORITY_SUFFIX;
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) return null;
        try {
            return FileProvider.getUriForFile(context, authority, photo);
        } catch (IllegalArgumentException e) {
            return null; // the provider's paths do not cover the cache folder
        }
    }

    // ---- files

    @SuppressWarnings("deprecation") // MainApplication writes the folder name to the default preferences
    private static File folder(Context context) {
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString(FOLDER_PREF, null);
        name = name == null || name.isBlank() ? "EasyImage" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File out = new File(folder(context), "picked-" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
            }
        }
        if (out.length() == 0) {
            out.delete();
            throw new IOException("The picked image is empty: " + uri);
        }
        return out;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os)) throw new IOException("Cannot encode the camera photo");
        }
    }

    // ---- state

    private static SharedPreferences state(Context context) {
        return context.getSharedPreferences(STATE, Context.MODE_PRIVATE);
    }

    private static void clear(SharedPreferences state) {
        state.edit().remove(KEY_PHOTO).remove(KEY_PHOTO_URI).remove(KEY_TYPE).commit();
    }
}
