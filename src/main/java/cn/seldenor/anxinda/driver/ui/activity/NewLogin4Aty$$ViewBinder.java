/*
 * Connects NewLogin4Aty's layout to its six fields once ButterKnife.bind(this) runs in onCreate.
 * bind looks up each view by id, casts it to the field's type and assigns it. Four of the views
 * send clicks to the activity's single onClick, which branches on the view id: the back icon, the
 * show-password icon, the submit button and the forgot link. unbind nulls the same six fields.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.ezcx.client.apublic.widget.ClearEditText;

import cn.seldenor.anxinda.driver.R;

public class NewLogin4Aty$$ViewBinder<T extends NewLogin4Aty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, and the quoted text names the
        // field and method in that error. The same View then gets both the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.newLogin4Remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_login4_remark, "field 'newLogin4Remark'"), R.id.new_login4_remark, "field 'newLogin4Remark'");
        // The password input is the ClearEditText held as userloginPhone. It is bound without a
        // click handler.
        target.userloginPhone = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.userlogin_phone, "field 'userloginPhone'"), R.id.userlogin_phone, "field 'userloginPhone'");
        view = (View) finder.findRequiredView(source, R.id.passwordvisible, "field 'passwordvisible' and method 'onClick'");
        target.passwordvisible = (ImageView) finder.castView(view, R.id.passwordvisible, "field 'passwordvisible'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.usertlogin_commit, "field 'usertloginCommit' and method 'onClick'");
        target.usertloginCommit = (TextView) finder.castView(view, R.id.usertlogin_commit, "field 'usertloginCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.userlogin_forget, "field 'userloginForget' and method 'onClick'");
        target.userloginForget = (TextView) finder.castView(view, R.id.userlogin_forget, "field 'userloginForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Runs on release so the activity stops referencing the views that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.newLogin4Remark = null;
        target.userloginPhone = null;
        target.passwordvisible = null;
        target.usertloginCommit = null;
        target.userloginForget = null;
    }
}
