/*
 * On a long press, saves the entry to favorites in a coroutine on the fragment's view model, using
 * the same type mapping as the tap listener.
 */
package app.dorrirel

import adapter.HomeCardAdapter
import android.view.View
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.soft.SoftList

class SoftItemLongClickListener(
        private val adapter: HomeCardAdapter,
        private val fragment: SoftFragment
    ) : OnItemLongClickListener {
        override fun onItemLongClick(
            baseAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean {
            val type =
                when ((adapter.data[position] as SoftList).type) {
                    "MOVIE" -> "movie"
                    else -> "series"
                }
            fragment.viewModelOf().launch({
                // The context comes from requireContext when the coroutine runs, so this throws if
                // the fragment is no longer attached by then.
                saveFavCoroutine(
                    fragment.viewModelOf(),
                    AppHelper.toFavdata(adapter.data[position], "${(adapter.data[position] as SoftList).title}",type,"softliv"),
                    fragment.requireContext()
                )
            })
            // Returning true marks the long press as handled.
            return true
        }
    }
