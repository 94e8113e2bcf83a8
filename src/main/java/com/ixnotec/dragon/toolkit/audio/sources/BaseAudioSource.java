/*
 * Queues audio chunks that a subclass produces on a source runner and hands them to the connected
 * sink through the pull methods of its superclass. The start, stop, chunk, ready and close steps
 * are all posted onto `runner`, so the chunk queue, the flags and the listener are updated there.
 * start() creates a worker thread of its own when no source runner was given, records the listener
 * and posts startSource() onto the source runner; a false result closes the source as failed.
 * Subclasses then call notifyReady, addChunk and finish or closeSource, and stop() posts onStop()
 * onto the source runner.
 */
package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.util.common.IRunner;
import com.ixnotec.dragon.toolkit.util.common.Logger;
import com.ixnotec.dragon.toolkit.util.common.WorkerThread;
import com.ixnotec.dragon.toolkit.util.common.checks.Checker;
import com.ixnotec.dragon.toolkit.util.threads.NamedWorkerThread;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAudioSource<AudioChunkType extends AudioChunk>
        extends PullAudioSource<AudioChunkType> {
    /**
     * Set by start() and cleared when the source closes; it rejects a second start and makes
     * stop() a no-op before start.
     */
    private boolean started;
    /**
     * Makes stop() post onStop() at most once per start; start() resets it.
     */
    private boolean stopping;
    /**
     * Set on the first close, so isActive() turns false from then on.
     */
    private boolean ended;
    
    private final AudioType audioType;
    /**
     * Oldest chunk first: addChunk appends at the tail and pollChunk removes from the head.
     */
    private List<AudioChunkType> chunks;

    private BaseAudioSource.ChunkListener<AudioChunkType> listener;

    /**
     * True only when the constructor got a null source runner; start() then creates the worker
     * thread and closeSource stops it.
     */
    private boolean ownsSource;
    private IRunner source;
    private WorkerThread sourceConnection;

    public BaseAudioSource(AudioType audioType, IRunner source) {
        this(audioType, source, null);
    }

    public BaseAudioSource(AudioType audioType, IRunner source, IRunner runner) {
        super(runner);
        Checker.checkNotNull("audioType", audioType);
        Checker.checkArg("audioType", "a type supported by this player",
                supportsType(audioType));
        
        this.audioType = audioType;
        this.chunks = new LinkedList<AudioChunkType>();
        
        // With no source runner given, `source` stays null until start() creates the worker
        // thread.
        if (source == null) {
            this.ownsSource = true;
            this.sourceConnection = null;
        } else {
            this.sourceConnection = null;
            this.source = source;
        }
        
        this.ended = false;
    }

    @Override
    public AudioType getAudioType() {
        return audioType;
    }

    @Override
    public int getChunkCount() {
        return chunks.size();
    }

    @Override
    protected AudioChunkType pollChunk() {
        if (!chunks.isEmpty()) {
            // Removing index 0 keeps chunks in arrival order; an empty queue yields null rather
            // than an exception.
            return chunks.remove(0);
        }
        return null;
    }

    public void start(final BaseAudioSource.ChunkListener<AudioChunkType> listener) {
        runner.execute(new Runnable() {
            public void run() {
                Checker.checkState(this, !started, "Already started");

                // A new thread is made on each start, because closeSource stops the previous one
                // and sets it to null.
                if (ownsSource) {
                    sourceConnection = new NamedWorkerThread(
                            "com.ixnotec.dragon.toolkit.audio.sources.RecorderSource");
                    sourceConnection.start();
                    source = sourceConnection.getRunner();
                }

                Logger.debug(this, "Starting recording");
                BaseAudioSource.this.listener = listener;
                started = true;

                stopping = false;
                ended = false;
                // startSource runs on the source runner, not on `runner`; a false return reaches
                // the listener as onFailed through closeSource(false).
                source.post(new Runnable() {
                    public void run() {
                        boolean result = startSource(audioType);
                        if (!result) {
                            closeSource(result);
                        }
                    }
                });
            }
        });
    }
    
    public void stop() {
        runner.execute(new Runnable() {
            public void run() {
                Logger.debug(this, "Stopping recording");
                // A stop before start, or a repeated stop while the first is pending, returns
                // without posting onStop again.
                if (!started || stopping) {
                    return;
                }

                stopping = true;
                source.post(new Runnable() {
                    public void run() {
                        onStop();
                    }
                });
            }
        });
    }

    protected void notifyReady() {
        // Posted so the listener is read on the same runner where start() set it and closeSource
        // clears it.
        runner.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReady(BaseAudioSource.this);
                }
            }
        });
    }

    protected void addChunk(final AudioChunkType chunk) {
        Logger.verbose(this, "[LATCHK] handleNewAudio() audio:" + chunk);
        runner.post(new Runnable() {
            @Override
            public void run() {
                // The chunk is queued before notifyChunkReady, so a sink pulling in response finds
                // it there.
                chunks.add(chunk);
                notifyChunkReady();
            }
        });
    }

    protected void finish() {
        closeSource(true);
    }

    /**
     * Called internally to notify that the source has been shut down.
     */
    protected void closeSource(final boolean success) {
        Logger.debug(this, "handleSourceClosed()");
        runner.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    started = false;
                }
                
                // The `ended` guard makes notifyClosed and the thread shutdown happen once, even
                // if closeSource is called twice, for example after a read failure and then
                // finish().
                if (!ended) {
                    ended = true;
                    
                    notifyClosed();
                    
                    if (sourceConnection != null) {
                        sourceConnection.stop();
                        sourceConnection = null;
                    }
                }
                
                if (listener != null) {
                    if (success) {
                        listener.onFinished(BaseAudioSource.this);
                    } else {
                        listener.onFailed(BaseAudioSource.this);
                    }
                    // Clearing the listener means only the first close reports onFinished or
                    // onFailed.
                    listener = null;
                }
            }
        });
    }

    protected void requestEnd() {
        runner.post(new Runnable() {
            @Override
            public void run() {
                // signalEnd tells the sink the data has ended, or remembers it until a sink
                // connects.
                signalEnd();
            }
        });
    }

    @Override
    public boolean isActive() {
        return !ended;
    }

    /**
     * Starts the source for a particular audio type. returns true if the source
     * was started successfully.
     */
    protected abstract boolean startSource(AudioType audioType);

    /**
     * Returns true if the source supports a particular audio type.
     */
    protected abstract boolean supportsType(AudioType audioType);

    /**
     * Stops I/O. Runs on the source's runner.
     */
    protected abstract void onStop();

    public interface ChunkListener<AudioChunkType extends AudioChunk> {
        /**
         * Called when the source is ready to produce audio; No audio may have
         * been produced yet.
         * 
         * @param source
         *            the AudioSource object that is ready.
         */
        void onReady(BaseAudioSource<AudioChunkType> source);

        /**
         * Called when the source is actually finished producing data.
         * 
         * @param source
         *            the finished AudioSource object.
         */
        void onFinished(BaseAudioSource<AudioChunkType> source);

        /**
         * Called when the source fails to produce data.
         * 
         * @param source
         *            the failing AudioSource object.
         */
        void onFailed(BaseAudioSource<AudioChunkType> source);
    }
}
