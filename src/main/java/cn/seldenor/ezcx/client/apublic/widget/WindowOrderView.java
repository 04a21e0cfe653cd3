/*
 * Custom RelativeLayout that inflates the window order layout into itself, creates a
 * WindowOrderPresenter and passes itself to it through setData, and initialises the TtsController
 * singleton with the application context.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.order.WindowOrderPresenter;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;

public class WindowOrderView extends RelativeLayout {

    private Context context;
    private WindowOrderPresenter presenter;
    private View rootView;

    public WindowOrderView(Context context) {
        this(context, null);
    }

    public WindowOrderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with a null attribute set and style 0, so initView runs
     * whichever constructor is used.
     */
    public WindowOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated into this view, so its contents are drawn as children of this view.
        rootView=View.inflate(context, R.layout.layout_window_order, this);
        // rootView is this view itself, because inflate attaches the layout here and returns the
        // root.
        TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(R.id.rl_time);
        TextView tvCommit = (TextView) rootView.findViewById(R.id.iv_commit);
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        TextView tvStart = (TextView) rootView.findViewById(R.id.tv_start);
        TextView tvEnd = (TextView) rootView.findViewById(R.id.tv_end);
        presenter = new WindowOrderPresenter();
        presenter.setData(this);
        TtsController.getInstance(context.getApplicationContext());

    }

    public interface OrderClickListener{


    }

    /**
     * Takes an OrderClickListener, so it overloads View.setOnClickListener rather than overriding
     * it.
     */
    public void setOnClickListener(OrderClickListener listener) {

    }
}
