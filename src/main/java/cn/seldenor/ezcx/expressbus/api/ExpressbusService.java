/*
 * Retrofit interface declaring the POST endpoints that ExpressbusApi calls, as paths relative to
 * the Retrofit base URL. Each method takes the whole encrypted parameter set as one RequestBody
 * and returns an RxJava Observable of the response bean, parsed from the reply.
 */
package cn.seldenor.ezcx.expressbus.api;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.GatheringBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;
import cn.seldenor.ezcx.expressbus.bean.GrabOrderBean;
import cn.seldenor.ezcx.expressbus.bean.PeiceDetailedBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface ExpressbusService {

    @POST("express/nearbyorder")
    Observable<ExpressbusListBean> getNearbyOrders(@Body RequestBody body);

    @POST("express/competitionorder")
    Observable<GrabOrderBean> grabOrder(@Body RequestBody body);

    /**
     * Called by ExpressbusApi.addAdditionalCharge, which uses a different method name for this
     * endpoint.
     */
    @POST("express/gathering")
    Observable<GatheringBean> submitGathering(@Body RequestBody body);

    @POST("comments/ordercomments")
    Observable<BaseBean> submitComments(@Body RequestBody body);

    @POST("express/priceDetail")
    Observable<PeiceDetailedBean> getPriceDetail(@Body RequestBody body);


    @POST("express/cancelorder")
    Observable<QuxiaoBean> cancelOrder(@Body RequestBody body);

    /**
     * Takes the same kind of body as cancelOrder but is posted to a separate path; its caller adds
     * lat and lon to the parameters.
     */
    @POST("express/cancelOrderNoContact")
    Observable<QuxiaoBean> cancelOrderNoContact(@Body RequestBody body) ;

}
