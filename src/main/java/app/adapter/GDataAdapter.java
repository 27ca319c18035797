/*
 * Binds a list of GData items into list rows that show each item's title, and gives every row a
 * click handler that opens the tips screen for that item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualetec.android.R;
import com.qualetec.android.model.GData;

import java.util.ArrayList;

public class GDataAdapter extends ArrayAdapter<GData> {

    public Context context;

    public ArrayList<GData> items;

    public GDataAdapter(Context context, ArrayList<GData> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new row; a recycled one is reused, so the title and
        // listener below are reset on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.g_item, parent, false);
        }

        TextView title = convertView.findViewById(R.id.g_title);

        final GData data = items.get(position);

        title.setText(data.getTitle());

        // A fresh listener on each bind keeps a recycled row from opening the previous item.
        convertView.setOnClickListener(new ReadTipsClickListener(this, data));

        return convertView;
    }
}
