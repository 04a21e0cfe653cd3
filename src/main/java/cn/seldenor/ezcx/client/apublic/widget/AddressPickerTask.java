/*
 * Adapts AreaPickerTask to the region.picker.data.entity types: the three picked JSON areas become
 * Province, City and District built from areaId and areaName, and a load failure becomes onFailed.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.Activity;

import org.json.JSONObject;

import region.picker.data.entity.City;
import region.picker.data.entity.District;
import region.picker.data.entity.Province;

/**
 * 省市区选择，结果为 Province / City / District
 */
public class AddressPickerTask extends AreaPickerTask {
    private OnAddressSelectListener onAddressSelectListener;

    public AddressPickerTask(Activity activity) {
        super(activity);
    }

    public void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }

    @Override
    protected void onPicked(JSONObject province, JSONObject city, JSONObject district) {
        // optString gives an empty string for a missing key, so an area without areaId or areaName
        // still yields an entity. The listener is called without a null check, so it has to be set
        // before the task finishes loading.
        onAddressSelectListener.onAddressSelected(
                new Province(province.optString("areaId"), province.optString("areaName")),
                new City(city.optString("areaId"), city.optString("areaName")),
                new District(district.optString("areaId"), district.optString("areaName")));
    }

    @Override
    protected void onLoadError() {
        onAddressSelectListener.onFailed();
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(Province province, City city, District district);

        void onFailed();
    }
}
