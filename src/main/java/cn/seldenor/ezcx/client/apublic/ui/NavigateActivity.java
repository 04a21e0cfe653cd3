/*
 * Drives turn-by-turn navigation with the AMap navigation SDK, using naviManager, naviView and the
 * origin, destination and waypoint lists from BaseNavigateActivity. startNavigate passes
 * coordinates and a status and starts the page for a result. onCreate sets up the map view and
 * title; the SDK's onInitNaviSuccess triggers a drive-route calculation, and
 * onCalculateRouteSuccess starts navigation. Each onNaviInfoUpdate turns the remaining distance
 * and time into display strings and broadcasts them.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.DistanceUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviInfo;

public class NavigateActivity extends BaseNavigateActivity {

    private HeadLayout headLayout;

    /**
     * 打开导航页面
     *
     * @param context
     * @param oLat          起点纬度
     * @param oLng          起点经度
     * @param dLat          终点纬度
     * @param dLng          终点经度
     */
    public static void startNavigate(Context context, double oLat, double oLng, double dLat, double dLng, int status,
                                     int requestCode) {
        Intent intent = new Intent(context, NavigateActivity.class);
        intent.putExtra("originLat", oLat);
        intent.putExtra("originLng", oLng);
        intent.putExtra("destinationLat", dLat);
        intent.putExtra("destinationLng", dLng);
        intent.putExtra("status", status);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Logger.logEmpty();
        naviManager.startNavi(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate so the window has it from the
        // start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Setting RESULT_OK here means the caller gets OK however this page is left.
        setResult(Activity.RESULT_OK);
        setContentView(R.layout.activity_eb_navigate);
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view needs the activity lifecycle forwarded to it, starting with this onCreate
        // call.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // A missing status extra defaults to 1, the pick-up title.
        int status = getIntent().getIntExtra("status", 1);
        headLayout.setTitle(getString(status == 1 ? R.string.to_take_passenger : R.string.to_send_passenger));
    }


    @Override
    protected void onDestroy() {


        super.onDestroy();
    }

    @Override
    public void onInitNaviSuccess() {
        Logger.logEmpty();

        int strategy = 0;
        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = naviManager.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("strategy = " + strategy);
        // Uses the origin, destination and waypoint lists held by the base class.
        naviManager.calculateDriveRoute(originList, destinationList, routePoints, 2);
    }


    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        super.onNaviInfoUpdate(naviinfo);

        float mdistance = naviinfo.getPathRetainDistance();
        int mduration = naviinfo.getPathRetainTime();
        Logger.log("**mdistance111===**" + mdistance + "**mduration111===**" + mduration);
        String disStr;
        String timeStr;
        // For 1530 metres this gives DistanceUtils.divide(1530, 1000) plus the kilometre text; for
        // 800 it gives "800.0" plus the metre text, because a float is concatenated.
        if (mdistance >= 1000) {
            disStr = DistanceUtils.divide(mdistance, 1000f) + getString(R.string.kilometer);
        } else {
            disStr = mdistance + getString(R.string.mi);
        }

        // Integer division drops seconds: 125 seconds gives 2 plus the minute text, 45 seconds
        // gives 45 plus the seconds text.
        int mDur = mduration / 60;
        if (mDur > 0) {
            timeStr = mDur + getString(R.string.minute);
        } else {
            timeStr = mduration + getString(R.string.miao);
        }
        // Listeners of this action receive the preformatted distance and duration strings rather
        // than raw numbers.
        Intent intent = new Intent("cn.seldenor.anxinda.driver.ACTION_NAVIGATE_INFO_UPDATE");
        intent.putExtra("distance", disStr);
        intent.putExtra("duration", timeStr);
        sendBroadcast(intent);
    }
}
