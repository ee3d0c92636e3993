/*
 * Prepares Robolectric's microphone for code that records audio. It grants RECORD_AUDIO to the
 * application and installs an AudioRecord source that fills every read with a sine wave. Both read
 * formats share one phase that advances 0.3 radians per sample, so the tone continues across
 * calls. Floats peak at 0.2 and shorts at 6000, and each read returns the full requested size.
 */
package ai.asleep.asleepsdk

import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** Test helper: a microphone that Robolectric feeds with a tone, and the permission to use it. */
object TestMicrophone {
    fun feed() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        var phase = 0.0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    for (i in 0 until size) { data[offset + i] = (0.2 * Math.sin(phase)).toFloat(); phase += 0.3 }
                    return size
                }

                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    for (i in 0 until size) { data[offset + i] = (6000 * Math.sin(phase)).toInt().toShort(); phase += 0.3 }
                    return size
                }
            }
        }
    }

}
