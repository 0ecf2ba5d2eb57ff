/*
 * Builds the album grid of the main screen and keeps its AlbumAdapter, which reload fills from
 * TemplateManager.getItems(). createView must run before reload or clear, because both of them use
 * the adapter it creates. clear does exactly what reload does.
 */
package com.telvolia.texiao.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.template2.TemplateManager;
import com.telvolia.texiao.photoselect.AlbumAdapter;

/**
 * The album page of the main screen: a grid of TemplateManager's albums, with a last cell that
 * adds one.
 */
public class PhotoPage {

    private final MyActivity activity;
    private AlbumAdapter adapter;

    public PhotoPage(MyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    public View createView(Context context) {
        // The view is inflated with no parent, so whoever adds it sets its layout params; that is
        // why the lint warning is suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_page, null);
        adapter = new AlbumAdapter(activity);
        ((GridView) view.findViewById(R.id.album_gridview)).setAdapter(adapter);
        return view;
    }

    /**
     * The adapter shows the saved list itself, so a deletion on the page removes the album there.
     */
    public void reload() {
        adapter.setAlbums(TemplateManager.getItems());
    }

    /**
     * MyActivity.refreshTabs calls this once the saved lists are read again: the page drops what
     * it showed and shows the current list.
     */
    public void clear() {
        reload();
    }
}
