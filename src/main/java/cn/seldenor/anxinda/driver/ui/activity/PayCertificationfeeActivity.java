/*
 * Shows a certification-fee payment screen. It binds its views, fills the remark and price texts
 * with highlighted spans, and sends the four payment-related clicks through one onClick switch. It
 * runs without a presenter.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

public class PayCertificationfeeActivity extends BaseActivity {

    @Bind(R.id.tv_pay_remark)
    TextView tvPayRemark;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_pay_weixin)
    TextView tvPayWeixin;
    @Bind(R.id.tv_pay_alipay)
    TextView tvPayAlipay;
    @Bind(R.id.btn_pay_commit)
    Button btnPayCommit;
    @Bind(R.id.btn_pay_later)
    Button btnPayLater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here, before the two setText calls below use the fields.
        ButterKnife.bind(this);
        // The substrings listed in the array are styled in the theme colour within the full remark
        // text.
        tvPayRemark.setText(SpannableUtil.applySpans(this, 1, R.color.theme_foreground,
                "您可以选择支付审核费用100元，支付成功即可立即接单\n支付成功认证其他不需要再支付认证费",
                new String[]{"审核费用100元", "立即接单"}));
        // Styles the listed amount within the price text in the theme colour.
        tvPayPrice.setText(SpannableUtil.applySpansByType(this, 3, R.color.theme_foreground, 30,
                "共100.0元", new String[]{"100.0"}));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_pay_certificationfee;
    }

    /**
     * Returning null leaves this screen with no presenter, so nothing in it may call one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_pay_weixin, R.id.tv_pay_alipay, R.id.btn_pay_commit, R.id.btn_pay_later})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_weixin:
                break;
            case R.id.tv_pay_alipay:
                break;
            case R.id.btn_pay_commit:
                break;
            case R.id.btn_pay_later:
                break;
        }
    }
}
