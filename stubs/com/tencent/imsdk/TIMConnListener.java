// Stand-in for Tencent IM (imsdk): connection state listener; onConnected is called at login.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
