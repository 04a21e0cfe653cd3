package cn.seldenor.ezcx.expressbus.api;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.GatheringBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;
import cn.seldenor.ezcx.expressbus.bean.GrabOrderBean;
import cn.seldenor.ezcx.expressbus.bean.PeiceDetailedBean;

import d.a0;

import h.q.l;

/**
 * Each method posts one body to the given path; the mixed case in some paths is kept as written.
 */
public interface ExpressbusService {

    @l("express/nearbyorder")
    i.b_2<ExpressbusListBean> getNearbyOrders(@h.q.a_2 a0 body);

    @l("express/competitionorder")
    i.b_2<GrabOrderBean> grabOrder(@h.q.a_2 a0 body);

    @l("express/gathering")
    i.b_2<GatheringBean> submitGathering(@h.q.a_2 a0 body);

    @l("comments/ordercomments")
    i.b_2<BaseBean> submitComments(@h.q.a_2 a0 body);

    @l("express/priceDetail")
    i.b_2<PeiceDetailedBean> getPriceDetail(@h.q.a_2 a0 body);


    @l("express/cancelorder")
    i.b_2<QuxiaoBean> cancelOrder(@h.q.a_2 a0 body);

    @l("express/cancelOrderNoContact")
    i.b_2<QuxiaoBean> cancelOrderNoContact(@h.q.a_2 a0 body) ;

}
