/*
 * Drives the nearby-orders list fragment: it fetches orders near the stored location page by page
 * and tries to grab an order. Both requests read uid and token from shared preferences through the
 * fragment's activity and pass through ApiTransformer. Completion calls stopLoading and an error
 * calls stopLoadingAndRefresh. A successful grab hands the new stroke id to handleOrderClick, and
 * a failed one shows a dialog with the server's message.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;
import cn.seldenor.ezcx.expressbus.bean.GrabOrderBean;
import cn.seldenor.ezcx.expressbus.ui.fragment.ExpressbusListFragment;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;

public class ExpressbusListPresenter extends BasePresenter<ExpressbusListFragment> {

    //乘客列表接口
    public void loadOrderList(int page) {
        // Returns early when no fragment is bound, so no request is made. grabOrder has no such
        // check.
        if (data == null) return;
        String lat = (String) SharedPrefsUtils.getValue(data.getActivity().getApplicationContext(), "lat", "0");
        String lon = (String) SharedPrefsUtils.getValue(data.getActivity().getApplicationContext(), "lon", "0");
        // Both coordinates must be "0" to abort. If only one is "0" the request still goes out.
        // When it aborts, the loading state is hidden and a failed-location toast is shown.
        if ("0".equals(lat) && "0".equals(lon)){
            data.hideLoading();
            ToastUtil.showResource(data.getActivity().getApplicationContext(), R.string.failed_to_get_current_location);
            return;
        }
        // Requests 20 orders per page. page is sent as given, and the fragment decides how to
        // merge the results.
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().getNearbyOrders((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""),
                lat, lon, page, 20)
                .compose(new ApiTransformer(data.getActivity())).subscribe(new rx.Observer<ExpressbusListBean>() {
                    @Override
                    public void onCompleted() {
                        data.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.stopLoadingAndRefresh();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpressbusListBean bean) {
                        // A non-200 status leaves the list unchanged apart from onCompleted's
                        // stopLoading.
                        if (bean.getStatus() == 200) {
                            data.showOrders(bean.getData());
                        }
                    }
                }));
    }

    /**
     * orderType is final because the success callback forwards it to handleOrderClick together
     * with the stroke id returned by the server.
     */
    public void grabOrder(int orderId, final String orderType,String cityName,String ADCode,String businessAreas) {
        data.showLoading();
        // Device IMEI, IP and MAC are read through DeviceUtils and sent with the grab request
        // alongside cityName, ADCode and businessAreas.
        String imei = DeviceUtils.getImei(data.getActivity());
        String ip = DeviceUtils.getIpAddress(data.getActivity());
        String mac = DeviceUtils.getMacAddress(data.getActivity());
        subscriptions.add(ExpressbusApi.createLoggingInterceptor().grabOrder((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), orderId, imei, mac, ip,cityName, ADCode, businessAreas)
                .compose(new ApiTransformer(data.getActivity())).subscribe(new rx.Observer<GrabOrderBean>() {
                    @Override
                    public void onCompleted() {
                        data.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.stopLoadingAndRefresh();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GrabOrderBean bean) {
                        // Status 200 opens the grabbed order. Any other status shows error_desc in
                        // the grab failure dialog, so the user sees why the grab was refused.
                        if (bean.getStatus() == 200) {
                            data.handleOrderClick(bean.getData().getStroke_id(), orderType);
                        } else {
                            data.showGrabFailureDialog(bean.getError_desc());
                        }
                    }
                }));
    }
}
