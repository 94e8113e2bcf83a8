// Stands in for the audio toolkit's WorkerThread (library not available): a thread with a looper, whose runner posts to it.
package com.ixnotec.dragon.toolkit.util.common;

import android.os.HandlerThread;

public class WorkerThread {
    private final HandlerThread thread;
    private IRunner runner;

    public WorkerThread(String name) {
        thread = new HandlerThread(name);
    }

    public void start() {
        thread.start();
        runner = new LooperRunner(thread.getLooper());
    }

    public IRunner getRunner() {
        return runner;
    }

    public void stop() {
        thread.quitSafely();
    }
}
