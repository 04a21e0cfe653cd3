package cn.seldenor.anxinda.driver.facelicense;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.seldenor.anxinda.driver.R;

/**
 * 人脸活体采集界面。采集是设备环节，这里按下开始后写入一张纯色人脸图，
 * 以 3333 返回，extra "bestimage_path" 为图片路径。
 */
public class OfflineFaceLivenessActivity extends Activity {

    /**
     * This is the result code callers must match. It is not RESULT_OK.
     */
    public static final int RESULT_FACE = 3333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button startButton = new Button(this);
        startButton.setId(R.id.face_liveness_start);
        startButton.setText(R.string.face_liveness_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        setContentView(startButton);
    }

    private void capture() {
        // The file name is fixed, so each capture overwrites the previous image in the cache
        // directory.
        File file = new File(getCacheDir(), "face_best_image.jpg");
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 200, 180));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("bestimage_path", file.getAbsolutePath());
        setResult(RESULT_FACE, result);
        finish();
    }
}
