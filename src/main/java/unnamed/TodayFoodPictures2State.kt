// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getTodayFoodPicturesIo. On resume it keeps the result, flags the label, and
 * re-enters that method with itself as the continuation.
 */
internal final class TodayFoodPictures2State(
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
        // Either branch sets the sign bit: Int.MIN_VALUE is 0x80000000 and -2147483647 is
        // 0x80000001.
        this.label = this.label or (if (StringDecoder.decode(-2121926819, byteArrayOf(), -120540797, 1018657553, false).toInt() <= -2147483647) Int.MIN_VALUE else -2147483647)
        return repository.getTodayFoodPicturesIo(this as Continuation<Nothing>)
    }
}
