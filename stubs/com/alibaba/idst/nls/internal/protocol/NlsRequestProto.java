// Stand-in for Alibaba NLS (speech SDK): request configuration bound to the app context.
package com.alibaba.idst.nls.internal.protocol;

import android.content.Context;

public class NlsRequestProto {
    final Context context;

    public NlsRequestProto(Context context) {
        this.context = context;
    }
}
