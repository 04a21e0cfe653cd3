/*
 * Shows a finished trip's recorded route on an AMap map, together with its distance.
 * disablePermissionRecheck configures the map and the polyline style, registers a MileageTracker
 * listener, and then asks the presenter to load orders for the "strokeId" extra. showOrderInfo,
 * given a list of orders, gives the tracker the first order's id and its start and end times, then
 * starts the query. The tracker callbacks write the distance text and draw the trace with start
 * and end markers, and the lifecycle overrides forward each event to the MapView.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.utils.mileage.MileageListener;
import cn.seldenor.ezcx.client.apublic.utils.mileage.MileageTracker;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.OrderFinishPresenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * 行程结束界面
 */

public class ExpressbusOrderFinishActivity extends BaseActivity<ExpressbusOrderFinishActivity, OrderFinishPresenter> {

    private MapView mapView;
    private TextView distanceView;
    private AMap aMap;
    private PolylineOptions polylineOptions;
    private Polyline polyline;

    /**
     * Sets style only, 10 pixels wide and red; the points are set later from tracker callbacks.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions();
        polylineOptions.width(10);
        polylineOptions.color(Color.RED);
    }

    private void updatePolyline() {
        // Nothing is drawn until there are at least two points, because one point makes no line.
        // The first call adds a polyline to the map, and later calls update its points instead of
        // adding another.
        if (polylineOptions.getPoints().size() > 1) {
            if (polyline != null) {
                polyline.setPoints(polylineOptions.getPoints());
            } else {
                polyline = aMap.addPolyline(polylineOptions);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_expressnus_order_finish;
    }

    private MileageTracker mileageCalculator;

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // mapView is assigned in initViews, which must have run before this point. aMap is fetched
        // once and kept.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        // The negative bottom margin pushes the AMap logo below the visible edge.
        uiSettings.setLogoBottomMargin(-50);//隐藏logo
        aMap.getUiSettings().setZoomControlsEnabled(false);//控制缩放按钮是否显示
        aMap.getUiSettings().setTiltGesturesEnabled(false);//设置地图是否可以倾斜
        initPolyline();
        //初始化计算库
        mileageCalculator = new MileageTracker(this);
        //计算库回调
        mileageCalculator.setMileageInfoListener(new MileageListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

            }

            @Override
            public void onDistanceChanged(float distance) {
                // The raw float is appended straight after the label, with no rounding or unit.
                distanceView.setText(getString(R.string.total_distance) + distance);
            }

            @Override
            public void onTraceUpdated(List<LatLng> points) {
                //跟新轨迹
                if (points.size() > 0) {
                    polylineOptions.setPoints(points);
                    updatePolyline();
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(points.get(0))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_staring_point))
                            .title("");
                    aMap.addMarker(markerOption);
                    MarkerOptions markerOption2 = new MarkerOptions();
                    markerOption2.position(points.get(points.size() - 1))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end_point))
                            .title("");
                    aMap.addMarker(markerOption2);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                            (new LatLng(points.get(0).latitude, points.get(0).longitude), aMap.getMaxZoomLevel() - 3));
                }
            }
        });
        // A missing extra gives 0, which is passed to the presenter as it is.
        int strokeId = getIntent().getIntExtra("strokeId", 0);
        presenter.loadPassengers(strokeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is only assigned in initViews, so this line relies on super.onCreate having
        // already run initViews.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mapView = (MapView) findViewById(R.id.map);
        distanceView = (TextView) findViewById(R.id.tv_distance);
    }

    public static void start(Context context, int strokeId) {
        Intent intent = new Intent(context, ExpressbusOrderFinishActivity.class);
        intent.putExtra("strokeId", strokeId);
        context.startActivity(intent);
    }

    /**
     * Uses only the first order, so an empty list throws IndexOutOfBoundsException. The order id
     * becomes the tracker key as a decimal string. Start and end times are parsed as longs and
     * multiplied by 1000, turning seconds into milliseconds, so "1500" becomes 1500000;
     * non-numeric text throws NumberFormatException. All three values are set before queryMileage
     * runs.
     */
    public void showOrderInfo(List<OrdersBean> orders) {
        mileageCalculator.setDriverKey(Integer.toString(orders.get(0).getOrder_id()));
        mileageCalculator.setStartTime(Long.parseLong(orders.get(0).getStart_time()) * 1000);
        mileageCalculator.setEndTime(Long.parseLong(orders.get(0).getEnd_time()) * 1000);
        mileageCalculator.queryMileage();
    }

    @Override
    protected OrderFinishPresenter createPresenter() {
        return new OrderFinishPresenter();
    }


}
