/*
 * Abstract storage back end that hands out per-user mutation queues, the target cache, the
 * reference delegate, the index manager and the remote document cache. It runs work in
 * transactions, either returning a value from a block or running a Runnable.
 */
package app.store.local;

import auth.User;
import functional.TransactionBlock;

public abstract class Persistence {

    public static final int DEFAULT_CACHE_SIZE_BYTES = 0;

    public abstract void shutdown();

    public abstract boolean isStarted();

    public abstract MutationQueue getMutationQueue(User user);

    public abstract TargetCache getTargetCache();

    public abstract ReferenceDelegate getReferenceDelegate();

    public abstract IndexManager getIndexManager();

    public abstract RemoteDocumentCache getRemoteDocumentCache();

    public abstract <T> T runTransaction(String label, TransactionBlock<T> updateFunction);

    public abstract void runInTransaction(String paramString, final Runnable runnable) ;

    public abstract TransactionRunner getTransactionRunner() ;
}
