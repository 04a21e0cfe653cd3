/*
 * Binds a passenger entry into a row: an avatar loaded through Glide with AvatarTransformation,
 * the seat count, a marker view shown only while unpaid, and the user name.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.widget.ImageView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.FastscanBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FastscanMainAdapter extends BaseRecyclerAdapter<FastscanBean.DataBean.UserDataBean> {


    @Override
    public void convert(RecyclerViewHolder holder, FastscanBean.DataBean.UserDataBean app) {

                    //顺风车乘客
                Glide.with(context)
                        .load(app.getAvatar())
                        .transform(new AvatarTransformation(context))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into((ImageView) holder.getView(R.id.fastscan_drawe));
                //座位数量
                holder.setText(R.id.fastscan_type, app.getSeat_num() + "");

        // Both branches set visibility, so a recycled row never keeps the marker from an earlier
        // entry; a pay_status of 0 shows it and any other value hides it.
        if (app.getPay_status()==0) {
                    holder.setVisible(R.id.fastscan_nopeoplediss, true);
                } else {
                    holder.setVisible(R.id.fastscan_nopeoplediss, false);
                }

                holder.setText(R.id.fastscan_runneyeren,  app.getUser_name());

    }


    /**
     * Calls the base constructor with a null context, null data and layout id 0.
     */
    protected FastscanMainAdapter() {

        super(null, null, 0);
    }

}
