/*
 * Shows a screen of agreement links, each of which opens AboutAty with its own integer "type"
 * extra when tapped. The back icon does the same. Views and click routing are set up in onCreate
 * through the ViewBinder. The express bus link is made visible only when the stored service type
 * string contains the character "2". There is no presenter, since the screen only starts other
 * activities.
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
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class LegalTermsActivity extends BaseActivity {


    @Bind(R.id.tv_substitutedring_protocol)
    TextView mTvSubstitutedringProtocol;
    @Bind(R.id.tv_ridesharing_protocol)
    TextView mTvRidesharingProtocol;
    @Bind(R.id.tvexpressbus_protocol)
    TextView tvexpressbusProtocol;
    @Bind(R.id.tvcarrental_protocol)
    TextView tvcarrentalProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_legal_terms;
    }

    @OnClick({R.id.iv_imgback, R.id.tvcarrental_protocol,R.id.tvexpressbus_protocol, R.id.tv_substitutedring_protocol, R.id.tv_ridesharing_protocol})
    public void onClick(View view) {
        Intent intent;
        // Every case builds a fresh AboutAty intent and differs only in the "type" value. The back
        // icon also opens AboutAty, with type 16, and does not call finish.
        switch (view.getId()) {
            case R.id.iv_imgback:
                intent = new Intent(this, AboutAty.class);
                intent.putExtra("type", 16);
                startActivity(intent);
                break;
            case R.id.tvcarrental_protocol://包车协议
                intent = new Intent(this, AboutAty.class);
                intent.putExtra("type", 41);
                startActivity(intent);
                break;
            case R.id.tvexpressbus_protocol:
                intent = new Intent(this, AboutAty.class);
                intent.putExtra("type", 18);
                startActivity(intent);
                break;
            case R.id.tv_ridesharing_protocol://拼车协议
                intent = new Intent(this, AboutAty.class);
                intent.putExtra("type", 19);
                startActivity(intent);
                break;
            case R.id.tv_substitutedring_protocol://代驾协议
                intent = new Intent(this, AboutAty.class);
                intent.putExtra("type", 20);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four TextView fields and attaches the click listeners. It follows
        // super.onCreate so that the views being looked up are already in the content view.
        ButterKnife.bind(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is returned because this screen makes no requests of its own.
        return null;
    }

    // Show the express bus protocol only when the stored service types include "2"
    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // The empty-string default means that when nothing is stored the check below fails, and
        // the link keeps the visibility set in the layout. The code has no else branch to hide it.
        String serviceTypeId = (String) SharedPrefsUtils.getValue(getApplicationContext(), "serviceTypeId", "");
        // contains is a substring test, so "1,2" and "12" both match while "13" does not.
        // tvexpressbusProtocol must already be bound when this runs.
        if (serviceTypeId.contains("2")) {
            tvexpressbusProtocol.setVisibility(View.VISIBLE);
        }
    }
}
