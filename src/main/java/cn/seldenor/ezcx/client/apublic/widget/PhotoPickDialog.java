/*
 * Popup offering camera capture, gallery pick or cancel, where each button starts the matching
 * activity for result on the hosting PermissionActivity and closes the popup. The caller tells
 * results apart by comparing onActivityResult request codes with getCameraRequestCode() and
 * getGalleryRequestCode(), which return 1 and 2.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.ui.TackPictureActivity;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionActivity;

/**
 * 拍照或从相册选择图片的弹出窗口
 */
public class PhotoPickDialog<T extends PermissionActivity> extends BasePopupWindow implements View.OnClickListener{

    private int cameraRequestCode = 1;
    private int galleryRequestCode = 2;

    /**
     * Kept with type T so requestPermission can be called; the inherited activity field is only an
     * Activity.
     */
    private T activity2;
    private String fileName;

    public PhotoPickDialog(T activity) {
        this(activity,"temp.jpg");

    }

    public PhotoPickDialog(T activity, String fileName) {
        super(activity);
        this.activity2 = activity;
        this.fileName=fileName;

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 从相册中取
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity2.startActivityForResult(intent, getGalleryRequestCode());
    }

    private void bindClickListeners() {
        View contentView = getContentView();

        contentView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_select_from_gallery).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // The camera screen starts only from onGranted and receives fileName as the "fileName"
        // extra; onClick dismisses the popup right after this request, without waiting for the
        // answer.
        activity2.requestPermission(new PermissionActivity.PermissionCallback(){
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity2, TackPictureActivity.class);
                intent.putExtra("fileName",fileName);
                activity2.startActivityForResult(intent, getCameraRequestCode());
            }
        }, R.string.permission_camera,Manifest.permission.CAMERA);

    }

    public int getGalleryRequestCode() {
        return galleryRequestCode;
    }

    public int getCameraRequestCode() {
        return cameraRequestCode;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_take_photo){
            openCamera();
            // super.dismiss() is BasePopupWindow's, so the window alpha is reset as well.
            super.dismiss();
        }else if(v.getId()==R.id.tv_select_from_gallery){
            pickFromGallery();
            super.dismiss();
        }else if(v.getId()==R.id.tv_cancel){
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // Listeners are bound after super.show() because the content view exists only once
        // inflate() has run; later shows set the same listeners again, replacing the old ones.
        super.show();
        bindClickListeners();
    }
}
