/*
 * Drives MainActivity's server traffic: acceptable orders, appointment summaries, express-bus
 * certification, the user profile, the trip under way, passengers, unread messages and the order
 * mode. Every call reads the signed-in uid and token from shared preferences, runs through
 * ApiTransformer and keeps its subscription in the inherited subscriptions collection. Results
 * reach the view only when the reply status is 200. loadOrderMode is the one method that chains
 * another: after storing the returned mode in preferences, it either calls loadWaitingOrders(1) or
 * switches the view to its online UI.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.AcceptorderBean;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;
import cn.seldenor.ezcx.client.apublic.model.entity.CertificationstatusBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderModeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnderwayStrokeBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UnreadMsgCountBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

public class MainPresenter extends BasePresenter<MainActivity> {
    /**
     * onlyOne is sent to the server and, on success, echoed to onDriverStatusChanged, so the view
     * reacts to the value it requested. loadOrderMode passes 1.
     */
    public void loadWaitingOrders(final int onlyOne) {
        // Unlike the heat-map lookup, the area code here defaults to an empty string when none is
        // stored.
        String adcode = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "adcode", "");
        // The fourth argument is fixed at 2. Only the reply status is checked, and none of the
        // reply's order data is passed to the view.
        subscriptions.add(ApiClient.getInstance().getAcceptableOrders((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), onlyOne, 2, adcode).compose(new ApiTransformer<AcceptorderBean>(data.getApplicationContext())).subscribe(new rx.Observer<AcceptorderBean>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(AcceptorderBean acceptorderBean) {
                if (acceptorderBean.getStatus() == 200) {
                    MainPresenter.this.data.onDriverStatusChanged(onlyOne);
                }
            }
        }));
    }

    public void loadAppointments() {
        // Preferences are read through the activity object here, and both trailing arguments are
        // fixed at 1.
        subscriptions.add(ApiClient.getInstance().getAppointmentSummary((int) SharedPrefsUtils.getValue(data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), 1, 1).compose(new ApiTransformer<AppointmentBean>(data.getApplicationContext())).subscribe(new rx.Observer<AppointmentBean>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(AppointmentBean appointmentBean) {
                if (appointmentBean.getStatus() == 200) {
                    MainPresenter.this.data.showAppointments(appointmentBean.getData());
                }
            }
        }));
    }

    public void loadExpressBusStatus() {
        // Queries certification status with the module fixed to "expressbus". Errors are only
        // printed and completion is ignored, so a failed check leaves the view untouched.
        subscriptions.add(ApiClient.getInstance().getCertificationStatus((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", ""), "expressbus").compose(new ApiTransformer<CertificationstatusBean>(data.getApplicationContext())).subscribe(new rx.Observer<CertificationstatusBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(CertificationstatusBean certificationstatusBean) {
                if (certificationstatusBean.getStatus() == 200) {
                    MainPresenter.this.data.onCertificationStatus(certificationstatusBean.getData());
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void loadUserInfo() {
        // Same profile request as in MainMainPresenter, but success goes to this view's
        // updateUserInfo.
        subscriptions.add(ApiClient.getInstance().getUserInfo((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UserEntry>(data.getApplicationContext())).subscribe(new rx.Observer<UserEntry>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UserEntry userEntry) {
                if (userEntry.getStatus() == 200) {
                    MainPresenter.this.data.updateUserInfo(userEntry.getData());
                }
            }
        }));
    }

    public void loadUnderwayStroke() {
        subscriptions.add(ApiClient.getInstance().getUnderwayStroke((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UnderwayStrokeBean>(data.getApplicationContext())).subscribe(new rx.Observer<UnderwayStrokeBean>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UnderwayStrokeBean underwayStrokeBean) {
                // A non-200 reply shows no trip, yet still ends with onRequestComplete.
                if (underwayStrokeBean.getStatus() == 200) {
                    MainPresenter.this.data.showUnderwayStroke(underwayStrokeBean.getData());
                }
            }
        }));
    }

    public void loadUnreadCount() {
        subscriptions.add(ApiClient.getInstance().getUnreadMsgCount((int)  SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "token", "")).compose(new ApiTransformer<UnreadMsgCountBean>(data.getApplicationContext())).subscribe(new rx.Observer<UnreadMsgCountBean>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(UnreadMsgCountBean bean) {
                if (bean.getStatus() == 200) {
                    MainPresenter.this.data.showUnreadCount(bean.getData().getUnread());
                }
            }
        }));
    }

    public void loadPassengerList(final int isUnderway) {
        // isUnderway is sent to the server and passed back with the order list, so the view knows
        // which list the orders belong to.
        this.subscriptions.add(ApiClient.getInstance().getPassengerList((int)  SharedPrefsUtils.getValue(data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), isUnderway).compose(new ApiTransformer<PassengerListBean>(data.getApplicationContext())).subscribe(new rx.Observer<PassengerListBean>() {
            @Override
            public void onCompleted() {
                MainPresenter.this.data.onRequestComplete();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(PassengerListBean bean) {
                if (bean.getStatus() == 200) {
                    MainPresenter.this.data.onOrdersReceived(isUnderway, bean.getData().getOrders());
                } else {
                    // This is the only call in the class that surfaces a non-200 reply, as a short
                    // toast of the server's error_desc. The other calls drop such replies
                    // silently.
                    ToastUtil.showShort(data.getApplicationContext(),bean.getError_desc());
                }
            }
        }));
    }

    /**
     * Only newModeType is sent to the server. orderType stays on the device and only picks the
     * follow-up step after a successful reply.
     */
    public void loadOrderMode(final int newModeType, final int orderType) {
        this.subscriptions.add(ApiClient.getInstance().getOrderMode((int) SharedPrefsUtils.getValue(data, "uid", 0), (String) SharedPrefsUtils.getValue(data, "token", ""), newModeType).compose(new ApiTransformer<OrderModeBean>(data.getApplicationContext())).subscribe(new rx.Observer<OrderModeBean>() {
            @Override
            public void onCompleted() {
                // Completion hides the loading indicator instead of calling onRequestComplete,
                // although this method does not show one itself.
                MainPresenter.this.data.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                MainPresenter.this.data.showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onNext(OrderModeBean bean) {
                if (bean.getStatus() == 200) {
                    OrderModeBean.DataBean modeBean = bean.getData();
                    // The returned mode is saved under four preference keys before any follow-up
                    // runs: order type and type boxed as Integer, and start and end times boxed as
                    // Long.
                    SharedPrefsUtils.putSharedValue(MainPresenter.this.data.getApplicationContext(), "morderType", Integer.valueOf(modeBean.getOrder_type()));
                    SharedPrefsUtils.putSharedValue(MainPresenter.this.data.getApplicationContext(), "mtype", Integer.valueOf(modeBean.getType()));
                    SharedPrefsUtils.putSharedValue(MainPresenter.this.data.getApplicationContext(), "morderstarttime", Long.valueOf(modeBean.getStart_time()));
                    SharedPrefsUtils.putSharedValue(MainPresenter.this.data.getApplicationContext(), "morderendtime", Long.valueOf(modeBean.getEnd_time()));
                    // Example: loadOrderMode(m, 0) saves the mode, then requests waiting orders
                    // with onlyOne set to 1, whose success calls onDriverStatusChanged(1).
                    // loadOrderMode(m, 3) saves the mode and calls showOnlineUi directly.
                    if (orderType == 0) {
                        MainPresenter.this.loadWaitingOrders(1);
                    } else {
                        MainPresenter.this.data.showOnlineUi();
                    }
                }
            }
        }));
    }
}
