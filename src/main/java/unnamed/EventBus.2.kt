package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

object EventBus {
    //==========функция ШИНЫ==========
    @PublishedApi
    internal val mutableEvents = MutableSharedFlow<PageEvent>()
    private val events: SharedFlow<PageEvent> = mutableEvents.asSharedFlow()
    fun getEvents() = events

    suspend inline fun <reified T: PageEvent> publish(event: T) = mutableEvents.emit(event)

    // Only events of type T are passed on to the subscriber
    inline fun <reified T: PageEvent> subscribe(): Flow<T> {
        return getEvents().filter { it is T }.map { it as T }
    }
}
