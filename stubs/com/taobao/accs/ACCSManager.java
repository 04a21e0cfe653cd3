// Stand-in for ACCS (Alibaba push channel): the app context it keeps, set when the cloud push stand-in starts (PushServiceFactory.init).
package com.taobao.accs;

import android.content.Context;

public final class ACCSManager {
    public static Context mContext;
}
