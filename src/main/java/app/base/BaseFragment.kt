/*
 * Supplies a base Fragment that inflates its view from the layout id a subclass returns from
 * getLayoutId. Subclasses can also override clearViewCache.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @LayoutRes
    protected open fun getLayoutId(): Int {
        return 0
    }

    /** Subclasses that cache looked-up views drop them here. */
    open fun clearViewCache() {}


}
