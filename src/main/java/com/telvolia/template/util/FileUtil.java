/*
 * Checks, creates and recursively deletes files and folders on disk, returning false for a null
 * path rather than failing.
 */
package com.telvolia.template.util;

import java.io.File;

/**
 * File helpers for the app's folders and saved files.
 */
public class FileUtil {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Makes the folder and any missing parents; true when it stands afterwards.
     */
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // isDirectory is tried first because mkdirs returns false for a folder that already
        // exists.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file, or a folder with everything in it; false when nothing was there to delete.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // listFiles gives null for a plain file or a missing path, so only folders recurse. Their
        // contents go first because a folder deletes only when empty, and a child that fails to
        // delete makes the folder's delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        return file.delete();
    }
}
