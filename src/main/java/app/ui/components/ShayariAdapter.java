/*
 * Shows each string of the shared list as one row, in a font loaded from the assets. The adapter
 * holds the same list object the activity fills, so the rows show its current entries.
 */
package app.ui.components;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mellador.status.sad.shayri.hindishayari.mellador.R;

public class ShayariAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final ArrayList<String> items;
    public Typeface typeface;

    public ShayariAdapter(Activity activity,
            ArrayList<String> strings, String string_font) {
        super(activity, R.layout.b, strings);
        this.activity = activity;
        this.items = strings;
        // The font is loaded once per adapter rather than once per row.
        this.typeface = Typeface.createFromAsset(
                activity.getAssets(), string_font);
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        // Rows are inflated from R.layout.eslcld, not from the layout given to super, and a new
        // row is built on every call.
        view = this.activity.getLayoutInflater().inflate(R.layout.eslcld, null, true);
        TextView textView = (TextView) view.findViewById(R.id.textView2custom);
        textView.setText(this.items.get(n));
        // The serif italic face set here is replaced by the asset typeface set below; the size and
        // shadow stay.
        textView.setTypeface(Typeface.SERIF, Typeface.ITALIC);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setShadowLayer(4.0f, 2.0f, 2.0f, Color.parseColor("#000000"));
        textView.setTypeface(this.typeface);
        return view;
    }
}
