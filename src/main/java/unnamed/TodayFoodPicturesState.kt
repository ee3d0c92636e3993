// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getTodayFoodPictures. Each resume records the result, sets the label's flag,
 * and calls getTodayFoodPictures again with itself.
 */
internal final class TodayFoodPicturesState(
    private val repository: FoodPictureRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * The last value this continuation was resumed with.
     */
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(o: Result<Any?>): Any? {
        this.result = o.value
        // The comparison with Int.MAX_VALUE holds for every Int, so Int.MIN_VALUE is always ORed
        // in, setting only the sign bit.
        this.label = this.label or (if (StringDecoder.decode(1678674860, byteArrayOf(), -572011940, false).toInt() <= Int.MAX_VALUE) Int.MIN_VALUE else Int.MAX_VALUE)
        return repository.getTodayFoodPictures(this as Continuation<Nothing>)
    }
}
