/*
 * On click, calls loadProjectCategory with the position fixed at construction on the view model
 * that MxListFragment.viewModelOf returns for the owner.
 */
package mxlist;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
	public final MxListFragment owner;
	public final int position;

	public ItemSelectClickListener(MxListFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		MxListFragment.viewModelOf(owner).loadProjectCategory(position);
	}
}
