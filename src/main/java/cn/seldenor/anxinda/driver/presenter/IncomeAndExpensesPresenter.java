/*
 * Loads one page of the signed-in driver's transaction records, filtered by record type and date,
 * and passes them to IncomeAndExpensesAty. The call shows a loading indicator first. It ends with
 * onRequestComplete after a normal end, or with showNetworkError after a failure.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.IncomeAndExpensesAty;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class IncomeAndExpensesPresenter extends BasePresenter<IncomeAndExpensesAty> {
    public void loadTransactionRecords(final int page, final int type, String date) {
        data.showLoadingWithoutMessage();
        // Preferences are read through the activity itself rather than its application context.
        // The page, type and date values are sent to getTransactionRecords unchanged.
        this.subscriptions.add(ApiClient.getInstance().getTransactionRecords((int) SharedPrefsUtils.getValue(data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), page, type, date).compose(new ApiTransformer<TransactionRecordBean>(data.getApplicationContext())).subscribe(new rx.Observer<TransactionRecordBean>() {
            @Override
            public void onCompleted() {
                IncomeAndExpensesPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                IncomeAndExpensesPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(TransactionRecordBean recordBean) {
                // A reply whose status is not 200 is dropped, so the view sees only
                // onRequestComplete and no records.
                if (recordBean.getStatus() == 200) {
                    // The record type is passed back so the view fills the matching list.
                    IncomeAndExpensesPresenter.this.data.showRecords(recordBean, type);
                }
            }
        }));
    }
}
