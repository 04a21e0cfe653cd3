/*
 * Issues two authenticated requests for the BalenceAty view: a paged transaction-record query, and
 * a system-configuration query whose system time is passed to enableWithdrawButton. Both read uid
 * and token from shared preferences at call time, with defaults 0 and "". Each adds its
 * subscription to the inherited subscriptions collection and reports through the view held in
 * data. A response is shown only when its status is 200, while completion and failure go to
 * onRequestComplete and showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.BalenceAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.SystemconfigurationBean;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

/**
 * 余额页面的逻辑处理类，主要是用于进行跟余额页面（BalenceAty）相关的一系列网络请求
 */
public class BalancePresenter extends BasePresenter<BalenceAty> {

    /**
     * 获取交易明细列表
     */
    public void loadTransactions(int currentPage, int status, final String back_type) {
        // The loading indicator goes up before subscribing and is paired with onRequestComplete or
        // showNetworkError, since an Rx observer receives at most one of onCompleted or onError.
        data.showLoadingWithoutMessage();
        subscriptions.add(ApiClient.getInstance().getTransactionRecords((int) SharedPrefsUtils.getValue(data, "uid", 0),
                (String) SharedPrefsUtils.getValue(data, "token", ""),
                currentPage, status, back_type)
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<TransactionRecordBean>() {

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TransactionRecordBean transactionrecordbean) {
                        // A non-200 body is dropped silently; onCompleted still runs afterwards,
                        // so the view is told the request finished without receiving new records.
                        if (transactionrecordbean.getStatus() == 200) {
                            data.showTransactionRecord(transactionrecordbean);
                        }
                    }
                }));
    }

    /**
     * 加载系统时间
     */
    public void loadSystemTime() {
        // Unlike loadTransactions, no loading indicator is shown first, yet onCompleted still
        // calls onRequestComplete.
        subscriptions.add(ApiClient.getInstance().getSystemConfiguration((int) SharedPrefsUtils.getValue(data, "uid", 0),
                (String) SharedPrefsUtils.getValue(data, "token", ""))
                .compose(new ApiTransformer(data.getApplicationContext()))
                .subscribe(new rx.Observer<SystemconfigurationBean>() {
                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SystemconfigurationBean systemconfigurationBean) {
                        if (systemconfigurationBean.getStatus() == 200) {
                            data.enableWithdrawButton(systemconfigurationBean.getData().getSystem_time());
                        }
                    }
                }));
    }


}
