package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    /** The sample size keeps both sides at or above the request (4000x3000 for 1000x1000 gives 3); a fitting image keeps 1. */
    @Test
    public void sampleSizeKeepsRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // 4000/1000 = 4 and 3000/1000 = 3; the smaller ratio wins so the short side stays at 1000,
        // giving 3, not a power of two.
        assertEquals(3, BitmapUtils.calculateInSampleSize(options, 1000, 1000));
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 4000, 3000));
    }

    /** A photo is saved to a file and read back smaller, as the photo screens do; an unwritable path gives false. */
    @Test
    public void savesAndLoadsSampled() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Bitmap photo = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        assertTrue(BitmapUtils.saveBitmap(photo, 80, file.getPath(), Bitmap.CompressFormat.JPEG));
        assertTrue(file.length() > 0);

        // 2000x1500 against 500x500 samples by 3 (1500/500), so the width is 2000/3 = 666.
        Bitmap loaded = BitmapUtils.decodeSampledBitmap(file.getPath(), 500, 500);

        assertEquals(2000 / 3, loaded.getWidth());
        // The parent path does not exist, so the write fails and saveBitmap returns false instead
        // of throwing.
        assertFalse(BitmapUtils.saveBitmap(photo, 80, file.getPath() + "/no/such/dir.jpg", Bitmap.CompressFormat.JPEG));
        file.delete();
    }
}
