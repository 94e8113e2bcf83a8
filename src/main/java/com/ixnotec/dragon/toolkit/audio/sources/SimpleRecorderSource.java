/*
 * Records with the AudioRecordSource defaults (voice-recognition input, 400 ms buffer, 20 ms
 * periods, own worker thread) and wraps each block of samples read in a ShortAudioChunk.
 */
package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.audio.ShortAudioChunk;

/**
 * Simple recorder source that emits ShortAudioChunks.
 */
public class SimpleRecorderSource extends
        AudioRecordSource<ShortAudioChunk> {
    public SimpleRecorderSource(AudioType audioType) {

        super(audioType);
    }

    /**
     * Called from createChunk for each block read, with the samples and the start time from
     * readChunk passed unchanged.
     */
    protected ShortAudioChunk newChunk(AudioType audioType,
            short[] samples, long startTime) {
        return new ShortAudioChunk(audioType, samples, startTime);
    }

    @Override
    protected ShortAudioChunk createChunk(AudioType audioType,
            short[] samples, long startTime) {
        return newChunk(audioType, samples, startTime);
    }
}
