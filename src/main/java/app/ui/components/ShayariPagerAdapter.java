/*
 * Builds one page per string, inflating the row layout the list uses and showing it in the asset
 * font. The ViewPager calls instantiateItem to add a page to the container and uses the returned
 * view as that page's key. isViewFromObject matches by identity, and destroyItem removes that same
 * view.
 */
package app.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mellador.status.sad.shayri.hindishayari.mellador.R;

public class ShayariPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public final ArrayList<String> items;
    public Typeface typeface;

    public ShayariPagerAdapter(Context context, ArrayList<String> strings, String string_font) {
        this.context = context;
        this.items = strings;
        this.inflater = LayoutInflater.from(context);
        this.typeface = Typeface.createFromAsset(context.getAssets(), string_font);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of R.layout.eslcld is a RelativeLayout; any other root type
        // would throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = this.inflater.inflate(R.layout.eslcld, container, false);
        TextView textView = (TextView) page.findViewById(R.id.textView2custom);
        textView.setText(this.items.get(position));
        textView.setTypeface(this.typeface);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
