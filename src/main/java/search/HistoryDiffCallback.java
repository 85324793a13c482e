/*
 * Diff rules for history rows.
 */
package search;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class HistoryDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Equal strings are treated as the same item and the same content, so a changed entry is seen
     * as one removal and one insertion.
     */
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((String) obj, (String) obj2);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((String) obj, (String) obj2);
    }
}
