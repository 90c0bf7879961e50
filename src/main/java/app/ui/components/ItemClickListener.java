/*
 * Opens the pager screen for a tapped list row. It passes the tapped text, its index and the whole
 * list, so the pager can start at that row and page through the rest.
 */
package app.ui.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mellador.status.sad.shayri.hindishayari.mellador.ShayariListActivity;
import mellador.status.sad.shayri.hindishayari.mellador.ShayariPagerActivity;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ShayariListActivity activity;

    public ItemClickListener(ShayariListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Context context = this.activity.context;
        // Stores 3 under the key "one" in the preferences file named after the package; commit
        // writes it synchronously before the new screen starts.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("one", 3).commit();
        Intent intent = new Intent(this.activity, ShayariPagerActivity.class);
        intent.putExtra("item exact", this.activity.shayariList.get(position));
        intent.putExtra("MSG POSITION", position);
        // ShayariPagerActivity.onCreate reads "WHOLELIST" and "MSG POSITION" by these exact keys,
        // so renaming a key means changing both sides.
        intent.putExtra("WHOLELIST", this.activity.shayariList);
        this.activity.startActivity(intent);
    }
}
