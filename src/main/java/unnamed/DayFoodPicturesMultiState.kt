// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getDayFoodPicturesMulti. Each resume stores the result, flags the label, and
 * calls the method again with this object so that it carries on from its saved state.
 */
internal final class DayFoodPicturesMultiState(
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
        // Both choices have the sign bit set (0x80000000 or 0x80000001), so the flag is set
        // whichever branch runs.
        this.label = this.label or (if (StringDecoder.decode(-1901152994, byteArrayOf(), 254334103, -817963855, -259106132, false).toInt() <= -2147483647) Int.MIN_VALUE else -2147483647)
        return repository.getDayFoodPicturesMulti(null, this as Continuation<Any?>)
    }
}
