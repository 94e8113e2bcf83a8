package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioSink;
import com.ixnotec.dragon.toolkit.audio.AudioSource;
import com.ixnotec.dragon.toolkit.util.common.IRunner;
import com.ixnotec.dragon.toolkit.util.common.Logger;

/**
 * This is a base class that introduces support for pull mode.
 * 
 */
public abstract class PullAudioSource<ChunkType extends AudioChunk>
        extends AudioSource<ChunkType> {

    private AudioSink<ChunkType> sink;
    /**
     * These remember an end or a close that happened with no sink connected, so it can be replayed
     * to the next sink.
     */
    private boolean pendingClose;
    private boolean closed;

    /**
     * Creates a new pull audio source with a given runner.
     * 
     * @param runner
     */
    protected PullAudioSource(IRunner runner) {
        super(runner);
    }

    /**
     * Notifies the sink that a new chunk is ready to be consumed, if it is
     * connected.
     */
    protected void notifyChunkReady() {
        if (sink != null) {
            sink.onChunkReady(this);
        }
    }

    /**
     * Signaled from the running thread, to request end of data.
     */
    protected void signalEnd() {
        if (sink != null) {
            sink.onEnded(this);
        } else {
            pendingClose = true;
        }
    }

    /**
     * Called from the running thread to notify that this audio source has been
     * closed.
     */
    protected void notifyClosed() {
        // closed is set only when no sink is connected. With a sink, onClosed is delivered
        // directly.
        if (!closed) {
            if (sink != null) {
                sink.onClosed(this);
            } else {
                closed = true;
            }
        }
    }

    /**
     * Returns the number of outstanding chunks, if the specified sink is
     * connected.
     */
    @Override
    public final int countChunks(AudioSink<ChunkType> sink) {
        // Only the connected sink sees chunks. Any other sink gets 0 or null.
        if (sink == this.sink) {
            return getChunkCount();
        }
        return 0;
    }

    /**
     * Returns the next chunk on the queue, if the specified sink is connected,
     * null otherwise.
     */
    @Override
    public final ChunkType takeChunk(AudioSink<ChunkType> sink) {
        if (sink == this.sink) {
            return pollChunk();
        }
        return null;
    }

    /**
     * Returns a buffered chunk, or null if there are none.
     */
    protected abstract ChunkType pollChunk();

    /**
     * Connects a sink.
     */
    @Override
    protected final void connectSink(final AudioSink<ChunkType> newSink) {
        sink = newSink;
        onSinkConnected(sink);
        // Replay is deferred to the runner and skipped if another sink replaced this one. The
        // order is end, then chunks if not ended, then close.
        this.runner.post(new Runnable() {

            public void run() {
                if (newSink != sink) {
                    return; // a different sink was quickly connected.
                }
                if (pendingClose) {
                    pendingClose = false;
                    newSink.onEnded(PullAudioSource.this);
                }
                if (!isEnded()) {
                    newSink.onChunkReady(PullAudioSource.this);
                }
                if (closed) {
                    newSink.onClosed(PullAudioSource.this);
                }
            }

        });
    }

    /**
     * Disconnects a sink.
     */
    @Override
    protected final void disconnectSink(AudioSink<ChunkType> sinkToDisconnect) {
        if (sinkToDisconnect == sink) {
            // onSinkDisconnected runs only for the sink that is actually connected.
            sink = null;
            onSinkDisconnected(sinkToDisconnect);
        } else {
            Logger.warn(this, "Wrong sink disconnected");
        }
    }

    /**
     * Called when a sink is connected.
     */
    protected void onSinkConnected(AudioSink<ChunkType> sink) {

    }

    /**
     * Called when a sink is disconnected.
     */
    protected void onSinkDisconnected(AudioSink<ChunkType> sink) {

    }
}
