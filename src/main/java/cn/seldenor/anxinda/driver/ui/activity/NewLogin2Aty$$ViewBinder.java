/*
 * Attaches NewLogin2Aty's back icon, remark text, captcha view and seek bar from a source by
 * numeric id, and routes clicks on the back icon to the activity's onClick; unbind nulls the four
 * fields.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class NewLogin2Aty$$ViewBinder<T extends cn.seldenor.anxinda.driver.ui.activity.NewLogin2Aty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single lookup serves both the field and the click listener, which is why its
        // description names both.
        view = (View) finder.findRequiredView(source, 2131296537, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, 2131296537, "field 'ivBack'");
        // ButterKnife's debouncing listener drops further clicks that arrive in quick succession
        // before passing one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.tvNewlogin2Remark = finder.castView((View) finder.findRequiredView(source, 2131297026, "field 'tvNewlogin2Remark'"), 2131297026, "field 'tvNewlogin2Remark'");
        target.mSwipeCaptchaView = finder.castView((View) finder.findRequiredView(source, 2131296892, "field 'mSwipeCaptchaView'"), 2131296892, "field 'mSwipeCaptchaView'");
        target.mSeekBar = finder.castView((View) finder.findRequiredView(source, 2131296425, "field 'mSeekBar'"), 2131296425, "field 'mSeekBar'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvNewlogin2Remark = null;
        target.mSwipeCaptchaView = null;
        target.mSeekBar = null;
    }
}
