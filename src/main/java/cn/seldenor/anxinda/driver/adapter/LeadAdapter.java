/*
 * Feeds a ViewPager with one page per drawable resource id in the given array; each page is an
 * item_lead layout whose image uses that id as its background. The page view is also the key
 * object, which destroyItem removes and isViewFromObject matches.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.seldenor.anxinda.driver.R;

public class LeadAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private int[] images;

    public LeadAdapter(Context context, int[] images) {
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_lead, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.lead_image);
        // position indexes the array directly, so it must stay below images.length, which getCount
        // reports.
        imageView.setBackgroundResource(images[position]);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0.equals(arg1);
    }


}
