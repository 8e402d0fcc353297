package com.syronia.ywdf.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syronia.ywdf.constant.MSystemSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo files for uploads. Photos are kept in MSystemSetting.C_PATH_IMAGE under names ending in
 * ".123"; callers name the upload with ".jpg" instead.
 */
public class FileUtil {
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /** A new photo file name, e.g. "feedback_12_1700000000000.123". */
    public static String BuildPhotoName(String prefix, String userId) {
        return prefix + "_" + userId + "_" + System.currentTimeMillis() + ".123";
    }

    /**
     * Writes the source picture, scaled down to at most MAX_SIDE pixels a side, as a JPEG named
     * name in the image folder, and returns that file. The source is left as it is.
     */
    public static File BuildPhoto(String name, File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        File photo = new File(MSystemSetting.C_PATH_IMAGE, name);
        OutputStream out = new FileOutputStream(photo);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return photo;
    }

    /** Copies the file at from to the path to; a failure is logged and leaves to as far as it got. */
    public static void copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
