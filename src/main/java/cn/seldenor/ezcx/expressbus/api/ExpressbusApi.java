/*
 * Lazily created singleton that turns method arguments into encrypted request bodies for
 * ExpressbusService. Each method puts named values into an ArrayMap under the server's snake_case
 * keys, passes the map through ParamEncryptor.buildParams and calls the matching service method.
 * Optional values such as content, label, note and is_responsible are left out of the map rather
 * than sent empty. getService comes from BaseApiClient, and getServiceClass tells it which
 * interface to build.
 */
package cn.seldenor.ezcx.expressbus.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.seldenor.ezcx.client.apublic.base.BaseApiClient;
import cn.seldenor.ezcx.client.apublic.crypt.ParamEncryptor;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.GatheringBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;
import cn.seldenor.ezcx.expressbus.bean.GrabOrderBean;
import cn.seldenor.ezcx.expressbus.bean.PeiceDetailedBean;

import rx.Observable;

public class ExpressbusApi extends BaseApiClient<ExpressbusService,ExpressbusApi> {

    /**
     * volatile, so the double-checked locking below publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ExpressbusApi instance;

    private ExpressbusApi() {
    }

    /**
     * Returns the one shared instance, creating it on the first call. The second null check inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static ExpressbusApi createLoggingInterceptor() {
        if (instance == null) {
            synchronized (ExpressbusApi.class) {
                if (instance == null) {
                    instance = new ExpressbusApi();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<ExpressbusService> getServiceClass() {
        return ExpressbusService.class;
    }

    public Observable<ExpressbusListBean> getNearbyOrders(int uid, String token, String lat, String lon, int by_no, int count) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("by_no", by_no);
        params.put("count", count);

        return getService().getNearbyOrders(ParamEncryptor.buildParams(params));
    }

    public Observable<GrabOrderBean> grabOrder(int uid, String token,
                                           int order_id,String signinHardwareId, String signinImsi, String signinImei, String receiveOrderAddress,String receiveOrderLat
            ,String receiveOrderLon) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);
        params.put("signin_hardware_id", signinHardwareId);
        params.put("signin_imsi", signinImsi);
        params.put("signin_imei", signinImei);
        // platform is always sent as "android" on a grab request.
        params.put("platform", "android");

        params.put("receive_order_address", receiveOrderAddress);
        params.put("receive_order_lat", receiveOrderLat);
        params.put("receive_order_lon", receiveOrderLon);

        return getService().grabOrder(ParamEncryptor.buildParams(params));
    }

    /**
     * Sends the order id and the three fees as doubles, and is routed to the service's
     * submitGathering endpoint.
     */
    public Observable<GatheringBean> addAdditionalCharge(int uid, String token, int order_id,double luqiao_fee,double toll_fee,double parking_fee) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);
        params.put("luqiao_fee", luqiao_fee);
        params.put("toll_fee", toll_fee);
        params.put("parking_fee", parking_fee);
        return getService().submitGathering(ParamEncryptor.buildParams(params));
    }

    public Observable<BaseBean> submitComments(int uid, String token, int order_id, int is_driver, int rank, String content, String label) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);
        params.put("is_driver", is_driver);
        params.put("rank", rank);
        // TextUtils.isEmpty treats null as empty, so a null or empty content or label leaves its
        // key out of the request.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        return getService().submitComments(ParamEncryptor.buildParams(params));
    }

    public Observable<PeiceDetailedBean> getPriceDetail(int uid, String token, int order_id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);

        return getService().getPriceDetail(ParamEncryptor.buildParams(params));
    }


    public Observable<QuxiaoBean> cancelOrder(int uid, String token, int order_id, int is_driver, String note,int responsible) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);
        params.put("is_driver", is_driver);

        if (!TextUtils.isEmpty(note)) {
            params.put("note", note);
        }
        // is_responsible is sent only when responsible equals 1; any other value omits the key
        // entirely.
        if (1 == responsible) {
            params.put("is_responsible", responsible);
        }
        return getService().cancelOrder(ParamEncryptor.buildParams(params));
    }



    /**
     * Unlike cancelOrder, this variant always sends lat and lon and has no responsibility flag.
     */
    public Observable<QuxiaoBean> cancelOrderNoContact(int uid, String token, int order_id, int is_driver, String note, String lat, String lon) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("order_id", order_id);
        params.put("is_driver", is_driver);
        params.put("lat", lat);
        params.put("lon", lon);
        if (!TextUtils.isEmpty(note)) {
            params.put("note", note);
        }

        return getService().cancelOrderNoContact(ParamEncryptor.buildParams(params));
    }
}
