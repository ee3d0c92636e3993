package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

object EventBus {
    private val mutableEvents = MutableSharedFlow<PageEvent2>()

    val events: SharedFlow<PageEvent2> = mutableEvents.asSharedFlow()

    suspend fun post(event: PageEvent2) {
        mutableEvents.emit(event)
    }

    //==========функция ШИНЫ==========
    // The sleep screen's page events (PageEvent), the bus that stood in EventBus.2.kt.
    @PublishedApi
    internal val mutablePageEvents = MutableSharedFlow<PageEvent>()
    private val pageEvents: SharedFlow<PageEvent> = mutablePageEvents.asSharedFlow()
    @JvmName("getPageEvents")
    fun getEvents() = pageEvents

    suspend inline fun <reified T: PageEvent> publish(event: T) = mutablePageEvents.emit(event)

    // Passes on only the events of type T, cast to it, from either bus.
    inline fun <reified T> subscribe(): Flow<T> = merge(events, getEvents()).filter { it is T }.map { it as T }
}
