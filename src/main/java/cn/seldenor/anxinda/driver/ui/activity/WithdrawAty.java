/*
 * Runs the withdrawal screen: it shows the selected bank card and the user's balance, checks the
 * entered amount, and then follows the stored withdrawClose mode. In 'close' mode it asks the
 * presenter to withdraw to the current card; otherwise it lets the user pick a destination first.
 * Picking a destination starts another screen for a result, and onActivityResult reads the
 * returned card or account code and opens a confirmation dialog whose submit button calls one of
 * three presenter methods. withdrawAmount is written by submitWithdraw and read by that dialog,
 * which this class reaches only after submitWithdraw has passed its checks.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.WithdrawPresenter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;

/**
 * 提现页面
 */
public class WithdrawAty extends BaseActivity<WithdrawAty, WithdrawPresenter> {

    @Bind(R.id.withpay_close)
    LinearLayout withpay_close;
    @Bind(R.id.bankcard_name)
    TextView bankcardName;

    @Bind(R.id.tv_money)
    EditText mEtmoney;

    @Bind(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;

    @Bind(R.id.withdrawal_record)
    TextView withdrawalRecord;

    @Bind(R.id.rule_description)
    TextView ruleDescription;
    /**
     * Amount from the starting intent's 'amount' extra; submitWithdraw stops when it is zero or
     * below, whatever the user typed.
     */
    private double amount;

    /**
     * Fills the screen from the starting intent and the stored mode; it dereferences the bound
     * views and the cached user, so both must exist when it runs.
     */
    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();

        // The mode values this class tells apart are 'close', 'open', 'ali' and 'wx'; 'close' is
        // passed as the fallback when nothing is stored.
        closeMode = (String) SharedPrefsUtils.getValue(this, "withdrawClose", "close");
        if ("close".equals(closeMode)) {
            withpay_close.setVisibility(View.VISIBLE);
        } else {
            withpay_close.setVisibility(View.GONE);
        }

        getIntent().getIntExtra("type", 0);

        bankCardId = getIntent().getIntExtra("BankCardId", 0);
        bankCardName = getIntent().getStringExtra("BankCardName");
        bankCardNumber = getIntent().getStringExtra("BankCardNumber");

        getIntent().getDoubleExtra("history_all", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        // The label needs a name and a number longer than three characters; name 'Card' with
        // number '123456' reads 'Card(123)', while a three-character number falls back to the
        // set-card prompt.
        if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 3) {
            bankcardName.setText(bankCardName + "(" + bankCardNumber.substring(0, 3) + ")");
        } else {
            bankcardName.setText(getString(R.string.set_bankcard));
        }
        withdrawalRecord.setText(getString(R.string.withdrawanaty_total) + App.getCachedUser().getPut_balance());
    }

    String bankCardName, bankCardNumber;
    int bankCardId;
    /**
     * Parsed amount from the last submitWithdraw that got past parsing; the confirmation dialog
     * sends this value.
     */
    Double withdrawAmount;
    Intent intent;

    String closeMode;
    String aliTixianCode;
    String wxTixianCode;

    /**
     * Request code 1 is a card from the picker's wxMode row, 2 and 3 are accounts from
     * WithdrawManageAty, and 4 is a card chosen from the label. Codes 1 to 3 open the confirmation
     * dialog with the matching from value, 4 only updates the card and its label, and any result
     * other than RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                bankCardName = data.getStringExtra("bankcard_name");
                bankCardId = data.getIntExtra("bankcard_id", 0);
                bankCardNumber = data.getStringExtra("bankcard_num");
                showConfirmDialog(bankCardNumber, bankCardId + "", 1);
            } else if (requestCode == 2) {
                aliTixianCode = data.getStringExtra("tixian");
                showConfirmDialog("", aliTixianCode, 2);
            } else if (requestCode == 3) {
                wxTixianCode = data.getStringExtra("tixian");
                showConfirmDialog("", wxTixianCode, 3);
            } else if (requestCode == 4) {
                bankCardName = data.getStringExtra("bankcard_name");
                bankCardId = data.getIntExtra("bankcard_id", 0);
                bankCardNumber = data.getStringExtra("bankcard_num");
                if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 3) {
                    bankcardName.setText(bankCardName + "(" + bankCardNumber.substring(0, 3) + ")");
                } else {
                    bankcardName.setText(getString(R.string.set_bankcard));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_withdraw;
    }

    /**
     * The rule_description view does not show rules here; it copies the cached put balance into
     * the amount field.
     */
    @OnClick({R.id.rule_description, R.id.immediate_withdrawal, R.id.bankcard_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankcard_name:
                startActivityForResult(new Intent(this, MyBankCardAty.class), 4);
                break;
            case R.id.immediate_withdrawal:
                submitWithdraw();
                break;
            case R.id.rule_description:
                mEtmoney.setText(App.getCachedUser().getPut_balance());
                break;
        }
    }

    /**
     * Checks run in order: blank text, unparsable text, a non-positive intent amount, then a
     * non-positive entered amount, and each failure toasts and stops. For example, '0' parses to
     * 0.0 and, with a positive intent amount, shows the failure toast.
     */
    private void submitWithdraw() {
        if (StringHelper.isBlank(mEtmoney.getText().toString())) {
            ToastUtil.showShort(this, getString(R.string.shuru_tixianjine));
            return;
        } else {
            // Text that is not a number is rejected here with the same prompt as blank input.
            try {
                withdrawAmount = Double.parseDouble(mEtmoney.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showShort(this, getString(R.string.shuru_tixianjine));
                return;
            }
            if (amount <= 0) {
                ToastUtil.showShort(this, getString(R.string.shuru_tixianjine));
                return;
            } else if (withdrawAmount <= 0) {
                ToastUtil.showShort(this, getString(R.string.tixianshibai));
                return;
            }
        }

        // In 'close' mode the money goes to the current card id, which is 0 when the intent
        // carried none; any other mode opens the destination picker.
        if (!"close".equals(closeMode)) {
            showBankCardDialog();
        } else presenter.withdraw(withdrawAmount, bankCardId + "");
    }

    private BasePopupWindow bankCardDialog;


    /**
     * The picker is inflated once and reused until the close icon discards it. Each row starts a
     * screen for a result and dismisses the picker, and the choice arrives in onActivityResult.
     */
    private void showBankCardDialog() {
        if (bankCardDialog == null) {
            bankCardDialog = new BasePopupWindow(this)
                    .setLayoutRes(R.layout.dialog_bank_card)
                    .setPopupHeight(
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    .inflate();
            View dialog = bankCardDialog.getContentView();
            ImageView delete = (ImageView) dialog.findViewById(R.id.delete);
            RelativeLayout bankMode = (RelativeLayout) dialog.findViewById(R.id.bank_mode);
            RelativeLayout alipay = (RelativeLayout) dialog.findViewById(R.id.alipay);//支付宝
            RelativeLayout wxMode = (RelativeLayout) dialog.findViewById(R.id.wx_mode);

            // The wxMode row is never hidden here; 'wx' shows the bank row and hides the Alipay
            // row, and 'close' never reaches this method.
            if ("open".equals(closeMode)) {
                bankMode.setVisibility(View.VISIBLE);
                alipay.setVisibility(View.VISIBLE);
            } else if ("ali".equals(closeMode)) {
                bankMode.setVisibility(View.GONE);
                alipay.setVisibility(View.VISIBLE);
            } else if ("wx".equals(closeMode)) {
                bankMode.setVisibility(View.VISIBLE);
                alipay.setVisibility(View.GONE);
            }
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bankCardDialog.dismiss();
                    bankCardDialog = null;
                }
            });

            // The bank row and the Alipay row both open WithdrawManageAty, tagged as started from
            // this screen, and differ only in their request codes, 3 and 2.
            bankMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(WithdrawAty.this, WithdrawManageAty.class);
                    intent.putExtra("BankCardId", bankCardId);
                    intent.putExtra("from", "WithdrawAty");
                    startActivityForResult(intent, 3);
                    bankCardDialog.dismiss();
                }
            });
            alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(WithdrawAty.this, WithdrawManageAty.class);
                    intent.putExtra("BankCardId", bankCardId);
                    intent.putExtra("from", "WithdrawAty");
                    startActivityForResult(intent, 2);
                    bankCardDialog.dismiss();
                }
            });
            // This row opens the card list, and its result, request 1, leads to the bank-card
            // confirmation text.
            wxMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(WithdrawAty.this, MyBankCardAty.class);
                    startActivityForResult(intent, 1);
                    bankCardDialog.dismiss();
                }
            });
        }
        bankCardDialog.show();
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    private BasePopupWindow confirmDialog;

    /**
     * The parameters shadow the fields of the same names, so bankCardId here is the text passed in
     * by onActivityResult. The message and the submit action are fixed by from when the dialog is
     * built, and both buttons dismiss and clear it, so each call normally builds a fresh one.
     */
    public void showConfirmDialog(String bankCardNumber, String bankCardId, int from) {
        if (confirmDialog == null) {
            confirmDialog = new BasePopupWindow(this)
                    .setLayoutRes(R.layout.dialog_withdraw_confirm)
                    .inflate();
            TextView textview = (TextView) confirmDialog.getContentView().findViewById(R.id.credit_amount);
            if (from == 2) {
                textview.setText(getString(R.string.tixianzhifubao));
            } else if (from == 1) {
                textview.setText(getString(R.string.dialog_wenxintishi) + bankCardNumber + getString(R.string.ma_yinhangka));
            } else if (from == 3) {
                textview.setText(getString(R.string.tixianweixin));
            }
            TextView cancle = (TextView) confirmDialog.getContentView().findViewById(R.id.cancel_action);
            TextView submit = (TextView) confirmDialog.getContentView().findViewById(R.id.too_confirm);
            cancle.setText(getString(R.string.cancel_settle));
            submit.setText(getString(R.string.confirm_settle));
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
            });
            // from 1 withdraws to a card, 2 calls createPayOrder and 3 calls createRechargeOrder,
            // each with withdrawAmount and the given code; any other value only closes the dialog.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                    if (from == 1) {
                        presenter.withdraw(withdrawAmount, bankCardId);
                    } else if (from == 2) {
                        presenter.createPayOrder(withdrawAmount, bankCardId);
                    } else if (from == 3) {
                        presenter.createRechargeOrder(withdrawAmount, bankCardId);
                    }
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Public hook that only finishes this activity.
     */
    public void finishAty() {
        finish();
    }

}
