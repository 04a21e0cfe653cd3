/*
 * Lists cars in a swipe-menu RecyclerView: onCreateContentView inflates item_car,
 * onCompatCreateViewHolder wraps it in a CarViewHolder, and onBindViewHolder hands each car to
 * bind. The holder is a static nested class, so bind reads its Context from the static appContext.
 * The constructor sets that field, so the most recently constructed adapter's context serves every
 * holder.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.ExpressMycarBean;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * 我的车辆信息列表
 */

public class MyCarAdapter extends SwipeMenuAdapter<MyCarAdapter.CarViewHolder> {
    /**
     * A null list counts as zero items.
     */
    List<ExpressMycarBean.DataBean.CarsBean> cars;
    /**
     * This field is static and is set only for types 0 to 3, so a car of another type shows
     * whatever text any holder last set.
     */
    private static String typeText;
    private static Context appContext;

    public MyCarAdapter(Context context, List<ExpressMycarBean.DataBean.CarsBean> car) {
        appContext = context;
        this.cars = car;
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the RecyclerView attaches it later.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car, parent, false);
    }

    @Override
    public CarViewHolder onCompatCreateViewHolder(View view, int viewType) {
        return new CarViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        holder.bind(cars.get(position));
    }

    static class CarViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView icon;
        TextView carInfo;
        TextView plate;
        TextView serviceType;

        public CarViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            icon = (ImageView) v.findViewById(R.id.car_image);
            carInfo = (TextView) v.findViewById(R.id.tv_car);
            plate = (TextView) v.findViewById(R.id.tv_carone);
            serviceType = (TextView) v.findViewById(R.id.tv_chuang);
        }

        public void setOnItemClickListener(final OnMessageClickListener onItemClickListener) {
        }

        public void bind(ExpressMycarBean.DataBean.CarsBean car) {

            // States 0, 1 and 2 pick the in-audit, audited and not-audited icons; any other state
            // leaves the recycled view's earlier icon.
            if (car.getState() == 0) {
                icon.setBackgroundResource(R.mipmap.icon_car_inaudit);
            } else if (car.getState() == 1) {
                icon.setBackgroundResource(R.mipmap.icon_car_audited);
            } else if (car.getState() == 2) {
                icon.setBackgroundResource(R.mipmap.icon_car_auditednot);
            }

            // Service types 2, 3 and 12 set the express, special-train and taxi labels; any other
            // type leaves the label unchanged.
            if (car.getService_type() == 2){
                serviceType.setText(appContext.getString(R.string.certified_express_vehicle));
            }
            if (car.getService_type() == 3){
                serviceType.setText(appContext.getString(R.string.certified_specialtrain_vehicle));
            }
            if (car.getService_type() == 12){
                serviceType.setText(appContext.getString(R.string.certified_taxi_vehicle));
            }

            if (car.getType() == 0) {

                typeText = appContext.getString(R.string.economy);
            } else if (car.getType() == 1) {
                typeText = appContext.getString(R.string.comfortable);
            } else if (car.getType() == 2) {
                typeText = appContext.getString(R.string.businesstype);
            }else if (car.getType() == 3){
                typeText = appContext.getString(R.string.luxurious);
            }
            // For version "V", color "white" and type 0, this reads "V( white  " plus the economy
            // string plus " )".
            carInfo.setText(car.getCar_version() + "( " + car.getCar_color() + "  " + typeText + " )");
            plate.setText(car.getLicense_plate());
        }


        @Override
        public void onClick(View view) {

        }
    }
}
