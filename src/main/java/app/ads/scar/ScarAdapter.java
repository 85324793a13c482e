/*
 * Ad adapter built on i_2. For a load or show request it looks up a placement in its registry by
 * the request's a key. It then builds a load or show object from the context, that placement, the
 * request, the inherited d_4 and the caller's listener, and starts it inside a Runnable passed to
 * h_2.n.
 */
package app.ads.scar;

import android.content.Context;

import com.unity3d.scar.adapter.v1920.signals.b_2;

import util.h_2;

import og.c_2;
import og.e_2;
import og.f_2;
import og.i_2;

import app.data2.q5_2;

public class ScarAdapter extends i_2 {

	public q5_2 adRegistry;

	public ScarAdapter(c_2 adRequestCallback) {
		super(adRequestCallback);
		// The registry is created before b_2, so b_2 and the lookups in a and b share one
		// instance.
		adRegistry = new q5_2(1);
		a = new b_2(adRegistry);
	}

	@Override
	public void a(Context context, pg.c_2 adRequest, f_2 adShowListener) {
		sg.a_2 adPlacement = (sg.a_2) adRegistry.b.get(adRequest.a);
		final com.unity3d.scar.adapter.v1920.scarads.d_2 fullScreenAdShow = new com.unity3d.scar.adapter.v1920.scarads.d_2(context, adPlacement, adRequest, this.d_4, adShowListener);

		h_2.n(new Runnable() {
			@Override
			public void run() {
				fullScreenAdShow.b(new pg.b_2() {
				});
			}
		});
	}

	@Override
	public void b(Context context, pg.c_2 adRequest, e_2 adLoadListener) {
		sg.a_2 adPlacement = (sg.a_2) adRegistry.b.get(adRequest.a);
		final com.unity3d.scar.adapter.v1920.scarads.b_2 adLoader = new com.unity3d.scar.adapter.v1920.scarads.b_2(context, adPlacement, adRequest, ScarAdapter.this.d_4, adLoadListener);

		h_2.n(new Runnable() {
			@Override
			public void run() {
				adLoader.b(new pg.b_2() {
				});
			}
		});
	}
}
