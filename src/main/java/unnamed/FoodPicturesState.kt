// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for getFoodPictures. Each resume saves the result, marks the label, and calls
 * getFoodPictures again with this object.
 */
internal final class FoodPicturesState(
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
        // Every Int is at most Int.MAX_VALUE, so this always ORs in Int.MIN_VALUE and sets only
        // the sign bit.
        this.label = this.label or (if (StringDecoder.decode(byteArrayOf(), 146086455, 920265066, false).toInt() <= Int.MAX_VALUE) Int.MIN_VALUE else Int.MAX_VALUE)
        return repository.getFoodPictures(this as Continuation<Nothing>)
    }
}
