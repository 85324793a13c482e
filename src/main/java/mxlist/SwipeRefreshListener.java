/*
 * On a swipe-to-refresh gesture, calls refreshProjects with the position fixed at construction,
 * the same call ItemRemoveClickListener makes on click.
 */
package mxlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final MxListFragment owner;
	public final int position;

	public SwipeRefreshListener(MxListFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onRefresh() {
		MxListFragment.viewModelOf(owner).refreshProjects(position);
	}
}
