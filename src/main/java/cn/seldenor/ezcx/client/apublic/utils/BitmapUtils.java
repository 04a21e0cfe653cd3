/*
 * Decodes image files at a reduced size and writes bitmaps to files. decodeSampledBitmap reads
 * only the image bounds first and passes them to calculateInSampleSize to pick a downscale factor.
 * It then decodes the file again with that factor. saveBitmap compresses a bitmap into a file and
 * reports whether that went through without an exception.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Returns 1 when the image already fits both requested sizes; otherwise it returns the smaller
     * of the two rounded ratios. Example: a 4000x3000 image asked at 1000x600 gives width
     * round(4.0)=4 and height round(5.0)=5, so 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int heightRatio;
        int weightRatio;
        // 原始高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            heightRatio = Math.round((float) height / (float) reqHeight);
            weightRatio = Math.round((float) width / (float) reqWidth);
            // 取宽高比率最小的作为压缩比率
            inSampleSize = Math.min(heightRatio, weightRatio);
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        //得到图片实际的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels. The flag must be cleared before the second decode, or that decode also
        // returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, int quality, String filePath, Bitmap.CompressFormat compressFormat) {
        boolean isSave = false;
        File file = new File(filePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(compressFormat, quality, out);
            // True here means the file opened and compress did not throw; the boolean that
            // compress itself returns does not affect the result.
            isSave = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isSave = false;
        } finally {
            if (out != null) {
                try {
                    // A failure to close is only printed and leaves the returned value as it was.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSave;
    }

}
