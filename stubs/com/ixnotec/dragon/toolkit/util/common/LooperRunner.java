// Stands in for the audio toolkit's runner on a looper thread (library not available): posts work to that thread's Handler.
package com.ixnotec.dragon.toolkit.util.common;

import android.os.Handler;
import android.os.Looper;

public class LooperRunner implements IRunner {
    private final Handler handler;

    public LooperRunner(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
