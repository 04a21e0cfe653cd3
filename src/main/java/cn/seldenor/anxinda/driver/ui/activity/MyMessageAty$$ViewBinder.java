/*
 * Connects MyMessageAty's tab labels, indicator lines, tab layouts and fragment container fields
 * to views found in a given source, and later clears them. bind looks up each view by id through
 * the finder, which requires the view to be present and casts it to the field's type. unbind sets
 * every one of the eight fields back to null so the activity stops holding the views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.design.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyMessageAty$$ViewBinder<T extends cn.seldenor.anxinda.driver.ui.activity.MyMessageAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string goes to both the lookup and the cast, so a missing view or a
        // wrong type can report which field it was meant for.
        target.tvSystemmessage = finder.castView((View) finder.findRequiredView(source, 2131297087, "field 'tvSystemmessage'"), 2131297087, "field 'tvSystemmessage'");
        target.systemmessageLine = finder.castView((View) finder.findRequiredView(source, 2131296897, "field 'systemmessageLine'"), 2131296897, "field 'systemmessageLine'");
        target.mainSystemmessage = finder.castView((View) finder.findRequiredView(source, 2131296658, "field 'mainSystemmessage'"), 2131296658, "field 'mainSystemmessage'");
        target.tvChatmassage = finder.castView((View) finder.findRequiredView(source, 2131296965, "field 'tvChatmassage'"), 2131296965, "field 'tvChatmassage'");
        target.chatmessageLine = finder.castView((View) finder.findRequiredView(source, 2131296366, "field 'chatmessageLine'"), 2131296366, "field 'chatmessageLine'");
        target.mainChatmassage = finder.castView((View) finder.findRequiredView(source, 2131296657, "field 'mainChatmassage'"), 2131296657, "field 'mainChatmassage'");
        target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.llMessageTab = finder.castView((View) finder.findRequiredView(source, 2131296631, "field 'llMessageTab'"), 2131296631, "field 'llMessageTab'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields that bind filled; the activity must not touch these
        // views after this runs.
        target.tvSystemmessage = null;
        target.systemmessageLine = null;
        target.mainSystemmessage = null;
        target.tvChatmassage = null;
        target.chatmessageLine = null;
        target.mainChatmassage = null;
        target.container = null;
        target.llMessageTab = null;
    }
}
