/*
 * Hosts the two-step login-password change in one container. Both step fragments are built once
 * with the activity, showStep swaps one of them into fl_modify_content, and initViews opens step
 * 1.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyLoginPwdOneFragment;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyLoginPwdTwoFragment;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;

/**
 * 修改登录密码：第一步获取验证码，第二步输入新密码。
 */
public class ModifyLoginPasswordActivity extends BaseActivity<ModifyLoginPasswordActivity, BasePresenter<ModifyLoginPasswordActivity>> {

    /**
     * Kept as fields, so the same instances and whatever state they hold are reused when the steps
     * switch back and forth.
     */
    private ModifyLoginPwdOneFragment oneFragment = new ModifyLoginPwdOneFragment();
    private ModifyLoginPwdTwoFragment twoFragment = new ModifyLoginPwdTwoFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    protected BasePresenter<ModifyLoginPasswordActivity> createPresenter() {
        // An empty anonymous presenter: this screen makes no requests of its own, but BaseActivity
        // needs a presenter to attach.
        return new BasePresenter<ModifyLoginPasswordActivity>() {
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.modify_login_password, "", false, 0, null);
        showStep(1);
    }

    public void showStep(int step) {
        // Any step other than 1 shows the second fragment. commitAllowingStateLoss lets the swap
        // run even after state is saved, and the change is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_modify_content, step == 1 ? oneFragment : twoFragment).commitAllowingStateLoss();
    }

    /**
     * 第一步填写的验证码交给第二步提交
     */
    public void setVerifyCode(String code) {
        twoFragment.setPhone(code);
    }
}
