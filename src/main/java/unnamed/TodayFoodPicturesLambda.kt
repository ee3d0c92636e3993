// SuspendLambda and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface

import com.galrira.android.app.thehealth.data.Picture

import java.io.File
import java.util.ArrayList

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refills the repository's shared picture list from getTodayPictures. It keeps
 * only pictures the classifier marks 0, and gives each a 45 percent thumbnail taken from its EXIF
 * preview when one exists. The classifier it opens is closed before it returns.
 */
internal final class TodayFoodPicturesLambda(
    private val repository: FoodPictureRepository,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Always 0 in practice, since the body has no suspension points.
     */
    var label: Int = 0
    /**
     * New instance bound to the completion, carrying the same repository. The value argument is
     * ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TodayFoodPicturesLambda(repository, completion as Continuation<Any?>)
    }

    /**
     * Builds an instance and runs its body at once, starting with Unit as the prior result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (this.create(p1, p2) as TodayFoodPicturesLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTRY,
            arrayOfNulls<Any>(if (StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt() > 1) 1 else 0)
        )
        // Resuming with a nonzero label is not a valid state for a body that never suspends, so it
        // throws.
        if (this.label != 0) {
            throw IllegalStateException(
                StringDecoder.decode(1093367648, byteArrayOf(), 1683398114, 2016661150, false)
            )
        } else {
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(436606834, -771326305, byteArrayOf(125), -1977865462, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt() > 1) 1 else 0] = result.value
            CallDispatcher.dispatch(null, CallDispatcher.RESULT_CHECK, args)
            // The cast needs the dispatcher to return a Long; otherwise it throws
            // ClassCastException.
            val startTime = CallDispatcher.dispatch(
                null,
                CallDispatcher.CURRENT_TIME,
                arrayOfNulls<Any>(if (StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt() > 1) 1 else 0)
            ) as Long
            Logger.log(
                StringDecoder.decode(1839891506, byteArrayOf(), 1505643516, 415071760, false),
                "getTodayFoodPictures: start time = $startTime"
            )

            // Cleared before the context check, so a missing context or a failed scan leaves the
            // shared list empty or partial.
            FoodPictureRepository.pictures.clear()
            val pictures: ArrayList<Picture> = this.repository.getTodayPictures()
            val classifier = BitmapClassifier.Companion
            // The repository's application context must be set first; otherwise this throws and no
            // classifier is created.
            val appContext = FoodPictureRepository.appContext
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property " + StringDecoder.decode(1697552248, byteArrayOf(), 186024579, false) +
                        " has not been initialized"
                )
            val foodDetector = BitmapClassifier(appContext)
            var bitmap: Bitmap
            var exif: ExifInterface? = null
            Logger.log(
                StringDecoder.decode(1839891506, byteArrayOf(), 1505643516, 415071760, false),
                "getTodayFoodPictures: today image count = ${pictures.size}"
            )

            try {
                // 이미지 분류 확인
                StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt()
                // Any Exception inside this loop stops it at that picture. Pictures added so far
                // stay in the list and later ones are not checked.
                for (picture in pictures) {
                    StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt()
                    val type = foodDetector.classify(picture.url)
                    // Unlike getRecentPictures' scan, the type is not logged here. Non-zero
                    // pictures are simply skipped.
                    if (type == 0) {
                        exif = ExifInterface(File(picture.url).path)
                        // Null when the image carries no EXIF preview, in which case no thumbnail
                        // is set.
                        val bitmapArray = exif.thumbnail
                        if (bitmapArray != null) {
                            StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt()
                            bitmap = BitmapFactory.decodeByteArray(
                                bitmapArray,
                                if (StringDecoder.decode(1233842812, -2062186880, byteArrayOf(92), false).toInt() > 1) 1 else 0,
                                bitmapArray.size
                            )
                            // Width and height are multiplied by 0.45 and truncated. For example,
                            // a 160x120 preview gives 72x54.
                            picture.thumbnail = Bitmap.createScaledBitmap(
                                bitmap,
                                (bitmap.width * 0.45).toInt(),
                                (bitmap.height * 0.45).toInt(),
                                StringDecoder.decode(436606834, -771326305, byteArrayOf(125), -1977865462, false).toInt() > 0
                            )
                            // Frees the unscaled preview; only the scaled bitmap stays on the
                            // picture.
                            bitmap.recycle()
                        }
                        // Added whether or not a thumbnail was produced.
                        FoodPictureRepository.pictures.add(picture)
                    }
                }
            } catch (e: Exception) {
                val tag = StringDecoder.decode(1839891506, byteArrayOf(), 1505643516, 415071760, false)
                val localizedMessage = e.localizedMessage
                // Uses a fallback string when the exception has no message.
                Logger.log(
                    tag,
                    localizedMessage ?: StringDecoder.decode(-1672559465, -1594115314, 2034196990, byteArrayOf(), -660028597, false)
                )
            }

            // Runs after normal completion and after a caught Exception, so the classifier is
            // closed in both cases.
            foodDetector.close()
            val endTime = System.currentTimeMillis()

            Logger.log(
                StringDecoder.decode(1839891506, byteArrayOf(), 1505643516, 415071760, false),
                "getTodayFoodPictures: end time = $endTime"
            )
            return Unit
        }
    }
}
