// Stands in for the audio toolkit's IRunner (library not available): runs work on one thread.
package com.ixnotec.dragon.toolkit.util.common;

public interface IRunner {
    /** Queues the work to run later on the runner's thread. */
    void post(Runnable runnable);

    /** Runs the work now when called on the runner's thread, else queues it. */
    void execute(Runnable runnable);
}
