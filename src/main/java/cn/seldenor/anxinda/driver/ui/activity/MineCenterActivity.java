/*
 * Builds the driver's personal-center screen. It shows the cached user's nickname and clock-in
 * state, sends the clock button and twelve menu rows to one click handler, and reloads the
 * unread-message badge on every resume. Menu navigation is table driven: MENU_IDS and MENU_TARGETS
 * are parallel arrays, so the view at index i opens the activity at the same index.
 * updateClockInState and updateUnreadCount are the only methods that change the clock label and
 * the badge. clockInState, which only updateClockInState writes, decides what the next clock click
 * sends.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.presenter.MineCenterPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;

/**
 * 个人中心：资料、上下班签到、未读消息，以及各功能入口。
 */
public class MineCenterActivity extends BaseActivity<MineCenterActivity, MineCenterPresenter> implements View.OnClickListener {

    /**
     * Must stay the same length and order as MENU_TARGETS, so adding a row means adding its id
     * here and its target at the same index there.
     */
    private static final int[] MENU_IDS = {R.id.tv_mine_info, R.id.tv_mine_realname, R.id.tv_mine_route, R.id.tv_mine_wallet,
            R.id.tv_mine_car, R.id.tv_mine_message, R.id.tv_mine_recommend, R.id.tv_mine_heatmap,
            R.id.tv_mine_assessment, R.id.tv_mine_evaluation, R.id.tv_mine_order_mode, R.id.tv_mine_setting};
    private static final Class<?>[] MENU_TARGETS = {PersonalInfoActivity.class, RelanameAuthAty.class, MyRouteAty.class, BalenceAty.class,
            MyCarAty.class, MyMessageAty.class, RecommendActivity.class, HeatmapAty.class,
            AssessmentStatisticalAty.class, EvaluationPassengerAty.class, OrderModeSettingActivity.class, SettingActivity.class};

    private TextView mTvNickname;
    private TextView mTvClock;
    private TextView mTvUnread;
    /**
     * Holds the last state passed to updateClockInState: 1 shows the clock-out label and any other
     * value shows the clock-in label. It stays 0 when there is no cached user.
     */
    private int clockInState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    protected MineCenterPresenter createPresenter() {
        return new MineCenterPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.mine_center, "", false, 0, null);
        mTvNickname = (TextView) findViewById(R.id.tv_mine_nickname);
        mTvClock = (TextView) findViewById(R.id.tv_mine_clock);
        mTvUnread = (TextView) findViewById(R.id.tv_mine_unread);
        mTvClock.setOnClickListener(this);
        // Each id must exist in the layout, because a null from findViewById would throw here
        // before the cached user is read.
        for (int id : MENU_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Without a cached user, the nickname keeps its layout text and the clock label is never
        // set.
        UserEntry.DataBean.UserBean user = App.getCachedUser();
        if (user != null) {
            mTvNickname.setText(user.getNickname());
            updateClockInState(user.getClock_in_state());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the badge catches up after the user returns from any page
        // opened here.
        presenter.loadUnreadCount();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_mine_clock) {
            // 上班/下班切换
            presenter.removeItem(clockInState == 1 ? 0 : 1);
            return;
        }
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (MENU_IDS[i] == v.getId()) {
                Intent intent = new Intent(this, MENU_TARGETS[i]);
                // Every menu target gets service_type 2, whichever screen it is.
                intent.putExtra("service_type", 2);
                startActivity(intent);
            }
        }
    }

    public void updateClockInState(int state) {
        clockInState = state;
        mTvClock.setText(state == 1 ? R.string.mine_clock_out : R.string.mine_clock_in);
    }

    public void updateUnreadCount(int count) {
        // Counts above 99 are capped in the text, so 150 shows 99+, and a count of zero or less
        // hides the badge.
        mTvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
        mTvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
