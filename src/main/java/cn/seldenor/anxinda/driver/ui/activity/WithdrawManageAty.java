/*
 * Manages the Alipay, WeChat and bank-card accounts that a withdrawal can go to. onCreate reads
 * the starting card id, the stored withdrawClose mode and the caller tag, hides the rows the mode
 * excludes, and calls refreshBindInfo, which labels each row from the cached user. Tapping an
 * unbound Alipay or WeChat row runs that platform's authorization and passes the result to
 * presenter.accredit. Tapping a bound row either offers unbinding, when the caller tag is
 * 'BalenceAty', or, for Alipay, hands the account back to the caller. onAccredited and
 * onWithdrawAccountBound update the cached user and relabel the rows.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.WithdrawManagePresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.utils.AuthResult;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.AuthCallback;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.ShareUtil;
import cn.seldenor.ezcx.client.apublic.utils.JsonUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 提现账户
 */
public class WithdrawManageAty extends BaseActivity<WithdrawManageAty, WithdrawManagePresenter> {


    @Bind(R.id.alipay_info)
    TextView alipayInfo;
    @Bind(R.id.band_alipay)
    LinearLayout bandAlipay;
    @Bind(R.id.wx_info)
    TextView wxInfo;
    @Bind(R.id.bind_wx)
    LinearLayout bindWx;
    @Bind(R.id.bank_info)
    TextView bankInfo;
    @Bind(R.id.bind_bank)
    LinearLayout bindBank;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_withdraw_manage;
    }

    /**
     * Built on the looper of the thread that creates the activity, so the result that
     * authorizeAlipay posts from its worker thread is handled there and can update views.
     */
    private Handler authHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝授权结果
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = authResult.getUserId();
                    String resultStatus = authResult.getResultStatus();
                    // Success needs both status '9000' and result code '200'; either mismatch
                    // shows the failure toast with the auth code appended.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 成功
                        Toast.makeText(WithdrawManageAty.this, getString(R.string.alipay_loading), Toast.LENGTH_SHORT).show();
                        String userId = authResult.getAuthCode();
                        // The second argument is the result's user id and the third is its auth
                        // code.
                        presenter.accredit("ali", resultInfo, userId);
                    } else {
                        // 失败
                        Toast.makeText(WithdrawManageAty.this, getString(R.string.logining_fail_repeat) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Reloads the cached user and shows, for each platform, either the bind prompt or a label
     * followed by the account name. The bank row only tells a zero card id from any other, so it
     * never shows which card is bound.
     */
    private void refreshBindInfo() {
        userBean = App.getCachedUser();
        aliUserId = userBean.getAli_userid();
        wxOpenId = userBean.getWx_openid();
        if (TextUtils.isEmpty(aliUserId)) {
            alipayInfo.setText(getString(R.string.bind));
        } else {
            alipayInfo.setText(SpannableUtil.applySpans(
                    this,
                    1,
                    R.color.colorBlack,
                    getString(R.string.weishengfu_name) + userBean.getAli_name(),
                    new String[]{userBean.getAli_name()}));
        }
        if (TextUtils.isEmpty(wxOpenId)) {
            wxInfo.setText(getString(R.string.bind));
        } else {
            wxInfo.setText(SpannableUtil.applySpans(
                    this,
                    1,
                    R.color.colorBlack,
                    getString(R.string.weixin_name) + userBean.getWx_name(),
                    new String[]{userBean.getWx_name()}));
        }

        if (bankCardId == 0) {
            bankInfo.setText(getString(R.string.bind));
        } else {
            bankInfo.setText(getString(R.string.tixian_after));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 10, the card list, is handled; the new id is stored, but the bank label
        // keeps its text until refreshBindInfo runs again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                bankCardId = data.getIntExtra("bankcard_id", 0);
            }
        }
    }

    String aliUserId, wxOpenId;
    UserEntry.DataBean.UserBean userBean;
    int bankCardId;
    /**
     * Caller tag from the starting intent; 'BalenceAty' turns taps on bound accounts into unbind
     * offers, and WithdrawAty passes its own name.
     */
    String from;

    @OnClick({R.id.band_alipay, R.id.bind_wx, R.id.bind_bank})
    public void onClick(View v) {

        Intent intent = null;
        switch (v.getId()) {
            //支付宝
            case R.id.band_alipay:
                // An unbound row first asks the presenter for the auth info string that
                // authorizeAlipay needs.
                if (TextUtils.isEmpty(aliUserId)) {
                    presenter.loadAuthInfo();
                } else {
                    if ("BalenceAty".equals(from)) {
                        showUnbindDialog(1);
                    } else {
                        intent = new Intent();
                        intent.putExtra("tixian", aliUserId);
                        // -1 equals RESULT_OK, which WithdrawAty's onActivityResult requires
                        // before it reads 'tixian' for request 2.
                        setResult(-1, intent);
                        finish();
                    }
                }
                break;
            //微信
            case R.id.bind_wx:
                if (TextUtils.isEmpty(wxOpenId)) {
                    // The authorization map is turned into JSON so that its 'openid' and
                    // 'access_token' values can be read and sent to accredit.
                    ShareUtil.authorize(this, SHARE_MEDIA.WEIXIN, new AuthCallback() {
                        @Override
                        public void onMapResult(Map<String, String> data) {
                            String jsonString = JsonUtil.toJson2(data);
                            String openid = JsonUtil.getJsonValue(jsonString, "openid");
                            String accessToken = JsonUtil.getJsonValue(jsonString, "access_token");
                            presenter.accredit("wx", openid, accessToken);
                        }
                    });
                } else {
                    if ("BalenceAty".equals(from)) {
                        showUnbindDialog(2);
                    } else {
                        ToastUtil.showShort(this, getString(R.string.tixian_1));
                    }
                }
                break;
            //银行卡
            case R.id.bind_bank:
                intent = new Intent(this, MyBankCardAty.class);
                startActivityForResult(intent, 10);
                break;
        }

    }

    private BasePopupWindow unbindDialog;
    String withdrawClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before the visibility calls below use the rows.
        ButterKnife.bind(this);
        bankCardId = getIntent().getIntExtra("BankCardId", 0);//0为未绑定
        // 'close' is the fallback; in that mode, and for any value other than 'open', 'ali' or
        // 'wx', both rows keep their layout visibility.
        withdrawClose = (String) SharedPrefsUtils.getValue(this, "withdrawClose", "close");
        from = getIntent().getStringExtra("from");
        if ("open".equals(withdrawClose)) {
            bandAlipay.setVisibility(View.VISIBLE);
            bindWx.setVisibility(View.VISIBLE);
        } else if ("ali".equals(withdrawClose)) {
            bandAlipay.setVisibility(View.VISIBLE);
            bindWx.setVisibility(View.GONE);
        } else if ("wx".equals(withdrawClose)) {
            bandAlipay.setVisibility(View.GONE);
            bindWx.setVisibility(View.VISIBLE);
        }
        refreshBindInfo();
    }

    /**
     * type 1 means Alipay and any other value means WeChat. The type and text are fixed when the
     * dialog is built, and both buttons dismiss and null it, so each call builds one for the
     * current type.
     */
    private void showUnbindDialog(final int type) {
        if (unbindDialog == null) {
            unbindDialog = new BasePopupWindow(this)
                    .setLayoutRes(R.layout.dialog_unbind_withdraw)
                    .inflate();
            TextView unbind = (TextView) unbindDialog.getContentView().findViewById(R.id.unbind);
            TextView cancel = (TextView) unbindDialog.getContentView().findViewById(R.id.cancel);
            if (type == 1) {
                unbind.setText(getString(R.string.queding_tuichudenglu));
            } else
                unbind.setText(getString(R.string.queding_jiechubangding));
            unbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unbindDialog.dismiss();
                    unbindDialog = null;
                    if (type == 1) {
                        // 支付宝
                        presenter.submitWithdrawAccount("ali");
                    } else {
                        // 微信
                        presenter.submitWithdrawAccount("wx");
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unbindDialog.dismiss();
                    unbindDialog = null;
                }
            });
        }
        unbindDialog.show();
    }

    /**
     * authV2 runs on a new thread rather than the creating thread, and its result map is posted to
     * authHandler as message 2.
     */
    public void authorizeAlipay(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithdrawManageAty.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public void onAuthInfoLoaded(String result) {
        authorizeAlipay(result);
    }

    /**
     * Clears the account of the given type. WeChat authorization is deleted whatever the type, and
     * only in that callback is the matching id emptied, the user re-cached and the rows
     * relabelled.
     */
    public void onWithdrawAccountBound(final String accountType) {
        ShareUtil.deleteAuth(this, SHARE_MEDIA.WEIXIN, new AuthCallback() {
            @Override
            public void onMapResult(Map<String, String> data) {
                if ("ali".equals(accountType)) {
                    userBean.setAli_userid("");
                } else if ("wx".equals(accountType)) {
                    userBean.setWx_openid("");
                }

                App.setCachedUser(userBean);
                refreshBindInfo();
            }
        });
    }

    @Override
    protected WithdrawManagePresenter createPresenter() {
        return new WithdrawManagePresenter();
    }

    /**
     * Stores the new id and name for 'ali' or 'wx' on the cached user object, saves it and
     * relabels the rows; any other type only toasts and re-saves.
     */
    public void onAccredited(String accountType, String openId, String name) {
        Toast.makeText(this, getString(R.string.bindsuccess), Toast.LENGTH_SHORT).show();
        if ("ali".equals(accountType)) {
            userBean.setAli_userid(openId);
            userBean.setAli_name(name);
        } else if ("wx".equals(accountType)) {
            userBean.setWx_openid(openId);
            userBean.setWx_name(name);
        }

        App.setCachedUser(userBean);
        refreshBindInfo();
    }

}
