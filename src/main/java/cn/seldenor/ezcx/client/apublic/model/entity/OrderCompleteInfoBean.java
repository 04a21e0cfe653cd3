/*
 * Wraps one OrdersBean under the property name stroke and the string z_price, beside what BaseBean
 * holds; both stay null until set.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 行程订单的详情
 */

public class OrderCompleteInfoBean extends BaseBean {

    private OrdersBean stroke;
    private String z_price;

    public OrdersBean getStroke() {
        return stroke;
    }

    public String getZ_price() {
        return z_price;
    }

    public void setStroke(OrdersBean stroke) {
        this.stroke = stroke;
    }

    public void setZ_price(String z_price) {
        this.z_price = z_price;
    }
}
