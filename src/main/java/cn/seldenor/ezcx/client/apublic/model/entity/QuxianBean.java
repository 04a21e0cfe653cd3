/*
 * Carries one day's income and order count with its date label, as a plain bean on top of
 * BaseBean. The fields have no access modifier, so code in this package can read or write them
 * directly without going through the accessors.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class QuxianBean extends BaseBean {

    /**
     * everyday_income : float 每日收入
     * everyday_order : int 每日订单
     * date : String 日期
     */

    float everyday_income;
    int everyday_order;
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getEveryday_income() {
        return everyday_income;
    }

    public void setEveryday_income(float everyday_income) {
        this.everyday_income = everyday_income;
    }

    public int getEveryday_order() {
        return everyday_order;
    }

    public void setEveryday_order(int everyday_order) {
        this.everyday_order = everyday_order;
    }
}
