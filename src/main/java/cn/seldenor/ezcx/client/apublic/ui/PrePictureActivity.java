/*
 * Shows the photo just captured, turned to match the display, and lets the user keep it or discard
 * it. Keeping it reports result code 100 to TackPictureActivity; discarding it finishes with no
 * result set.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.BitmapUtils;

public class PrePictureActivity extends Activity
{
	private ImageView pictureView;

	public void onConfirm(View view)
	{
		setResult(100);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_picture);
		pictureView = (ImageView) findViewById(R.id.ivPic);
		loadPicture();
	}

	/**
	 * 不使用此照片，返回拍摄页面
	 */
	public void onReSet(View view)
	{
		finish();
	}

	
	/**
	 * 加载刚刚拍摄的照片，按屏幕方向旋转后重新保存
	 */
	public void loadPicture()
	{
		String sdFilePath = getIntent().getStringExtra("path");
		Bitmap bmap = BitmapUtils.decodeSampledBitmap(sdFilePath, 720, 1280);
		Matrix matrix = new Matrix();
		// Uses the same degrees the camera preview was turned by, for example 90 when the display
		// is at ROTATION_0, so the stored image matches what the user saw.
		matrix.setRotate(TackPictureActivity.getDisplayRotation(this));
		bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), matrix, true);
		// Overwrites the original file with the rotated bitmap at quality 100, so the path handed
		// back to the caller points to the upright image.
		BitmapUtils.saveBitmap(bmap, 100, sdFilePath, Bitmap.CompressFormat.JPEG);
		pictureView.setImageBitmap(bmap);
	}	
}
