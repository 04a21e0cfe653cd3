/*
 * Connects PayCertificationfeeActivity's two text fields and four clickable views to the layout.
 * bind looks each view up by numeric id in source, stores it in the target field and, for the
 * clickable ones, attaches a debouncing listener that forwards to target.onClick. unbind clears
 * all six fields.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayCertificationfeeActivity$$ViewBinder<T extends PayCertificationfeeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description if the layout lacks the
        // id, so the layout must keep every view named here.
        view = finder.findRequiredView(source, 2131297051, "field 'tvPayRemark'");
        target.tvPayRemark = finder.castView(view, 2131297051, "field 'tvPayRemark'");
        view = finder.findRequiredView(source, 2131297050, "field 'tvPayPrice'");
        target.tvPayPrice = finder.castView(view, 2131297050, "field 'tvPayPrice'");
        // The listener goes on the same view stored in the field. Its debouncing drops a click
        // that arrives while another debounced click is still being delivered.
        view = finder.findRequiredView(source, 2131297052, "field 'tvPayWeixin' and method 'onClick'");
        target.tvPayWeixin = finder.castView(view, 2131297052, "field 'tvPayWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297049, "field 'tvPayAlipay' and method 'onClick'");
        target.tvPayAlipay = finder.castView(view, 2131297049, "field 'tvPayAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296338, "field 'btnPayCommit' and method 'onClick'");
        target.btnPayCommit = finder.castView(view, 2131296338, "field 'btnPayCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296339, "field 'btnPayLater' and method 'onClick'");
        target.btnPayLater = finder.castView(view, 2131296339, "field 'btnPayLater'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; listeners stay on the views, and activity code using these
     * fields after unbind will find null.
     */
    @Override
    public void unbind(T target) {
        target.tvPayRemark = null;
        target.tvPayPrice = null;
        target.tvPayWeixin = null;
        target.tvPayAlipay = null;
        target.btnPayCommit = null;
        target.btnPayLater = null;
    }
}
