/*
 * Fetches one page of the driver's passenger evaluations and hands it to the activity. The request
 * carries the stored uid and token plus the page index, page size and a parameter map passed
 * through unchanged. A 200 status calls showData, completion calls onRequestComplete and failure
 * calls showNetworkError.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.support.v4.util.ArrayMap;

import cn.seldenor.anxinda.driver.ui.activity.EvaluationPassengerAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverEvaluationPassengersBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import rx.Subscriber;

/**
 * 司机待评价乘客
 */

public class EvaluationPassengerPresenter extends BasePresenter<EvaluationPassengerAty> {

    /**
     * @param  pageIndex 页面汇效标
     * */
    public void loadPassengerEvaluations(int pageIndex, int pageSize, ArrayMap<String, Object> params) {
        // No loader is shown before this request, unlike the submit presenters; the caller's
        // params map is forwarded as given.
        compositeSubscription.add(ApiClient.getInstance()
                .getDriverEvaluations(((int) SharedPrefsUtils.getValue(data, "uid", 0)),
                        ((String) SharedPrefsUtils.getValue(data, "token", "")),
                        pageIndex, pageSize, params)
                .compose(new ApiTransformer<DriverEvaluationPassengersBean>(data.getApplicationContext()))
                .subscribe(new Subscriber<DriverEvaluationPassengersBean>() {
                    @Override
                    public void onNext(DriverEvaluationPassengersBean bean) {
                        // On a non-200 status showData is skipped and only onRequestComplete
                        // follows, so the list on screen is left as it was.
                        if (bean.getStatus() == 200) {
                            data.showData(bean.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        data.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.showNetworkError();
                        e.printStackTrace();
                    }
                })
        );
    }

}
