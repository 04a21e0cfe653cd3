/*
 * Feeds a ViewPager with one page per ad entry. Each page inflates item_advertisement, loads the
 * entry's image through Glide, and on tap opens AboutAty with a type extra of 60 and the entry's
 * url. The page view itself is the key object returned by instantiateItem, so destroyItem removes
 * it directly and isViewFromObject compares by equality.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.ezcx.client.apublic.model.entity.TopromoteBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdvertisingAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TopromoteBean.DataBean.AdDataBean> ads;


    /**
     * The list is held as given, so getCount follows its current size and the list must not be
     * null.
     */
    public AdvertisingAdapter(Context context, List<TopromoteBean.DataBean.AdDataBean> ads) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.ads = ads;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a root, then added at index 0 of the pager before the view is returned.
        View view = inflater.inflate(R.layout.item_advertisement, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ima);
        Glide.with(context).load(ads.get(position).getImg()).into(imageView);
        ((ViewPager) container).addView(view, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so each tap sends the url of the ad that page was
                // built for.
                Intent intent = new Intent(context, AboutAty.class);
                intent.putExtra("type", 60);
                intent.putExtra("url", ads.get(position).getUrl());
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0.equals(arg1);
    }


}
