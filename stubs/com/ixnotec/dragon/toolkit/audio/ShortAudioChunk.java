// Stands in for the audio toolkit's ShortAudioChunk (library not available): 16-bit samples of one audio type, with their start time.
package com.ixnotec.dragon.toolkit.audio;

public class ShortAudioChunk extends AudioChunk {
    public final AudioType audioType;
    public final short[] samples;
    public final long startTime;

    public ShortAudioChunk(AudioType audioType, short[] samples, long startTime) {
        this.audioType = audioType;
        this.samples = samples;
        this.startTime = startTime;
    }
}
