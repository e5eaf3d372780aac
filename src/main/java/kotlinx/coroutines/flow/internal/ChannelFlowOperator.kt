package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext

/**
 * Base class for flow operators that collect the upstream flow [d].
 *
 * When the capacity is [Channel.OPTIONAL_CHANNEL], [collect] collects [d] in place: directly when the
 * combined context equals the collector's context, or undispatched in the combined context when only
 * non-dispatching elements differ. Otherwise collection goes through the channel of [ChannelFlow].
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int, context: CoroutineContext, onBufferOverflow: BufferOverflow,
    @JvmField public val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path when only upstream is collected and everything else happens "in-place"
        val capacity = this.capacity
        // Only OPTIONAL_CHANNEL can skip the channel. Any explicit capacity always goes through
        // super.collect.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val context = currentCoroutineContext()
            val flowContext = this.context
            val collectContext = context.newCoroutineContext(flowContext)
            // The combined context equals the caller's, so the upstream runs directly in the
            // current coroutine with no context change.
            if (collectContext == context) {
                // "Undispatched" collect call to the upstream
                return j(collector)
            }
            // Only non-dispatching elements differ, so the upstream can run on the current thread
            // with just those elements swapped in.
            if (collectContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
                // Context only differs on non-dispatching elements from the context of the caller
                val safeCollector =
                    if (collector !is SendingCollector<*> && collector !is NopCollector) UndispatchedContextCollector(collector, context) else collector
                return collectWithContextUndispatched(safeCollector, collectContext)
            }
        }
        // A different dispatcher or an explicit capacity means a separate producer coroutine fills
        // a channel.
        super.collect(collector)
    }

    /**
     * The thread context elements of collectContext are passed so they are installed while the
     * upstream runs.
     */
    private suspend fun collectWithContextUndispatched(
        safeCollector: FlowCollector<T>,
        collectContext: CoroutineContext
    ) = withContextUndispatched(collectContext, safeCollector, countOrElement = threadContextElements(collectContext), block = {
        // Collects the upstream while the new context is active
        j(it)
    })

    /**
     * Collects the values of [d] into [collector].
     */
    public abstract suspend fun j(collector: FlowCollector<T>)

    public final override suspend fun d(scope: ProducerScope<T>) {
        // On the channel path every upstream value is sent into the producer scope.
        j(SendingCollector(scope))
    }

    public final override fun toString(): String = "$d -> ${super.toString()}"
}
