package ru.mitenia.autometrica.presentationlayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop.CropImageFragment;

/**
 * Takes a picture from the camera or the gallery through the crop screen. The picture ends up in
 * getPathToTempFiles() + getLastFileName(), and the calling fragment gets onActivityResult with
 * CROP_RESULT and RESULT_OK. The calling fragment must pass its own results to onActivityResult.
 */
public class PhotoUtils {

    /**
     * Request code of the crop screen's result.
     */
    public static final int CROP_RESULT = 9002;

    private static final int CAMERA_REQUEST = 9000;
    private static final int GALLERY_REQUEST = 9001;
    private static final String TAG = "PhotoUtils";

    private static String lastFileName;
    private static CropImageFragment.MODE lastMode;

    public static void openCamera(Fragment fragment, CropImageFragment.MODE mode) {
        openCamera(fragment, newFileName(), mode);
    }

    /**
     * @param path the name of this path is the picture's file name in the temp directory
     */
    public static void openCamera(Fragment fragment, String path, CropImageFragment.MODE mode) {
        remember(path, mode);
        Context context = fragment.getContext();
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(getPathToTempFiles(context) + lastFileName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, CAMERA_REQUEST);
    }

    public static void openGallery(Fragment fragment) {
        openGallery(fragment, newFileName(), CropImageFragment.MODE.FREE);
    }

    /**
     * @param path the name of this path is the picture's file name in the temp directory
     */
    public static void openGallery(Fragment fragment, String path, CropImageFragment.MODE mode) {
        remember(path, mode);
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY_REQUEST);
    }

    /**
     * The directory of the pictures, ending with a separator.
     */
    public static String getPathToTempFiles(Context context) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    public static String getLastFileName() {
        return lastFileName;
    }

    /**
     * Opens the crop screen for a picture taken or picked; other results are left alone.
     */
    public static void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String outPath = getPathToTempFiles(fragment.getContext()) + lastFileName;
        Uri source;
        if (requestCode == CAMERA_REQUEST) {
            source = Uri.fromFile(new File(outPath));
        } else if (requestCode == GALLERY_REQUEST) {
            source = data.getData();
        } else {
            return;
        }
        CropImageFragment crop = CropImageFragment.open(source.toString(), outPath, lastMode);
        crop.setTargetFragment(fragment, CROP_RESULT);
        ((BaseFragment) fragment).showFragment(crop);
    }

    public static void saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot save " + file, e);
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The file's bytes in Base64 without line breaks, or null when it cannot be read.
     */
    public static String convertToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + path, e);
            return null;
        }
    }

    private static String newFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    private static void remember(String path, CropImageFragment.MODE mode) {
        lastFileName = new File(path).getName();
        lastMode = mode;
    }
}
