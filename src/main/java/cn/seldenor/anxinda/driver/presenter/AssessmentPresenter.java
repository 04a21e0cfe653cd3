/*
 * Loads the driver's assessment statistics for a day and page, plus the extra parameters in map,
 * and hands the data of a status 200 reply to the activity. Unlike most presenters here it does
 * not start a loading indicator. It still calls onRequestComplete on completion and
 * showNetworkError on failure.
 */
package cn.seldenor.anxinda.driver.presenter;

import android.support.v4.util.ArrayMap;

import cn.seldenor.anxinda.driver.ui.activity.AssessmentStatisticalAty;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverAssessInfoBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observer;

public class AssessmentPresenter extends BasePresenter<AssessmentStatisticalAty> {
    /**
     * day, page and map are forwarded as given, with no range or content checks; uid and token
     * come from preferences, defaulting to 0 and an empty string.
     */
    public void loadAssessment(int day, int page, ArrayMap<String, Object> map) {
        subscriptions.add(ApiClient.getInstance().getDriverAssessInfo((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(this.data, "token", ""), day, page, map)
                .compose(new ApiTransformer(this.data.getApplicationContext()))
                .subscribe(new Observer<DriverAssessInfoBean>() {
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
                    public void onNext(DriverAssessInfoBean bean) {
                        // Non-200 statuses are dropped without telling the user.
                        if (bean.getStatus() == 200) {
                            data.bindAssessment(bean.getData());
                        }
                    }
                }));
    }
}
