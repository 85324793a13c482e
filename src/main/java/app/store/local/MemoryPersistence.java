/*
 * TransactionRunner implementation constructed from a local serializer and LRU parameters.
 */
package app.store.local;

public class MemoryPersistence implements TransactionRunner {

    public MemoryPersistence(LocalSerializer serializer, LruParams lruParams) {

    }
}
