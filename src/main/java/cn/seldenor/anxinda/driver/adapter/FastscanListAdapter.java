/*
 * Binds each list entry into a row: an avatar loaded through Glide with AvatarTransformation and
 * no memory cache, the name, a gender icon, the masked phone, the payment status with a matching
 * color, the formatted receipt time with seat count, the origin, the destination and the price.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.FastScanListBean;
import cn.seldenor.ezcx.client.apublic.utils.TimeFormatUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

public class FastscanListAdapter extends BaseRecyclerAdapter<FastScanListBean.DataBean> {


    @Override
    public void convert(RecyclerViewHolder holder, FastScanListBean.DataBean app) {
        Glide.with(context)
                .load(app.getAvatar())
                .transform(new AvatarTransformation(context))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((CircleImageView) holder.getView(R.id.fastscanlist_flv));

        holder.setText(R.id.fastscanlist_nametex, app.getUser_name());
        // A gender of 1 shows the male icon; any other value shows the other icon.
        holder.setImageResource(R.id.fastscanlist_nametex2, app.getGender()==1?R.mipmap.male_sex:R.mipmap.girl_sex);

        String photo = app.getMobile();
        // Only the last four characters of the mobile are shown, after end_of_number; for
        // "12345678" the substring from 4 to 8 gives "5678", and a mobile shorter than four
        // characters makes substring throw.
        holder.setText(R.id.fastscanlist_photo, context.getString(R.string.end_of_number) + photo.substring(photo.length() - 4, photo.length()));

        // A pay_status of 0 gets the obligation text with the status_unpaid color; any other value
        // gets account_paid with status_paid.
        TextView viewById = (TextView) holder.getView(R.id.fastscanlist_statustex);
        //订单状态
        if (app.getPay_status()==0) {
            viewById.setText(context.getString(R.string.obligation));
            viewById.setTextColor(context.getResources().getColor(R.color.status_unpaid));
        } else {
            viewById.setText(context.getString(R.string.account_paid));
            viewById.setTextColor(context.getResources().getColor(R.color.status_paid));
        }
        //顺风车时间
        String formatDateTime = TimeFormatUtil.formatTimestamp("MM-dd HH:mm", app.getReceipt_time());
        // The time is formatted as month-day and hours:minutes, followed by two spaces, the seat
        // count and the p_people string.
        holder.setText(R.id.ts_tv_time, formatDateTime + "  " + app.getSeat_num() + context.getString(R.string.p_people));

        //出发地
        holder.setText(R.id.ts_start, app.getOrigin());
        //目的地
        holder.setText(R.id.ts_end, app.getDestination());
        //价格
        holder.setText(R.id.fastscanlist_moneytexs, "¥" + app.getPrice());
    }
    /**
     * Passes a null context, null data and layout id 0 to the base adapter.
     */
    protected FastscanListAdapter() {

        super(null, null, 0);
    }

}
