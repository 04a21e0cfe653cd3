package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;

public class MessageDetailedAty$$ViewBinder<T extends MessageDetailedAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.itemHomeMessageTvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_message_tv_message, "field 'itemHomeMessageTvMessage'"), R.id.item_home_message_tv_message, "field 'itemHomeMessageTvMessage'");
        target.itemHomeMessageTvTimeClose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_message_tv_time_close, "field 'itemHomeMessageTvTimeClose'"), R.id.item_home_message_tv_time_close, "field 'itemHomeMessageTvTimeClose'");
        target.ivImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        target.itemHomeMessageTvMessage = null;
        target.itemHomeMessageTvTimeClose = null;
        target.ivImage = null;
    }
}
