/*
 * Shows a two-page intro pager that advances every five seconds and leaves for the routed login
 * activity after the last page. It leaves either when a timer tick passes the last page or when
 * the user swipes left on the last page by at least a quarter of the screen width. Both exits
 * store isFirstRunLead as false, start the routed activity with FLAG_ACTIVITY_NEW_TASK and finish
 * this one. currentPage is shared by the page-change listener, the timer task and the touch
 * listener. The timer starts in onStart and stops in onDestroy.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.seldenor.anxinda.driver.adapter.LeadAdapter;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import cn.seldenor.anxinda.driver.R;

import java.util.Timer;
import java.util.TimerTask;

public class LeadActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Image resource ids handed to LeadAdapter. The array's length sets both the page count and
     * the point at which the screen exits.
     */
    private int[] pageLayouts = {R.mipmap.start1, R.mipmap.start2};
    int currentPage;
    private Timer timer;

    /**
     * Cancels, purges and clears the timer, so a later startTimer creates a fresh one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void startTimer() {
        // The null check keeps a repeated onStart from scheduling a second timer.
        if (timer == null) {
            timer = new Timer();
            AutoScrollTask autoScrollTask = new AutoScrollTask();
            // The first tick comes after 5000 ms and then every 5000 ms, on the Timer's own
            // background thread.
            timer.schedule(autoScrollTask, 5000, 5000);
        }
    }

    private class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            // Posts the work to the UI thread, because the ViewPager and activity start calls
            // belong there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From page 0 one tick moves to page 1. The next tick makes currentPage 2,
                    // which equals the length, so the screen exits. After a manual swipe to page
                    // 1, the next tick exits.
                    currentPage++;
                    if(currentPage<pageLayouts.length) {
                        viewPager.setCurrentItem(currentPage);
                    }else{
                        SharedPrefsUtils.putSharedValue(getBaseContext(), "isFirstRunLead", false);
                        // The route string resolves to an Intent, which is cast and started in a
                        // new task.
                        Intent intent = (Intent) Router.resolve(getBaseContext(), "activity://app.NewloginAty");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);//设置状态栏透明
        viewPager = (ViewPager)findViewById(R.id.lead_pager);
        LeadAdapter adapter = new LeadAdapter(this,pageLayouts);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                //在这里你可以看到哪个页面被选中
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Tracks the horizontal distance between finger down and finger up to detect a swipe past
        // the last page.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            float	downX;
            float	upX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:

                        upX = event.getX();
                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        wm.getDefaultDisplay().getSize(size);
                        int w = size.x;
                        // downX - upX is positive for a leftward swipe. With a width of 1080, w/4
                        // is 270, so the finger must travel at least 270 px left while on the last
                        // page.
                        if (currentPage == pageLayouts.length - 1&&(downX - upX )>=w/4) {//判断是否是最后一页
                            SharedPrefsUtils.putSharedValue(getBaseContext(), "isFirstRunLead", false);
                            Intent intent = (Intent) Router.resolve(getBaseContext(), "activity://app.NewloginAty");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.amap_navi_img_add_passpoint, R.anim.amap_navi_img_exchange_start_end);
                            finish();
                        }
                        break;
                }

                // Returning false lets the pager still handle the touch and scroll normally.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick runs against a destroyed activity.
        super.onDestroy();
        //销毁Activity时停止定时任务
        stopTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开启定时任务
        startTimer();
    }
}
