package cn.seldenor.ezcx.client.apublic.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OrderInfo {
    @Id(autoincrement = true)
    private Long id;
    private String uniqueKey;//订单id
    private long arriveOriginTime;//到达起点时间,以时间戳形式保存
    private long passengerUpTime;//乘客上车时间
    private long arriveDestinationTime;//到达终点时间

    public long getArriveDestinationTime() {
        return this.arriveDestinationTime;
    }
    public void setArriveDestinationTime(long arriveDestinationTime) {
        this.arriveDestinationTime = arriveDestinationTime;
    }
    public long getArriveOriginTime() {
        return this.arriveOriginTime;
    }
    public void setArriveOriginTime(long arriveOriginTime) {
        this.arriveOriginTime = arriveOriginTime;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getPassengerUpTime() {
        return this.passengerUpTime;
    }
    public void setPassengerUpTime(long passengerUpTime) {
        this.passengerUpTime = passengerUpTime;
    }
    public String getUniqueKey() {
        return this.uniqueKey;
    }
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "id=" + id +
                ", uniqueKey='" + uniqueKey + '\'' +
                ", arriveOriginTime=" + arriveOriginTime +
                ", passengerUpTime=" + passengerUpTime +
                ", arriveDestinationTime=" + arriveDestinationTime +
                '}';
    }

    @Generated(hash = 629894764)
    public OrderInfo(Long id, String uniqueKey, long arriveOriginTime, long passengerUpTime, long arriveDestinationTime) {
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.arriveOriginTime = arriveOriginTime;
        this.passengerUpTime = passengerUpTime;
        this.arriveDestinationTime = arriveDestinationTime;
    }
    @Generated(hash = 1557419946)
    public OrderInfo() {
    }

}
