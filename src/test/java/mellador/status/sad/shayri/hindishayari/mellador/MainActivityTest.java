/*
 * Starts MainActivity under Robolectric and checks the home screen: the heading uses a custom
 * typeface, and the shayari button opens the list screen and then closes home.
 */
package mellador.status.sad.shayri.hindishayari.mellador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsHeadingInTheFontAndTheShayariButtonOpensTheList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView heading = activity.findViewById(R.id.tvHeading);
        // This only proves that the typeface is not the SERIF constant object.
        assertNotSame(Typeface.SERIF, heading.getTypeface());
        assertNotNull(activity.trendingLayout);

        activity.shayariButton.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShayariListActivity.class.getName(), started.getComponent().getClassName());
        // isFinishing shows that home calls finish after it starts the list screen.
        assertTrue(activity.isFinishing());
    }
}
