/*
 * Pager adapter that serves MyActivity's prebuilt pageViews list. Each page view doubles as its
 * own key, so isViewFromObject is an identity check. Views are added to and removed from the pager
 * by position and never rebuilt.
 */
package com.telvolia.qique;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class TabPagerAdapter extends PagerAdapter {

    final MyActivity activity;

    TabPagerAdapter(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.activity.pageViews.get(position));
        return this.activity.pageViews.get(position);
    }

    @Override
    public int getCount() {
        // Three in practice, since initViews adds exactly three pages.
        return this.activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position rather than by the key object, which is the same view
        // anyway.
        container.removeView(this.activity.pageViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default reports every item as unchanged, so notifyDataSetChanged keeps
        // the existing pages.
        return super.getItemPosition(object);
    }
}
