/*
 * Runs the three-step phone-number change in one container, starting at step 1. showStep swaps
 * prebuilt fragments into fl_modify_content, and setNewPhone hands a number to the third fragment.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.v4.app.Fragment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyPhoneOneFragment;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyPhoneThreeFragment;
import cn.seldenor.anxinda.driver.ui.fragment.ModifyPhoneTwoFragment;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;

/**
 * 更换手机号：第一步说明，第二步输入新号码，第三步输入验证码。
 */
public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneActivity, BasePresenter<ModifyPhoneActivity>> {

    /**
     * All three fragments live as long as the activity, so anything set on them before they are
     * shown, as setNewPhone does, is kept.
     */
    private ModifyPhoneOneFragment oneFragment = new ModifyPhoneOneFragment();
    private ModifyPhoneTwoFragment twoFragment = new ModifyPhoneTwoFragment();
    private ModifyPhoneThreeFragment threeFragment = new ModifyPhoneThreeFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected BasePresenter<ModifyPhoneActivity> createPresenter() {
        return new BasePresenter<ModifyPhoneActivity>() {
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.modify_phone, "", false, 0, null);
        showStep(1);
    }

    public void showStep(int step) {
        // Steps 1 and 2 pick their own fragments, and every other value, not only 3, falls through
        // to the third.
        Fragment fragment = step == 1 ? oneFragment : step == 2 ? twoFragment : threeFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_modify_content, fragment).commitAllowingStateLoss();
    }

    public void setNewPhone(String phone) {
        // Targets the field instance, which is the same fragment that showStep(3) later puts on
        // screen.
        threeFragment.setPhone(phone);
    }
}
