/*
 * Connects OrderModeSettingActivity's view fields to its inflated layout and wires its click
 * handling. bind looks up each view by numeric id in source and casts it into the matching target
 * field. For each clickable view it attaches a debouncing listener that forwards to
 * target.onViewClicked, where a switch on the view id picks the action. unbind clears the same
 * eighteen fields so the activity stops holding its views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder writes the activity's fields directly, so those fields must stay non-private. The
 * type bound lets subclasses of the activity reuse this binding.
 */
public class OrderModeSettingActivity$$ViewBinder<T extends OrderModeSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each block must finish with it before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails with an error quoting the description string when the layout
        // lacks this id. Removing a view from the layout therefore also means removing its field.
        view = finder.findRequiredView(source, 2131297041, "field 'tvPaiXian'");
        target.tvPaiXian = finder.castView(view, 2131297041, "field 'tvPaiXian'");
        // A view that both fills a field and takes clicks is looked up once. The listener goes on
        // the same instance stored in the field.
        view = finder.findRequiredView(source, 2131296638, "field 'llSendOrders' and method 'onViewClicked'");
        target.llSendOrders = finder.castView(view, 2131296638, "field 'llSendOrders'");
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // still being delivered. This keeps, for example, a quick double tap on a commit button
        // from sending the settings twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view funnels into the single onViewClicked, so a new clickable
                // view needs a matching case in that switch.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297062, "field 'tvQiangXian'");
        target.tvQiangXian = finder.castView(view, 2131297062, "field 'tvQiangXian'");
        view = finder.findRequiredView(source, 2131296624, "field 'llGrabOrders' and method 'onViewClicked'");
        target.llGrabOrders = finder.castView(view, 2131296624, "field 'llGrabOrders'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297018, "field 'tvModeCurrentTime' and method 'onViewClicked'");
        target.tvModeCurrentTime = finder.castView(view, 2131297018, "field 'tvModeCurrentTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297019, "field 'tvModeSubscribe' and method 'onViewClicked'");
        target.tvModeSubscribe = finder.castView(view, 2131297019, "field 'tvModeSubscribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297017, "field 'tvModeComplete' and method 'onViewClicked'");
        target.tvModeComplete = finder.castView(view, 2131297017, "field 'tvModeComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297008, "field 'tvInputLimit' and method 'onViewClicked'");
        target.tvInputLimit = finder.castView(view, 2131297008, "field 'tvInputLimit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvMode gets no listener here; row clicks go through the adapter's item listener, which
        // the activity sets when it first fills the list.
        view = finder.findRequiredView(source, 2131296830, "field 'rvMode'");
        target.rvMode = finder.castView(view, 2131296830, "field 'rvMode'");
        view = finder.findRequiredView(source, 2131296615, "field 'llCurrentTime'");
        target.llCurrentTime = finder.castView(view, 2131296615, "field 'llCurrentTime'");
        view = finder.findRequiredView(source, 2131297084, "field 'tvSubscribeStart' and method 'onViewClicked'");
        target.tvSubscribeStart = finder.castView(view, 2131297084, "field 'tvSubscribeStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131297083, "field 'tvSubscribeEnd' and method 'onViewClicked'");
        target.tvSubscribeEnd = finder.castView(view, 2131297083, "field 'tvSubscribeEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296640, "field 'llSubscribe'");
        target.llSubscribe = finder.castView(view, 2131296640, "field 'llSubscribe'");
        view = finder.findRequiredView(source, 2131296967, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, 2131296967, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296632, "field 'llMode'");
        target.llMode = finder.castView(view, 2131296632, "field 'llMode'");
        view = finder.findRequiredView(source, 2131297016, "field 'tvModeCommit' and method 'onViewClicked'");
        target.tvModeCommit = finder.castView(view, 2131297016, "field 'tvModeCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296537, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, 2131296537, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vvv is only stored here; onCreate hides or shows it depending on the "from" extra.
        view = finder.findRequiredView(source, 2131297164, "field 'vvv'");
        target.vvv = finder.castView(view, 2131297164, "field 'vvv'");
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views. Activity code
     * that touches these fields after unbind will find null.
     */
    @Override
    public void unbind(T target) {
        target.tvPaiXian = null;
        target.llSendOrders = null;
        target.tvQiangXian = null;
        target.llGrabOrders = null;
        target.tvModeCurrentTime = null;
        target.tvModeSubscribe = null;
        target.tvModeComplete = null;
        target.tvInputLimit = null;
        target.rvMode = null;
        target.llCurrentTime = null;
        target.tvSubscribeStart = null;
        target.tvSubscribeEnd = null;
        target.llSubscribe = null;
        target.tvCommit = null;
        target.llMode = null;
        target.tvModeCommit = null;
        target.ivBack = null;
        target.vvv = null;
    }
}
