/*
 * Shows and edits the driver's profile. onCreate binds the views and fills them from the app's
 * cached user, and clicks on the avatar, the phone row and the submit button all go through
 * onViewClicked. A new avatar comes back in onActivityResult, is shrunk and recompressed in place,
 * shown at once, and sent to the presenter as update type 0; submit sends the checked nickname as
 * type 1. handleUserResult takes the update outcome: it stores uid and token, refreshes the cached
 * user, and then either closes the page or reloads the avatar. avatarPath carries the last picked
 * image from onActivityResult to submit.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.PersonalInfoPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.BitmapUtils;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.ContentChecker;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.PhotoPickDialog;
import cn.seldenor.ezcx.thirdlibrary.account.profile.ProfileUpdater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileNotFoundException;

/**
 * BaseActivity is parameterized with this view and the presenter that createPresenter builds; the
 * inherited presenter field used below comes from it.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoActivity, PersonalInfoPresenter> {
    @Bind(R.id.personal_info_iv_head_img)
    CircleImageView personalInfoIvHeadImg;
    @Bind(R.id.personal_info_tv_name)
    EditText personalInfoTvName;
    @Bind(R.id.personal_info_tv_tel)
    TextView personalInfoTvTel;
    @Bind(R.id.personal_info_group_tel)
    RelativeLayout personalInfoGroupTel;
    @Bind(R.id.personal_info_tv_cart_type)
    TextView personalInfoTvCartType;
    @Bind(R.id.personal_info_group_cart_type)
    RelativeLayout personalInfoGroupCartType;
    @Bind(R.id.personal_info_tv_cart_num)
    TextView personalInfoTvCartNum;
    @Bind(R.id.personal_info_group_cart_num)
    RelativeLayout personalInfoGroupCartNum;
    @Bind(R.id.ll_fd)
    LinearLayout llFd;
    @Bind(R.id.personal_commit)
    TextView personalCommit;
    /**
     * Created on the first showAvatarPicker call and reused on later calls.
     */
    private PhotoPickDialog avatarPicker;

    private void showAvatarPicker() {
        // Hides the soft keyboard first, because the editable name field may still have it open.
        KeyboardUtils.hideSoftInput(this);

        if (avatarPicker == null) {
            avatarPicker = new PhotoPickDialog<>(this);
            // The anchor is a bound view, so this works only after ButterKnife.bind in onCreate.
            avatarPicker.setAnchorView(llFd);
            avatarPicker.setLayoutRes(R.layout.pop_avator_pick);
            avatarPicker.inflate();
        }
        // The file name is set on every show. onActivityResult copies a picked Uri into the cache
        // directory under the same name.
        avatarPicker.setFileName("avator.jpg");
        avatarPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    /**
     * Attached to the name field in onCreate: when the field gains focus it requests focus again,
     * and when it loses focus it clears it.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                v.requestFocus();
            } else {
                v.clearFocus();
            }
        }
    };

    // updateType: 1 提交资料后关闭页面，0 更新头像
    public void handleUserResult(int updateType, UserEntry.DataBean data) {
        // uid and token are saved and the cached user is replaced before the branch, so this
        // happens for every updateType. Values other than 0 and 1 do nothing more.
        SharedPrefsUtils.putSharedValue(this, "uid", data.getUser().getId());
        SharedPrefsUtils.putSharedValue(this, "token", data.getToken());
        App.setCachedUser(data.getUser());
        if (updateType == 1){
            finish();
        }else if (updateType == 0){
            Logger.log("avatar = " + data.getUser().getAvatar());
            App.setCachedUser(data.getUser());
            // Loads the avatar URL returned in data, not the local bitmap already on screen,
            // through AvatarTransformation. ProfileUpdater is then given the same URL.
            Glide.with(this).load(data.getUser().getAvatar()).transform(new BitmapTransformation[]{new AvatarTransformation(this)}).into(this.personalInfoIvHeadImg);
            new ProfileUpdater().updateAvatar(data.getUser().getAvatar());
        }

    }


    /**
     * Stays null until an avatar is picked in this instance; submit passes it as it is, so it is
     * null when the avatar was not changed.
     */
    String avatarPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap originBitmap;

        // Request code 2 expects a content Uri in data; request code 1 expects result code 100 and
        // a "filePath" extra. Any other request code is ignored.
        switch (requestCode) {
            case 2:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String localPath;
                    try {
                        // Copies the picked stream into the cache directory, replacing any earlier
                        // file of that name. If openInputStream throws FileNotFoundException, the
                        // catch below only logs it, and nothing is shown or uploaded.
                        localPath = CacheDirUtils.saveToFile(CacheDirUtils.getCacheDir(), "avator.jpg",
                                getContentResolver().openInputStream(uri));

                        // Decodes with a 200 by 200 sampling target, then writes the result back
                        // over the same path as JPEG at quality 70, so the file that is uploaded
                        // is the reduced one.
                        originBitmap = BitmapUtils.decodeSampledBitmap(localPath,
                                200,
                                200);
                        BitmapUtils
                                .saveBitmap(originBitmap, 70, localPath, Bitmap.CompressFormat.JPEG);

                        avatarPath = localPath;
                        personalInfoIvHeadImg.setImageBitmap(originBitmap);
                        // Type 0 with an empty name is the avatar-only update; the 0 branch in
                        // handleUserResult then reloads the returned avatar.
                        presenter.updateUserInfo(0, "", avatarPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                // Only result code 100 carries the file path; any other result leaves the avatar
                // unchanged.
                if (resultCode == 100) {
                    // 相机用的磁盘缓存路径，需要压缩和压缩质量
                    String cacheFilePath = data.getStringExtra("filePath");
                    Logger.log(cacheFilePath);

                    originBitmap = BitmapUtils.decodeSampledBitmap(cacheFilePath,
                            200,
                            200);
                    BitmapUtils
                            .saveBitmap(originBitmap, 70, cacheFilePath, Bitmap.CompressFormat.JPEG);

                    avatarPath = cacheFilePath;
                    personalInfoIvHeadImg.setImageBitmap(originBitmap);
                    presenter.updateUserInfo(0,"", avatarPath);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any bound field is read below.
        ButterKnife.bind(this);
        // The cached user and its car info are read without checks, so both must already be set
        // when this page opens.
        UserEntry.DataBean.UserBean cachedUser = App.getCachedUser();

        Glide.with(this).load(cachedUser.getAvatar()).transform(new BitmapTransformation[]{new AvatarTransformation(this)}).into(this.personalInfoIvHeadImg);
        personalInfoTvName.setText(cachedUser.getNickname());
        personalInfoTvTel.setText(cachedUser.getMobile_phone());
        personalInfoTvCartType.setText(cachedUser.getCar_info().getCar_version());
        personalInfoTvCartNum.setText(cachedUser.getCar_info().getLicense_plate());

        personalInfoTvName.setOnFocusChangeListener(focusListener);
    }

    @OnClick({R.id.personal_info_iv_head_img, R.id.personal_info_group_tel, R.id.personal_commit})
    public void onViewClicked(View view) {
        // Dispatches by view id, since one handler serves all three clickable views.
        switch (view.getId()) {
            case R.id.personal_info_iv_head_img:
                showAvatarPicker();
                break;
            case R.id.personal_info_group_tel:
                // navigateTo comes from BaseActivity.
                navigateTo(ModifyPhoneActivity.class);
                break;
            case R.id.personal_commit:
                // The nickname is sent only if ContentChecker accepts it, together with the
                // current avatarPath. A successful type 1 result finishes the page in
                // handleUserResult.
                if (ContentChecker.init(getBaseContext()).checkContent(personalInfoTvName.getText().toString())){
                    presenter.updateUserInfo(1,personalInfoTvName.getText().toString(),avatarPath);

                }

                break;
        }
    }
}
