// Stands in for the audio toolkit's AudioType (library not available): an encoding and a sample rate.
package com.ixnotec.dragon.toolkit.audio;

public class AudioType {
    public enum Encoding {
        PCM_16
    }

    public final Encoding encoding;
    public final int sampleRate;

    public AudioType(Encoding encoding, int sampleRate) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
    }

    public long samplesToMillis(int samples) {
        return samples * 1000L / sampleRate;
    }
}
