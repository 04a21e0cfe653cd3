package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class MainMainActivity$$ViewBinder<T extends MainMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_bar_left_menu, "field 'titleBarLeftMenu' and method 'onClick'");
        target.titleBarLeftMenu = (ImageView) finder.castView(view, R.id.title_bar_left_menu, "field 'titleBarLeftMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_right_menu, "field 'titleBarRightMenu' and method 'onClick'");
        target.titleBarRightMenu = (ImageView) finder.castView(view, R.id.title_bar_right_menu, "field 'titleBarRightMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUnreadMsgCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unread_msg_count, "field 'tvUnreadMsgCount'"), R.id.tv_unread_msg_count, "field 'tvUnreadMsgCount'");
        target.mTvMainUsergrade = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_main_usergrade, "field 'mTvMainUsergrade'"), R.id.iv_main_usergrade, "field 'mTvMainUsergrade'");
        view = (View) finder.findRequiredView(source, R.id.tv_usergrade_rule, "field 'mTvUsergradeRule' and method 'onClick'");
        target.mTvUsergradeRule = (TextView) finder.castView(view, R.id.tv_usergrade_rule, "field 'mTvUsergradeRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvOnlineTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online_time, "field 'mTvOnlineTime'"), R.id.tv_online_time, "field 'mTvOnlineTime'");
        target.mTvSingleDigit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_single_digit, "field 'mTvSingleDigit'"), R.id.tv_single_digit, "field 'mTvSingleDigit'");
        target.mTvTransactionRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_transaction_rate, "field 'mTvTransactionRate'"), R.id.tv_transaction_rate, "field 'mTvTransactionRate'");
        target.mTvServicePoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_points, "field 'mTvServicePoints'"), R.id.tv_service_points, "field 'mTvServicePoints'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvQuestionRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_remark, "field 'tvQuestionRemark'"), R.id.tv_question_remark, "field 'tvQuestionRemark'");
        view = (View) finder.findRequiredView(source, R.id.iv_join, "field 'ivJoin' and method 'onClick'");
        target.ivJoin = (ImageView) finder.castView(view, R.id.iv_join, "field 'ivJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBarLeftMenu = null;
        target.tvTitle = null;
        target.titleBarRightMenu = null;
        target.tvUnreadMsgCount = null;
        target.mTvMainUsergrade = null;
        target.mTvUsergradeRule = null;
        target.mTvOnlineTime = null;
        target.mTvSingleDigit = null;
        target.mTvTransactionRate = null;
        target.mTvServicePoints = null;
        target.ivAdd = null;
        target.tvQuestionRemark = null;
        target.ivJoin = null;
    }
}
