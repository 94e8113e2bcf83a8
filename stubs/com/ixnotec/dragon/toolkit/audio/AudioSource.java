// Stands in for the audio toolkit's AudioSource (library not available): a source of audio chunks run on a runner, read by one sink.
package com.ixnotec.dragon.toolkit.audio;

import android.os.Looper;

import com.ixnotec.dragon.toolkit.util.common.IRunner;
import com.ixnotec.dragon.toolkit.util.common.LooperRunner;

public abstract class AudioSource<ChunkType extends AudioChunk> {
    protected final IRunner runner;

    /** A null runner runs the source on the creating thread's looper. */
    protected AudioSource(IRunner runner) {
        this.runner = runner != null ? runner : new LooperRunner(Looper.myLooper());
    }

    public abstract AudioType getAudioType();

    public abstract int getChunkCount();

    public abstract boolean isActive();

    /** Ended: no longer active and no chunk left to take. */
    public boolean isEnded() {
        return !isActive() && getChunkCount() == 0;
    }

    public abstract int countChunks(AudioSink<ChunkType> sink);

    public abstract ChunkType takeChunk(AudioSink<ChunkType> sink);

    protected abstract void connectSink(AudioSink<ChunkType> sink);

    protected abstract void disconnectSink(AudioSink<ChunkType> sink);
}
