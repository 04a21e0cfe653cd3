// Stand-in for the Amap track service SDK: the answers of the track client (distance, history track, terminal).
package com.amap.api.track;

import com.amap.api.track.j.b.e_2;
import com.amap.api.track.j.b.i_2;

public interface OnTrackListener {
    void a(com.amap.api.track.j.b.c_2 distanceResponse);

    void a(e_2 historyTrackResponse);

    void a(i_2 terminalResponse);
}
