/*
 * Fetches one page of the MX list by passing its arguments unchanged to the API service from
 * RetrofitClient.INSTANCE.
 */
package mxlist;

import com.quarinex.fun.model.api.RetrofitClient;
import com.quarinex.fun.model.bean.mxbean.list.MxListItem;
import com.quarinex.fun.model.bean.mxbean.list.MxListPages;

import kotlin.coroutines.Continuation;

public final class MxListFetcher {
	public MxListFetcher() {
	}

	/**
	 * A suspend call in Continuation form: the returned Object is either the fetched page or a
	 * suspension marker.
	 */
	public final Object fetchMxList(
			int category, int page, int pageSize, boolean noSelfImage, Continuation<? super MxListPages<MxListItem>> continuation) {
		return RetrofitClient.INSTANCE.getMxApiService().getMxList(category, page, pageSize, noSelfImage,
		                                                           continuation);
	}
}
