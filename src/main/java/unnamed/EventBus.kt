package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

object EventBus {
    private val mutableEvents = MutableSharedFlow<PageEvent2>()

    val events: SharedFlow<PageEvent2> = mutableEvents.asSharedFlow()

    suspend fun post(event: PageEvent2) {
        mutableEvents.emit(event)
    }

    // Passes on only the events of type T, cast to it.
    inline fun <reified T> subscribe(): Flow<T> = events.filter { it is T }.map { it as T }
}
