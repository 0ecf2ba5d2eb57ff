/*
 * All state is one static writer, and every method is synchronized, so start, write and stop
 * called from different threads never interleave; a null writer means no session is open. start
 * closes any earlier session first. write formats one "level/tag: msg" line and flushes it at
 * once, so lines already written survive a crash. Any write error ends the session without a word.
 */
package com.base.common.log.session;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * A log file kept from start to stop: while it is open, Logger appends each line to
 * "session.log" in the app's files folder.
 */
public class LogSession {

    private static Writer writer;

    public static synchronized void start(Context context) {
        stop();
        try {
            // Append mode keeps the lines of earlier sessions in the same file.
            writer = new FileWriter(new File(context.getFilesDir(), "session.log"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    public static synchronized void write(String level, String tag, String msg) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(level + "/" + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            writer = null;
        }
    }

    public static synchronized void stop() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
            writer = null;
        }
    }
}
