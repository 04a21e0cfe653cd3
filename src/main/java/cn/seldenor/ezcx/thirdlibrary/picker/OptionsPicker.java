/*
 * Single-column picker in an AlertDialog. setPicker turns the list into labels on one WheelView,
 * which is kept for the picker's whole life. show wraps that same wheel in a new dialog each time,
 * so the last selection is still there on the next show. On OK the listener gets the wheel's
 * current index. Call setPicker before setSelectOptions, because the wheel's range comes from the
 * list.
 */
package cn.seldenor.ezcx.thirdlibrary.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import cn.seldenor.ezcx.thirdlibrary.picker.adapter.ArrayWheelAdapter;
import cn.seldenor.ezcx.thirdlibrary.pickview.lib.WheelView;

/**
 * 单列条件选择器：对话框里一个滚轮，确定后回调选中的位置。
 */
public class OptionsPicker<T> {

    private Activity activity;
    /**
     * Created once in the constructor and reused by every show.
     */
    private WheelView wheelView;
    private String title;
    private OnOptionsSelectListener listener;

    public OptionsPicker(Activity activity) {
        this.activity = activity;
        wheelView = new WheelView(activity);
    }

    public void setPicker(List<T> items) {
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setCyclic(boolean cyclic) {
        wheelView.setCyclic(cyclic);
    }

    public void setSelectOptions(int option) {
        wheelView.setCurrentItem(option);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Alias of setTitle.
     */
    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // A view can have only one parent, and after an earlier show the wheel is still inside
        // that dialog's layout; without detaching it, setView would make the new dialog fail with
        // an IllegalStateException.
        if (wheelView.getParent() != null) {
            ((android.view.ViewGroup) wheelView.getParent()).removeView(wheelView);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(wheelView)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // There is only one column, so the second and third positions are
                            // always 0.
                            listener.onOptionsSelect(wheelView.getCurrentItem(), 0, 0);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
