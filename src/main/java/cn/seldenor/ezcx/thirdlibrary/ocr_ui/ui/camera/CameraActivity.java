/*
 * Shows a single button as its whole content. Pressing it writes a 640 by 400 light-gray JPEG to
 * the outputFilePath extra and finishes, returning the contentType extra alongside RESULT_PHOTO.
 */
package cn.seldenor.ezcx.thirdlibrary.ocr_ui.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;
import java.io.IOException;

import cn.seldenor.ezcx.thirdlibrary.R;

/**
 * 证件拍照界面。extras：outputFilePath（照片保存路径）、contentType（证件类型，原样带回）。
 * 拍照是设备环节，这里按下拍照后写入一张纯色照片并以 1111 返回。
 */
public class CameraActivity extends Activity {

    public static final int RESULT_PHOTO = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button takeButton = new Button(this);
        takeButton.setId(R.id.take_photo_button);
        takeButton.setText(R.string.take_photo);
        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        setContentView(takeButton);
    }

    private void takePhoto() {
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        // The outputFilePath extra has to be present, since the stream is opened on it directly;
        // try-with-resources closes the file before the result is set.
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Finishing before setResult leaves the caller with the default RESULT_CANCELED and no
            // data.
            finish();
            return;
        }
        Intent result = new Intent();
        // contentType is read from the launching intent and returned exactly as given, which may
        // be null.
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        setResult(RESULT_PHOTO, result);
        finish();
    }
}
