package com.ixnotec.dragon.toolkit.audio.sources;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.core.utils.ArrayUtils;
import com.ixnotec.dragon.toolkit.util.common.IRunner;
import com.ixnotec.dragon.toolkit.util.common.Logger;
import com.ixnotec.dragon.toolkit.util.common.checks.Checker;

import junit.framework.Assert;

/**
 * An Audio Source object that takes its data from the pulled-mode Android
 * AudioRecord class, and uses chunks of a given type.
 * <p>
 * The start time of each chunk is derived from the uptime clock at the first
 * read, plus the duration of the audio read since then.
 * <p>
 * AudioRecord is configured in pulled mode, but the code is written in pushed
 * mode. To compensate, a Handler pulls data out every half period. If in the
 * mean time it receives an onMarkerReached(), it does the pull itself, and
 * reschedules the Handler again.
 */
public abstract class AudioRecordSource<AudioChunkType extends AudioChunk>
        extends BaseAudioSource<AudioChunkType> {

    /**
     * Length of the recording buffer requested from the OS, in ms.
     */
    private final int bufferLengthMs;

    /**
     * How much audio time is read for every period, in ms.
     */
    private final int periodLengthMs;

    /**
     * Must match channels below, since chunk and buffer sizes are multiplied by channels.
     */
    protected int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    protected int channels = 1;

    private int chunkSize;
    private int audioSource;

    private AudioType recordingType;
    private AudioRecord recorder;

    private long startTime;
    private int samplesRead;

    private Handler handler;
    private Runnable periodicReader;
    private boolean stopped;

    /**
     * Creates a new audio record source.
     * 
     * @param outputMethod
     *            the AudioRecord audio source.
     * @param audioType
     *            the audio type to record.
     * @param bufferLengthMs
     *            the size of the recording buffer, in ms.
     * @param periodLengthMs
     *            the duration of audio read per period, in ms.
     * @param runner
     *            the runner on which recording runs, or null to use a
     *            dedicated thread.
     */
    protected AudioRecordSource(int outputMethod, AudioType audioType,
            int bufferLengthMs, int periodLengthMs, IRunner runner) {
        super(audioType, runner);

        Checker
                .checkArg("bufferLengthInMs", "stricly greater than 0",
                        bufferLengthMs > 0);

        this.audioSource = outputMethod;
        this.bufferLengthMs = bufferLengthMs;
        this.periodLengthMs = periodLengthMs;
    }

    protected AudioRecordSource(AudioType audioType) {
        // Uses a 400 ms buffer, and a null runner gives the source its own recording thread.
        this(audioType, 400, null);
    }

    /**
     * Creates an instance of AudioRecordSource with VOICE_RECOGNITION as the
     * source for the audio.
     * 
     * @param audioType
     *            the audio type to record.
     * @param bufferLengthMs
     *            the size of the buffer to use for internal storage.
     * @param runner
     *            the runner to execute on.
     */
    protected AudioRecordSource(AudioType audioType,
            int bufferLengthMs, IRunner runner) {
        this(MediaRecorder.AudioSource.VOICE_RECOGNITION, audioType,
                bufferLengthMs, runner);
    }

    /**
     * Creates an instance of AudioRecordSource with the specified output method
     * for the audio.
     * 
     * @param outputMethod
     *            the device from which to get the audio if multiple inputs are
     *            available.
     * @param audioType
     *            the audio type to record.
     * @param bufferLengthMs
     *            the size of the buffer to use for internal storage.
     * @param runner
     *            the runner to execute on.
     */
    protected AudioRecordSource(int outputMethod, AudioType audioType,
            int bufferLengthMs, IRunner runner) {
        // 20 ms period, so at 16000 Hz mono each chunk is 320 samples, the marker is at 160 and
        // the fallback read runs every 10 ms.
        this(outputMethod, audioType, bufferLengthMs, 20,
                runner);
    }

    @Override
    protected boolean startSource(AudioType audioType) {
        // Only 16-bit PCM is recorded, because bytesPerSample and the short[] buffers depend on
        // it.
        Assert.assertTrue(audioType.encoding == AudioType.Encoding.PCM_16);
        stopped = false;

        recordingType = audioType;
        // Reset so the first read after each start sets startTime again.
        samplesRead = 0;

        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        int bytesPerSample = 2;

        // Any rate other than those listed records at 16000 Hz.
        int sampleRate = 16000;
        if (audioType.sampleRate == 8000) {
            sampleRate = 8000;
        } else if (audioType.sampleRate == 11025) {
            sampleRate = 11025;
        } else if (audioType.sampleRate == 22050) {
            sampleRate = 22050;
        } else if (audioType.sampleRate == 44100) {
            sampleRate = 44100;
        } else if (audioType.sampleRate == 48000) {
            sampleRate = 48000;
        } else {
            // unsupported rates fall back to 16000, and the chunks are labelled with it
            sampleRate = 16000;
            recordingType = new AudioType(audioType.encoding, sampleRate);
        }

        // Requested buffer in bytes, e.g. 400 ms at 16000 Hz mono gives 2 * 16000 * 400 / 1000 =
        // 12800.
        int bufferSize = bytesForDuration(bytesPerSample, sampleRate,
                bufferLengthMs);
        int minBufferSizeRequired = getBufferSize(bufferSize, sampleRate,
                channelConfig, encoding);
        // Chunk size is in samples across all channels, e.g. 20 ms at 16000 Hz mono gives 320.
        chunkSize = periodLengthMs * sampleRate * channels / 1000;
        recorder = new AudioRecord(audioSource, sampleRate, channelConfig,
                encoding, minBufferSizeRequired);

        // releaseRecorder sets stopped, and returning false makes BaseAudioSource close with
        // onFailed.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Logger.error(this,
                    "startRecordingInternal() instantiate AudioRecord failed!!!");
            releaseRecorder();
            return false;
        }

        // The marker is half a chunk and the fallback delay is half a period, so a read is tried
        // at least twice per period.
        final int markerPosition = chunkSize / 2;
        final int delayMs = periodLengthMs / 2;

        // Handler() binds to the calling thread's Looper, so the fallback reads run on the source
        // thread that called startSource.
        handler = new Handler();
        periodicReader = new Runnable() {
            public void run() {
                // After releaseRecorder a queued run must not touch the released recorder.
                if (stopped) {
                    return;
                }

                Logger
                        .verbose(this,
                                "Android audio system notifications stopped, execute periodic read.");
                recorder.setNotificationMarkerPosition(markerPosition);

                AudioChunkType c = readChunk();
                if (c != null) {
                    addChunk(c);
                }

                // Reschedules itself, so polling goes on while marker notifications are missing.
                handler.postDelayed(this, delayMs);
            }
        };

        // Set listener to read buffer in pull mode.
        AudioRecord.OnRecordPositionUpdateListener listener = new AudioRecord.OnRecordPositionUpdateListener() {
            // Makes onReady fire once per start, on the first chunk actually read.
            private boolean notified = false;

            public void onPeriodicNotification(AudioRecord recorder) {
                // we don't use this
            }

            public void onMarkerReached(AudioRecord recorder) {
                if (stopped) {
                    return;
                }

                Logger.verbose(this, "Android audio system onMarkerReached invoked");
                // Cancels the pending fallback so the same period is not read twice. It is posted
                // again below.
                handler.removeCallbacks(periodicReader);

                recorder.setNotificationMarkerPosition(markerPosition);
                AudioChunkType c = readChunk();
                if (c != null) {
                    if (!notified) {
                        notified = true;
                        // notifyReady and addChunk both post to the runner, so onReady is
                        // delivered before the first chunk is queued.
                        notifyReady();
                    }
                    addChunk(c);
                }
                handler.postDelayed(periodicReader, delayMs);
            }
        };

        recorder.setRecordPositionUpdateListener(listener);

        recorder.startRecording();
        // Called directly for the first read. It arms the marker, starts the fallback loop, and
        // blocks until a chunk is captured.
        listener.onMarkerReached(recorder);

        return true;
    }

    @Override
    protected void onStop() {
        // stopped is already set when a failed read has closed the source, so finish is not
        // signalled a second time.
        if (stopped) {
            return;
        }

        handler.removeCallbacks(periodicReader);
        // Drains the audio captured since the last read before the recorder is released.
        AudioChunkType c = readChunk();
        if (c != null) {
            addChunk(c);
        }

        releaseRecorder();
        finish();
    }

    protected abstract AudioChunkType createChunk(AudioType audioType,
            short[] samples, long startTime);

    @Override
    protected boolean supportsType(AudioType audioType) {
        return (audioType.encoding == AudioType.Encoding.PCM_16);
    }

    private int bytesForDuration(int bytesPerSample, int sampleRate,
            int durationMillis) {
        return (bytesPerSample * sampleRate * durationMillis * channels / 1000);
    }

    private int getBufferSize(int requestedSize, int sampleRate, int channels,
            int encoding) {

        // If the minimum cannot be queried, the requested size is used, and the state check in
        // startSource decides.
        int minimum = AudioRecord.getMinBufferSize(sampleRate, channels,
                encoding);

        if (minimum == AudioRecord.ERROR || minimum == AudioRecord.ERROR_BAD_VALUE) {
            return requestedSize;
        } else if (minimum > requestedSize) {
            return minimum;
        }
        return requestedSize;
    }

    private void releaseRecorder() {
        // Set first, so queued reads and marker callbacks ignore the recorder from now on.
        stopped = true;

        if (recorder != null) {
            // AudioRecord.stop throws IllegalStateException on an uninitialized recorder.
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                Logger.debug(this, "cleanup() stop _recorder.");
                recorder.stop();
            }

            Logger.debug(this, "cleanup() release _recorder.");
            recorder.release();
        }
    }

    /**
     * Reads a buffer worth of audio. If none is available, returns null.
     */
    private AudioChunkType readChunk() {
        if (stopped)
            return null;

        int toRead = chunkSize;
        int sampleRead = 0;
        int total = 0;
        short[] samples = new short[chunkSize];

        // Loops until a full chunk is read. A negative result is an error code and ends the loop
        // with what was read so far.
        do {
            sampleRead = recorder.read(samples, total, toRead);
            if (sampleRead < 0)
                break; // Error, assume the recorder is stopped for whatever
                       // reason
            total = total + sampleRead;
            toRead = toRead - sampleRead;

        } while (toRead > 0);

        // Reading nothing counts as failure: the recorder is released and listeners get onFailed.
        if (total <= 0) {
            Logger.error(this,
                    "readBuffer() _recorder.read() didn't read any audio!!!");
            releaseRecorder();
            closeSource(false);
            return null;
        }

        if (total < chunkSize) {
            Logger
                    .warn(this,
                            "readBuffer() _recorder.read() didn't read expected len!!! "
                                    + total);
            // A partial read becomes a shorter chunk.
            samples = ArrayUtils.subArray(samples, 0, total);
        }

        // The first chunk is anchored so that it ends now. E.g. 320 samples (20 ms) read at uptime
        // 5000 gives startTime 4980.
        if (samplesRead == 0) {
            startTime = SystemClock.uptimeMillis()
                    - recordingType.samplesToMillis(total);
        }

        // Later chunks are timed by samples already read, not by the clock, so timestamps stay
        // contiguous. The third 320-sample chunk starts at 4980 + 40 = 5020.
        long chunkStartTime = startTime
                + recordingType.samplesToMillis(samplesRead);
        samplesRead += total;

        return createChunk(recordingType, samples, chunkStartTime);
    }

}
