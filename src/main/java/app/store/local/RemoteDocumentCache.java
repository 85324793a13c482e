package app.store.local;

import core.Query;
import java.util.Map;
import model.Document;
import model.DocumentKey;
import model.SnapshotVersion;
import util.sorted.AbstractSortedMap;

/**
 * The remote document cache.
 */
public interface RemoteDocumentCache {

    /**
     * Adds or replaces an entry in the remote document cache
     *
     * @param document  The entry to add
     * @param readTime  The time at which the document was read.
     */
    void addEntry(Document document, SnapshotVersion readTime);

    /**
     * Removal goes by key alone. Adding takes the whole document plus the version it was read at.
     */
    void removeEntry(DocumentKey key);

    Document getEntry(DocumentKey key);

    Map<DocumentKey, Document> getDocumentsByKeys(Iterable<DocumentKey> documentKeys);

    /**
     * Takes a snapshot version alongside the query, unlike the key-based lookups above.
     */
    AbstractSortedMap<DocumentKey, Document> getDocumentsMatchingQuery(Query query, SnapshotVersion since);
}
