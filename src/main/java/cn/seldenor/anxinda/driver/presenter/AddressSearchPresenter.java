/*
 * Runs a keyword place search with the AMap search SDK and, once the user picks a result, saves it
 * to the server as a common address. searchPoi replaces the stored query before starting an
 * asynchronous search. onPoiSearched shows results only when the returned query equals that stored
 * one, so a late reply to an earlier keyword is dropped. selectAddress sends the chosen item's
 * title, coordinates and area codes with the address type, and tells the activity to save it only
 * on status 200.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.SelectAddressActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import rx.Observer;

import java.util.ArrayList;

/**
 * Search address by keyword
 */

public class AddressSearchPresenter extends BasePresenter<SelectAddressActivity> implements PoiSearch.OnPoiSearchListener {
	/**
	 * The most recent query; each result is compared against it so that only the latest search is
	 * shown.
	 */
	private PoiSearch.Query query;

	/**
	 * 搜索
	 *
	 * @param city    城市
	 * @param keyWord 目标位置关键字
	 */
	public void searchPoi(String city, String keyWord) {

		// The category string is empty, so only the keyword and city drive the search.
		query = new PoiSearch.Query(keyWord, "", city);
		// Restricts results to the given city.
		query.setCityLimit(true);
		query.setPageSize(30);
		// Page 0 with 30 items; only this first page is ever requested.
		query.setPageNum(0);//设置查询第一页
		PoiSearch poiSearch = new PoiSearch(data, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();//异步查询
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Loading is hidden on every callback, including failure codes.
		data.hideLoading();
		// Any other code ends here with no message.
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {
				if (result.getQuery().equals(query)) {
					ArrayList<PoiItem> poiItems = result.getPois();//获取查询的数据
					((SelectAddressActivity) data).showSearchResults(poiItems);
				}
			} else {
				// The toast appears only when a successful code arrives without a result or query;
				// an empty list that has a query still goes to showSearchResults.
				ToastUtil.showResource(data, R.string.map_search_nouse);
			}
		}
	}

	/**
	 * addressType passes unchanged to the server and back to saveCommonAddress.
	 */
	public void selectAddress(final PoiItem poiItem, final int addressType) {
		data.showLoadingWithoutMessage();
		// Longitude is sent before latitude.
		subscriptions.add(ApiClient.getInstance().updateUserAddress((int) SharedPrefsUtils.getValue(data.getApplicationContext(), "uid", 0),
				(String) SharedPrefsUtils.getValue(this.data.getApplicationContext(), "token", ""),
				poiItem.getTitle(),
				poiItem.getLatLonPoint().getLongitude(),
				poiItem.getLatLonPoint().getLatitude(),
				poiItem.getCityName(),
				poiItem.getCityCode(),
				poiItem.getAdCode(),
				poiItem.getAdName(),
				addressType
		)
				.compose(new ApiTransformer(this.data.getApplicationContext()))
				.subscribe(new Observer<BaseBean>() {
					@Override
					public void onCompleted() {
						data.onRequestComplete();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						data.showNetworkError();
					}

					@Override
					public void onNext(BaseBean bean) {
						if (bean.getStatus() == 200) {
							data.saveCommonAddress(poiItem, addressType);
						}
					}
				}));
	}

	/**
	 * No single-item lookup is started in this class, so this callback has nothing to do.
	 */
	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}

}
