/*
 * Applies one database row at a time to a target chosen by the constructor. The target can be a
 * list that receives the l0_2.g result of column 0, a TargetRow filled from metadata columns, or a
 * collector whose sorted key set gains a document key. The constructor overload fixes kind and
 * accept switches on it, so each row must have the column layout its kind reads.
 */
package app.store.local;

import android.database.Cursor;

import com.google.common.collect.l0_2;
import functional.Consumer;
import java.util.ArrayList;
import model.DocumentKey;
import model.ResourcePath;
import model.SnapshotVersion;
import time.Timestamp;
import util.sorted.SortedKeySet;

public final class CursorConsumer implements Consumer {
    public final Object target;

    /** Selects the row handler: 0 collects paths, 1 reads target metadata, 2 collects document keys. */
    public final int kind;

    public CursorConsumer(ArrayList target) {
        this.kind = 0;
        this.target = target;
    }

    public CursorConsumer(TargetRow target) {
        this.kind = 1;
        this.target = target;
    }

    public CursorConsumer(TargetRow.KeyCollector target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                ((ArrayList) this.target).add(l0_2.g(((Cursor) item).getString(0)));
                break;
            case 1:
                TargetRow row = (TargetRow) this.target;
                Cursor cursor = (Cursor) item;
                // Columns 0 to 4 are read by position, so the query feeding kind 1 must select
                // them in this order; columns 2 and 3 together build the snapshot timestamp.
                row.highestTargetId = cursor.getInt(0);
                row.lastListenSequenceNumber = cursor.getInt(1);
                row.lastRemoteSnapshotVersion = new SnapshotVersion(new Timestamp(cursor.getLong(2), cursor.getInt(3)));
                row.targetCount = cursor.getLong(4);
                break;
            default:
                TargetRow.KeyCollector collector = (TargetRow.KeyCollector) this.target;
                ResourcePath path = l0_2.g(((Cursor) item).getString(0));
                DocumentKey documentKey = new DocumentKey(path);
                SortedKeySet keys = collector.keys;
                // The set is rebuilt around the map returned by insert and stored back into the
                // collector, so each row adds one key to what has been collected.
                collector.keys = new SortedKeySet<>(keys.map.insert(documentKey, null));
                break;
        }
    }
}
