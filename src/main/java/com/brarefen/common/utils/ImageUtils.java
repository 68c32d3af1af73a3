package com.brarefen.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving images to the device's pictures.
 */
public class ImageUtils {
    /**
     * Saves the bitmap as a JPEG under Pictures/folder and, when asked, tells the gallery about
     * it. Returns the saved file's path, or null when it could not be written.
     */
    public static String saveToPictures(Context context, Bitmap bitmap, String folder, String fileName, boolean notifyGallery) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        File file = new File(dir, fileName);
        // If the folder cannot be made, opening the file throws, and null is returned.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 of 100. A file of the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException ex) {
            return null;
        }
        if (notifyGallery) {
            // The scan runs in the background; no callback reports when it is done.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        }
        return file.getPath();
    }
}
