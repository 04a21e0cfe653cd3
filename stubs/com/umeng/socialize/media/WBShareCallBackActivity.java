// Stand-in for Umeng share: the Sina Weibo share callback screen the app subclasses.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
