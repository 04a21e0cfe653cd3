package cn.seldenor.ezcx.client.apublic.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Description：
 * 1、保存轨迹(计算里程对)
 */
@Entity
public class GDLocationPath {
    @Id(autoincrement = true)
    private Long id;
    private String uniqueKey;
    private float distance;
    private long time;//两个坐标点相差的时间

    public GDLocationPath(Long id, String uniqueKey, float distance, long time) {
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.distance = distance;
        this.time = time;
    }
    public float getDistance() {
        return this.distance;
    }
    public Long getId() {
        return this.id;
    }
    public long getTime() {
        return this.time;
    }
    public String getUniqueKey() {
        return this.uniqueKey;
    }
    public void setDistance(float distance) {
        this.distance = distance;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        return "GDLocationPath{" +
                "id=" + id +
                ", uniqueKey='" + uniqueKey + '\'' +
                ", distance=" + distance +
                ", time=" + time +
                '}';
    }

    @Generated(hash = 135935829)
    public GDLocationPath() {
    }
}
