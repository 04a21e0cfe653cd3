/*
 * Connects the bank-card form in the given source to the activity. Each of the ten views is looked
 * up as required and cast into its matching field. The bank type, city, code-request and submit
 * views also send their clicks to onClick. Unbinding sets all ten fields to null so the activity
 * no longer holds the views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class AddNewcradAty$$ViewBinder<T extends AddNewcradAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is missing. castView fails
        // the same way if the view's class does not fit the field's declared type.
        view = finder.findRequiredView(source, R.id.cardholder, "field 'cardholder'");
        target.cardholder = finder.castView(view, R.id.cardholder, "field 'cardholder'");
        view = finder.findRequiredView(source, R.id.bankcardno, "field 'bankcardno'");
        target.bankcardno = finder.castView(view, R.id.bankcardno, "field 'bankcardno'");
        view = finder.findRequiredView(source, R.id.bankcardlhh, "field 'bankcardlhh'");
        target.bankcardlhh = finder.castView(view, R.id.bankcardlhh, "field 'bankcardlhh'");
        // The same view serves as the field and as the click source. The debouncing listener
        // ignores further clicks until the main thread runs a queued re-enable step, so a fast
        // double tap opens the picker once.
        view = finder.findRequiredView(source, R.id.bankcardtype, "field 'bankcardtype' and method 'onClick'");
        target.bankcardtype = finder.castView(view, R.id.bankcardtype, "field 'bankcardtype'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.bankcardcity, "field 'bankcardcity' and method 'onClick'");
        target.bankcardcity = finder.castView(view, R.id.bankcardcity, "field 'bankcardcity'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.bankcardphone, "field 'bankcardphone'");
        target.bankcardphone = finder.castView(view, R.id.bankcardphone, "field 'bankcardphone'");
        view = finder.findRequiredView(source, R.id.bankcardselect, "field 'bankcardselect' and method 'onClick'");
        target.bankcardselect = finder.castView(view, R.id.bankcardselect, "field 'bankcardselect'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.bankcardcode, "field 'bankcardcode'");
        target.bankcardcode = finder.castView(view, R.id.bankcardcode, "field 'bankcardcode'");
        // Submit is debounced like the other click targets, so a quick double tap cannot call
        // submitCard twice before the first click has been handled.
        view = finder.findRequiredView(source, R.id.bankcardcommit, "field 'bankcardcommit' and method 'onClick'");
        target.bankcardcommit = finder.castView(view, R.id.bankcardcommit, "field 'bankcardcommit'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // remark gets a field but no click handling; the activity fills it with styled text in
        // onCreate.
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.cardholder = null;
        target.bankcardno = null;
        target.bankcardlhh = null;
        target.bankcardtype = null;
        target.bankcardcity = null;
        target.bankcardphone = null;
        target.bankcardselect = null;
        target.bankcardcode = null;
        target.bankcardcommit = null;
        target.remark = null;
    }
}
