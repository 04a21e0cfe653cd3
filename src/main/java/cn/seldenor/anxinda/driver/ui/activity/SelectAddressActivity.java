/*
 * Lets the user pick an address from map POI search results within a city, or pick or save home
 * and company addresses. start passes a mode and a city. Setup in disablePermissionRecheck reads
 * them, shows the saved common addresses and runs a first search, and each text change searches
 * again through the presenter. Modes 1, 2 and 5 return a tapped result with result code 1001.
 * Modes 3 and 4 pass it to presenter.selectAddress as home (code 0) or company (code 1), and
 * saveCommonAddress stores the user's list in shared preferences. returnMode decides whether a
 * save redraws the common addresses or closes the screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.AddressSearchPresenter;
import cn.seldenor.ezcx.client.apublic.adapter.SearchAddressAdapter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.decoration.DividerItemDecoration;
import cn.seldenor.ezcx.client.apublic.common.listener.OnRecyclerItemClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.CommonAddressBean;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<SelectAddressActivity, AddressSearchPresenter> implements View.OnClickListener {
    private TextView tvCity;
    private EditText etSearch;
    private TextView tvBack;
    private TextView tvHome;
    private TextView tvCompany;
    private RecyclerView recyclerView;
    /**
     * One list shared with the adapter. showSearchResults refills it in place rather than
     * replacing it, so the adapter always sees the current results.
     */
    private List<PoiItem> poiItems;
    private SearchAddressAdapter adapter;
    //city为请求查询时使用的城市；savedCity为保存的城市名
    private String city, savedCity;
    //根据mode值判断将要执行的操作
    private int mode;
    //关键字
    private String keyword;
    private LinearLayout llCommonAddress;
    private List<CommonAddressBean> commonAddresses;
    /**
     * Set true by showCommonAddresses when an entry with a non-zero code exists; nothing here sets
     * it back to false.
     */
    private boolean hasCompanyAddress;
    //根据returnMode值判断是否返回时是否重新显示常用地址
    private int returnMode;
    /**
     * Set true by showCommonAddresses for an entry with code 0; it decides whether tapping Home
     * returns that address or switches to saving one.
     */
    private boolean hasHomeAddress;
    private UserEntry.DataBean.UserBean user;

    //按关键字搜索，关键字为空时以城市名搜索
    private void searchPois() {

        String kwd = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(kwd)) {
            presenter.searchPoi(city,kwd);
        } else {

            // With an empty or all-space box the city name itself is the keyword, e.g. city
            // Shanghai searches for "Shanghai" within Shanghai.
            presenter.searchPoi(city, city);
        }
    }

    private void showCommonAddresses() {
        // returnMode 1 shows the home and company row; returnMode 2 hides it.
        llCommonAddress.setVisibility(returnMode == 1 ? View.VISIBLE : View.GONE);

        if (user == null) {
            // Loaded lazily from the object saved under "user", the same key saveCommonAddress
            // writes to.
            user = (UserEntry.DataBean.UserBean) SharedPrefsUtils.getSharedValue(getApplicationContext(), "user");
        }

        commonAddresses = user.getCommon_address();
        if (commonAddresses != null && commonAddresses.size() > 0) {
            for (CommonAddressBean address : commonAddresses) {
                // Code 0 is home and any other code counts as company; if two entries share a
                // code, the later one's text wins.
                if (address.getAddress_code() == 0) {
                    hasHomeAddress = true;
                    tvHome.setText(SpannableUtil.applySpansByType(this, 3
                            , R.color.daven, 14, getString(R.string.home) + "\n" + address.getAddress(), new String[]{getString(R.string.home)}));

                } else {
                    hasCompanyAddress = true;
                    tvCompany.setText(SpannableUtil.applySpansByType(this, 3
                            , R.color.daven, 14, getString(R.string.company) + "\n" + address.getAddress(), new String[]{getString(R.string.company)}));

                }
            }
        } else {
            // With no saved addresses the labels keep their current text and only gain the label
            // styling.
            tvHome.setText(SpannableUtil.applySpansByType(this, 3
                    , R.color.daven, 14, tvHome.getText().toString(), new String[]{getString(R.string.home)}));
            tvCompany.setText(SpannableUtil.applySpansByType(this, 3
                    , R.color.daven, 14, tvCompany.getText().toString(), new String[]{getString(R.string.company)}));
        }
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();

        // Default result, so leaving without a choice reports RESULT_OK with no data rather than
        // 1001.
        setResult(RESULT_OK);
        poiItems = new ArrayList<>();
        city = getIntent().getExtras().getString("city");
        mode = getIntent().getExtras().getInt("mode");
        savedCity = (String) SharedPrefsUtils.getValue(getApplicationContext(), "city", "");
        // Modes 1 and 2 return a tapped result, and mode 2 also opens the city picker at once.
        // Modes 3 and 4 save it as home or company, and mode 5 returns it with the common-address
        // row hidden.
        switch (mode) {
            case 1:
            case 2:
                returnMode = 1;
                if (mode == 2) {
                    SelectCityActivity.start(this, savedCity, 1);//重新选择城市
                }
                break;
            case 3:
            case 4:
            case 5:
                llCommonAddress.setVisibility(View.GONE);
                returnMode = 2;
                break;
        }

        tvCity.setText(city);
        showCommonAddresses();
        showLoadingWithoutMessage();
        searchPois();//获取搜索数据
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword starts null, so the first change always searches, and unchanged text is
                // skipped. Because keyword keeps untrimmed text while searchPois trims, typing a
                // trailing space after "park" searches for "park" again.
                if (!s.toString().equals(keyword)) {
                    keyword = s.toString();
                    searchPois();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a city pick under request code 1 with result 1001 is handled. The new city replaces
        // city for searches but leaves savedCity unchanged, and the list is reloaded.
        if (requestCode == 1 && resultCode == 1001) {
            city = data.getStringExtra("selected_city");
            tvCity.setText(city);
            showLoadingWithoutMessage();
            searchPois();//获取搜索数据
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                SelectCityActivity.start(this, savedCity, 1);//重新选择城市
                break;

            case R.id.tv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_home:
                if (!hasHomeAddress) {
                    llCommonAddress.setVisibility(View.GONE);
                    // With no home saved, tapping Home hides the row and switches to mode 3. The
                    // next tapped result is then saved as home instead of returned, and returnMode
                    // stays as setup left it.
                    mode = 3;
                } else {
                    selectCommonAddress(0);
                }

                break;
            case R.id.tv_company:
                if (!hasCompanyAddress) {
                    llCommonAddress.setVisibility(View.GONE);
                    mode = 4;
                } else {
                    selectCommonAddress(1);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        tvCity = (TextView) findViewById(R.id.tv_city);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_selectAddress);
        llCommonAddress = (LinearLayout) findViewById(R.id.ll_common_address);
        tvCity.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
    }

    private void selectCommonAddress(int common_address_code) {
        int size = commonAddresses.size();
        for (int index = 0; index < size; index++) {
            // Each entry with the matching code finishes with that address. Coordinates are stored
            // as strings, and Double.parseDouble throws NumberFormatException if one is not
            // numeric.
            if (commonAddresses.get(index).getAddress_code() == common_address_code) {
                CommonAddressBean address = commonAddresses.get(index);
                finishWithAddress(address.getCity(), address.getCity_code(), address.getDistrict(), address.getAddress(),
                        Double.parseDouble(address.getLat()), Double.parseDouble(address.getLon()));
            }
        }
    }

    public void showSearchResults(List<PoiItem> list) {
        poiItems.clear();
        poiItems.addAll(list);
        // The adapter, layout manager, divider and click listener are set up on the first call
        // only; later calls just refresh the shown rows.
        if (adapter == null) {
            adapter = new SearchAddressAdapter(this, poiItems, R.layout.view_temp_view2);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // getLayoutPosition indexes poiItems, the same list the adapter draws.
                    PoiItem poi = poiItems.get(vh.getLayoutPosition());
                    if (mode == 1 || mode == 2) {
                        finishWithAddress(poi.getCityName(), poi.getCityCode(), poi.getAdName(), poi.getTitle(), poi.getLatLonPoint().getLatitude(),
                                poi.getLatLonPoint().getLongitude());
                    } else if (mode == 3 || mode == 4) {//保存到常用地址
                        // Mode 4 maps to code 1 (company) and mode 3 to code 0 (home).
                        presenter.selectAddress(poi, mode == 4 ? 1 : 0);
                    } else if (mode == 5) {
                        finishWithAddress(poi.getCityName(), poi.getCityCode(), poi.getAdName(), poi.getTitle(),
                                poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
                    }

                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AddressSearchPresenter createPresenter() {
        return new AddressSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    /**
     * from must be an Activity, because the cast is needed to start for a result; mode and city
     * become the extras that setup reads.
     */
    public static void start(Context from, int mode, String city, int requestCode) {
        Intent intent = new Intent(from, SelectAddressActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("city", city);
        ((Activity) from).startActivityForResult(intent, requestCode);
    }

    /**
     * The caller gets result code 1001 with the address, city, cityCode, district, lat and lng
     * extras. The soft keyboard is hidden first so it does not stay open after finishing.
     */
    private void finishWithAddress(String city, String city_code, String area_code, String address, double lat, double lon) {
        KeyboardUtils.hideSoftInput(this);
        Intent data = new Intent();
        data.putExtra("address", address);
        data.putExtra("city", city);
        data.putExtra("cityCode", city_code);
        data.putExtra("district", area_code);
        data.putExtra("lat", lat);
        data.putExtra("lng", lon);//传地址
        setResult(1001, data);
        finish();
    }

    //保存常用地址，returnMode为1时重新显示常用地址，为2时直接返回
    public void saveCommonAddress(PoiItem poi, int common_address_code) {
        CommonAddressBean address = new CommonAddressBean();
        address.setAddress(poi.getTitle());
        address.setAddress_code(common_address_code);
        address.setCity(poi.getCityName());
        address.setCity_code(poi.getCityCode());
        address.setDistrict(poi.getAdName());
        // Coordinates are kept as strings, the form selectCommonAddress parses back with
        // Double.parseDouble.
        address.setLat(Double.toString(poi.getLatLonPoint().getLatitude()));
        address.setLon(Double.toString(poi.getLatLonPoint().getLongitude()));
        if (commonAddresses == null) {
            commonAddresses = new ArrayList<>();
        }
        int size = commonAddresses.size();
        int index = -1;
        // Replaces the first entry with the same code by removing it and appending the new one.
        // For example, saving home into [home, company] gives [company, new home].
        for (int i = 0; i < size; i++) {
            if (commonAddresses.get(i).getAddress_code() == common_address_code) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            commonAddresses.remove(index);
        }
        commonAddresses.add(address);

        // user was loaded by showCommonAddresses during setup; the whole user is written back
        // under "user" so the list outlasts this screen.
        user.setCommon_address(commonAddresses);
        SharedPrefsUtils.putSerializable(this, "user", user);

        // returnMode 1 redraws the row, which now shows the saved address. returnMode 2 finishes
        // with 1001 but, unlike finishWithAddress, attaches no data.
        if (returnMode == 1) {
            showCommonAddresses();
        } else if (returnMode == 2) {
            setResult(1001);
            finish();
        }
    }
}
