package cn.seldenor.anxinda.driver.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.FontSizeView;

/**
 * 字体大小：滑动选择档位（第 1 档为标准），保存到"字体大小调整"，下次启动生效。
 */
public class FontSizeActivity extends BaseActivity<FontSizeActivity, BasePresenter<FontSizeActivity>> implements View.OnClickListener {

    /** 最小档位的缩放比例 */
    private static final float MIN_SCALE = 0.875f;
    /** 每档增加的缩放比例 */
    private static final float SCALE_STEP = 0.125f;
    /** 预览文字的标准字号 sp */
    private static final float PREVIEW_SIZE = 16;

    private TextView mTvPreview;
    private float fontScale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_font_size;
    }

    @Override
    protected BasePresenter<FontSizeActivity> createPresenter() {
        return new BasePresenter<FontSizeActivity>() {
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.font_size, "", false, 0, null);
        mTvPreview = (TextView) findViewById(R.id.tv_font_preview);
        FontSizeView fontSizeView = (FontSizeView) findViewById(R.id.fsv_font_size);
        fontScale = (float) SharedPrefsUtils.getValue(this, "字体大小调整", 0.0f);
        // A missing or zero setting means the standard scale 1.0.
        if (fontScale <= 0) {
            fontScale = 1;
        }
        // This is the inverse of onPositionChanged. A scale of 1.0 gives (1 - 0.875) / 0.125 = 1,
        // the standard step. Rounding absorbs float error.
        fontSizeView.setDefaultPosition(Math.round((fontScale - MIN_SCALE) / SCALE_STEP));
        fontSizeView.setChangeCallbackListener(new FontSizeView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int index) {
                // Index 0 gives 0.875, index 1 gives 1.0 and index 2 gives 1.125. At index 2 the
                // preview is 16 × 1.125 = 18sp.
                fontScale = MIN_SCALE + index * SCALE_STEP;
                mTvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, PREVIEW_SIZE * fontScale);
            }
        });
        mTvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, PREVIEW_SIZE * fontScale);
        findViewById(R.id.tv_font_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The current scale is saved even when unchanged. It applies only on the next launch.
        SharedPrefsUtils.putValue(this, "字体大小调整", fontScale);
        ToastUtil.showShort(getApplicationContext(), getString(R.string.font_size_saved));
        finish();
    }
}
