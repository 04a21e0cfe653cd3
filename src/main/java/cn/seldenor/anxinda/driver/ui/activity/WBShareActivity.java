/*
 * Subclass of Umeng's WBShareCallBackActivity that adds nothing, inheriting its share-callback
 * handling.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
