/*
 * One static single-thread executor: two tasks never run at once, and a slow task delays every
 * task queued after it.
 */
package com.picture.loader.core.queue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background queue: image requests and other tasks run on it one after another, in the
 * order they were submitted.
 */
public class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
