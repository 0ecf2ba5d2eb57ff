/*
 * Test content provider that answers every query with one row per entry of the static paths array,
 * ignoring the uri, selection, arguments and sort order. Tests register it with Robolectric under
 * an authority and set paths before the code under test queries it.
 */
package com.telvolia.qique;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** A device's file index as a picker asks it: one row a path, in the one column asked for. */
public class PickedFiles extends ContentProvider {
    /**
     * Shared by all tests and read at each query; a null array makes query throw.
     */
    public static String[] paths;

    public boolean onCreate() { return true; }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Each row holds a single value, so the projection must name exactly one column;
        // MatrixCursor rejects a row whose length differs from its column count.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : paths) {
            cursor.addRow(new Object[] { path });
        }
        return cursor;
    }

    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String selection, String[] args) { return 0; }
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
