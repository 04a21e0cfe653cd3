package cn.seldenor.anxinda.driver.presenter;

import android.content.Context;

import cn.seldenor.anxinda.driver.ui.activity.IncomeAndExpensesAty;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.common.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

/**
 * Loads one page of income and expense records, filtered by type and date.
 */
public class IncomeAndExpensesPresenter extends BasePresenter<IncomeAndExpensesAty> {
    public void loadTransactionRecords(final int specialType, final int page, String date) {
        data.showLoadingWithoutMessage();
        // The activity itself is passed as the preferences context here.
        this.subscriptions.a(ApiClient.getInstance().getTransactionRecords(((Integer) SharedPrefsUtils.getValue(data, "uid", Integer.valueOf(0))).intValue(), (String) SharedPrefsUtils.getValue((Context) data, "token", ""), specialType, page, date).a(new ApiTransformer<TransactionRecordBean>(data.getApplicationContext())).a(new i.c_2<TransactionRecordBean>() {
            @Override
            public void a() {
                IncomeAndExpensesPresenter.this.data.onRequestComplete();
            }

            @Override
            public void a(Throwable e) {
                IncomeAndExpensesPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void a(TransactionRecordBean recordBean) {
                if (recordBean.getStatus() == 200) {
                    // The page number is passed back so the view can tell whether to replace the
                    // list (first page) or append to it.
                    IncomeAndExpensesPresenter.this.data.showRecords(recordBean, page);
                }
            }
        }));
    }
}
