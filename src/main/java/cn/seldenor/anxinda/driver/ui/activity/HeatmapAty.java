package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Bundle;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.HeatmapPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.HeatmapBean;

/**
 * 订单热力图：在地图上标出当前城市的订单分布点。
 */
public class HeatmapAty extends BaseActivity<HeatmapAty, HeatmapPresenter> {

    private MapView mapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heatmap;
    }

    @Override
    protected HeatmapPresenter createPresenter() {
        return new HeatmapPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initViews, so this must follow super.onCreate. The map has
        // to be created before markers are added.
        mapView.onCreate(savedInstanceState);
        presenter.loadHeatmap();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.heat_map, "", false, 0, null);
        mapView = (MapView) findViewById(R.id.mv_heatmap);
    }

    public void addCoverage(List<HeatmapBean.DataBean.CoverageBean> coverage) {
        for (HeatmapBean.DataBean.CoverageBean point : coverage) {
            // Markers are only added, never cleared, so a second load adds duplicate points.
            mapView.getMap().addMarker(new MarkerOptions().position(new LatLng(point.getLat(), point.getLon())));
        }
        // An empty list adds no markers and leaves the camera where it was. Otherwise the camera
        // centres on the first point at zoom 12.
        if (!coverage.isEmpty()) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(coverage.get(0).getLat(), coverage.get(0).getLon()), 12));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before super, the reverse of the startup order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
