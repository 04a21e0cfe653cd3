/*
 * Login entry screen that takes a phone number and checks it locally: it must not be blank and
 * must be exactly 11 characters. It then either opens NewLogin2Aty directly or sends the number to
 * PhoneCheckPresenter. goToStep maps a numeric result code to the next screen, and closes this one
 * for codes 1, 3 (once confirmed) and 4. On creation it wipes stored login state and releases
 * keep-alive and socket receivers. Code 3 first requires the agreement dialog, whose outcome is
 * held in hasConfirmed.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.PhoneCheckPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.service.RedisService;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.keepliving.KeepLivingManager;
import cn.seldenor.ezcx.client.apublic.keepliving.KeepLivingBroadcasts;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.ui.SelectCountryAty;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.client.apublic.widget.ClearEditText;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;

public class NewloginAty extends BaseActivity<NewloginAty, PhoneCheckPresenter> {
    @Bind(R.id.tv_newlogin_remark)
    TextView tvNewloginRemark;
    @Bind(R.id.tv_quhao)
    TextView tvQuhao;
    @Bind(R.id.userloginPhone)
    ClearEditText userloginPhone;
    @Bind(R.id.phonelogin)
    TextView phonelogin;
    @Bind(R.id.usertloginNext)
    TextView usertloginNext;
    /**
     * Each branch rebuilds this before use, so it carries nothing between clicks.
     */
    Intent nextIntent;


    @Override
    protected int getLayoutId() {
        return R.layout.aty_iocnlogin;
    }

    @Override
    protected PhoneCheckPresenter createPresenter() {
        return new PhoneCheckPresenter();
    }


    //根据手机号校验结果跳转   1注册 2号码无效 3登陆 4设置密码
    public void goToStep(int i) {
        // Codes outside 1 to 4 do nothing. For example, code 1 opens NewLogin4Aty with the typed
        // number and flag "newlogin", then finishes so back does not return here.
        if (i == 1) {
            //注册
            nextIntent = new Intent(this, NewLogin4Aty.class);
            nextIntent.putExtra("phone", userloginPhone.getText().toString());
            nextIntent.putExtra("flag", "newlogin");
            startActivity(nextIntent);
            finish();
        } else if (i == 2) {
            // Code 2 stays on this screen and only shows a toast.
            ToastUtil.showShort(NewloginAty.this, getString(R.string.phone_no_exist));
        } else if (i == 3) {
            // The first code 3 only shows the dialog. The number goes forward after the user
            // confirms and the check runs again; at that point hasConfirmed is true and
            // NewLogin2Aty opens.
            if (!hasConfirmed) {
                showConfirmDialog();
            } else {
                nextIntent = new Intent(this, NewLogin2Aty.class);
                nextIntent.putExtra("phone", userloginPhone.getText().toString());
                nextIntent.putExtra("flag", "phonelogin");
                startActivity(nextIntent);
                finish();
            }
        } else if (i == 4) {
            // A local intent is used here instead of nextIntent, with the same effect.
            Intent intent=new Intent(this, NewLogin3Aty.class);
            intent.putExtra("phone", userloginPhone.getText().toString());
            intent.putExtra("flag", "shezhipsw");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x03 is the request code passed to SelectCountryAty.start in onClick. Only that pair of
        // request and result codes changes tvQuhao, and any other result is ignored.
        if (requestCode == 0x03 && resultCode == 1002) {
            String selected_country = data.getStringExtra("selected_country");
            tvQuhao.setText(selected_country);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops GDLocationService, ConfigService and RedisService before the default back handling
        // runs.
        stopService(new Intent(getApplicationContext(), GDLocationService.class));
        stopService(new Intent(getApplicationContext(), ConfigService.class));
        stopService(new Intent(getApplicationContext(), RedisService.class));
        super.onBackPressed();
    }

    @OnClick({R.id.tv_quhao, R.id.phonelogin, R.id.usertloginNext, R.id.tv_newlogin_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择区号
            case R.id.tv_quhao:
                SelectCountryAty.start(this, 0x03);
                break;
            case R.id.phonelogin:
                // The blank check runs first, so an empty field gets phone_no_null. For example,
                // "123" passes this check, then fails the length test with phone_no_exist.
                if (StringHelper.isBlank(userloginPhone.getText().toString())) {
                    ToastUtil.showShort(getBaseContext(), getString(R.string.phone_no_null));
                    return;
                }
                if (userloginPhone.getText().toString().length() != 11) {
                    ToastUtil.showShort(getBaseContext(), getString(R.string.phone_no_exist));
                    return;
                }
                // This path opens NewLogin2Aty without the account check or the agreement dialog
                // that usertloginNext goes through.
                nextIntent = new Intent(this, NewLogin2Aty.class);
                nextIntent.putExtra("phone", userloginPhone.getText().toString());
                nextIntent.putExtra("flag", "phonelogin");
                startActivity(nextIntent);
                finish();
                break;
            case R.id.usertloginNext:
                if (StringHelper.isBlank(userloginPhone.getText().toString())) {
                    ToastUtil.showShort(getBaseContext(), getString(R.string.phone_no_null));
                    return;
                }
                if (userloginPhone.getText().toString().length() != 11) {
                    ToastUtil.showShort(getBaseContext(), getString(R.string.phone_no_exist));
                    return;
                }
                // Only the typed number is sent; the area code shown in tvQuhao is not part of the
                // check.
                presenter.checkAccount(userloginPhone.getText().toString());
                break;
            case R.id.tv_newlogin_remark:
                nextIntent=new Intent(this, AboutAty.class);
                // This is the same extra the dialog's agreement link uses.
                nextIntent.putExtra("type",4);
                startActivity(nextIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        // Binding must happen before any use of the bound fields, such as tvNewloginRemark below.
        ButterKnife.bind(this);
        // Clears the cached user and sets isLogin false, uid 0 and an empty token, so each visit
        // to this screen starts logged out.
        App.setCachedUser((UserEntry.DataBean.UserBean) null);
        SharedPrefsUtils.putSharedValue(this, "isLogin", false);
        SharedPrefsUtils.putSharedValue(this, "uid", 0);
        SharedPrefsUtils.putSharedValue(this, "token", "");
        // Reads DeviceId with an empty-string default before registering it.
        App.getInstance().addAlias((String) SharedPrefsUtils.getValue(this, "DeviceId", ""));

        Intent i = KeepLivingBroadcasts.createIntent();
        // setPackage limits delivery of the keep-alive broadcast to this app.
        i.setPackage(getPackageName());
        sendBroadcast(i);
        KeepLivingManager.getInstance().release(getApplicationContext());
        DriverSocketManager.getInstance().unregisterReceiver(getApplicationContext());
        // The text is the welcome string followed by the agreement string, and the agreement
        // string is passed as the part to span with color bg.
        tvNewloginRemark.setText(SpannableUtil.applySpans(this, 1, R.color.bg, getString(R.string.welcome_to_use_our_agreement) + getString(R.string.agreement_service), new String[]{getString(R.string.agreement_service)}));

    }

    /**
     * Null whenever the dialog is not open, because each button dismisses it and sets it to null,
     * so the next call builds a fresh one.
     */
    private BasePopupWindow confirmDialog;

    //登陆显示协议dialog
    public void showConfirmDialog() {
        // The dialog is attached to whatever ActivityStack reports as current, which is not
        // necessarily this activity.
        Activity activity = ActivityStack.getCurrentActivity();
        if (confirmDialog == null) {
            confirmDialog = new BasePopupWindow(activity).setLayoutRes(R.layout.dialog_confirm)
                    .inflate();
            confirmDialog.getContentView().findViewById(R.id.tv_dialog_confirm_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                    // Cancelling keeps hasConfirmed false, so the next code 3 shows the dialog
                    // again.
                    hasConfirmed = false;
                }
            });
            confirmDialog.getContentView().findViewById(R.id.tv_dialog_confirm_protol).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转用户协议
                    Intent intent = new Intent(NewloginAty.this, AboutAty.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                }
            });
            confirmDialog.getContentView().findViewById(R.id.tv_dialog_confirm_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                    // Confirming only sets the flag and does not navigate; the user must tap next
                    // again to reach code 3 with the flag set.
                    hasConfirmed = true;
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Starts false for each new instance of this activity.
     */
    boolean hasConfirmed = false;
}
