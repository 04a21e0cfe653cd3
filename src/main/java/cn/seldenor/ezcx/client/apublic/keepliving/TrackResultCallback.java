package cn.seldenor.ezcx.client.apublic.keepliving;

import com.amap.api.track.OnTrackListener;
import com.amap.api.track.j.b.c_2;
import com.amap.api.track.j.b.e_2;
import com.amap.api.track.j.b.i_2;

/**
 * 猎鹰轨迹查询回调的空实现,使用时只覆写关心的结果
 */
public class TrackResultCallback implements OnTrackListener {

    /**
     * Left empty on purpose. Subclasses override only the result they need.
     */
    @Override
    public void a(c_2 distanceResponse) {
    }

    @Override
    public void a(e_2 historyTrackResponse) {
    }

    @Override
    public void a(i_2 terminalResponse) {
    }
}
