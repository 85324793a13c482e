/*
 * On click, calls refreshProjects with the position fixed at construction on the view model that
 * MxListFragment.viewModelOf returns for the owner fragment.
 */
package mxlist;

import android.view.View;

public final class ItemRemoveClickListener implements View.OnClickListener {
	public final MxListFragment owner;
	public final int position;

	public ItemRemoveClickListener(MxListFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		MxListFragment.viewModelOf(owner).refreshProjects(position);
	}
}
