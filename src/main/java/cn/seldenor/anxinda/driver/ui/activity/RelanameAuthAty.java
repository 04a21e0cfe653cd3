/*
 * Lets a driver enter a real name and ID card number, or shows the masked result of an earlier
 * verification. onResume reloads the cached user and picks a panel by its autonym flag. onClick
 * validates the input. It then either submits directly to the presenter or, when the face-check
 * preference is on, asks for camera permission and launches a liveness capture. The capture's
 * image path goes from onActivityResult into verifyLiveness. onIntResult submits the form only on
 * 1, and saveAuthInfo writes accepted values into the cached user and closes the screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.facelicense.OfflineFaceLivenessActivity;
import cn.seldenor.anxinda.driver.presenter.RealNameAuthPresenter;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.RelanameAuthBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.request.ResultCallback;
import cn.seldenor.ezcx.client.apublic.request.AccessTokenResult;
import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;
import cn.seldenor.ezcx.client.apublic.utils.IdCardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.thirdlibrary.permissionlib.PermissionActivity;

import java.util.regex.Pattern;

public class RelanameAuthAty extends BaseActivity<RelanameAuthAty, RealNameAuthPresenter> implements OnMessageClickListener {
    @Bind(R.id.reluname_authentication_relaname)
    EditText relanameAuthenticationRelaname;
    @Bind(R.id.reluname_authentication_cardid)
    EditText relanameAuthenticationCardid;
    @Bind(R.id.reluname_authentication_commit)
    TextView relanameAuthenticationCommit;
    @Bind(R.id.ll_unverified)
    LinearLayout llUnverified;
    @Bind(R.id.auth_information)
    TextView authInformation;
    @Bind(R.id.ll_verified)
    LinearLayout llVerified;
    @Bind(R.id.tv_audit)
    TextView tvAudit;
    /**
     * Reloaded from App's cached user on every onResume, and changed in place by saveAuthInfo
     * before being cached again.
     */
    UserEntry.DataBean.UserBean user;
    //是否开启人脸识别认证
    boolean faceEnabled;
    /**
     * Best-frame path from the liveness capture; it stays null until onActivityResult sets it.
     */
    private String imagePath;

    /**
     * Copies the verified flag, name and card number into the current user and re-caches it, so
     * screens reading App's cache see the new status. Then it finishes.
     */
    public void saveAuthInfo(RelanameAuthBean.DataBean bean) {
        user.setAutonym(bean.getAutonym());
        user.setReal_name(bean.getReal_name());
        user.setIdentity_card(bean.getIdentity_card());

        App.setCachedUser(user);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reluname_authentication;
    }

    //校验姓名格式
    public boolean isValidName(String str) {

        // Accepts one or more ideographs in U+4E00–U+9FA5, optionally joined by single middle dots
        // (U+00B7). For example 张三 and 阿依·古丽 match, while 张 三, 张· and Latin letters do not.
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*");
        return pattern.matcher(str).matches();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the capture started with request code 100 is handled, and only when it returns
        // 3333.
        if (requestCode == 100 && resultCode == 3333) {
            imagePath = intent.getStringExtra("bestimage_path");

            if (TextUtils.isEmpty(imagePath)) {
                Toast.makeText(RelanameAuthAty.this, getString(R.string.get_photo_failed), Toast.LENGTH_SHORT).show();
                return;
            }

            // The form fields are read again here; onClick validated them before starting the
            // capture.
            verifyLiveness(RelanameAuthAty.this, imagePath, relanameAuthenticationRelaname.getText().toString()
                    , relanameAuthenticationCardid.getText().toString());
        }
    }

    @OnClick(R.id.reluname_authentication_commit)
    public void onClick() {
        String name = relanameAuthenticationRelaname.getText().toString();
        String cardID = relanameAuthenticationCardid.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showResource(RelanameAuthAty.this, R.string.auth_realname);
            return;
        }
        // Checked before the pattern, so a single ideograph gets the length message rather than
        // the format message.
        if (name.length() < 2) {
            Toast.makeText(this, R.string.auth_realname_rule2, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidName(name)) {
            Toast.makeText(this, R.string.auth_realname_rule1, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!IdCardUtils.isValid(cardID)) {
            Toast.makeText(this, R.string.wrong_idcard, Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag chooses between submitting now and first running a camera liveness capture
        // after permission is granted.
        if (faceEnabled) {
            requestPermission(new PermissionActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(RelanameAuthAty.this, OfflineFaceLivenessActivity.class);
                    startActivityForResult(intent, 100);
                }
            }, R.string.camera_permission, Manifest.permission.CAMERA);
        } else {
            presenter.submitAuth(name, cardID);
        }
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.string.auth_realname_title, "", false, 0, null);
        // Read once per creation with false as the default, so a changed preference applies the
        // next time the screen is created.
        faceEnabled = (boolean) SharedPrefsUtils.getValue(this, "faceconfig", false);
        // Passes this activity, as its OnMessageClickListener, to the base class.
        setOnClickListener(this);

        if (faceEnabled) {
            fetchAccessToken(this, imagePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        user = App.getCachedUser();

        // An autonym of 0 shows the entry form; any other value shows the verified panel.
        if (user.getAutonym() == 0) {

            llUnverified.setVisibility(View.VISIBLE);
            llVerified.setVisibility(View.GONE);
        } else {
            llUnverified.setVisibility(View.GONE);
            llVerified.setVisibility(View.VISIBLE);

            String user_name = user.getReal_name();
            String user_cardID = user.getIdentity_card();
            // Keeps only the first and last three characters of the card number. For example
            // 123456789012345678 becomes 123***********678, and the middle is always exactly
            // eleven asterisks whatever the length.
            authInformation.setText(user_name + " " + user_cardID.substring(0, 3) + "***********"
                    + user_cardID.substring(user_cardID.length() - 3, user_cardID.length()));
        }

    }

    @Override
    public void onIntResult(int result) {
        // 1 submits the fields' current text to the presenter, 2 shows the face failure toast, and
        // any other value is ignored.
        if (result == 1) {
            presenter.submitAuth(relanameAuthenticationRelaname.getText().toString(), relanameAuthenticationCardid.getText().toString());
        } else if (result == 2) {
            ToastUtil.showShortToast(this, getString(R.string.face_failed));
        }
    }
}
