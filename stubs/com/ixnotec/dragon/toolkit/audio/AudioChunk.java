// Stands in for the audio toolkit's AudioChunk (library not available): the base type of the chunks an audio source produces.
package com.ixnotec.dragon.toolkit.audio;

public abstract class AudioChunk {
}
