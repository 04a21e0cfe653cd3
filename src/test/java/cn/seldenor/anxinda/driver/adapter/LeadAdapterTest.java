/*
 * Checks LeadAdapter as a ViewPager adapter over an array of image resource ids. The count must
 * equal the array length, and instantiateItem must add a page to the pager whose lead_image
 * background comes from the image at that position. destroyItem must then take that page out of
 * the pager again.
 */
package cn.seldenor.anxinda.driver.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;

@RunWith(RobolectricTestRunner.class)
public class LeadAdapterTest {

    /** One page per image, showing that image; a destroyed page leaves the pager. */
    @Test
    public void pagesShowTheirImages() {
        Context app = RuntimeEnvironment.getApplication();
        int[] images = {R.mipmap.start1, R.mipmap.start2};
        LeadAdapter adapter = new LeadAdapter(app, images);
        ViewPager pager = new ViewPager(app);

        // Position 1 is requested without any page 0 having been made, so this page is the pager's
        // only child, at index 0.
        Object page = adapter.instantiateItem(pager, 1);

        assertEquals(2, adapter.getCount());
        assertTrue(adapter.isViewFromObject(pager.getChildAt(0), page));
        // The Robolectric shadow records which resource a drawable was created from; for position
        // 1 that must be the second image, R.mipmap.start2.
        assertEquals(R.mipmap.start2,
                shadowOf(((View) page).findViewById(R.id.lead_image).getBackground()).getCreatedFromResId());
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }
}
