package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 用于绘制图表上标注的View内容
 * 动态的设置展示的内容
 */
public class MyMarkerView extends MarkerView {

    private TextView contentView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // this markerview only displays a textview
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // 每次Marker要重绘的时候就会调用这个方法 我们可以在这个方法中动态设置其展示的内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Logger.log(e.toString());
        // e.getX() and e.getY() are shown as they are, so the label text depends on whatever those
        // accessors return for this entry.
        contentView.setText("日期：" + e.getX() + "\n数据：" + e.getY());

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker centred
        // horizontally just above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
