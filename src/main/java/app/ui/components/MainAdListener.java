/*
 * Listener for the list screen's banner: once an ad loads it makes the banner's container visible,
 * and a failed load leaves the container as laid out.
 */
package app.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import mellador.status.sad.shayri.hindishayari.mellador.ShayariListActivity;

public class MainAdListener extends AdListener {
    public final ShayariListActivity activity;
    public final RelativeLayout layout;

    public MainAdListener(ShayariListActivity activity, RelativeLayout layout) {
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
