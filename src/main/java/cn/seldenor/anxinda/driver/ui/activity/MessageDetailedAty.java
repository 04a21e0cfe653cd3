package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import com.bumptech.glide.Glide;

public class MessageDetailedAty extends BaseActivity {
    @Bind(R.id.item_home_message_tv_message)
    TextView itemHomeMessageTvMessage;
    @Bind(R.id.item_home_message_tv_time_close)
    TextView itemHomeMessageTvTimeClose;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detailed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBar(R.string.message_detailed, "", false, 0, null);
        String message = getIntent().getStringExtra("content");
        long time = getIntent().getLongExtra("time", 0);
        String imageurl = getIntent().getStringExtra("imageurl");
        itemHomeMessageTvMessage.setText(message);
        itemHomeMessageTvTimeClose.setText(time == 0 ? "" : DateUtils.formatDateTime(time));
        if (!StringHelper.isBlank(imageurl)) {
            ivImage.setVisibility(View.VISIBLE);
            itemHomeMessageTvMessage.setVisibility(View.GONE);
            Glide.with(this).load(imageurl).transform(new AvatarTransformation(this)).into(ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            itemHomeMessageTvMessage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
