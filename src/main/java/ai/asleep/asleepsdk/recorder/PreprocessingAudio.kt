/*
 * Each instance handles one window. The constructor copies the samples at once, and run later
 * turns them into a mel file on whatever thread executes it. run resamples, frames, transforms and
 * filters the copy, then writes the file. Only after a successful write does it queue the file
 * path and tell the listener the sequence number. The companion's functions are pure and hold no
 * state between calls, so several windows can be processed at the same time.
 */
package ai.asleep.asleepsdk.recorder

import ai.asleep.asleepsdk.util.DiagnosticLogger
import ai.asleep.asleepsdk.util.LogLevel

import android.media.AudioRecord

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin

/**
 * Turns one 30-s recording window into a log-mel spectrogram file and queues it for upload.
 * The window is copied first, because the Recorder overwrites the buffer one cycle later.
 * Parameters: 16 kHz (other rates resampled linearly), 25 ms Hann window, 10 ms hop, n_fft 512,
 * 64 mel bands from 0 to 8 kHz, natural log (+1e-6). File: float32 little-endian, frames x mels,
 * "mel_<sequence>.bin" under storagePath.
 */
internal class PreprocessingAudio(
    private val storagePath: String,
    buffer: Buffer,
    private val sequenceNumber: Int,
    private val record: AudioRecord,
    private val saver: AudioSaver?,
    private val recordListener: Recorder.RecordListener
) : Runnable {

    /**
     * Absolute get(index) reads from 0 to limit without moving the buffer's position. 16-bit
     * samples are scaled by 1/32768 into [-1, 1). Any other buffer type gives an empty array,
     * which produces zero frames and an empty file.
     */
    private val samples: FloatArray = when (buffer) {
        is FloatBuffer -> FloatArray(buffer.limit()) { buffer.get(it) }
        is ShortBuffer -> FloatArray(buffer.limit()) { buffer.get(it) / 32768f }
        else -> FloatArray(0)
    }

    override fun run() {
        val fileName = "mel_$sequenceNumber.bin"
        val file = File(storagePath, fileName)
        try {
            // The recorder's current rate is read at run time, so a 16000 Hz source skips
            // resampling.
            val mel = melSpectrogram(resample(samples, record.sampleRate, SAMPLE_RATE))
            // Four bytes per float. For 30 s at 16 kHz there are 480000 samples, so 1 + (480000 -
            // 400) / 160 = 2998 frames, and 2998 * 64 * 4 = 767488 bytes.
            val bytes = ByteBuffer.allocate(mel.size * N_MELS * 4).order(ByteOrder.LITTLE_ENDIAN)
            for (frame in mel) for (v in frame) bytes.putFloat(v)
            file.writeBytes(bytes.array())
        } catch (e: Exception) {
            // On failure the method returns before queueing or notifying, so this sequence number
            // never reaches the upload queue.
            DiagnosticLogger.writeLog(LogLevel.E, "audio", "mel $sequenceNumber: ${e.message}")
            return
        }
        // A file is queued only once it is fully written.
        saver?.add(SeqFilePath(file.path, sequenceNumber))
        recordListener.onRecord(sequenceNumber, fileName)
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val N_FFT = 512
        const val WIN = 400
        const val HOP = 160
        const val N_MELS = 64

        fun resample(x: FloatArray, from: Int, to: Int): FloatArray {
            // A matching or non-positive source rate returns the input array itself, not a copy.
            if (from == to || from <= 0) return x
            // Long arithmetic avoids Int overflow. For example, 1323000 samples at 44100 Hz times
            // 16000 exceeds Int, and the result is 480000.
            val n = (x.size.toLong() * to / from).toInt()
            return FloatArray(n) { i ->
                val pos = i.toDouble() * from / to
                val j = pos.toInt()
                val frac = (pos - j).toFloat()
                // Linear interpolation between neighbours; where the right neighbour falls past
                // the end, the last sample is repeated.
                if (j + 1 < x.size) x[j] * (1 - frac) + x[j + 1] * frac else x[x.size - 1]
            }
        }

        fun melSpectrogram(x: FloatArray): Array<FloatArray> {
            // Only windows that fit whole are framed; leftover samples shorter than a hop are
            // dropped.
            val frames = if (x.size < WIN) 0 else 1 + (x.size - WIN) / HOP
            // The Hann window divides by WIN rather than WIN - 1, so its last point does not
            // return to zero.
            val window = FloatArray(WIN) { (0.5 - 0.5 * cos(2 * PI * it / WIN)).toFloat() }
            val filters = melFilters()
            val re = DoubleArray(N_FFT)
            val im = DoubleArray(N_FFT)
            // re and im are shared by all frames, so each frame must clear them before filling.
            return Array(frames) { f ->
                re.fill(0.0); im.fill(0.0)
                // Only 400 windowed samples are filled; bins 400 to 511 stay zero as padding to
                // the 512-point FFT.
                for (i in 0 until WIN) re[i] = (x[f * HOP + i] * window[i]).toDouble()
                fft(re, im)
                FloatArray(N_MELS) { m ->
                    var sum = 0.0
                    // Power spectrum on the 257 bins from 0 to N_FFT / 2, weighted by band m's
                    // triangle.
                    for (k in 0..N_FFT / 2) sum += filters[m][k] * (re[k] * re[k] + im[k] * im[k])
                    // The 1e-6 keeps a silent band finite: ln(1e-6) is about -13.8.
                    ln(sum + 1e-6).toFloat()
                }
            }
        }

        private fun hzToMel(hz: Double) = 2595.0 * log10(1.0 + hz / 700.0)
        private fun melToHz(mel: Double) = 700.0 * (10.0.pow(mel / 2595.0) - 1.0)

        /** Triangular filters on the FFT bins, N_MELS bands evenly spaced on the mel scale. */
        private fun melFilters(): Array<DoubleArray> {
            val top = hzToMel(SAMPLE_RATE / 2.0)
            // The N_MELS + 2 edges are evenly spaced in mel from 0 to mel(8000), converted to Hz
            // and then to fractional bin positions. For example, 8000 Hz * 512 / 16000 = bin 256.
            val edges = DoubleArray(N_MELS + 2) { melToHz(top * it / (N_MELS + 1)) * N_FFT / SAMPLE_RATE }
            return Array(N_MELS) { m ->
                DoubleArray(N_FFT / 2 + 1) { k ->
                    val (l, c, r) = Triple(edges[m], edges[m + 1], edges[m + 2])
                    when {
                        // Each triangle is zero outside (l, r), rises to 1 at c and falls back to
                        // zero.
                        k <= l || k >= r -> 0.0
                        k <= c -> (k - l) / (c - l)
                        else -> (r - k) / (r - c)
                    }
                }
            }
        }

        /** In-place radix-2 FFT; the size must be a power of two. */
        private fun fft(re: DoubleArray, im: DoubleArray) {
            val n = re.size
            var j = 0
            // Bit-reversal reordering, done in place so that the butterflies below produce outputs
            // in natural order.
            for (i in 1 until n) {
                var bit = n shr 1
                while (j and bit != 0) { j = j xor bit; bit = bit shr 1 }
                j = j xor bit
                if (i < j) { re[i] = re[j].also { re[j] = re[i] }; im[i] = im[j].also { im[j] = im[i] } }
            }
            var len = 2
            while (len <= n) {
                // Twiddle factor e^(-2πik/len): the forward transform's sign.
                val ang = -2 * PI / len
                for (i in 0 until n step len) for (k in 0 until len / 2) {
                    val wr = cos(ang * k); val wi = sin(ang * k)
                    val a = i + k; val b = a + len / 2
                    val tr = re[b] * wr - im[b] * wi
                    val ti = re[b] * wi + im[b] * wr
                    re[b] = re[a] - tr; im[b] = im[a] - ti
                    re[a] += tr; im[a] += ti
                }
                len = len shl 1
            }
        }
    }
}
