/*
 * Runs a slide-to-verify captcha step: dragging the seek bar moves the captcha slider, and
 * releasing it checks the match. On success the phone and flag extras are forwarded to
 * NewLogin3Aty and this screen closes; on failure both views are reset for another try. The only
 * way back is the back icon, which opens NewloginAty.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class NewLogin2Aty extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_newlogin_2_remark)
    TextView tvNewlogin2Remark;
    @Bind(R.id.mSwipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @Bind(R.id.mSeekBar)
    SeekBar mSeekBar;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_new_login_2;
    }

    /**
     * Left empty so the system back button does nothing; leaving goes through the back icon
     * instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        ButterKnife.bind(this);
        // The privacy string appears both in the text and in the target array, so the styling is
        // applied to that part of the remark.
        tvNewlogin2Remark.setText(SpannableUtil.applySpansByType(this, 3, R.color.color_theme, 13, getString(R.string.newlogin_remark_3) + "\n" + getString(R.string.login_yinsi_1) ,new String[]{ getString(R.string.login_yinsi_1)}));
        //设置校验结果的回调，包含一个view参数
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView mSwipeCaptchaView) {
                Toast.makeText(NewLogin2Aty.this, getString(R.string.newlogin_yanzheng_chenggong), Toast.LENGTH_SHORT).show();
                // Disabling the seek bar blocks further drags between the match and this screen
                // finishing.
                mSeekBar.setEnabled(false);
                // disable the SeekBar

                Intent intent=new Intent(NewLogin2Aty.this,NewLogin3Aty.class);
                // Extras are copied as strings; a missing extra is passed on as null.
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                intent.putExtra("flag",getIntent().getStringExtra("flag"));

                startActivity(intent);
                finish();


            }

            @Override
            public void matchFailed(SwipeCaptchaView mSwipeCaptchaView) {
                Toast.makeText(NewLogin2Aty.this, getString(R.string.newlogin_yanzheng_shibai), Toast.LENGTH_SHORT).show();
                mSwipeCaptchaView.resetCaptcha();
                // return the captcha view to the default state
                mSeekBar.setProgress(0);// return the SeekBar to the default state
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is set when a drag starts, so the seek bar's range equals the captcha's
                // swipe range.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSwipeCaptchaView.matchCaptcha();//校验
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @OnClick(R.id.iv_back)
    public void onClick() {
        // Starts the earlier login screen and finishes this one, so the captcha step is not kept
        // on the back stack.
        startActivity(new Intent(this,NewloginAty.class));
        finish();
    }
}
