/*
 * On click, calls refresh on the adapter that MxListFragment.getAdapter returns for the owner
 * fragment.
 */
package mxlist;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
	public final MxListFragment owner;

	public RetryClickListener(MxListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		MxListFragment.getAdapter(owner).refresh();
	}
}
