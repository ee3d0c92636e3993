// SuspendLambda and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap

import com.galrira.android.app.thehealth.data.Picture

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Coroutine body that checks one picture with a classifier supplied by the caller. When the
 * classifier returns 0, it attaches a thumbnail and appends the picture to the repository's shared
 * list. Nothing here closes the classifier, so the caller keeps ownership of it.
 */
internal final class DayFoodPicturesMultiLambda(
    private val foodDetector: BitmapClassifier,
    private val picture: Picture,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Resume point of the body. The body has no suspension points, so it only ever runs with 0.
     */
    var label: Int = 0
    /**
     * Builds a fresh instance bound to the given completion, carrying over the same classifier and
     * picture. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DayFoodPicturesMultiLambda(foodDetector, picture, completion as Continuation<Any?>)
    }

    /**
     * Creates a new instance and runs its body straight away with Unit as the prior result, so the
     * caller gets Unit back without suspending.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (this.create(p1, p2) as DayFoodPicturesMultiLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var bitmap: Bitmap? = null
        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTRY,
            arrayOfNulls<Any>(if (StringDecoder.decode(-935871364, byteArrayOf(27), 350756002, false).toInt() > 1) 1 else 0)
        )
        // Any label other than 0 would mean resuming a body that never suspends, so it fails at
        // once.
        if (this.label != 0) {
            throw IllegalStateException(StringDecoder.decode(815167222, -278008540, byteArrayOf(), -1317213005, false))
        } else {
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(1711842820, -888647029, byteArrayOf(-27), -1171684986, -1400273495, false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(-935871364, byteArrayOf(27), 350756002, false).toInt() > 1) 1 else 0] = result.value
            CallDispatcher.dispatch(null, CallDispatcher.RESULT_CHECK, args)
            // Only a classification of 0 takes the thumbnail path; any other value is just logged.
            // Exceptions from classify are not caught here and reach the coroutine's caller.
            if (foodDetector.classify(picture.url) == 0) {
                Timber.d(
                    "" + picture.url,
                    *arrayOfNulls<Any>(if (StringDecoder.decode(-935871364, byteArrayOf(27), 350756002, false).toInt() > 1) 1 else 0)
                )

                val uri = picture.uri
                if (uri != null) {
                    StringDecoder.decode(-935871364, byteArrayOf(27), 350756002, false).toInt()
                    val helper = NotificationHelper
                    // The repository's application context must already be set. Otherwise this
                    // throws before a thumbnail is made, and the picture is not added.
                    val appContext = FoodPictureRepository.Companion.getAppContext()
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property " + StringDecoder.decode(byteArrayOf(), 183573012, 1491495346, false) +
                                " has not been initialized"
                        )
                    bitmap = helper.getThumbnail(
                        appContext,
                        uri,
                        StringDecoder.decode(1711842820, -888647029, byteArrayOf(-27), -1171684986, -1400273495, false).toInt() > 0
                    )
                }

                // With no uri, bitmap is still null, so the picture is added with a null
                // thumbnail.
                picture.thumbnail = bitmap
                // Appends without a duplicate check, so running this twice for one picture adds it
                // twice.
                FoodPictureRepository.Companion.getPictures().add(picture)
            } else {
                // For a non-zero result, the picture's url is logged and the picture is left out
                // of the shared list.
                Timber.d(
                    "[meal] 음식 사진 아님 " + picture.url,
                    *arrayOfNulls<Any>(if (StringDecoder.decode(-935871364, byteArrayOf(27), 350756002, false).toInt() > 1) 1 else 0)
                )
            }

            return Unit
        }
    }
}
