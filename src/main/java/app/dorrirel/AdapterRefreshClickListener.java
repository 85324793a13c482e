/*
 * Lets a click on a view reload the fragment's home card adapter by calling its refresh method.
 */
package app.dorrirel;

import android.view.View;

import adapter.HomeCardAdapter;

public final class AdapterRefreshClickListener implements View.OnClickListener {
    public final SoftFragment fragment;

    public AdapterRefreshClickListener(SoftFragment softFragment) {
        this.fragment = softFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeCardAdapter mAdapter = this.fragment.mAdapter;
        // Throws when the fragment's adapter has not been assigned yet, so this click must only be
        // possible after setup.
        if (mAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        mAdapter.refresh();
    }
}
