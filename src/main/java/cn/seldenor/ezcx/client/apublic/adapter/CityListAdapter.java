package cn.seldenor.ezcx.client.apublic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

import java.util.HashMap;
import java.util.List;

/**
 * 国家/地区区号列表，按拼音首字母分组，每组第一行显示字母
 */
public class CityListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<City> cities;
    private HashMap<String, Integer> letterPositions = new HashMap<>();

    /**
     * The cities must already be sorted by pinyin, so that each letter forms one run.
     */
    public CityListAdapter(Context context, List<City> cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
        for (int i = 0; i < cities.size(); i++) {
            String letter = getLetter(i);
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, i);
            }
        }
    }

    /**
     * 每个字母在列表中第一次出现的位置
     */
    public HashMap<String, Integer> getLetterPositions() {
        return letterPositions;
    }

    private String getLetter(int position) {
        return cities.get(position).getPinyi().substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_city_all, parent, false);
        }
        City city = cities.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(city.getName() + "  " + city.getQuhao());
        TextView header = (TextView) convertView.findViewById(R.id.header);
        String letter = getLetter(position);
        boolean first = letterPositions.get(letter) == position;
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText(letter);
        return convertView;
    }
}
