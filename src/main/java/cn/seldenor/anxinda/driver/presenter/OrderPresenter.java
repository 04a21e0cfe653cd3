/*
 * Looks up passengers near a point and shows the activity one specific order from the reply. Only
 * status 2 sends the request; any other status returns without action. On a 200 reply the list is
 * scanned for the first order whose id equals order_id, and only that order is shown, with the
 * radius used. No loading indicator is shown and errors are only logged, so a miss or a failure
 * leaves the screen as it was.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.PopOrderActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.PassengerListBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observer;

import java.util.List;

public class OrderPresenter extends BasePresenter<PopOrderActivity> {
    /**
     * 查找订单
     */
    public void findOrder(final int radius, final int status, double latitude, double longitude,final int order_id) {
        if(status==2){
            subscriptions.add(ApiClient.getInstance().getNearbyPassengers((int) SharedPrefsUtils.getValue(this.data, "uid", 0), (String) SharedPrefsUtils.getValue(this.data, "token", ""), radius, latitude, longitude)
                    .compose(new ApiTransformer(this.data.getApplicationContext()))
                    .subscribe(new Observer<PassengerListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(PassengerListBean bean) {
                            if (bean.getStatus() == 200) {
                                List<OrdersBean> orders = bean.getData().getOrders();
                                // A null or empty list means nothing to show, so the callback
                                // returns quietly.
                                if(orders==null||orders.size()==0){
                                    return;
                                }
                                // Example: with orders of ids 7, 12 and 12 and an order_id of 12,
                                // the first 12 is shown and the loop stops; with an order_id of 5,
                                // nothing is shown.
                                for (OrdersBean order: orders) {
                                   if(order.getOrder_id()==order_id){
                                       data.showOrder(order,radius);
                                       return;
                                   }
                                }
                            }
                        }
                    })
            );
        }

    }
}
