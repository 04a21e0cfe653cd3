/*
 * Connects NewLogin3Aty's layout to its fields once ButterKnife.bind(this) runs in onCreate. bind
 * looks up each view by id, casts it to the field's type and assigns it. It routes clicks on the
 * back icon, the resend link and the submit button to the activity's single onClick, which
 * branches on the view id. unbind sets the same six fields back to null, so the activity stops
 * holding its views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.ezcx.client.apublic.utils.PasswordView;

import cn.seldenor.anxinda.driver.R;

public class NewLogin3Aty$$ViewBinder<T extends NewLogin3Aty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, and the quoted text names the
        // field and method in that error. The same View is then reused for both the cast and the
        // click listener.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are looked up and cast in a single expression.
        target.tvNewlogin3Remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_newlogin3_remark, "field 'tvNewlogin3Remark'"), R.id.tv_newlogin3_remark, "field 'tvNewlogin3Remark'");
        view = (View) finder.findRequiredView(source, R.id.tv_regain_obtin, "field 'tvRegainObtin' and method 'onClick'");
        target.tvRegainObtin = (TextView) finder.castView(view, R.id.tv_regain_obtin, "field 'tvRegainObtin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'"), R.id.tv_count_down, "field 'tvCountDown'");
        view = (View) finder.findRequiredView(source, R.id.usertlogin_commit, "field 'usertloginCommit' and method 'onClick'");
        target.usertloginCommit = (TextView) finder.castView(view, R.id.usertlogin_commit, "field 'usertloginCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pwPsw = (PasswordView) finder.castView((View) finder.findRequiredView(source, R.id.pw_psw, "field 'pwPsw'"), R.id.pw_psw, "field 'pwPsw'");
    }

    /**
     * Runs when the binding is released and clears every field that bind filled.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvNewlogin3Remark = null;
        target.tvRegainObtin = null;
        target.tvCountDown = null;
        target.usertloginCommit = null;
        target.pwPsw = null;
    }
}
