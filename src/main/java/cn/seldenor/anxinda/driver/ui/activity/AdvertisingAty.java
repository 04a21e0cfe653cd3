/*
 * Shows a splash advertisement for five seconds, then opens a main screen. The image address comes
 * from preferences, with the logo as both placeholder and fallback. A Timer counts the skip label
 * down each second, and a Handler posts the jump after 5000 ms. Tapping skip jumps at once, and
 * jumpToMain withdraws the pending post so the jump runs only once.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisingAty extends BaseActivity {

    private int countdown = 5;
    Intent jumpIntent;
    ImageView adImage;
    TextView skipText;
    String serviceTypeId;
    private Handler handler;
    private Runnable jumpRunnable;
    Timer timer = new Timer();

    /**
     * The Timer runs on its own thread, so the label update is posted to the UI thread, and
     * countdown is changed only there. Starting from 5, the label reads skip4 after one second and
     * skip0 after five, at which point the timer is cancelled.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countdown > 0) {
                        countdown--;
                        skipText.setText(getString(R.string.skip) + countdown);
                    }
                    if (countdown <= 0) {
                        timer.cancel();
                    }
                }
            });
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.aty_advertising;
    }

    private void jumpToMain() {
        if (jumpRunnable != null)
            handler.removeCallbacks(jumpRunnable);

        // If the cached user's service type, written in decimal, occurs inside the saved
        // serviceTypeId string, type 2 opens MainActivity and any other type opens
        // MainMainActivity. A type that is not found also opens MainMainActivity, so a saved "2"
        // with type 2 opens MainActivity.
        if (App.getCachedUser() != null) {
            int serviceTypeIdInt = App.getCachedUser().getCar_status().getService_type();
            if (serviceTypeId.contains(String.valueOf(serviceTypeIdInt))) {
                if (serviceTypeIdInt == 2) {
                    jumpIntent = new Intent(this, MainActivity.class);
                } else {
                    jumpIntent = new Intent(this, MainMainActivity.class);
                }
            } else {
                jumpIntent = new Intent(this, MainMainActivity.class);
            }
        }
        jumpIntent.putExtra("serviceTypeId", serviceTypeId);
        startActivity(jumpIntent);
        overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
        finish();
    }

    @OnClick(R.id.skipText)
    public void onClick() {
        jumpToMain();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adImage = (ImageView) findViewById(R.id.img_ad);
        skipText = (TextView) findViewById(R.id.skipText);
        serviceTypeId = (String) SharedPrefsUtils.getValue(this, "serviceTypeId", "");
        Object imageUrl = SharedPrefsUtils.getValue(this, "image", "");
        Glide.with(this)
                .load(imageUrl)
                .error(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .into(adImage);

        timer.schedule(timerTask, 1000, 1000); // 1s后启动任务，每1s执行一次
        handler = new Handler();
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                jumpToMain();
            }
        };
        handler.postDelayed(jumpRunnable, 5000); //five seconds time out ,auto jump to main activity
    }

    @Override
    public void onDestroy() {
        // Both sources of a later jump are stopped here so neither fires after the activity is
        // destroyed. A cancelled Timer cannot be scheduled again.
        if (handler != null && jumpRunnable != null)
            handler.removeCallbacks(jumpRunnable);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }
}
