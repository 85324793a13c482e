package app.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Checks its arguments for null and sets a SwipeRefreshLayout's refreshing state. */
public final class RefreshHelper {

    /** Sets [swipeRefresh]'s refreshing indicator to [refreshing]. */
    public static void applyRefreshing(SwipeRefreshLayout swipeRefresh, String swipeRefreshName, Boolean refreshing, String refreshingName) {
        aa.e_2.d(swipeRefresh, swipeRefreshName);
        aa.e_2.d(refreshing, refreshingName);
        // setRefreshing takes a primitive boolean, so refreshing is unboxed here and a null value
        // would throw.
        swipeRefresh.setRefreshing(refreshing);
    }
}
