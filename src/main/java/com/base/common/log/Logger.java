/*
 * Each call writes the line twice, first to the Android log at the matching level and then through
 * LogSession.write, which drops it unless a session is open; info and debug only forward to log
 * and d.
 */
package com.base.common.log;

import android.util.Log;

import com.base.common.log.session.LogSession;

/**
 * The app's one logger: every line goes to the Android log and, while a LogSession is open, to
 * that session's file too.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
        LogSession.write("I", tag, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        LogSession.write("D", tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
