/*
 * Pager screen: shows the list passed from the list screen one entry per page, starting at the
 * tapped index, with previous, next, random, copy and share buttons and an "n/total" counter.
 * currentPosition tracks the pager's page: onCreate sets it from the intent, the next and previous
 * buttons move it, and the page listener overwrites it on each selection. On the last page the
 * next button is hidden, and on the first page the previous button is hidden. When ads are
 * enabled, a banner is added and an interstitial is loaded, which may be shown on Back and on
 * every eleventh page selection.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdConfig;
import app.ui.components.EmptyPageChangeListener;
import app.ui.components.PagerAdListener;
import app.ui.components.ShayariPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class ShayariPagerActivity extends Activity implements View.OnClickListener {
    public ArrayList<String> shayariList = new ArrayList<String>();
    public Button copyButton;
    public TextView counter;
    public int currentPosition;
    public InterstitialAd interstitialAd;
    public Button nextButton;
    public Button prevButton;
    public Button randomButton;
    public Button shareButton;
    public ViewPager pager;
    public ShayariPagerAdapter pagerAdapter;
    /**
     * Number of page selections since the last reset; compared with adInterval in onPageSelected.
     */
    public int adCounter = 0;
    /**
     * With 10, ten selections raise the counter to 10 and the eleventh resets it and may show the
     * interstitial, so a smaller value shows the ad sooner.
     */
    public int adInterval = 10;

    /**
     * Each call builds a new InterstitialAd and replaces the field. Any error is swallowed,
     * leaving the field as it was, which is null if the first load failed before assignment.
     */
    public void loadInterstitialAd() {
        try {
            final AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));
            this.interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        if (AdConfig.isAdsEnabled(this.getBaseContext())) {
            try {
                // A null interstitialAd throws here, and the exception is caught and logged.
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
            } catch (Exception localException) {
                Log.e("Exception", "Exception" + localException);
            }
        }

        // The default Back handling runs whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        if (view == this.nextButton) {
            this.prevButton.setVisibility(View.VISIBLE);
            // At the last index the pager stays there and next is hidden. Otherwise
            // currentPosition is raised first: with 5 items at index 3, it moves to 4, and next
            // hides because 4 >= 4.
            if (this.currentPosition >= this.shayariList.size() - 1) {
                this.pager.setCurrentItem(this.shayariList.size() - 1);
                this.nextButton.setVisibility(View.INVISIBLE);
            } else {
                // Changing the page also fires onPageSelected, which sets currentPosition to the
                // same index and repeats the button visibility rule.
                this.pager.setCurrentItem(++this.currentPosition);
                if (this.currentPosition >= this.shayariList.size() - 1) {
                    this.nextButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (view == this.prevButton) {
            this.nextButton.setVisibility(View.VISIBLE);
            // Mirrors next: at index 0 the pager stays on page 0 and prev hides; otherwise the
            // index drops by one, and prev hides once it reaches 0.
            if (this.currentPosition <= 0) {
                this.pager.setCurrentItem(0);
                this.prevButton.setVisibility(View.INVISIBLE);
            } else {
                this.pager.setCurrentItem(--this.currentPosition);
                if (this.currentPosition <= 0) {
                    this.prevButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (view == this.copyButton) {
            final ClipboardManager clipboardManager = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the pager's current item rather than currentPosition, so the copied text is
            // always the visible page, trimmed of surrounding whitespace.
            clipboardManager.setText(this.shayariList
                    .get(this.pager.getCurrentItem()).toString().trim());
            Toast.makeText(this, "Shayari Copied",
                    Toast.LENGTH_SHORT).show();
        }
        if (view == this.randomButton) {
            // nextInt(size) picks an index from 0 to size - 1; an empty list would make it throw
            // IllegalArgumentException.
            this.pager.setCurrentItem(new Random()
                    .nextInt(this.shayariList.size()));
        }
        if (view == this.shareButton) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Dard Shayari App");
            // The shared text is the current page between newlines, followed by a fixed footer and
            // a store address built from the package name.
            intent.putExtra(Intent.EXTRA_TEXT,
                    new StringBuilder("\n").append(shayariList.get(pager.getCurrentItem()).toString()).append("\n\n\n\nSent Using This App\n\nhttps://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
            this.startActivity(Intent.createChooser(intent, "Choose One"));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.c);
        if (AdConfig.isAdsEnabled(this.getBaseContext())) {
            try {
                final AdView adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(this.getResources().getString(R.string.Banner));
                final RelativeLayout relative = (RelativeLayout) this
                        .findViewById(R.id.statusShayariWorldEarningAdsBanner);
                relative.addView(adView);
                final AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new PagerAdListener(this, relative));
                adView.loadAd(adRequest);

            } catch (Exception ex) {
            }
            // The interstitial is only loaded when ads are enabled, and onBackPressed and
            // onPageSelected check the same flag before using it.
            this.loadInterstitialAd();
        }
        this.counter = (TextView) this.findViewById(R.id.counter);
        this.prevButton = (Button) this.findViewById(R.id.prev);
        this.copyButton = (Button) this.findViewById(R.id.copy);
        this.nextButton = (Button) this.findViewById(R.id.next);
        this.randomButton = (Button) this.findViewById(R.id.button1);
        this.shareButton = (Button) this.findViewById(R.id.btnshare);

        final Intent intent = this.getIntent();

        // getExtras() returns null if the activity starts without extras, which would throw here;
        // ItemClickListener supplies this list.
        this.shayariList = intent.getExtras().getStringArrayList("WHOLELIST");
        // getInt gives 0 when the key is missing, so the pager would then open on the first page.
        final int msgPosition = intent.getExtras().getInt("MSG POSITION");
        this.pager = (ViewPager) this.findViewById(R.id.pager);
        this.pagerAdapter = new ShayariPagerAdapter(this, this.shayariList, "font.ttf");
        // The transformer does nothing to pages; the true argument makes the pager draw its
        // children in reverse order.
        this.pager.setPageTransformer(true, new EmptyPageChangeListener());
        this.pager.setAdapter(this.pagerAdapter);
        // The page listener is attached only later in onCreate, so this first jump neither counts
        // toward adCounter nor updates the counter text.
        this.pager.setCurrentItem(msgPosition);
        // The counter shows a 1-based index: tapping the third of 40 rows shows "3/40".
        this.counter.setText(new StringBuilder().append(msgPosition + 1).append("/").append(this.shayariList.size()).toString());

        final Typeface fromAsset = Typeface.createFromAsset(this.getAssets(), "font.ttf");
        this.counter.setTypeface(Typeface.SERIF, Typeface.ITALIC);
        this.counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        this.counter.setShadowLayer(4.0f, 2.0f, 2.0f, Color.parseColor("#000000"));
        this.counter.setTypeface(fromAsset);
        this.prevButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.copyButton.setOnClickListener(this);
        this.randomButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);


        this.currentPosition = msgPosition;
        // Applies the same visibility rule as onPageSelected, since the listener is not yet
        // attached; with a single item both buttons are hidden.
        if (msgPosition >= this.shayariList.size() - 1) {
            this.nextButton.setVisibility(View.INVISIBLE);
        }
        if (msgPosition <= 0) {
            this.prevButton.setVisibility(View.INVISIBLE);
        }
        // onPageSelected gets the new page index and updates the ad counter, the text counter and
        // the buttons; onPageScrollStateChanged and onPageScrolled do nothing.
        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Trace: selections one to ten raise adCounter from 0 to 10, and the eleventh
                // resets it to 0 and tries the interstitial. The counter resets even when no ad is
                // loaded, so the next try is eleven selections later.
                if (ShayariPagerActivity.this.adCounter == adInterval) {
                    ShayariPagerActivity.this.adCounter = 0;
                    if (AdConfig.isAdsEnabled(getBaseContext())) {
                        try {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                // A fresh interstitial is requested only after one is shown, so a
                                // shown ad is never shown again.
                                loadInterstitialAd();
                            }
                        } catch (Exception ex) {
                            Log.e("Exception", "Exception" + ex);
                        }
                    }
                } else {
                    ShayariPagerActivity.this.adCounter++;
                }
                // Page index 4 shows "5/total".
                ShayariPagerActivity.this.counter.setText(new StringBuilder().append(i + 1).append("/").append(ShayariPagerActivity.this.shayariList.size()).toString());
                currentPosition = i;

                if (i >= shayariList.size() - 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }

                // Prev is hidden on the first page and shown elsewhere, so swipes and button
                // presses end in the same button state.
                if (currentPosition <= 0) {
                    pager.setCurrentItem(0);
                    prevButton.setVisibility(View.INVISIBLE);
                } else {
                    prevButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
