/*
 * Opens ReadTipsActivity for the tip in a tapped GDataAdapter row, passing the item's title, image
 * and description as extras keyed "title", "img" and "des", which any reader of the intent must
 * use unchanged.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.activity.ReadTipsActivity;
import com.qualetec.android.model.GData;

public final class ReadTipsClickListener implements View.OnClickListener {

    public final GDataAdapter adapter;

    public final GData data;

    public ReadTipsClickListener(final GDataAdapter adapter, final GData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ReadTipsActivity.class);
        intent.putExtra("title", data.getTitle());
        intent.putExtra("img", data.getImage());
        intent.putExtra("des", data.getDescription());
        adapter.context.startActivity(intent);
    }
}
