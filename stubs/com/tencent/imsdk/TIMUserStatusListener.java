// Stand-in for Tencent IM (imsdk): user status listener (kicked off, signature expired); nothing in the process raises these.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
