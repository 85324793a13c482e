/*
 * Keeps target metadata in memory: a HashMap from query to TargetData, running maxima of target id
 * and listen sequence number, and a remote snapshot version that callers set directly. Adding
 * references records the keys under a target id in referenceSet, then notifies the persistence's
 * reference delegate once per key. Removal mirrors this order. restoreTargetData just re-adds, so
 * it updates the same maxima. No method in this class removes entries from the query map.
 */
package app.store.local;

import androidx.appcompat.widget.x_2;
import core.QueryKey;
import java.util.HashMap;
import java.util.Map;
import model.DocumentKey;
import model.SnapshotVersion;
import util.sorted.SortedKeySet;

public final class MemoryTargetCache implements TargetCache {

    /** Maps a query to the data about that query. */
    public final Map<QueryKey, TargetData> targetDataByQuery = new HashMap<>();

    public final x_2 referenceSet = new x_2(21);
    public final ReferenceOwner persistence;

    public int highestTargetId;
    public SnapshotVersion lastRemoteSnapshotVersion = SnapshotVersion.NONE;
    public long highestListenSequenceNumber = 0L;

    public MemoryTargetCache(ReferenceOwner persistence) {
        this.persistence = persistence;
    }

    // TargetCache implementation

    @Override
    public void addTargetData(TargetData targetData) {
        // A second TargetData for an equal query replaces the first one.
        targetDataByQuery.put(targetData.query, targetData);

        // Both maxima only grow: adding ids 4 then 2 leaves highestTargetId at 4, and re-adding or
        // restoring data never lowers either value.
        int targetId = targetData.targetId;
        if (targetId > highestTargetId) {
            highestTargetId = targetId;
        }
        if (targetData.sequenceNumber > highestListenSequenceNumber) {
            highestListenSequenceNumber = targetData.sequenceNumber;
        }
    }

    @Override
    public TargetData getTargetData(QueryKey queryKey) {
        return targetDataByQuery.get(queryKey);
    }

    @Override
    public void addReferences(SortedKeySet<DocumentKey> documentKeys, int targetId) {
        // Keys are stored under the target id first, then each key is reported to the reference
        // delegate with one addReference call per key.
        referenceSet.g(documentKeys, targetId);
        ReferenceDelegate delegate = persistence.referenceDelegate;
        for (DocumentKey documentKey : documentKeys) {
            delegate.addReference(documentKey);
        }
    }

    @Override
    public void removeReferences(SortedKeySet<DocumentKey> documentKeys, int targetId) {
        referenceSet.p(documentKeys, targetId);
        ReferenceDelegate delegate = persistence.referenceDelegate;
        for (DocumentKey key : documentKeys) {
            delegate.removeReference(key);
        }
    }

    @Override
    public int getHighestTargetId() {
        return highestTargetId;
    }

    @Override
    public SortedKeySet<DocumentKey> getReferencedKeys(int targetId) {
        return referenceSet.m(targetId);
    }

    @Override
    public SnapshotVersion getLastRemoteSnapshotVersion() {
        return lastRemoteSnapshotVersion;
    }

    @Override
    public void restoreTargetData(TargetData targetData) {
        addTargetData(targetData); // Nothing extra to do.
    }

    @Override
    public void setLastRemoteSnapshotVersion(SnapshotVersion snapshotVersion) {
        lastRemoteSnapshotVersion = snapshotVersion;
    }

}
