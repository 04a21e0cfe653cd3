// Stand-in for Umeng share: the WeChat callback screen the app subclasses.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
