/*
 * Shows the driver's two certification records and their review states, and lets the driver reopen
 * a step whose state is 2. Each time the screen resumes it reads the from extra to choose between
 * the express set and the tailored taxi set of cached beans and states, fills the fields, picks
 * the overall status text and the per-step icons, and sets the owner-certify flag on the cached
 * user when both states are 1. Tapping a step in state 2 passes its bean to the matching edit page
 * and closes this one.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

public class ReauthenticationAty extends BaseActivity implements View.OnClickListener {
    TextView statusText;
    TextView certifyOneBadge;
    ImageView certifyOneIcon;
    TextView realNameText;
    TextView licenseNumberText;
    TextView certifyTwoBadge;
    ImageView certifyTwoIcon;
    TextView plateNumberText;
    TextView ownerNameText;
    TextView vehicleBrandText;
    TextView registrationDateText;

    FrameLayout certifyOneLayout;
    FrameLayout certifyTwoLayout;

    /**
     * Step states as used below: 0, 1 and 2 each pick a different icon and status; only 2 makes a
     * step tappable, and other values leave the matching views unchanged.
     */
    int certifyOneState;
    int certifyTwoState;
    CertificationstatusBean.DataBean.CertifyOneBean certifyOneBean;
    CertificationstatusBean.DataBean.CertifyTwoBean certifyTwoBean;
    UserEntry.DataBean.UserBean userBean;
    /**
     * Overwritten in onResume by the intent's from extra, which can be null; then neither source
     * matches and the beans and states keep their earlier values.
     */
    String fromSource = "driverfragment";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shenhe_certifyOne:
                // Only a step in state 2 opens its edit page; taps in any other state do nothing.
                if (certifyOneState == 2) {
                    Intent intent = new Intent(getBaseContext(), DriverAuth2Aty.class);
                    // The from extra tells the edit page which certification set it updates; for
                    // any other source none is added.
                    if ("driverfragment".equals(fromSource)) {
                        intent.putExtra("from", "update");
                    } else if ("specialdriverfragment".equals(fromSource)) {
                        intent.putExtra("from", "specialupdate");
                    }
                    intent.putExtra("beanOne", certifyOneBean);
                    startActivity(intent);
                    finish();

                }

                break;
            case R.id.btn_shenhe_certifyTwo:
                if (certifyTwoState == 2) {
                    Intent intent = new Intent(getBaseContext(), DriverAuthNext2Aty.class);
                    if ("driverfragment".equals(fromSource)) {
                        intent.putExtra("from", "update");
                    } else if ("specialdriverfragment".equals(fromSource)) {
                        intent.putExtra("from", "specialupdate");
                    }
                    // The second step's page also needs the first step's certify id, so
                    // certifyOneBean must be loaded for this tap to work.
                    intent.putExtra("certify_id", certifyOneBean.getCertify_id());
                    intent.putExtra("beanTwo", certifyTwoBean);
                    startActivity(intent);
                    finish();

                }
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_reauthentication;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.string.auth_info, "", false, 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Everything is reloaded in onResume rather than onCreate, so returning to this screen
        // shows the latest cached user and saved beans.
        userBean = App.getCachedUser();
        fromSource = getIntent().getStringExtra("from");

        if ("driverfragment".equals(fromSource)) {
            // The express set is read under beanOne and beanTwo with states taken directly from
            // the user; the tailored taxi set uses the special keys and the nested state object.
            certifyOneBean = (CertificationstatusBean.DataBean.CertifyOneBean) SharedPrefsUtils.getSharedValue(this, "beanOne");
            certifyTwoBean = (CertificationstatusBean.DataBean.CertifyTwoBean) SharedPrefsUtils.getSharedValue(this, "beanTwo");
            certifyOneState = userBean.getExpress_certify_one();
            certifyTwoState = userBean.getExpress_certify_two();
        } else if ("specialdriverfragment".equals(fromSource)) {
            certifyOneBean = (CertificationstatusBean.DataBean.CertifyOneBean) SharedPrefsUtils.getSharedValue(this, "specialbeanOne");
            certifyTwoBean = (CertificationstatusBean.DataBean.CertifyTwoBean) SharedPrefsUtils.getSharedValue(this, "specialbeanTwo");
            certifyOneState = userBean.getTailored_taxi_certify_state().getCertify_one();
            certifyTwoState = userBean.getTailored_taxi_certify_state().getCertify_two();
        }


        Log.i("http","certify_one2: "+certifyOneState+"certify_two2==="+certifyTwoState);

        // Either bean may be missing; its fields are then left as the layout has them.
        if (certifyOneBean != null) {
            realNameText.setText(certifyOneBean.getReal_name());
            licenseNumberText.setText(certifyOneBean.getDriving_license_number());
        }

        if (certifyTwoBean != null) {
            plateNumberText.setText(certifyTwoBean.getLicence_plate());
            ownerNameText.setText(certifyTwoBean.getOwner_name());
            vehicleBrandText.setText(certifyTwoBean.getVehicle_brand());
            registrationDateText.setText(DateUtils.formatDate(certifyTwoBean.getVehicle_registration_date()));
        }

        // The order of checks sets precedence: any step in state 2 wins, then any in state 0, and
        // the success text needs both in state 1. For example states 0 and 2 show
        // R.string.shenhe_shibai, and states 1 and 0 show the waiting text.
        if (certifyOneState == 2 || certifyTwoState == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_audit_result);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusText.setCompoundDrawables(null, drawable, null, null);
            statusText.setText(getString(R.string.shenhe_shibai));

        } else if (certifyOneState == 0 || certifyTwoState == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_processing_ordered);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusText.setCompoundDrawables(null, drawable, null, null);

            // Only the R.string.yishang_authimage part is passed as the span target, in
            // text_highlight at size 13.
            statusText.setText(SpannableUtil.applySpansByType(ReauthenticationAty.this, 3, R.color.text_highlight, 13, getString(R.string.result_wait) + "\n" + getString(R.string.yishang_authimage), new String[]{getString(R.string.yishang_authimage)}));

        } else if (certifyOneState == 1 && certifyTwoState == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_audit_result);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusText.setCompoundDrawables(null, drawable, null, null);

            statusText.setText(getString(R.string.shenhe_chenggong));
        }

        // Each step's icon follows its own state, independent of the overall text; its badge shows
        // only for state 2.
        if (certifyOneState == 0) {
            certifyOneBadge.setVisibility(View.GONE);
            certifyOneIcon.setBackgroundResource(R.drawable.chuangjian);
        } else if (certifyOneState == 1) {
            certifyOneBadge.setVisibility(View.GONE);

            certifyOneIcon.setBackgroundResource(R.drawable.shenfen);

        } else if (certifyOneState == 2) {
            certifyOneBadge.setVisibility(View.VISIBLE);
            certifyOneIcon.setBackgroundResource(R.drawable.shibaishenfen);
        }

        if (certifyTwoState == 0) {
            certifyTwoBadge.setVisibility(View.GONE);
            certifyTwoIcon.setBackgroundResource(R.drawable.chuangjian);
        } else if (certifyTwoState == 1) {
            certifyTwoBadge.setVisibility(View.GONE);

            certifyTwoIcon.setBackgroundResource(R.drawable.shenfen);
        } else if (certifyTwoState == 2) {
            certifyTwoBadge.setVisibility(View.VISIBLE);

            certifyTwoIcon.setBackgroundResource(R.drawable.shibaishenfen);
        }

        // With both steps in state 1 the owner-certify flag on the cached user is set to 1 for the
        // set this screen was opened for; with no matching source nothing is set.
        if (certifyOneState == 1 && certifyTwoState == 1) {
            if ("driverfragment".equals(fromSource)) {
                App.getCachedUser().setExpress_owner_certify(1);
            } else if ("specialdriverfragment".equals(fromSource)) {
                App.getCachedUser().getTailored_taxi_certify_state().setTaxi_owner_certify(1);
            }

        }


    }

    @Override
    protected void initViews() {
        super.initViews();
        statusText = (TextView) findViewById(R.id.re_status_text);
        certifyOneBadge = (TextView) findViewById(R.id.re_cifedyOne_badge);
        certifyOneIcon=findViewById(R.id.re_cifedy_icon);
        realNameText=findViewById(R.id.re_driver_name);
        licenseNumberText=findViewById(R.id.re_driver_licenceNo);

        certifyTwoBadge = (TextView) findViewById(R.id.re_cifedTwo_badge);
        certifyTwoIcon= (ImageView) findViewById(R.id.re_hiv_driverlicencephoto);
        plateNumberText= (TextView) findViewById(R.id.re_platenumber);
        ownerNameText= (TextView) findViewById(R.id.re_ownername);
        vehicleBrandText= (TextView) findViewById(R.id.re_vehiclebrand);
        registrationDateText= (TextView) findViewById(R.id.re_registraeddate);

        // Both step containers send their taps to onClick above.
        certifyOneLayout=findViewById(R.id.btn_shenhe_certifyOne);
        certifyTwoLayout=findViewById(R.id.btn_shenhe_certifyTwo);
        certifyOneLayout.setOnClickListener(this);
        certifyTwoLayout.setOnClickListener(this);
    }


}
