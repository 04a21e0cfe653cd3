/*
 * Contact form for customer service with six radio options, a free-text remark and an optional
 * email. contactType holds the label text of the checked option, seeded from the first button and
 * updated by the group listener. The commit button checks the email only when one is typed, then
 * sends remark, contactType and email to ContactCustomerPresenter. onSubmitSuccess shows a success
 * toast and closes the page.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.order.ContactCustomerPresenter;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;

public class ContactCustomerAty extends BaseActivity<ContactCustomerAty, ContactCustomerPresenter> implements View.OnClickListener {

    TextView descText;
    RadioButton reasonOne;
    RadioButton reasonTwo;
    RadioButton reasonThree;
    RadioButton reasonFour;
    RadioButton reasonFive;
    RadioButton reasonSix;
    RadioGroup reasonGroup;
    EditText remarkInput;
    TextView commitView;
    EditText emailInput;

    /**
     * Label text of the checked option as given by the layout, since this class never sets the
     * option labels.
     */
    private String contactType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_contact_commit) {
            //提交
            if(emailInput.getText().toString().length()>0&&!StringHelper.isValidEmail(emailInput.getText().toString())){
                ToastUtil.showResource(this,R.string.email_right);
                return;
            }
            Log.i("", "onClick: "+remarkInput.getText().toString()+"****"+contactType+"&&&&"+ emailInput.getText().toString());
            presenter.contactCustomer(remarkInput.getText().toString(),contactType, emailInput.getText().toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The header is only looked up locally and not kept in a field.
        HeadLayout headLayout = (HeadLayout) findViewById(R.id.hl_head);
        descText = (TextView) findViewById(R.id.tv_contact_desc);
        reasonOne = (RadioButton) findViewById(R.id.rb_contact_one);
        reasonTwo = (RadioButton) findViewById(R.id.rb_contact_two);
        reasonThree = (RadioButton) findViewById(R.id.rb_contact_three);
        reasonFour = (RadioButton) findViewById(R.id.rb_contact_four);
        reasonFive = (RadioButton) findViewById(R.id.rb_contact_five);
        reasonSix = (RadioButton) findViewById(R.id.rb_contact_six);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_contact);
        remarkInput = (EditText) findViewById(R.id.et_contact_remark);
        commitView = (TextView) findViewById(R.id.tv_contact_commit);
        emailInput = (EditText) findViewById(R.id.et_contact_email);
        commitView.setOnClickListener(this);
        // Joins the prompt and its remark with no separator, passing the remark as the span target
        // with type 3, gray_999 and size 13.
        CharSequence spannable = SpannableUtil.applySpansByType(this, 3,
                R.color.gray_999, 13,
                getString(R.string.warm_prompt2)+getString(R.string.warm_prompt2_remark), new String[]{getString(R.string.warm_prompt2_remark)});
        descText.setText(spannable);

        // Seeded by hand because reasonOne is checked before the listener is attached, so no
        // change event supplies the first value.
        contactType = reasonOne.getText().toString();
        reasonGroup.check(reasonOne.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any id matching no button, such as -1, keeps the previous contactType.
                if (i == reasonOne.getId()) {
                    contactType = reasonOne.getText().toString();
                } else if (i == reasonTwo.getId()) {
                    contactType = reasonTwo.getText().toString();
                } else if (i == reasonThree.getId()) {
                    contactType = reasonThree.getText().toString();
                } else if (i == reasonFour.getId()) {
                    contactType = reasonFour.getText().toString();
                } else if (i == reasonFive.getId()) {
                    contactType = reasonFive.getText().toString();
                } else if (i ==reasonSix.getId()) {
                    contactType = reasonSix.getText().toString();
                }
            }
        });




    }

    /**
     * The toast uses the base context and the page closes right after.
     */
    public void onSubmitSuccess() {
        ToastUtil.showShort(getBaseContext(), getString(R.string.submit_successfully));
        finish();
    }

    @Override
    protected ContactCustomerPresenter createPresenter() {
        return new ContactCustomerPresenter();
    }
}
