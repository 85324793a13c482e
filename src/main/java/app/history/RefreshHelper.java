package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Checks its arguments for null and sets a SwipeRefreshLayout's refreshing state. */
public final class RefreshHelper {

    /** Sets [swipeRefresh]'s refreshing indicator to [refreshing]. */
    public static void applyRefreshing(SwipeRefreshLayout swipeRefresh, String swipeRefreshName, Boolean refreshing, String refreshingName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefresh, swipeRefreshName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshing, refreshingName);
        // setRefreshing takes a primitive boolean, so refreshing is unboxed here and a null value
        // would throw.
        swipeRefresh.setRefreshing(refreshing);
    }
}
