/*
 * Captures microphone audio on a background thread and hands it off in fixed-length chunks for
 * processing. startRecording opens an AudioRecord through openAudioRecord, which tries four
 * sample-rate and encoding combinations through createAudioRecord and leaves the chosen settings
 * in the shared fields. Each blocking read lands in a temporary array and is copied into one of
 * two alternating buffers. When the active buffer fills, the pair swaps and the full buffer goes
 * to a new PreprocessingAudio thread with an increasing sequence number. stopRecording sets the
 * volatile stop flag and stops the record, after which the recording thread leaves its loop and
 * releases it.
 */
package ai.asleep.asleepsdk.recorder

import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel
import ai.asleep.asleepsdk.util.MainThreadLogger
import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioRecord.READ_BLOCKING
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.annotation.RequiresApi
import java.nio.BufferOverflowException
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.max

/**
 * storagePath and recordListener are passed unchanged to every PreprocessingAudio chunk, and
 * recordListener also receives every failure code raised in this class.
 */
internal class Recorder(
    private val storagePath: String,
    private val recordListener: RecordListener
) {

    private var audioRecord: AudioRecord? = null

    /**
     * Set by createAudioRecord on every attempt, so after openAudioRecord succeeds they describe
     * the record it returned; all later steps branch on audioFormat.
     */
    private var sampleRate = 0
    private var channelConfig = 0
    private var audioFormat = 0
    /**
     * Passed to the platform as a size in bytes, and also used as the element length of the
     * temporary read arrays and of every read call.
     */
    private var bufferSize = 0
    /**
     * Only the array matching audioFormat is created in openAudioRecord; touching the other one
     * throws, because it is lateinit.
     */
    private lateinit var tmpRecordBufferShort: ShortArray
    private lateinit var tmpRecordBufferFloat: FloatArray
    private val audioSource = MediaRecorder.AudioSource.MIC
    /**
     * Seconds per chunk, since samplesPerBuffer = sampleRate * sizeFactor; for example 16000 * 30
     * = 480000 samples, which is 30 seconds of mono audio.
     */
    private val sizeFactor = 30
    private val sizeDivisor = 30
    private var samplesPerBuffer = 0

    /**
     * Each format has two buffers: current receives new samples, while next refers to the buffer
     * last filled and handed off. Only the pair for the active format is allocated.
     */
    private var shortBufferFirst: ShortBuffer? = null
    private var shortBufferSecond: ShortBuffer? = null
    private var currentShortBuffer: ShortBuffer? = null
    private var nextShortBuffer: ShortBuffer? = null

    private var floatBufferFirst: FloatBuffer? = null
    private var floatBufferSecond: FloatBuffer? = null
    private var currentFloatBuffer: FloatBuffer? = null
    private var nextFloatBuffer: FloatBuffer? = null

    /**
     * True while the first buffer of the pair is current; flipped on every swap.
     */
    private var firstBufferActive = true

    /**
     * Written by stopRecording's thread and polled by the recording loop, so it must be volatile
     * for the loop to see the change.
     */
    @Volatile
    internal var stopRequested = false

    /**
     * Holds the most recently started chunk thread; only this one is interrupted when recording
     * ends.
     */
    private var processingThread: Thread? = null

    /**
     * Read each time a chunk is handed off, so a change takes effect from the next chunk.
     */
    internal var saver: AudioSaver? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Applied only on API 30 and above, through the builder in createAudioRecord.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    internal var privacySensitive = true

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun createAudioRecord(firstSampleRate: Int, firstAudioFormat: Int): AudioRecord? {
        sampleRate = firstSampleRate
        channelConfig = AudioFormat.CHANNEL_IN_MONO
        audioFormat = firstAudioFormat
        // With mono input, bufferSize is max(minBufferSize, sampleRate); if the platform minimum
        // at 16000 Hz is below 16000, each read asks for 16000 elements, about one second.
        val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        bufferSize = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) {
            max(minBufferSize, sampleRate) * 2
        } else {
            max(minBufferSize, sampleRate)
        }
        samplesPerBuffer = sampleRate * sizeFactor

        // Need to set a privacy sensitive flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val record = AudioRecord.Builder()
                    .setAudioSource(audioSource)
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setSampleRate(firstSampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .setEncoding(firstAudioFormat)
                            .build()
                    )
                    .setBufferSizeInBytes(bufferSize)
                    .setPrivacySensitive(privacySensitive)
                    .build()
                // A record that was built but not initialized is released here so it does not keep
                // holding the device.
                if (record.state != AudioRecord.STATE_INITIALIZED) {
                    record.release()
                    return null
                }
                return record

            } catch (e: IllegalArgumentException) {
                MainThreadLogger.postError("createAudioRecordInstance", e)
                return null
            }
        }
        else {
            return try {
                val record = AudioRecord(
                    audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize
                )
                if (record.state != AudioRecord.STATE_INITIALIZED) {
                    record.release()
                    null
                } else {
                    return record
                }
            } catch (e: IllegalArgumentException) {
                MainThreadLogger.postError("createAudioRecordInstance", e)
                return null
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun openAudioRecord(): AudioRecord? {
        val sizeRemainder = sizeFactor % sizeDivisor

        // Raises the priority of the calling thread: the recording thread when called from
        // startRecording, the caller's own thread when called from checkRecording.
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)

        var record = createAudioRecord(16000, AudioFormat.ENCODING_PCM_FLOAT)
        if (record == null)
            record = createAudioRecord(16000, AudioFormat.ENCODING_PCM_16BIT)
        if (record == null)
            record = createAudioRecord(44100, AudioFormat.ENCODING_PCM_FLOAT)
        if (record == null)
            record = createAudioRecord(44100, AudioFormat.ENCODING_PCM_16BIT)

        // Stored before the format check so stopRecording can stop it.
        audioRecord = record
        if (record != null) {
            if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                tmpRecordBufferFloat = FloatArray(bufferSize)
            } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                tmpRecordBufferShort = ShortArray(bufferSize)
            } else {
                recordListener.onFail(11003, "Unsupported audio format")
                DiagnosticLogger.writeLog(LogLevel.E, "audio", "fail audio format")
                return null
            }

        } else {
            recordListener.onFail(11003, "Failed to initialize audio")
            DiagnosticLogger.writeLog(LogLevel.E, "audio", "fail initialize audio")
            return null
        }

        return record
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun startRecording() {
        MainThreadLogger.postInfo("Recorder: request start", null)
        DiagnosticLogger.writeLog(LogLevel.I, "audio", "start recording")

        stopRequested = false
        Thread(Runnable {
            val record = openAudioRecord()

            if (record != null) {
                // Every session starts by filling the first buffer.
                firstBufferActive = true

                if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                    floatBufferFirst = FloatBuffer.allocate(
                        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) samplesPerBuffer * 2
                        else samplesPerBuffer
                    )
                    floatBufferSecond = FloatBuffer.allocate(
                        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) samplesPerBuffer * 2
                        else samplesPerBuffer
                    )
                    currentFloatBuffer = floatBufferFirst
                    nextFloatBuffer = floatBufferSecond
                } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                    shortBufferFirst = ShortBuffer.allocate(
                        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) samplesPerBuffer * 2
                        else samplesPerBuffer
                    )
                    shortBufferSecond = ShortBuffer.allocate(
                        if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) samplesPerBuffer * 2
                        else samplesPerBuffer
                    )
                    currentShortBuffer = shortBufferFirst
                    nextShortBuffer = shortBufferSecond
                }

                record.startRecording()

                // If the record is still stopped after startRecording, it is released and the
                // thread ends without entering the loop.
                if (record.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                    recordListener.onFail(11003, "Recording is not started")
                    DiagnosticLogger.writeLog(LogLevel.E, "audio", "fail recording start")
                    synchronized(record) { record.release() }
                    return@Runnable
                }

                // The first read is discarded
                if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                    record.read(tmpRecordBufferFloat, 0, bufferSize, READ_BLOCKING)
                } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                    record.read(tmpRecordBufferShort, 0, bufferSize, READ_BLOCKING)
                }

                // maybeSilenced makes 11005 and 11006 fire once per change of state, not on every
                // read.
                var maybeSilenced = false
                var writeBufferDone = false
                var sequenceNumber = 0
                while (!stopRequested) {
                    val readCnt2 = if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                        record.read(tmpRecordBufferFloat, 0, bufferSize, READ_BLOCKING)
                    } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                        record.read(tmpRecordBufferShort, 0, bufferSize, READ_BLOCKING)
                    } else {
                        0
                    }
                    // A negative count is an AudioRecord error: the microphone failed, recording ends.
                    if (readCnt2 < 0) {
                        // stopRecording stops the record while this read may be blocked, so an
                        // error after a stop request belongs to stopping and is not reported.
                        if (!stopRequested) recordListener.onFail(11003, "AudioRecord read error $readCnt2")
                        break
                    }
                    // Scans until the first nonzero sample. A read counts as silence only when
                    // every element is 0f, which is reported on reaching the last index. Any
                    // nonzero sample ends an earlier silence with 11006. Only float input is
                    // checked.
                    if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                        for (idx in tmpRecordBufferFloat.indices) {
                            if (tmpRecordBufferFloat[idx] == 0f) { // 이상징후
                                if (idx == tmpRecordBufferFloat.size - 1 && !maybeSilenced) {
                                    recordListener.onFail(11005, "The recorded sound is silence.")
                                    DiagnosticLogger.writeLog(LogLevel.W, "audio", "silenced")
                                    maybeSilenced = true
                                }
                            } else { // 정상
                                if (maybeSilenced) {
                                    recordListener.onFail(11006, "The recorded sound is unsilence.")
                                    DiagnosticLogger.writeLog(LogLevel.W, "audio", "unsilenced")
                                    maybeSilenced = false
                                }
                                break
                            }
                        }
                    }

                    // True when the whole read fits in the space left in the current buffer.
                    val bufferCheck = if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                        currentFloatBuffer!!.position() + readCnt2 <= currentFloatBuffer!!.limit()
                    } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                        currentShortBuffer!!.position() + readCnt2 <= currentShortBuffer!!.limit()
                    } else {
                        false
                    }

                    if (bufferCheck) {
                        try {
                            writeToBuffer(0, readCnt2)
                        }
                        catch (e: BufferOverflowException) {}
                    }
                    else {
                        // Split case: with limit 480000, position 470000 and 16000 samples read,
                        // the first 10000 fill the current buffer. The buffers then swap, the new
                        // current buffer is cleared, and the remaining 6000 are copied from offset
                        // 10000.
                        val firstHalfReadCount = if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                            currentFloatBuffer!!.limit() - currentFloatBuffer!!.position()
                        } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                            currentShortBuffer!!.limit() - currentShortBuffer!!.position()
                        } else {
                            0
                        }
                        writeToBuffer(0, firstHalfReadCount)

                        // After the swap, next refers to the buffer just filled, which is the one
                        // handed off below.
                        firstBufferActive = !firstBufferActive
                        if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                            currentFloatBuffer = if (firstBufferActive) floatBufferFirst else floatBufferSecond
                            nextFloatBuffer = if (firstBufferActive) floatBufferSecond else floatBufferFirst
                        } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                            currentShortBuffer = if (firstBufferActive) shortBufferFirst else shortBufferSecond
                            nextShortBuffer = if (firstBufferActive) shortBufferSecond else shortBufferFirst
                        }

                        if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                            // Clearing resets the position to 0 so the reused buffer is
                            // overwritten from the start.
                            currentFloatBuffer!!.clear()
                        } else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
                            currentShortBuffer!!.clear()
                        }

                        writeToBuffer(firstHalfReadCount, readCnt2 - firstHalfReadCount)

                        writeBufferDone = true
                    }

                    // A chunk is handed off only on a swap, so samples left in the current buffer
                    // when the loop ends are not handed off.
                    if (writeBufferDone) {
                        // Each full buffer gets its own thread. The buffer passed here is cleared
                        // and refilled at the following swap, one chunk length later.
                        processingThread = if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
                            Thread(
                                PreprocessingAudio(
                                    storagePath,
                                    nextFloatBuffer!!,
                                    sequenceNumber,
                                    record,
                                    saver,
                                    recordListener
                                )
                            )
                        } else {
                            Thread(
                                PreprocessingAudio(
                                    storagePath,
                                    nextShortBuffer!!,
                                    sequenceNumber,
                                    record,
                                    saver,
                                    recordListener
                                )
                            )
                        }
                        processingThread!!.start()

                        // Sequence numbers start at 0 for each session and count the chunks handed
                        // off.
                        sequenceNumber++
                        writeBufferDone = false
                    }
                }
                // Only the latest chunk thread is interrupted if it is still running; earlier ones
                // are left alone.
                processingThread?.let {
                    if (it.isAlive) {
                        it.interrupt()
                    }
                }
                // Locks on the record so that this stop and release do not interleave with
                // stopRecording's stop on the same object.
                synchronized(record) {
                    try {
                        record.stop()
                    } catch (e: IllegalStateException) {
                        MainThreadLogger.postError("recordRelease", e)
                    }
                    record.release()
                }
            }
        }).start()

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun stopRecording() {
        MainThreadLogger.postInfo("Recorder: request stop", null)
        DiagnosticLogger.writeLog(LogLevel.I, "audio", "stop recording")

        Thread(Runnable {
            stopRequested = true

            audioRecord?.let { record ->
                synchronized(record) {
                    try {
                        record.stop()
                    } catch (e: IllegalStateException) {
                        MainThreadLogger.postError("recordRelease", e)
                        DiagnosticLogger.writeLog(LogLevel.E, "stop recording", e.localizedMessage.toString())
                    }
                }
                // Released by the recording thread once its loop ends.
            }


        }).start()

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun checkRecording(): Boolean {
        MainThreadLogger.postInfo("Recorder: check recording", null)

        val record = openAudioRecord()
        record?.let {
            it.startRecording()
        }
        val active = record != null && (record.recordingState == AudioRecord.RECORDSTATE_RECORDING)
        record?.let { r ->
            try {
                r.stop()
            } catch (e: IllegalStateException) {
                MainThreadLogger.postError("checkRecording", e)
                DiagnosticLogger.writeLog(LogLevel.E, "check recording", e.localizedMessage.toString())
            }
        }
        record?.release()

        return active
    }

    /**
     * Copies readCount elements from the temporary array, starting at offset, into the current
     * buffer of the active format. Callers check the space first, because put throws
     * BufferOverflowException when the data does not fit.
     */
    private fun writeToBuffer(offset:Int, readCount:Int) {
        if (audioFormat == AudioFormat.ENCODING_PCM_FLOAT) {
            currentFloatBuffer!!.put(tmpRecordBufferFloat, offset, readCount)
        }
        else if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            currentShortBuffer!!.put(tmpRecordBufferShort, offset, readCount)
        }
    }

    internal interface GenerateFileListener {
        fun onGenerated(sequence: Int)
    }

    /**
     * The onFail codes raised in this class are 11003 for open, start and read failures, 11005
     * when a read is all silence, and 11006 when sound returns.
     */
    internal interface RecordListener {
        fun onRecord(seqNum: Int, fileName: String)
        fun onFail(errorCode: Int, detail: String)
    }
}
