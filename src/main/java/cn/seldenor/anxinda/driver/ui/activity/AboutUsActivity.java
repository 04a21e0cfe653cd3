/*
 * Shows an about page with two links that each open AboutAty with a type extra: the agreement link
 * passes 21 and the join link passes 1. AboutAty then titles the first as the security instruction
 * and the second as about us, and requests the content pages id=21 and id=1.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.aty_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_agreement, R.id.tv_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                Intent protocolIntent = new Intent(this, AboutAty.class);
                protocolIntent.putExtra("type", 21);
                startActivity(protocolIntent);
                break;
            case R.id.tv_join:
                Intent join = new Intent(this, AboutAty.class);
                join.putExtra("type", 1);
                startActivity(join);
                break;
        }
    }
}
