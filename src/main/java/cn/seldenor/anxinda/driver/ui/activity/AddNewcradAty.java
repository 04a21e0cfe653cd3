/*
 * Runs a form for binding a bank card. Picker dialogs fill in the bank name and the province, city
 * and district text, the code button sends the phone number to the presenter, and submit passes
 * seven field values to the presenter. startCountDown locks the code button for 60 seconds and
 * shows the seconds left before it is enabled again. The holder name comes from the cached user
 * record rather than being typed.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import region.picker.model.entity.CityEntity;
import region.picker.model.entity.DistrictEntity;
import region.picker.model.entity.ProvinceEntity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.AddCardPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.ClearEditText;
import cn.seldenor.ezcx.client.apublic.widget.ProvinceCityPicker;
import cn.seldenor.ezcx.thirdlibrary.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddNewcradAty extends BaseActivity<AddNewcradAty, AddCardPresenter> {

    @Bind(R.id.bankcardcity)
    TextView bankcardcity;
    @Bind(R.id.bankcardcode)
    ClearEditText bankcardcode;
    @Bind(R.id.bankcardcommit)
    TextView bankcardcommit;
    @Bind(R.id.bankcardlhh)
    ClearEditText bankcardlhh;
    @Bind(R.id.bankcardno)
    ClearEditText bankcardno;
    @Bind(R.id.bankcardphone)
    ClearEditText bankcardphone;
    @Bind(R.id.bankcardselect)
    TextView bankcardselect;
    @Bind(R.id.bankcardtype)
    TextView bankcardtype;
    @Bind(R.id.cardholder)
    TextView cardholder;
    @Bind(R.id.remark)
    TextView remark;

    /**
     * onDestroy cancels this timer so its callbacks no longer touch views once the screen is gone.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Created on the first bank pick and reused after that, so the bank list is read only once per
     * activity.
     */
    private OptionsPickerView<String> optionsPicker;
    List<String> bankList = null;
    ArrayList<String> mCapitalObjectoptions1Items = null;

    /**
     * Fills the holder name from the real name in the cached "user" value. The cast requires that
     * value to be a UserBean.
     */
    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) SharedPrefsUtils.getSharedValue(this, "user");
        cardholder.setText(user.getReal_name());
    }

    @OnClick({R.id.bankcardtype, R.id.bankcardcity, R.id.bankcardselect, R.id.bankcardcommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankcardcity:
                showCityPicker();
                break;
            case R.id.bankcardtype:
                showBankPicker();
                break;
            case R.id.bankcardselect:
                // Only the phone text is sent; starting the countdown is left to whoever calls
                // startCountDown.
                presenter.sendVerificationCode(bankcardphone.getText().toString());
                break;
            case R.id.bankcardcommit:
                // Values go in the order holder, card number, bank name, code, phone, city text,
                // then bankcardlhh. They are sent as typed, with no checks here.
                presenter.submitCard(cardholder.getText().toString(), bankcardno.getText().toString(), bankcardtype.getText().toString(), bankcardcode.getText().toString(), bankcardphone.getText().toString(), bankcardcity.getText().toString(), bankcardlhh.getText().toString());
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_addnewcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        remark.setText(SpannableUtil.applySpansByType(this, 3, R.color.red, 20,
                getString(R.string.add_good_bank_card) + "\n" + getString(R.string.add_complete_information),
                new String[]{getString(R.string.add_good_bank_card)}));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending onTick or onFinish call, which would otherwise run against
        // the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountDown() {
        // The count is 60,000 ms with a tick every 1,000 ms. A tick with 59,999 ms left shows 59,
        // because the division drops the remainder.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    public void onBindSuccess() {
        ToastUtil.showShort(getBaseContext(), getString(R.string.bind_success));
        finish();
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's label, blue colour and clickability once the minute has
            // passed.
            bankcardselect.setText(getString(R.string.get_code));
            bankcardselect.setTextColor(getResources().getColor(R.color.blue));
            bankcardselect.setClickable(true);
            bankcardselect.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disables the button on every tick so no second code can be requested mid-count.
            bankcardselect.setTextColor(Color.parseColor("#666666"));
            bankcardselect.setClickable(false);
            bankcardselect.setEnabled(false);
            bankcardselect.setText(millisUntilFinished / 1000 + getString(R.string.second_re_get));
        }
    }

    private void showCityPicker() {
        ProvinceCityPicker provinceAndCityPickerDialog = new ProvinceCityPicker(this);
        provinceAndCityPickerDialog.setCityCyclic(false);
        provinceAndCityPickerDialog.setProvinceCyclic(false);
        provinceAndCityPickerDialog.setOnAreaSelectListener(new ProvinceCityPicker.OnAreaSelectListener() {
            // The three names are joined with no separator, and the result is later submitted as
            // the city value.
            @Override
            public void onAreaSelected(ProvinceEntity provinceEntry, CityEntity city, DistrictEntity area) {
                //省级选择
                bankcardcity.setText(provinceEntry.getAreaName() + city.getAreaName() + area.getAreaName());
            }

            @Override
            public void onLoadFailed() {
                ToastUtil.showResource(getBaseContext(), R.string.information_back_up);
            }
        });
        provinceAndCityPickerDialog.execute(getString(R.string.cancel), getString(R.string.cancel), getString(R.string.cancel));
    }

    private void showBankPicker() {
        // Hides the keyboard first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerView<String>(this);
            mCapitalObjectoptions1Items = new ArrayList<>();
            mCapitalObjectoptions1Items = loadBankNames();
            optionsPicker.setPicker(mCapitalObjectoptions1Items);
            optionsPicker.setCyclic(false);
            optionsPicker.setTitle(getString(R.string.bank_card_choose));
            optionsPicker.setSelectOptions(0);
            optionsPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 is the chosen row index into the same list passed to setPicker, so
                    // the text shown is the bank name in that row.
                    bankcardtype.setText(mCapitalObjectoptions1Items.get(options1));
                }
            });
        }
        optionsPicker.show();
    }


    /**
     * Arrays.asList gives a fixed-size view of the resource array, which bankList keeps. The copy
     * into a new ArrayList is what makes the returned list resizable.
     */
    public ArrayList<String> loadBankNames() {
        bankList = Arrays.asList(getResources().getStringArray(R.array.bank_names));

        return new ArrayList<>(bankList);
    }

    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter();
    }

}
