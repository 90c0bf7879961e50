/*
 * Start screen: shows a heading in the asset font and one button that opens ShayariListActivity.
 * Pressing the button also finishes this activity, so it leaves the back stack once the list
 * opens.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener {
    public LinearLayout trendingLayout;
    public Button shayariButton;

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the shayari button are ignored.
        if (view == this.shayariButton) {
            startActivity(new Intent(this, ShayariListActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.a);
        TextView textView = (TextView) findViewById(R.id.tvHeading);
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "font.ttf");
        // The bold-italic serif face is set before size and shadow; the asset font set below then
        // replaces the face.
        textView.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        textView.setShadowLayer(4.0f, 2.0f, 2.0f, Color.parseColor("#000000"));
        textView.setTypeface(createFromAsset);
        this.shayariButton = (Button) findViewById(R.id.but_shayari);
        this.shayariButton.setOnClickListener(this);
        this.trendingLayout = (LinearLayout) findViewById(R.id.toptrending);
    }
}
