/*
 * Shows subtitle items in a list, one row per item with its title, subtitle and detail in three
 * text views. The items come from setItems and the optional ItemClickListener from
 * setItemClickListener; the two can be set in either order, since each row's ZimuItemClickListener
 * looks up the listener only when tapped. A tap hands the item's title and subtitle to that
 * listener.
 */
package com.telvolia.texiao.photoselect;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvolia.model.Album;
import com.telvolia.model.zimu.ZimuItem;
import com.telvolia.qique.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists subtitle items; each element of items must actually be a ZimuItem, or getView throws
 * ClassCastException.
 */
public class ZimuListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount gives 0 before setItems is ever called.
     */
    private List<Album> items = new ArrayList<Album>();
    protected Activity activity;
    protected LayoutInflater inflater;
    Handler handler = new Handler();
    /**
     * Package-visible so ZimuItemClickListener can read it at tap time; null means taps are
     * ignored.
     */
    ItemClickListener itemClickListener = null;

    public ZimuListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is allowed and shows an empty list.
     */
    public void setItems(List<Album> items) {
        // The adapter does not notify itself here; a list already on screen needs
        // notifyDataSetChanged afterwards to redraw.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks getView for no positions.
        return items == null? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null){
            // Rows are reused via convertView, so every text field and the click listener are set
            // again for each position.
            view = inflater.inflate(R.layout.item_zimu_layout, null);
        }

        TextView title = (TextView) view.findViewById(R.id.text_01);
        // Position i indexes items directly, so the list must not change size without the adapter
        // being told.
        ZimuItem item = (ZimuItem) items.get(i);
        title.setText(item.getTitle());

        TextView subtitle = (TextView) view.findViewById(R.id.text_02);
        subtitle.setText(item.getSubtitle());

        TextView detail = (TextView) view.findViewById(R.id.text_03);
        detail.setText(item.getDetail());

        // A new listener per bind carries the current item, so a reused row never reports the item
        // it showed before.
        view.setOnClickListener(new ZimuItemClickListener(this, item));

        return view;
    }

    /**
     * Implemented by the screen that hosts the list; its one method receives the tapped row's
     * values.
     */
    public interface ItemClickListener {
        public void onItemClick(String id, String name);
    }
}
