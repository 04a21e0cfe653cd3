/*
 * Fills the hot-city grid inside the city list with one text cell per city, showing only its name;
 * click handling is attached by the grid's owner.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

import java.util.List;

/**
 * 热门城市GridView适配器
 */
public class CityGridAdapter extends BaseAdapter {
    private Context context;
    private List<City> cities;
    private LayoutInflater inflater;

    public CityGridAdapter(Context mContext, List<City> cities) {

        context = mContext;

        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {

        return cities.size();
    }

    @Override
    public Object getItem(int position) {

        // Hands back the position, not the City; the click handler in the city list reads
        // hotCities itself.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new cell and ignores convertView.
        convertView = inflater.inflate(R.layout.item_select_city_hot_child, null);
        TextView text = (TextView) convertView.findViewById(R.id.city_name);
        text.setText(cities.get(position).getName());
        return convertView;
    }
}
