package app.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hands PagerAdapter's getCount and destroyItem on to getPageCount and destroyPage; each page is
 * its own view.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract int getPageCount();

    public abstract void destroyPage(ViewGroup container, int position, Object object);

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyPage(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
