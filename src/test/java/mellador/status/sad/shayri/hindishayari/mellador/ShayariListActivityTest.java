/*
 * Runs ShayariListActivity under Robolectric against its database copy. The list shows every row's
 * text in query order, and an existing copy is reused. The banner ad depends on the network, two
 * Back presses within two seconds kill the process, and a tap opens the pager with the whole list.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShayariListActivityTest {

    /**
     * Reads the text column of every shayari row in query order, straight from the file, so the
     * test has its own view of the copy.
     */
    private static ArrayList<String> textsIn(File file) {
        ArrayList<String> texts = new ArrayList<String>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT text FROM shayari", null);
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return texts;
    }

    @Test
    public void listsTheTextOfEveryRowAndKeepsAnExistingCopy() {
        ShayariListActivity first = Robolectric.setupActivity(ShayariListActivity.class);
        // The activity's copy lives under its databases folder as dardshayri.sqlite.
        File copy = first.getDatabasePath("dardshayri.sqlite");
        ArrayList<String> texts = textsIn(copy);
        // The bundled database holds 6 rows.
        assertEquals(6, texts.size());
        assertEquals(texts, first.shayariList);
        ListView list = first.findViewById(R.id.listView1);
        // A null convertView makes the adapter inflate a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(texts.get(1), ((TextView) row.findViewById(R.id.textView2custom)).getText().toString());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Removing a row from the copy and starting again shows 5 items, so an existing copy is
        // not overwritten.
        db.execSQL("DELETE FROM shayari WHERE text = ?", new Object[] {texts.get(0)});
        db.close();
        ShayariListActivity second = Robolectric.setupActivity(ShayariListActivity.class);
        assertEquals(texts.subList(1, texts.size()), second.shayariList);
    }

    @Test
    public void bannerIsAddedAndShownOnlyWithANetwork() {
        RelativeLayout banner = Robolectric.setupActivity(ShayariListActivity.class)
                .findViewById(R.id.statusShayariWorldEarningAdsBanner);
        // With Robolectric's default connected network, the activity adds an AdView and keeps the
        // container visible.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes AdConfig.isAdsEnabled false; Robolectric resets this shadow
        // state before the next test.
        shadowOf(manager).setActiveNetworkInfo(null);
        banner = Robolectric.setupActivity(ShayariListActivity.class)
                .findViewById(R.id.statusShayariWorldEarningAdsBanner);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void secondBackWithinTwoSecondsEndsTheProcess() {
        ShayariListActivity activity = Robolectric.setupActivity(ShayariListActivity.class);
        activity.onBackPressed();
        assertEquals("Press Back Again to Exit...!!!", ShadowToast.getTextOfLatestToast());
        // Moves the first press 2.5 s into the past, outside the 2 s window, so the next press
        // counts as a first press again and only shows a toast.
        activity.lastBackPressTime = System.currentTimeMillis() - 2500;
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // This press comes within 2 s of the previous one, so it kills the process.
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tappingARowOpensTheReaderThereWithTheWholeList() {
        ShayariListActivity activity = Robolectric.setupActivity(ShayariListActivity.class);
        ListView list = activity.findViewById(R.id.listView1);
        // Clicks position 2 with id 2 and no row view.
        list.performItemClick(null, 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShayariPagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("MSG POSITION", -1));
        assertEquals(activity.shayariList, started.getStringArrayListExtra("WHOLELIST"));
        // The int stored under "one" in the prefs named after the package is expected to be 3
        // afterwards.
        assertEquals(3, activity.getSharedPreferences(activity.getPackageName(), 0).getInt("one", 0));
    }
}
