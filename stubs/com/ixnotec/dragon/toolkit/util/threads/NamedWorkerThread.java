// Stands in for the audio toolkit's NamedWorkerThread (library not available): a worker thread with the given name.
package com.ixnotec.dragon.toolkit.util.threads;

import com.ixnotec.dragon.toolkit.util.common.WorkerThread;

public class NamedWorkerThread extends WorkerThread {
    public NamedWorkerThread(String name) {
        super(name);
    }
}
