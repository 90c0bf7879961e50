// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a plain grey box in place of a
// banner, which "loads" at once and tells its listener so.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        int height = (int) (size.heightDp * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once and synchronously; the real AdView loads over the network and may report
     * onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }
}
