/*
 * Fills the hot-vehicle grid shown in the first row of the car-type list: each cell shows one
 * vehicle's name and logo and colors the name by its selected flag. Clicks are handled by a
 * listener the grid's owner attaches, not by this adapter.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;

import com.bumptech.glide.Glide;
import com.taobao.accs.ACCSManager;

import java.util.List;

/**
 * 热门车型GridView适配器
 */
public class CarTypeGridAdapter extends BaseAdapter {
    private Context context;
    private List<CartypeBean.DataBean.VehiclesBean> vehicles;
    private LayoutInflater inflater;

    public CarTypeGridAdapter(Context mContext, List<CartypeBean.DataBean.VehiclesBean> vs) {
        this.context = mContext;

        inflater = LayoutInflater.from(context);
        this.vehicles = vs;
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the vehicle.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call and convertView is not reused.
        convertView = inflater.inflate(R.layout.item_select_car_hot_child, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.car_image);
        TextView text = (TextView) convertView.findViewById(R.id.car_name);
        text.setText(vehicles.get(position).getName());

        // The avatar transformation is built from ACCSManager's static context, while Glide.with
        // uses the adapter's own context.
        Glide.with(context)
                .load(vehicles.get(position).getImg())
                .transform(new AvatarTransformation(ACCSManager.mContext))
                .skipMemoryCache(true)
                .into(image);

        if (vehicles.get(position).isSelect()) {
            text.setTextColor(Color.parseColor("#FF606C"));
        } else {
            text.setTextColor(Color.parseColor("#656a73"));

        }

        return convertView;


    }
}
