/*
 * Fills each list row from a ListItem, putting its image resource and card name into the list_item
 * layout.
 */
package com.calmeno.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeno.Model.ListItem;
import com.calmeno.R;

import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter<ListItem> {

    public CustomListAdapter(Context context, ArrayList<ListItem> arrayList) {
        super(context, R.layout.list_item, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list has no recycled row to reuse. A recycled row keeps its views
        // and only gets new content below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        // The item at the row's position supplies both values, so list order decides which card
        // each row shows.
        ListItem listItem = getItem(position);
        ((ImageView) convertView.findViewById(R.id.img_card)).setImageResource(listItem.getImg_Name());
        ((TextView) convertView.findViewById(R.id.txt_card_name)).setText(listItem.getCard_Name());
        return convertView;
    }
}
