/*
 * Binds RelanameAuthAty's widgets. bind looks up each required view in the source by resource id,
 * casts it to the type of the matching target field and stores it there. It also makes the commit
 * button call the target's onClick. unbind nulls the same seven fields so the target stops holding
 * those views. The description strings only name the field or method in the error ButterKnife
 * raises when a view is missing or has the wrong type.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class RelanameAuthAty$$ViewBinder<T extends RelanameAuthAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.reluname_authentication_relaname, "field 'relanameAuthenticationRelaname'");
        target.relanameAuthenticationRelaname = (EditText) finder.castView(view, R.id.reluname_authentication_relaname, "field 'relanameAuthenticationRelaname'");
        view = (View) finder.findRequiredView(source, R.id.reluname_authentication_cardid, "field 'relanameAuthenticationCardid'");
        target.relanameAuthenticationCardid = (EditText) finder.castView(view, R.id.reluname_authentication_cardid, "field 'relanameAuthenticationCardid'");
        view = (View) finder.findRequiredView(source, R.id.reluname_authentication_commit, "field 'relanameAuthenticationCommit' and method 'onClick'");
        target.relanameAuthenticationCommit = (TextView) finder.castView(view, R.id.reluname_authentication_commit, "field 'relanameAuthenticationCommit'");
        // The listener goes on the commit button's view just looked up. ButterKnife's
        // DebouncingOnClickListener drops clicks that follow too closely on one already handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument onClick is called, so the clicked view is not passed on.
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_unverified, "field 'llUnverified'");
        target.llUnverified = (LinearLayout) finder.castView(view, R.id.ll_unverified, "field 'llUnverified'");
        view = (View) finder.findRequiredView(source, R.id.auth_information, "field 'authInformation'");
        target.authInformation = (TextView) finder.castView(view, R.id.auth_information, "field 'authInformation'");
        view = (View) finder.findRequiredView(source, R.id.ll_verified, "field 'llVerified'");
        target.llVerified = (LinearLayout) finder.castView(view, R.id.ll_verified, "field 'llVerified'");
        view = (View) finder.findRequiredView(source, R.id.tv_audit, "field 'tvAudit'");
        target.tvAudit = (TextView) finder.castView(view, R.id.tv_audit, "field 'tvAudit'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so a later bind starts from the same state.
        target.relanameAuthenticationRelaname = null;
        target.relanameAuthenticationCardid = null;
        target.relanameAuthenticationCommit = null;
        target.llUnverified = null;
        target.authInformation = null;
        target.llVerified = null;
        target.tvAudit = null;
    }
}
