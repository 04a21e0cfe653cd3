/*
 * Wires the settings screen's views to fields of a SettingActivity and sends every click to that
 * activity's single onViewClicked handler. bind looks up each id in source through the finder,
 * casts the view into the matching field where there is one, and attaches a debouncing click
 * listener. unbind later nulls the same nine fields. Every lookup is a required one, so the layout
 * must already hold all thirteen ids when bind runs.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

/**
 * SettingActivity视图绑定
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each block repeats three steps: find the view, cast it to the field's declared type, then
     * attach a listener. The description string is used only in the error ButterKnife raises when
     * the id is missing or has the wrong view type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.setting_group_resetPassword, "field 'settingGroupResetPassword' and method 'onViewClicked'");
        target.settingGroupResetPassword = finder.castView(view, R.id.setting_group_resetPassword, "field 'settingGroupResetPassword'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap cannot open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. The clicked view is
                // passed on so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_send, "field 'settingGroupSend' and method 'onViewClicked'");
        target.settingGroupSend = finder.castView(view, R.id.setting_group_send, "field 'settingGroupSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_connection, "field 'settingGroupConnection' and method 'onViewClicked'");
        target.settingGroupConnection = finder.castView(view, R.id.setting_group_connection, "field 'settingGroupConnection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_about, "field 'settingGroupAbout' and method 'onViewClicked'");
        target.settingGroupAbout = finder.castView(view, R.id.setting_group_about, "field 'settingGroupAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_agreement, "field 'settingGroupAgreement' and method 'onViewClicked'");
        target.settingGroupAgreement = finder.castView(view, R.id.setting_group_agreement, "field 'settingGroupAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_exit, "field 'settingGroupExit' and method 'onViewClicked'");
        target.settingGroupExit = finder.castView(view, R.id.setting_group_exit, "field 'settingGroupExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_languageName gets a field but no listener, because it only shows the current language
        // name.
        view = finder.findRequiredView(source, R.id.tv_languageName, "field 'mTvLanguageName'");
        target.mTvLanguageName = finder.castView(view, R.id.tv_languageName, "field 'mTvLanguageName'");
        view = finder.findRequiredView(source, R.id.setting_group_Language, "field 'mSettingGroupLanguage' and method 'onViewClicked'");
        target.mSettingGroupLanguage = finder.castView(view, R.id.setting_group_Language, "field 'mSettingGroupLanguage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_textsize, "field 'mSettingGroupTextsize' and method 'onViewClicked'");
        target.mSettingGroupTextsize = finder.castView(view, R.id.setting_group_textsize, "field 'mSettingGroupTextsize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last four ids get a click listener but no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.setting_group_help, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_openNews, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_guide, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_group_popup, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears only the nine fields that bind assigned and leaves the click listeners on the views.
     */
    @Override
    public void unbind(T target) {
        target.settingGroupResetPassword = null;
        target.settingGroupSend = null;
        target.settingGroupConnection = null;
        target.settingGroupAbout = null;
        target.settingGroupAgreement = null;
        target.settingGroupExit = null;
        target.mTvLanguageName = null;
        target.mSettingGroupLanguage = null;
        target.mSettingGroupTextsize = null;
    }
}
