/*
 * Backs the city selection list, whose rows by position are the current located city, a grid of
 * hot cities, a fixed all-cities header, and from the fourth position on one city row with a
 * letter header whenever the pinyin initial changes. The constructor builds the
 * letter-to-first-index map exposed by getAlphaIndexer, using the same initial-letter rule as
 * getView. The first two rows call back into the context as a SelectCityActivity to read the
 * located city and to return a picked hot city. Rows 0 to 2 never show entries 0 to 2 of cities,
 * yet those entries still count in getCount and in the index map.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.SelectCityActivity;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

// 选择城市列表适配器
public class CityListAdapter extends BaseAdapter {


    private List<City> cities;
    private HashMap<String, Integer> alphaIndexer;
    private List<City> hotCities;

    public HashMap<String, Integer> getAlphaIndexer() {
        return alphaIndexer;
    }

    private String[] sectionTitles;
    private Context context;
    CityViewHolder holder;
    private LayoutInflater inflater;

    public CityListAdapter(Context mContext, List<City> cities,
                           List<City> hotCities) {

        inflater = LayoutInflater.from(mContext);
        this.cities = cities;
        context = mContext;
        this.hotCities = hotCities;

        alphaIndexer = new HashMap<String, Integer>();

        sectionTitles = new String[cities.size()];

        // Example: pinyin "anqing", "beijing", "baoding" give A, B, B, so the map is {A=0, B=1};
        // these indexes are positions in the full list, including the three special rows.
        for (int i = 0; i < cities.size(); i++) {

            // 当前汉语拼音首字母
            String currentStr = getInitialLetter(cities.get(i).getPinyi());
            // 上一个汉语拼音首字母，如果不存在为“ ”
            String previewStr = (i - 1) >= 0 ? getInitialLetter(cities.get(
                    i - 1).getPinyi()) : " ";
            // 首字母变化时记录该组的起始位置
            if (!previewStr.equals(currentStr)) {
                String name = getInitialLetter(cities.get(i).getPinyi());
                alphaIndexer.put(name, i);
                sectionTitles[i] = name;
            }
        }

    }

    @Override
    public int getViewTypeCount() {

        // There are four types: location, hot grid, all-cities header and city row, and
        // getItemViewType must stay below this count.
        return 4;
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
    public int getItemViewType(int position) {

        // Positions 0, 1 and 2 are their own types, and every position from 3 on maps to type 3;
        // for example, position 7 gives 3.
        return position >= 3 ? 3 : position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        /**
         * 第一个条目为当前定位城市
         */
        if (type == 0) {

            // Rows 0 to 2 are inflated anew on each call; only city rows reuse convertView.
            convertView = inflater
                    .inflate(R.layout.item_select_city_location, null);
            final TextView locationCity = (TextView) convertView
                    .findViewById(R.id.nameText);
            // The cast requires the context to be a SelectCityActivity, and the text is rebuilt
            // from getLocationCity each time the row is bound.
            locationCity.setText("当前定位城市：" + ((SelectCityActivity) context).getLocationCity());

        }

        /**
         * 第二个条目为GridView，用来显示热门城市
         */
        else if (type == 1) {

            convertView = inflater.inflate(R.layout.item_select_city_hot, null);
            GridView hotCity = (GridView) convertView.findViewById(R.id.cityGrideView);
            // The grid position indexes hotCities, the same list given to CityGridAdapter below,
            // so a tapped cell returns that city's name.
            hotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((SelectCityActivity) context).returnCity(hotCities.get(position).getName());
                }
            });
            hotCity.setAdapter(new CityGridAdapter(context, hotCities));
            TextView tv = (TextView) convertView
                    .findViewById(R.id.gridView_title);
            tv.setText("热门城市");

        }


        /**
         * 第三个条目为“所有/全部城市”
         */
        else if (type == 2) {

            convertView = inflater.inflate(R.layout.item_select_city_whole, null);


        }

        /**
         * 第四个条目开始就是城市列表了
         */
        else {

            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.item_select_city_all, null);
                holder = new CityViewHolder();
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.name);
                holder.headerText = (TextView) convertView
                        .findViewById(R.id.header);

                convertView.setTag(holder);
            } else {
                // A recycled view reaching this branch is always a type 3 row, so its tag is a
                // CityViewHolder.
                holder = (CityViewHolder) convertView.getTag();
            }
            if (position >= 1) {

                holder.nameText.setText(cities.get(position).getName());
                String currentStr = getInitialLetter(cities.get(position)
                        .getPinyi());
                String previewStr = (position - 1) >= 0 ? getInitialLetter(cities
                        .get(position - 1).getPinyi()) : " ";
                // The header appears only when the letter differs from the row above; otherwise it
                // is hidden so a recycled row does not keep an old header.
                if (!previewStr.equals(currentStr)) {
                    holder.headerText.setVisibility(View.VISIBLE);
                    holder.headerText.setText(currentStr);
                } else {
                    holder.headerText.setVisibility(View.GONE);
                }

            }
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class CityViewHolder {
        TextView nameText;
        TextView headerText;
    }

    /**
     * 获取汉语拼音首字母
     */
    private String getInitialLetter(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        // Only the first non-blank char counts: "shanghai" gives "S". A non-letter start gives "#"
        // unless the whole untrimmed string is exactly "0", "1" or "2", which map to string
        // resources.
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            if (str.equals("0")) {
                return context.getString(R.string.hot_car);
            } else if (str.equals("1")) {
                return context.getString(R.string.lately_car);
            } else if (str.equals("2")) {
                return context.getString(R.string.text_car);
            }
        }
        return "#";
    }


}
