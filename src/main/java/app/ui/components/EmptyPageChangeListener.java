package app.ui.components;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Adds no behaviour of its own; ShayariPagerActivity passes it to pager.setPageTransformer.
 */
public class EmptyPageChangeListener implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
