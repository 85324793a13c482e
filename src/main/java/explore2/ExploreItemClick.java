/*
 * Click handler for an explore list that reads the tapped item's type and opens one screen for it.
 * Two type strings open the same list activity, with a "param_type" of "Movies" or "Series". Any
 * other type, including none, opens a generic fragment host activity carrying the item's id and
 * name, plus its data when present. Each launch needs the fragment to still have an activity; if
 * it has none, nothing is started.
 */
package explore2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarinex.fun.model.bean.ExploreBean;
import com.quarinex.fun.ui.main.TPFragActivity;
import com.quarinex.fun.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity;

import adapter.HomeContentAdapter;

public final class ExploreItemClick
		implements OnItemClickListener
{
	public final HomeContentAdapter list;
	public final Fragment fragment;
	
	public ExploreItemClick(HomeContentAdapter list, Fragment fragment)
	{
		this.list = list;
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position)
	{
		// A missing type falls through to the generic third-party screen
		String type = ((ExploreBean) list.items.get(position)).getType();
		// Mapping null to "" lets the string switch run, since switching on a null String throws a
		// NullPointerException.
		switch (type != null ? type : "") {
		case "hotgalaxymovies":
			Intent inte = new Intent(fragment.getActivity(), CyriRoListsActivity.class);
			inte.putExtra("param_type", "Movies");
			Activity k = fragment.getActivity();
			if (k != null) {
				k.startActivity(inte);
			}
			break;
		case "hotgalaxyshow":
			Intent intf = new Intent(fragment.getActivity(), CyriRoListsActivity.class);
			intf.putExtra("param_type", "Series");
			Activity k2 = fragment.getActivity();
			if (k2 != null) {
				k2.startActivity(intf);
			}
			break;
			default:
				Intent intent = new Intent(fragment.getActivity(), TPFragActivity.class);
				intent.putExtra("param_frag", ((ExploreBean) list.items.get(position)).getId());
				intent.putExtra("param_title", ((ExploreBean) list.items.get(position)).getName());
				// "param_data" is added only when the item has data, so the receiver finds no
				// extra at all rather than a null one.
				if (((ExploreBean) list.items.get(position)).getData() != null) {
					intent.putExtra("param_data", ((ExploreBean) list.items.get(position)).getData());
				}
				Activity k3 = fragment.getActivity();
				if (k3 != null) {
					k3.startActivity(intent);
				}
		}
	}
}
