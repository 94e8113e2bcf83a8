package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioSink;
import com.ixnotec.dragon.toolkit.audio.AudioSource;
import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.audio.ShortAudioChunk;
import com.ixnotec.dragon.toolkit.util.common.IRunner;
import com.ixnotec.dragon.toolkit.util.common.checks.Checker;

import java.util.ArrayList;

/**
 * An AudioSource that provides the audio chunks that were passed to it via
 * {@code queueChunk()}.
 */
public class QueuedAudioSource<AudioChunkType extends AudioChunk> extends
        PullAudioSource<AudioChunkType> {
    /**
     * Chunks may be queued before start. They are announced once the source is active.
     */
    private AudioType audioType;

    private ArrayList<AudioChunkType> chunks;
    private SourceListener<AudioChunkType> listener;
    private boolean stopped;
    private boolean active;
    private boolean started;

    /**
     * Creates a new Queued AudioSource with a given settings.
     */

    public QueuedAudioSource(AudioType audioType, IRunner runner) {
        super(runner);
        Checker.checkNotNull("audioType", audioType);

        this.audioType = audioType;
        chunks = new ArrayList<AudioChunkType>();
        listener = null;
        active = false;
        stopped = false;
        started = false;
    }

    /**
     * Starts audio passed via the {@code queueChunk()} functions.
     */
    public void start(final SourceListener<AudioChunkType> listener) {
        runner.execute(new Runnable() {
            @Override
            public void run() {
                Checker.checkState(this, !started, "Audio Source cannot be started; already active.");
                // started is set at once, so start and stop checks see it before the posted work
                // sets active.
                started = true;
                runner.post(new Runnable() {
                    @Override
                    public void run() {
                        QueuedAudioSource.this.listener = listener;
                        active = true;
                        stopped = false;
                        if (QueuedAudioSource.this.listener != null) {
                            QueuedAudioSource.this.listener.onReady(QueuedAudioSource.this);
                        }
                        // Announces chunks queued before start.
                        if (!chunks.isEmpty()) {
                            notifyChunkReady();
                        }
                    }
                });
            }
        });
    }

    /**
     * Mark end of the audio stream.
     */
    public void stop() {
        runner.execute(new Runnable() {
            @Override
            public void run() {
                // Stopping a source that was never started fails this check.
                Checker.checkState(this, started, "Audio Source cannot be stopped; already inactive.");
                started = false;
                runner.post(new Runnable() {
                    @Override
                    public void run() {
                        // The sink hears onClosed before the listener gets onFinished. Only after
                        // that does active become false.
                        notifyClosed();

                        // With chunks left over, this lets onSinkConnected hand them to a sink
                        // that connects later.
                        stopped = true;
                        if (listener != null) {
                            listener.onFinished(QueuedAudioSource.this);
                        }
                        active = false;
                    }
                });
            }
        });
    }

    /**
     * Queues an audio chunk to be played.
     * 
     * @param chunk
     *            the chunk of audio which correlates to what was set in the
     *            constructor.
     */
    public void queueChunk(final ShortAudioChunk chunk) {
        runner.execute(new Runnable() {
            @Override
            public void run() {
                // The type must be the same object passed to the constructor, not just an equal
                // one.
                Checker.checkState(this, chunk.audioType == audioType, "Inconsistent Audio Type.");
                runner.post(new Runnable() {
                    public void run() {
                        // Because of erasure this cast is not checked at run time.
                        chunks.add((AudioChunkType) chunk);
                        // Before start nothing is announced. start does it once it runs.
                        if (active)
                            notifyChunkReady();
                    }
                });
            }
        });
    }

    /**
     * Interface for receiving notification of audio request.
     * <p>
     * The client needs to provide an implementation for this interface, and
     * receive notifications from QueuedAudioSource.
     * 
     * 
     */
    public interface SourceListener<AudioChunkType extends AudioChunk> {
        /**
         * Invoked when audio source has shutdown.
         * 
         * @param source
         *            the queued audio source that finished
         */
        void onFinished(AudioSource<AudioChunkType> source);

        /**
         * Invoked when the source is set to start.
         * 
         * @param source
         *            QueuedAudioSource that has requested audio.
         * 
         */
        void onReady(AudioSource<AudioChunkType> source);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected AudioChunkType pollChunk() {
        AudioChunkType chunk = null;
        if (!chunks.isEmpty()) {
            chunk = chunks.get(0);
            chunks.remove(0);
        }
        return chunk;
    }

    @Override
    public AudioType getAudioType() {
        return audioType;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public int getChunkCount() {
        return chunks.size();
    }

    @Override
    protected void onSinkConnected(AudioSink<AudioChunkType> sink) {
        // A sink that connects after stop still gets the leftover chunks, followed by the close.
        if (!active && stopped && chunks.size() > 0) {
            notifyChunkReady();
            notifyClosed();
        }
    }
}
