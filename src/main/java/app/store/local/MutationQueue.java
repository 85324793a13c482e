package app.store.local;

import core.Query;
import java.util.List;
import model.DocumentKey;
import mutation.Mutation;
import mutation.MutationBatch;
import stream.StreamToken;
import time.Timestamp;

/**
 * Holds mutation batches. Persistence hands out one queue per User.
 */
public interface MutationQueue {

    void start();

    void checkConsistency();

    /**
     * Creates a new mutation batch and adds it to the mutation queue.
     *
     * @param localWriteTime The original wall-clock time of the mutation.
     * @param baseMutations  A subset of the mutations in the batch.
     * @param mutations      The user-provided mutations in this mutation batch.
     */
    MutationBatch createBatch(Timestamp localWriteTime,
                              List<Mutation> baseMutations,
                              List<Mutation> mutations);

    MutationBatch lookupMutationBatch(int batchId);

    MutationBatch getNextMutationBatch(int batchId);

    List<MutationBatch> getAllMutationBatches();

    List<MutationBatch> getAllMutationBatchesForKeys(Iterable<DocumentKey> documentKeys);

    List<MutationBatch> getMutationBatchesForQuery(Query query);

    List<MutationBatch> getMutationBatchesForDocument(DocumentKey documentKey);

    /**
     * Acknowledgement is given only a stream token, while rejection names the batch as well.
     */
    void acknowledgeBatch(StreamToken streamToken);

    void removeMutationBatch(MutationBatch batch);

    StreamToken getLastStreamToken();

    /**
     * The rejected batch and the stream token are passed together in one call.
     */
    void rejectBatch(MutationBatch rejected, StreamToken streamToken);
}
