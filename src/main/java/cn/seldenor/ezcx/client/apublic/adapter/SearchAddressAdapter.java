/*
 * Binds map search POIs to rows through BaseRecyclerAdapter, with convert writing each item's
 * title and a location line.
 */
package cn.seldenor.ezcx.client.apublic.adapter;

import android.content.Context;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * 地址搜索结果：地点名称和所在城市、区县
 */
public class SearchAddressAdapter extends BaseRecyclerAdapter<PoiItem> {

    public SearchAddressAdapter(Context context, List<PoiItem> poiItems, int layoutId) {
        super(context, poiItems, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder, PoiItem poi) {
        holder.setText(R.id.tv_name, poi.getTitle());
        // City and district are joined with no separator, so the district name follows the city
        // name directly.
        holder.setText(R.id.tv_city, poi.getCityName() + poi.getAdName());
    }
}
