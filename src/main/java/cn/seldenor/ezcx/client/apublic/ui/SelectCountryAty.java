/*
 * Lets the user pick an entry from a list built from a string resource, and returns the entry's
 * quhao value to the caller with result code 1002 under the "selected_country" extra. The list is
 * sorted by first pinyin letter. A LetterView at the side jumps to the first row for a touched
 * letter and flashes that letter in a floating overlay window. Typing in the search box swaps the
 * full list for filtered copies that match on name, quhao or pinyin, and clearing the box brings
 * the full list back. bindViews must run before initData, which builds the data and installs the
 * listeners.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.adapter.CityListAdapter;
import cn.seldenor.ezcx.client.apublic.adapter.SearchResultAdapter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.MiscHelper;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity.City;
import cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.weiget.LetterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectCountryAty extends BaseActivity implements View.OnClickListener {


    private ImageView backButton;
    private TextView titleView;
    private EditText searchInput;

    private ListView cityListView;
    private ListView searchResultView;
    private TextView noResultView;
    private LetterView letterView;
    private TextView overlayView;
    /**
     * A single shared Runnable, so a pending hide can be cancelled and rescheduled as one task.
     */
    private HideOverlayTask hideOverlayTask;


    /**
     * Maps each letter to the index of its first row in the full list and is taken from the
     * adapter in bindCityAdapter; the touch listener ignores a letter that has no key.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * The full sorted list. Item click positions index into it, so it must keep the same order as
     * the adapter rows.
     */
    private ArrayList<City> cities;
    /**
     * Refilled on every keystroke and shared with searchAdapter, which is notified after each
     * refill.
     */
    private ArrayList<City> searchResults;

    private CityListAdapter cityAdapter;
    private SearchResultAdapter searchAdapter;

    private String[] letters = {"A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X",
            "Y", "Z"};

    private MiscHelper miscHelper;
    private boolean letterTouched;
    private Handler handler;


    @Override
    public void onClick(View v) {
        int ID = v.getId();
        if (ID == R.id.iv_back)
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        initData();

    }

    @Override
    public void onDestroy() {
        // The overlay lives in its own window, so it must be removed before the activity goes away
        // or that window leaks.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.removeViewImmediate(overlayView);
        super.onDestroy();
    }


    private void initData() {
        cities = new ArrayList<>();
        searchResults = new ArrayList<>();
        cityListView.setAdapter(cityAdapter);
        searchAdapter = new SearchResultAdapter(this, searchResults);
        searchResultView.setAdapter(searchAdapter);
        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        //设置搜索监听，监听搜索文字的变化
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text switches to search mode: the letter bar and the full list are
                // hidden, and the results are recomputed from scratch.
                if (s.toString() != null && !TextUtils.isEmpty(s.toString())) {

                    searchResults.clear();
                    letterView.setVisibility(View.GONE);
                    cityListView.setVisibility(View.GONE);
                    filterCities(s.toString());
                    if (searchResults.size() <= 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        searchResultView.setVisibility(View.GONE);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        searchResultView.setVisibility(View.VISIBLE);

                        searchAdapter.notifyDataSetChanged();

                    }
                } else {
                    // Empty text restores the full list and the index. searchResults keeps its
                    // last contents but is no longer shown.
                    letterView.setVisibility(View.VISIBLE);
                    cityListView.setVisibility(View.VISIBLE);
                    searchResultView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.GONE);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto cities because the full-list adapter is built over
                // that same list.
                String qu_hao = cities.get(position).getQuhao();
                selectCountry(qu_hao);
            }
        });

        searchResultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String qu_hao = searchResults.get(position).getQuhao();
                selectCountry(qu_hao);
            }
        });
        // loadCities must come before bindCityAdapter, since the adapter derives the letter
        // positions from entries that are already loaded.
        addOverlayView();
        loadCities();
        bindCityAdapter(cities);
    }

    private void addOverlayView() {
        //初始化Overlay，添加到WindowManager中
        //但是让它不可见
        overlayView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.overlay, null);
        // The overlay is added to the window once and only toggled between visible and hidden
        // afterwards; it is removed from the WindowManager in onDestroy.
        overlayView.setVisibility(View.INVISIBLE);
        //此处特地让它的不可触摸，主要是避免overlay把touch事件拦截
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.addView(overlayView, lp);
    }

    private void bindCityAdapter(List<City> cityList) {
        // Replaces whatever adapter was set earlier. letterPositions is read from the new adapter
        // so the index and the rows match.
        cityAdapter = new CityListAdapter(this, cityList);
        //保存每个字母在列表中对应的位置
        letterPositions = cityAdapter.getLetterPositions();
        cityListView.setAdapter(cityAdapter);

    }

    private void filterCities(String keyword) {
        for (City cityr : cities) {
            // Matching is a plain case-sensitive substring test on all three fields. For example,
            // the keyword "86" hits any entry whose quhao contains 86. Matches are copied into new
            // City objects.
            if (cityr.getName().contains(keyword) || cityr.getQuhao().contains(keyword)
                    || cityr.getPinyi().contains(keyword)) {
                City city = new City(cityr.getName(), cityr.getPinyi(), cityr.getQuhao());
                searchResults.add(city);
            }
        }
        // Sorting the results keeps them grouped by first pinyin letter, like the full list.
        Collections.sort(searchResults, pinyinComparator);
    }

    private void loadCities() {
        ArrayList<City> cityList = buildCityList();
        cities.addAll(cityList);
    }

    private ArrayList<City> buildCityList() {
        ArrayList<City> cityList = new ArrayList<>();
        String[] countryList = getResources().getStringArray(R.array.country_code_list_ch);
        for (String country : countryList) {
            // Each resource string has the form name*quhao. The asterisk is escaped because split
            // takes a regular expression, so an entry "X*123" yields name X and quhao 123.
            String[] cityMap = country.split("\\*");
            String name = cityMap[0];
            String quhao = cityMap[1];
            City city = new City();
            city.setName(name);
            city.setQuhao(quhao);
            // The pinyin drives both sorting and search, which is why bindViews must create
            // miscHelper before this runs.
            city.setPinyi(miscHelper.toPinyin(name));
            cityList.add(city);
        }
        Collections.sort(cityList, pinyinComparator);
        return cityList;
    }

    /**
     * Compares only the first character of each pinyin string, so entries that share a first
     * letter tie. Collections.sort is stable, so tied entries keep their resource order.
     */
    Comparator pinyinComparator = new Comparator<City>() {
        @Override
        public int compare(City lhs, City rhs) {
            return lhs.getPinyi().substring(0, 1).compareTo(rhs.getPinyi().substring(0, 1));
        }
    };

    private void bindViews() {

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        cityListView = (ListView) findViewById(R.id.lv_city);
        searchResultView = (ListView) findViewById(R.id.lv_search_result);
        noResultView = (TextView) findViewById(R.id.tv_noresult);
        letterView = (LetterView) findViewById(R.id.lv_letter);
        letterView.setB(letters);

        //去掉列表边界的滑动阴影
        cityListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        backButton.setOnClickListener(this);
        // Created here because buildCityList, called later from initData, needs it.
        miscHelper = new MiscHelper();

        letterView.setOnTouchingLetterChangedListener(new LetterChangedListener());

        searchInput.setHint(R.string.search_hint);

        titleView.setText(getString(R.string.please_select_region));
        noResultView.setText(getString(R.string.sorry));
    }

    public void selectCountry(String qu_hao) {
        Intent intent = new Intent();
        intent.putExtra("selected_country", qu_hao);
        // The caller reads code 1002 with the selected_country extra; finishing at once delivers
        // it.
        setResult(1002, intent);
        finish();
    }

    /**
     * when touch letter view
     * request list view to scroll a particular position
     */
    private class LetterChangedListener implements LetterView.LetterChangeListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            //该字母首次出现的位置
            letterTouched = false;
            // Letters missing from the map are ignored, so touching a letter with no entries
            // neither scrolls nor shows the overlay.
            if (letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                cityListView.setSelection(position);
                overlayView.setText(s);
                overlayView.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before reposting keeps the overlay up until one
                // second after the last letter change. For example, sliding across three letters
                // within a second hides it only once, one second after the third.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1000);
            }

        }
    }

    //隐藏Overlay的任务
    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    public static void start(Context context, int code) {
        // The context must be an Activity, because the cast is used to start this screen for a
        // result with the caller's request code.
        Intent intent = new Intent(context, SelectCountryAty.class);
        ((Activity) context).startActivityForResult(intent, code);
    }
}
