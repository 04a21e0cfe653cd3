/*
 * A vertical list that measures its height without limit, so it grows to show every item and
 * leaves scrolling to an enclosing scroll container; its own nested scrolling is off.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class NestRecyclerView extends RecyclerView {
    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED height lets the layout manager size the list to all its rows; the width
        // spec passes through unchanged.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthSpec, expandSpec);
    }
}
