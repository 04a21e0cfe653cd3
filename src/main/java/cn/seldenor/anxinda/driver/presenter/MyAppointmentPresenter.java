/*
 * Loads pages of appointment data for the appointment activity from three endpoints: summary, list
 * and history. Each call passes the stored user id and token, then a fixed 10, then the page
 * number. All three deliver to the same onAppointmentsLoaded callback, so the activity cannot tell
 * which endpoint produced a result unless it tracks which method it called. Only loadAppointments
 * calls showLoading before its request, while all three call dismissLoading on completion.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MyAppointmentAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class MyAppointmentPresenter extends BasePresenter<MyAppointmentAty> {

    /**
     * Calls getAppointmentSummary. The activity itself is passed to SharedPrefsUtils as the
     * context for reading the uid and token.
     */
    public void loadAppointments(int page) {
        mData.showLoading();
        // The literal 10 is the third argument on each of the three endpoints and always comes
        // before the caller's page value.
        mSubscriptions.add(ApiClient.getInstance().getAppointmentSummary(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                10, page)
                .compose(new ApiTransformer<AppointmentBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<AppointmentBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AppointmentBean appointmentBean) {
                        if (appointmentBean.getStatus() == 200) {
                            mData.onAppointmentsLoaded(appointmentBean.getData());
                        }
                    }
                }));
    }

    /***
     * 获取我的预约列表
     */
    public void loadAppointmentList(int page) {
        // No showLoading call comes before this request, though onCompleted still calls
        // dismissLoading.
        mSubscriptions.add(ApiClient.getInstance().getAppointmentList(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                10, page)
                .compose(new ApiTransformer<AppointmentBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<AppointmentBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AppointmentBean appointmentBean) {
                        if (appointmentBean.getStatus() == 200) {
                            // Hands the data to the same onAppointmentsLoaded used by the summary
                            // and history loaders.
                            mData.onAppointmentsLoaded(appointmentBean.getData());
                        }
                    }
                }));
    }

    /***
     * 获取我的预约历史
     */
    public void loadAppointmentHistory(int page) {
        // History is fetched the same way as the list: it also has no showLoading call and uses
        // the same 10-then-page arguments.
        mSubscriptions.add(ApiClient.getInstance().getAppointmentHistory(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                10, page)
                .compose(new ApiTransformer<AppointmentBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<AppointmentBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AppointmentBean appointmentBean) {
                        // A non-200 status delivers nothing to the activity from this observer.
                        if (appointmentBean.getStatus() == 200) {
                            mData.onAppointmentsLoaded(appointmentBean.getData());
                        }
                    }
                }));
    }
}
