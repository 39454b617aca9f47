/*
 * Starts the album picker, the camera and the system crop activity for avatar photos, and gives
 * the folders they use. A picked or taken image is passed to cropImageUri, which returns the path
 * its crop will be written to. The caller keeps that path and reads the file when the result for
 * that requestCode arrives. INSTANCE holds no state.
 */
package com.core.lib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.core.lib.common.baseapp.AppContext;

import java.io.File;

/**
 * Avatar photos: pick from the album, take with the camera, crop; the crops are kept in the
 * photo cache folder.
 */
public class PhotoUtils {

    public static final PhotoUtils INSTANCE = new PhotoUtils();

    public boolean hasSdcard() {
        // Only a fully mounted state counts; read-only or absent storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Where the camera writes its photos. */
    public String getPhotoDir() {
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable, and then an
        // internal pictures folder is used; the folder is not created here.
        return (dir != null ? dir : new File(AppContext.getContext().getFilesDir(), "pictures")).getAbsolutePath();
    }

    /** Where the crops are written. */
    public File getPhotoCacheDir() {
        File cache = AppContext.getContext().getExternalCacheDir();
        // Same fallback for the cache; the photo folder itself is created by cropImageUri, not
        // here.
        return new File(cache != null ? cache : AppContext.getContext().getCacheDir(), "photo");
    }

    public void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public void takePicture(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write the photo into the caller's output Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A file path for a picked image Uri, null when it has none. */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri carries its path directly; other Uris are looked up in the media store's DATA
        // column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // An empty cursor or a failed query gives null; try-with-resources closes the cursor
            // either way.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Crops a camera photo square; returns the path the crop is written to. */
    public String cropImage(Activity activity, String path, int requestCode) {
        return cropImageUri(activity, FileProvider7.INSTANCE.getUriForFile(activity, new File(path)), requestCode);
    }

    /** Crops an image square; returns the path the crop is written to. */
    public String cropImageUri(Activity activity, Uri uri, int requestCode) {
        File dir = getPhotoCacheDir();
        dir.mkdirs();
        // A timestamped name gives each crop its own file.
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false no bitmap comes back in the result, which is why the output path
        // is returned to the caller.
        intent.putExtra("return-data", false);
        Uri outUri = FileProvider7.INSTANCE.getUriForFile(activity, out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // Grant flags reach only the data and ClipData Uris, not extras, so the output Uri is also
        // put in ClipData to let the crop app write to it.
        intent.setClipData(ClipData.newRawUri("", outUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return out.getAbsolutePath();
    }
}
