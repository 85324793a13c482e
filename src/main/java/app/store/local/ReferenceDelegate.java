/*
 * Callbacks a persistence layer uses to track document references: transaction start and commit,
 * the current sequence number, per-key add, remove and orphan marks, and the shared reference set.
 */
package app.store.local;

import androidx.appcompat.widget.x_2;
import model.DocumentKey;

public interface ReferenceDelegate {

    void startTransaction();

    void commitTransaction();

    long getCurrentSequenceNumber();

    void removeReference(DocumentKey key);

    void addReference(DocumentKey key);

    void addInMemoryReference(DocumentKey key);

    void markPotentiallyOrphaned(DocumentKey docKey);

    void setReferenceSet(x_2 referenceSet);

    void addTargetData(TargetData targetData);
}
