package app.flow

import app.collector.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class CollectingFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // The wrapper is built with the caller's context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // hands the wrapped collector to the block of the flow
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the wrapper is always released.
            safeCollector.releaseIntercepted()
        }
    }
}
