/*
 * Feeds a ViewPager from prebuilt views. Each page object is the View itself: it is added to the
 * container when instantiated, removed when destroyed, and titles are read by index.
 */
package cn.seldenor.ezcx.client.apublic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成 View 为页面的 ViewPager 适配器，标题供 TabLayout 显示
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> pages;
    private List<String> titles;

    public ViewPagerAdapter(List<View> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a page must not already be attached elsewhere when
        // this runs.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as pages, or this throws for the later pages.
        return titles.get(position);
    }
}
