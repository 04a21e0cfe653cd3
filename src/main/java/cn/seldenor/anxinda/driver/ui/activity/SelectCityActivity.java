/*
 * Shows a city picker built from string resources and returns the choice to the calling activity.
 * initViews turns city_names into City entries with pinyin, sorts them, puts three marker rows in
 * front, and hands them to the adapter with the hot_city_names list. Tapping row 0 returns the
 * city passed in through the city extra, tapping row 3 or later returns that row's city, and rows
 * 1 and 2 do nothing. Every return goes through returnCity, which finishes with RESULT_CITY.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.CityListAdapter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.MiscHelper;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;

/**
 * 选择城市。结果码 1001，extra "selected_city"。
 */
public class SelectCityActivity extends BaseActivity<SelectCityActivity, BasePresenter<SelectCityActivity>> {

    /**
     * Callers must check for this code in onActivityResult, not for RESULT_OK.
     */
    public static final int RESULT_CITY = 1001;

    private List<City> cities = new ArrayList<>();

    /**
     * The given city is stored as the city extra and returned unchanged when row 0 is tapped.
     */
    public static void start(Activity activity, String city, int requestCode) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city_list;
    }

    @Override
    protected BasePresenter<SelectCityActivity> createPresenter() {
        return new BasePresenter<SelectCityActivity>() {
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.select_city, "", false, 0, null);
        MiscHelper miscHelper = new MiscHelper();
        for (String name : getResources().getStringArray(R.array.city_names)) {
            // Pinyin is computed once per name here, so the sort compares stored keys.
            cities.add(new City(name, miscHelper.toPinyin(name), ""));
        }
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                // Plain String.compareTo, so the order is case-sensitive character order of the
                // pinyin strings.
                return lhs.getPinyi().compareTo(rhs.getPinyi());
            }
        });
        List<City> hotCities = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.hot_city_names)) {
            hotCities.add(new City(name, miscHelper.toPinyin(name), ""));
        }
        // 前三行是定位城市、热门城市、全部城市的标题行
        cities.add(0, new City("", "2", ""));
        // Each marker is added at index 0 and pushes the previous one down, so after these three
        // calls the list starts 0, 1, 2 and the sorted cities begin at index 3.
        cities.add(0, new City("", "1", ""));
        cities.add(0, new City("", "0", ""));
        ListView listView = (ListView) findViewById(R.id.lv_city);
        listView.setAdapter(new CityListAdapter(this, cities, hotCities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the cities index because the marker rows are part of the
                // list, so position 5 is the third sorted city.
                if (position == 0) {
                    // Returns the city extra, which is null when the screen was started without
                    // one.
                    returnCity(getLocationCity());
                } else if (position >= 3) {
                    returnCity(cities.get(position).getName());
                }
            }
        });
    }

    public String getLocationCity() {
        // Reads the extra on each call rather than keeping a copy.
        return getIntent().getStringExtra("city");
    }

    public void returnCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("selected_city", city);
        setResult(RESULT_CITY, intent);
        finish();
    }
}
