// Stand-in for Alibaba NLS (speech SDK): the results the client reports; the app overrides onTtsResult.
package com.alibaba.idst.nls;

public abstract class NlsListener {
    /** status: 6 begin, 7 data, 8 finished, 530 error; result holds the audio bytes of that step. */
    public void onTtsResult(int status, byte[] result) {
    }
}
