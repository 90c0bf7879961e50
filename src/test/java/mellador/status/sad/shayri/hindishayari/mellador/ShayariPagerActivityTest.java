/*
 * Drives ShayariPagerActivity, which shows one item a page, under Robolectric with lists passed in
 * its extras. The counter and the arrow buttons follow the page, copy and share use the current
 * item, and random stays in range. Every eleventh page change shows the interstitial ad, which is
 * then replaced.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShayariPagerActivityTest {

    /**
     * Passes the list as "WHOLELIST" and the start page as "MSG POSITION", the extras the list
     * screen sends, then runs the full create-to-resume setup.
     */
    private static ShayariPagerActivity open(int position, String... items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShayariPagerActivity.class)
                .putExtra("WHOLELIST", new ArrayList<String>(Arrays.asList(items)))
                .putExtra("MSG POSITION", position);
        return Robolectric.buildActivity(ShayariPagerActivity.class, intent).setup().get();
    }

    private static String counter(ShayariPagerActivity activity) {
        return activity.counter.getText().toString();
    }

    @Test
    public void readerShowsOneItemAPageAndMovesOneAtATime() {
        ShayariPagerActivity activity = open(1, "first", "second", "third");
        // ViewPager adds the current page before its neighbours, so child 0 is the page at
        // position 1.
        TextView page = activity.pager.getChildAt(0).findViewById(R.id.textView2custom);
        assertEquals("second", page.getText().toString());
        assertSame(activity.pagerAdapter.typeface, page.getTypeface());
        // The counter is the position plus one over the list size: 1 + 1 = 2 of 3.
        assertEquals("2/3", counter(activity));

        activity.nextButton.performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals("3/3", counter(activity));
        assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());

        activity.prevButton.performClick();
        activity.prevButton.performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals("1/3", counter(activity));
        assertEquals(View.INVISIBLE, activity.prevButton.getVisibility());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());

        // Setting the page directly also refreshes the counter and the arrows, so they follow page
        // changes and not just button clicks.
        activity.pager.setCurrentItem(1);
        assertEquals("2/3", counter(activity));
        assertEquals(View.VISIBLE, activity.prevButton.getVisibility());
    }

    @Test
    public void aOneItemListHidesBothButtons() {
        // With one item the page is both first and last, so both arrows are hidden.
        ShayariPagerActivity activity = open(0, "only");
        assertEquals("1/1", counter(activity));
        assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.prevButton.getVisibility());
    }

    @Test
    public void copyPutsTheTrimmedItemOnTheClipboard() {
        // The second item has leading spaces and a trailing newline, which the copy must drop.
        ShayariPagerActivity activity = open(1, "first", "  second line \n");
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second line", clipboard.getText().toString());
        assertEquals("Shayari Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheItemAndTheStoreLink() {
        ShayariPagerActivity activity = open(0, "first", "second");
        activity.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Dard Shayari App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with a newline, the current item and another newline, and ends with the
        // store link built from the package name.
        assertTrue(text.startsWith("\nfirst\n"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void randomLandsOnPagesOfTheList() {
        ShayariPagerActivity activity = open(0, "first", "second", "third");
        Set<Integer> pages = new HashSet<Integer>();
        for (int i = 0; i < 40; i++) {
            activity.randomButton.performClick();
            pages.add(activity.pager.getCurrentItem());
        }
        // With three pages and 40 clicks, this fails only if every click picks the same page.
        assertTrue(pages.size() > 1);
        for (int page : pages) {
            assertTrue(page >= 0 && page < 3);
        }
        // The pager would clamp an index past the end, so record the index asked for.
        final List<Integer> asked = new ArrayList<Integer>();
        // The random button must read activity.pager at click time for its requests to reach this
        // fake, which records them without moving.
        activity.pager = new ViewPager(activity) {
            @Override
            public void setCurrentItem(int item) {
                asked.add(item);
            }
        };
        for (int i = 0; i < 100; i++) {
            activity.randomButton.performClick();
        }
        for (int item : asked) {
            assertTrue(item >= 0 && item < 3);
        }
    }

    @Test
    public void everyEleventhPageChangeShowsTheInterstitialAndBackShowsALoadedOne() {
        ShayariPagerActivity activity = open(0, "first", "second");
        RelativeLayout banner = activity.findViewById(R.id.statusShayariWorldEarningAdsBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        InterstitialAd first = activity.interstitialAd;
        assertTrue(first.isLoaded());

        // Alternates between pages 1 and 0, since setting the page already shown is no change. Ten
        // changes leave adCounter at 10 and the same ad.
        for (int change = 1; change <= 10; change++) {
            activity.pager.setCurrentItem(change % 2);
        }
        assertEquals(10, activity.adCounter);
        assertSame(first, activity.interstitialAd);
        // The eleventh change, from page 0 to 1, shows the ad, which the stub then reports as
        // unloaded. It also resets adCounter to 0 and makes a new InterstitialAd.
        activity.pager.setCurrentItem(1);
        assertEquals(0, activity.adCounter);
        assertFalse(first.isLoaded());
        assertNotSame(first, activity.interstitialAd);

        InterstitialAd second = activity.interstitialAd;
        // Back shows the loaded ad, which the stub then reports as unloaded, and finishes the
        // reader.
        activity.onBackPressed();
        assertFalse(second.isLoaded());
        assertTrue(activity.isFinishing());
    }
}
