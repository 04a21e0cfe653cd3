/*
 * Runs a camera preview on a SurfaceView and captures a JPEG to a path built from CacheDirUtils
 * and the "fileName" extra. The camera is opened when the surface is created and released when it
 * is destroyed, so camera is null whenever no surface exists. The shutter button or the camera key
 * starts a capture guarded by isTaking. PictureSavedCallback writes the bytes and opens
 * PrePictureActivity with request code 1. When that screen answers with code 100, this one
 * finishes with code 100 and the path in the "filePath" extra.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 进行拍照功能逻辑
 * 
 */
public class TackPictureActivity extends Activity {

	private Camera camera;
	private Camera.Parameters cameraParams;
	private String fileName;
	private String filePath;
	/**
	 * Set when takePicture is issued and cleared in the picture callback or when the surface goes
	 * away, so repeated taps or key presses during a capture are ignored.
	 */
	private boolean isTaking;
	
	public TackPictureActivity() {
		cameraParams = null;
	}

	/**
	 * 聚焦 方法
	 */
	public void btnOnFocus(View view){
		if (null == camera) {
		} else {
			focusCamera();
		}
	}
	
	/**
	 * 拍摄照片
	 */
	public void btnOnTack(View view){
		if (null == camera)
			return;
		if (view.getId() == R.id.takepicture && !isTaking) {
			isTaking = true;
			camera.takePicture(null, null, new PictureSavedCallback());
		}
	}

	public void ivOnBack(View view){
		finish();
	}

	/**
	 * The view's selected state holds the flash toggle, so the icon and the torch stay in step.
	 */
	public void ivOnFlash(View view) {
		//点击闪光灯实现效果
		if (view.isSelected()){
			view.setSelected(false);
			turnOffFlash();
		}else{
			view.setSelected(true);
			turnOnFlash();
		}

	}

	/**
	 * 处理返回封装后的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 is the PrePictureActivity launch. Code 100 means the user kept the photo; any
		// other code leaves this screen open for another shot.
		if (requestCode ==1) {
			if (resultCode ==100) {
				// 封装返回的信息
				Intent intent =new Intent();
				intent.putExtra("filePath", filePath);
				setResult(100, intent);
				finish();
			}
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tack_picture);
		SurfaceView cameraSurface = (SurfaceView) findViewById(R.id.surfaceView);
		cameraSurface.getHolder().setType(
				SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		cameraSurface.getHolder().setKeepScreenOn(true);
		cameraSurface.getHolder().addCallback(new PreviewSurfaceCallback());

		// 获取创建的文件名+地址
		fileName = getIntent().getStringExtra("fileName");
		// The path is fixed for the activity's lifetime, so every capture overwrites the same
		// file.
		filePath = CacheDirUtils.getCacheDirPath() + File.separator + fileName;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			// Only the first event of a held camera key (repeat count 0) starts a shot, and the
			// event is still passed to super afterward.
			if (null == camera) {
			} else if (event.getRepeatCount() == 0 && !isTaking) {
				isTaking = true;
				camera.takePicture(null, null, new PictureSavedCallback());
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 手动点按屏幕聚焦
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN){
			focusCamera();
		}
		// Returning true claims the whole gesture, while only ACTION_DOWN starts a focus.
		return true;
	}

	/**
	 * 写聚焦代码
	 */
	private void focusCamera(){
		if (null !=camera) {
			cameraParams = camera.getParameters();
			cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			camera.setParameters(cameraParams);
			// After a successful one-shot autofocus, the mode switches to continuous picture
			// focus, except on one device model matched through Build.MODEL, which stays in AUTO.
			// A failed focus leaves AUTO set.
			camera.autoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {
					if (success) {
						camera.cancelAutoFocus();
						if (!Build.MODEL.equals("KORIDY H30")) {
							cameraParams = camera.getParameters();
							cameraParams
									.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
							camera.setParameters(cameraParams);
						} else {
							cameraParams = camera.getParameters();
							cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
							camera.setParameters(cameraParams);
						}
					}
				}
			});
		}
	}
	
	/**
	 * 打开相机
	 */
	private void openCamera() {
		/* 打开相机 */
		if (null == camera)
			camera = Camera.open();

		// 获取相机硬件设置(焦距等)
		cameraParams = camera.getParameters();
		// 取支持的最大预览尺寸作为照片尺寸
		List<Camera.Size> previewSizes = cameraParams.getSupportedPreviewSizes();
		// Picks the largest preview size by accepting a size only when both its width and height
		// are at least the current pick. For example, 640x480, 1280x720 and 1920x1080 end at
		// 1920x1080, while a later 1080x1920 would be rejected for its narrower width.
		int PreviewSizeWidth = 0;
		int PreviewSizeHeight = 0;
		if (previewSizes.size() > 1) {
			PreviewSizeWidth = previewSizes.get(0).width;
			PreviewSizeHeight = previewSizes.get(0).height;
			for (Camera.Size size : previewSizes) {
				if (size.width >= PreviewSizeWidth
						&& size.height >= PreviewSizeHeight) {
					PreviewSizeWidth = size.width;
					PreviewSizeHeight = size.height;
				}
			}
		} else {
			PreviewSizeWidth = previewSizes.get(0).width;
			PreviewSizeHeight = previewSizes.get(0).height;
		}
		// 设置生成的图片格式
		cameraParams.setPictureFormat(PixelFormat.JPEG);
		// 设置相片质量
		cameraParams.setJpegQuality(100);
		// The chosen preview size is applied as the picture size only when it is also a supported
		// picture size on the device.
		for (Camera.Size size : cameraParams.getSupportedPictureSizes()) {
			if (size.width == PreviewSizeWidth && size.height == PreviewSizeHeight) {
				cameraParams.setPictureSize(PreviewSizeWidth, PreviewSizeHeight);
				break;
			}
		}
		camera.setParameters(cameraParams); /* 将Camera.Parameters设定予Camera */
		// Turns the preview by the degrees from getDisplayRotation so it appears upright on
		// screen.
		camera.setDisplayOrientation(getDisplayRotation(this));
		camera.startPreview();
		camera.cancelAutoFocus();

	}

	/**
	 * 打开照片预览页面
	 */
	private void openPrePicture(){
		Intent it =new Intent(TackPictureActivity.this, PrePictureActivity.class);
		it.putExtra("path",filePath);
		startActivityForResult(it, 1);
	}

	/**
	 * 打开手电筒
	 */
	public void turnOnFlash(){
		if (null !=camera) {
			cameraParams = camera.getParameters();
			List<String> flashModes = cameraParams.getSupportedFlashModes();
			// "torch" keeps the LED lit continuously; devices that do not list it are left
			// unchanged.
			if (flashModes != null && flashModes.contains("torch")) {
				cameraParams.setFlashMode("torch");
				camera.setParameters(cameraParams);
			}
		}
	}

	/**
	 * 关闭手电筒
	 */
	public void turnOffFlash(){
		cameraParams = camera.getParameters();
		List<String> flashModes = cameraParams.getSupportedFlashModes();
		if (flashModes != null && flashModes.contains("off")) {
			cameraParams.setFlashMode("off");
			camera.setParameters(cameraParams);
		}
	}

	/**
	 * 保存照片到文件
	 */
	public void savePicture(byte[] data) throws IOException {
		File pictureFile =new File(filePath);
		FileOutputStream fos =new FileOutputStream(pictureFile);
		fos.write(data);
		fos.close();
	}
	
	/**
	 * Surface Holder Callback
	 * 
	 * bind Camera view to SurfaceView
	 * 
	 */
	private final class PreviewSurfaceCallback implements
			SurfaceHolder.Callback {

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			if (null == camera)
				return;
			focusCamera();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			openCamera();
			try {
				// The camera must be attached to this holder before startPreview for frames to
				// appear on the SurfaceView.
				camera.setPreviewDisplay(holder);
				camera.setDisplayOrientation(getDisplayRotation(TackPictureActivity.this));
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (null == camera)
				return;
			camera.stopPreview();
			// Releasing here frees the camera while no surface exists; openCamera runs again when
			// a new surface is created.
			camera.release();
			camera = null;
			// Clears the capture guard so a shot cut off by the loss of the surface does not block
			// later ones.
			isTaking = false;
		}
	}
	
	/**
	 * get picture rotation degree
	 */
	public static int getDisplayRotation(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();
		// The result is used both for setDisplayOrientation and for rotating the saved photo in
		// PrePictureActivity; in the natural orientation, ROTATION_0, it is 90.
		switch (rotation) {
		case Surface.ROTATION_0:
			return 90;
		case Surface.ROTATION_90:
			return 0;
		case Surface.ROTATION_180:
			return 270;
		case Surface.ROTATION_270:
			return 180;
		}
		return 0;
	}

	/**
	 * 拍照回调：保存图片并打开预览
	 */
	private final class PictureSavedCallback implements Camera.PictureCallback {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// Clears the guard first, so a failed save still allows another shot.
			isTaking = false;
			try {
				savePicture(data);

				Toast.makeText(getApplicationContext(),
						getString(R.string.shooting_success),Toast.LENGTH_SHORT).show();

				// The preview stops after takePicture, so it is restarted before moving on to the
				// review screen.
				camera.startPreview();

				//打开拍摄图片预览页面
				openPrePicture();

				} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
