/*
 * List screen: makes sure the bundled database file exists, opens it, reads column 2 of every row
 * of the table shayari into shayariList, and shows that list through ShayariAdapter. A tap goes
 * through ItemClickListener, which reads context and shayariList from this activity to start the
 * pager. When ads are enabled, a banner is added and MainAdListener reveals it when an ad loads.
 * Back must be pressed twice within two seconds to leave.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdConfig;
import app.ui.components.ItemClickListener;
import app.ui.components.MainAdListener;
import app.ui.components.ShayariAdapter;
import app.ui.components.ShayariDatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class ShayariListActivity extends Activity {
    public ListView listView;
    public ShayariDatabaseHelper dbHelper;
    public Context context;
    public long lastBackPressTime = 0;
    public ArrayList<String> shayariList = new ArrayList<String>();

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms shows the toast and records 10000. A second press at
        // 11500 passes 10000 + 2000 > 11500 and ends the process, while a press at 12500 shows the
        // toast again and records the new time. Because the start value is 0, the first press only
        // shows the toast.
        if (this.lastBackPressTime + 2000L > System.currentTimeMillis()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(getBaseContext(), "Press Back Again to Exit...!!!", Toast.LENGTH_SHORT)
                    .show();
        }
        this.lastBackPressTime = System.currentTimeMillis();
    }

    public ShayariListActivity() {
        // Kept so that ItemClickListener and the preferences lookup can reach this activity as a
        // Context.
        this.context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.b);
        if (AdConfig.isAdsEnabled(this.getBaseContext())) {
            // Any failure while building the banner is swallowed, so the list still loads without
            // an ad.
            try {
                final AdView adView = new AdView(ShayariListActivity.this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(this.getResources().getString(R.string.Banner));
                final RelativeLayout relative = (RelativeLayout) findViewById(R.id.statusShayariWorldEarningAdsBanner);
                relative.addView(adView);
                final AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new MainAdListener(this, relative));
                adView.loadAd(adRequest);
            } catch (Exception e) {
            }
        }
        listView = (ListView)this.findViewById(R.id.listView1);
        dbHelper = new ShayariDatabaseHelper(this);
        try {
            // A failed copy is only logged; openDatabase below still runs and fails if no file
            // exists at the path.
            dbHelper.copyDatabase();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // databasePath is set only by the helper constructor, so this line needs that construction
        // to have happened first.
        ShayariDatabaseHelper.database = SQLiteDatabase.openDatabase(ShayariDatabaseHelper.databasePath + "dardshayri.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(
                this.context.getPackageName(), Context.MODE_PRIVATE);
        int int1 = sharedPreferences.getInt("one1", 1);
        Cursor rawQuery = ShayariDatabaseHelper.database.rawQuery("SELECT * FROM shayari", null); // Query execute
        while (rawQuery.moveToNext()) {
            // Column index 2 holds the text shown in each row. The query has no ORDER BY, so rows
            // arrive in the order SQLite returns them, and each call of onCreate appends to the
            // list.
            this.shayariList.add(rawQuery.getString(2));
        }
        rawQuery.close();
        ShayariAdapter shayariAdapter = new ShayariAdapter(this, this.shayariList, "font.ttf");
        listView.setAdapter(shayariAdapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
        TextView textView = (TextView) findViewById(R.id.tvHeading);
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "font.ttf");
        textView.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        textView.setShadowLayer(4.0f, 2.0f, 2.0f, Color.parseColor("#000000"));
        textView.setTypeface(createFromAsset);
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
