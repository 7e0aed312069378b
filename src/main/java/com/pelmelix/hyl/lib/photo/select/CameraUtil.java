/*
 * Writes images into the image cache directory as name.jpg and returns the absolute path. The
 * image can come from a Bitmap compressed to JPEG or from a raw stream copied byte for byte. Both
 * savers get their target from newImageFile.
 */
package com.pelmelix.hyl.lib.photo.select;

import android.graphics.Bitmap;

import com.pelmelix.hyl.base.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 照片文件：保存到图片缓存目录（Constants.IMAGE_CACHE_PATH）
 */
public class CameraUtil {

    /**
     * 图片缓存目录下的 name.jpg，目录不存在时创建
     */
    public static File newImageFile(String name) {
        File dir = new File(Constants.IMAGE_CACHE_PATH);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        // An existing file with the same name is overwritten when opened for writing.
        // PhotoSelectActivity passes a millisecond timestamp as the name.
        return new File(dir, name + ".jpg");
    }

    /**
     * 以 JPEG 保存图片，返回文件路径
     */
    public static String saveMyBitmap(String name, Bitmap bitmap) throws IOException {
        File file = newImageFile(name);
        OutputStream out = new FileOutputStream(file);
        try {
            // Quality on the 0-100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            // Runs even if compress throws, so the file handle is always released.
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 把输入流存为图片缓存目录下的 name.jpg，返回文件路径
     */
    public static String saveStream(String name, InputStream in) throws IOException {
        File file = newImageFile(name);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream. Writing only len bytes keeps a partly filled last
            // buffer from adding stale bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            // The caller's stream is consumed and closed here, so it cannot be reused afterwards.
            in.close();
        }
        return file.getAbsolutePath();
    }
}
