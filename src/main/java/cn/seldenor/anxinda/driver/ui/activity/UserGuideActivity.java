/*
 * Shows a guide menu whose four entries each open AboutAty with a different type code; the views
 * are bound by ButterKnife in onCreate. The tv_expressbus entry is made visible only when the
 * service type ids stored by SplashActivity contain "2", and nothing here hides it again. The
 * screen uses no presenter.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class UserGuideActivity extends BaseActivity {
    @Bind(R.id.tv_carrental)
    TextView mTvCarrental;
    @Bind(R.id.tv_expressbus)
    TextView mTvExpressbus;
    @Bind(R.id.tv_substitute)
    TextView mTvSubstitute;
    @Bind(R.id.tv_taxi)
    TextView mTvTaxi;

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // Reads the ids saved by SplashActivity.saveServiceTypeId; the empty default never
        // matches, and as a substring test "12" would match as well.
        String serviceTypeId = (String) SharedPrefsUtils.getValue(getApplicationContext(), "serviceTypeId", "");
        Logger.log(serviceTypeId);
        if(serviceTypeId.contains("2")){
            mTvExpressbus.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_carrental, R.id.tv_expressbus, R.id.tv_substitute, R.id.tv_taxi})
    public void onClick(View view) {
        // Type extras sent to AboutAty: 40, 13, 14 and 15 for tv_carrental, tv_expressbus,
        // tv_substitute and tv_taxi; AboutAty decides what each one shows.
        switch (view.getId()) {
            case R.id.tv_carrental:
                Intent intent = new Intent(this, AboutAty.class);
                intent.putExtra("type",40);
                startActivity(intent);
                break;
            case R.id.tv_expressbus:
                 // Reuses the intent variable declared in the first case, since all switch cases
                 // share one scope.
                 intent = new Intent(this, AboutAty.class);
                intent.putExtra("type",13);
                startActivity(intent);
                break;
            case R.id.tv_substitute:
                 intent = new Intent(this, AboutAty.class);
                intent.putExtra("type",14);
                startActivity(intent);
                break;
            case R.id.tv_taxi:
                 intent = new Intent(this, AboutAty.class);
                intent.putExtra("type",15);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound fields are still null for anything the
        // base class does before this line.
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_userguide;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
