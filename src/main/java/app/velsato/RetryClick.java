/*
 * Retry button handler that repeats the last load using the query stored in the presenter itself,
 * not the fragment's query.
 */
package app.velsato;

import android.view.View;

public final class RetryClick
	implements View.OnClickListener
{
	public final ZeeResultFragment fragment;
	
	public RetryClick(ZeeResultFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View it)
	{
			FeedPresenter viewModel = ZeeResultFragment.getViewModel(fragment);
			viewModel.load(viewModel.query);
	}
	
}
