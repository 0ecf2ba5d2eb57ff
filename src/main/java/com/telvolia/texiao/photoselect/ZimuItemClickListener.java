/*
 * Row tap handler made on each bind of a ZimuListAdapter row; it carries that row's ZimuItem and
 * reports it through the adapter's ItemClickListener.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.zimu.ZimuItem;

class ZimuItemClickListener implements View.OnClickListener {

    final ZimuListAdapter owner;
    private final ZimuItem item;

    ZimuItemClickListener(ZimuListAdapter owner, ZimuItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no listener is set; the title is passed as id and the subtitle
        // as name.
        if (owner.itemClickListener != null) {
            // The listener is read when the row is tapped, not when it was bound, so one set after
            // binding still gets the click.
            owner.itemClickListener.onItemClick(item.getTitle(), item.getSubtitle());
        }
    }
}
