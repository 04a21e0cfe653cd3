/*
 * First step of changing the phone number. It shows the cached user's current number, and its
 * single button asks the host activity to show step 2. It sends no requests, so a plain
 * BasePresenter is enough.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.ui.activity.ModifyPhoneActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;

public class ModifyPhoneOneFragment extends BaseFragment<ModifyPhoneOneFragment, BasePresenter<ModifyPhoneOneFragment>,
        ModifyPhoneActivity> {
    @Bind(R.id.tv_curr_phone) TextView mTvCurrPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_phone_one;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read from the cached user each time the views are initialised, not from the server.
        mTvCurrPhone.setText(App.getCachedUser().getMobile_phone());
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick(R.id.tv_change_phone)
    public void onClick() {
        activity.showStep(2);
    }
}
