// Stands in for the audio toolkit's AudioSink (library not available): what an audio source tells of its chunks, end and close.
package com.ixnotec.dragon.toolkit.audio;

public interface AudioSink<ChunkType extends AudioChunk> {
    void onChunkReady(AudioSource<ChunkType> source);

    void onEnded(AudioSource<ChunkType> source);

    void onClosed(AudioSource<ChunkType> source);
}
