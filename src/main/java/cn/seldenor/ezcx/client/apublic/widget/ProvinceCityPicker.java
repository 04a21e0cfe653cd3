/*
 * Adapts AreaPickerTask to the region.picker.model.entity types: the three picked JSON areas
 * become ProvinceEntity, CityEntity and DistrictEntity from areaId and areaName, and a load
 * failure becomes onLoadFailed.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;

import org.json.JSONObject;

import region.picker.model.entity.CityEntity;
import region.picker.model.entity.DistrictEntity;
import region.picker.model.entity.ProvinceEntity;

/**
 * 省市区选择，结果为 ProvinceEntity / CityEntity / DistrictEntity
 */
public class ProvinceCityPicker extends AreaPickerTask {
    private OnAreaSelectListener onAreaSelectListener;

    public ProvinceCityPicker(Activity activity) {
        super(activity);
    }

    public void setOnAreaSelectListener(OnAreaSelectListener onAreaSelectListener) {
        this.onAreaSelectListener = onAreaSelectListener;
    }

    @Override
    protected void onPicked(JSONObject province, JSONObject city, JSONObject district) {
        // Missing keys become empty strings through optString. onAreaSelectListener is called
        // without a null check, so it needs to be set before the task finishes loading.
        onAreaSelectListener.onAreaSelected(
                new ProvinceEntity(province.optString("areaId"), province.optString("areaName")),
                new CityEntity(city.optString("areaId"), city.optString("areaName")),
                new DistrictEntity(district.optString("areaId"), district.optString("areaName")));
    }

    @Override
    protected void onLoadError() {
        onAreaSelectListener.onLoadFailed();
    }

    public interface OnAreaSelectListener {
        void onAreaSelected(ProvinceEntity province, CityEntity city, DistrictEntity district);

        void onLoadFailed();
    }
}
