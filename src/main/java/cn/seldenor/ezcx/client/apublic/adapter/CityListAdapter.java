/*
 * Extends SearchResultAdapter to show a letter header above the first row of each pinyin initial.
 * The constructor maps each uppercased initial to the first index where it appears, and getView
 * shows the header only on that row.
 */
package cn.seldenor.ezcx.client.apublic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

import java.util.HashMap;
import java.util.List;

/**
 * 国家/地区区号列表，按拼音首字母分组，每组第一行显示字母
 */
public class CityListAdapter extends SearchResultAdapter {
    /**
     * Filled once in the constructor, so it does not follow later changes to the list.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();

    /**
     * The cities must already be sorted by pinyin, so that each letter forms one run.
     */
    public CityListAdapter(Context context, List<City> cities) {
        super(context, cities);
        // If the list is not sorted, a letter that appears in two runs gets a header only on its
        // first run.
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
        // Each pinyin must be non-empty, or substring(0, 1) throws. For example, shanghai gives S.
        return ((City) getItem(position)).getPinyi().substring(0, 1).toUpperCase();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView header = (TextView) view.findViewById(R.id.header);
        String letter = getLetter(position);
        // Visibility is set on every call, not only on inflate, because a recycled row may have
        // shown a header before.
        boolean first = letterPositions.get(letter) == position;
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText(letter);
        return view;
    }
}
