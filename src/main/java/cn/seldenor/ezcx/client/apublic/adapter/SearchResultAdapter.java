/*
 * Backs a ListView with a plain list of City entries. It inflates item_select_city_all rows and
 * fills the name view with the city name and its getQuhao value. CityListAdapter builds on getItem
 * and getView to add letter headers.
 */
package cn.seldenor.ezcx.client.apublic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

import java.util.List;

/**
 * 国家/地区搜索结果列表，不分组；每行为名称和区号
 */
public class SearchResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<City> results;

    public SearchResultAdapter(Context context, List<City> results) {
        inflater = LayoutInflater.from(context);
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_city_all, parent, false);
            // The header is hidden only when a row is first inflated. Recycled rows keep whatever
            // visibility they had, so subclasses that show it must reset it themselves.
            convertView.findViewById(R.id.header).setVisibility(View.GONE);
        }
        City city = results.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(city.getName() + "  " + city.getQuhao());
        return convertView;
    }
}
