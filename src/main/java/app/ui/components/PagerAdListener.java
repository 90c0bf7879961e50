/*
 * Listener for the pager screen's banner: the container given at construction becomes visible when
 * an ad loads, and a failed load leaves it unchanged.
 */
package app.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import mellador.status.sad.shayri.hindishayari.mellador.ShayariPagerActivity;

public class PagerAdListener extends AdListener {
    public final ShayariPagerActivity activity;
    public final RelativeLayout layout;

    public PagerAdListener(ShayariPagerActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
