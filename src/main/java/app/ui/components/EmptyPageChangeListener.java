package app.ui.components;

import android.support.v4.view.ViewPager;

/**
 * Adds no behaviour of its own; ShayariPagerActivity passes it to pager.w.
 */
public class EmptyPageChangeListener implements ViewPager.i {
}
