package adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's list adapter: BRVAH's BaseQuickAdapter with its load-more module, one row layout per
 * instance. The list, the click listeners and the module are also reachable under the short names
 * the screens use (`a`/`items` = data, `b`/`c` = item click/long-click listener, `d()`/`config` =
 * load-more module, `c()` = context, `h(list)`/`setData(list)` = setList, `g(pos)` = removeAt).
 */
abstract class BaseRecyclerAdapter<T>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /** Java's form of a default-argument call: the list's default is null, so the mask changes nothing. */
    constructor(layoutResId: Int, data: MutableList<T>?, mask: Int) : this(layoutResId, data)

    /** The shown list itself: setList refills this same instance (and so does setNewData/setNewInstance here). */
    @JvmField val a: MutableList<T> = this.data
    @JvmField val items: MutableList<T> = this.data

    override fun setNewInstance(list: MutableList<T>?) = setList(list)

    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)
    var itemLongClickListener: OnItemLongClickListener?
        get() = getOnItemLongClickListener()
        set(value) = setOnItemLongClickListener(value)
    var b by ::itemClickListener
    var c by ::itemLongClickListener

    val config get() = loadMoreModule
    fun d() = loadMoreModule
    fun c(): Context = context
    fun h(list: Collection<T>?) = setList(list)
    fun setData(list: Collection<T>?) = setList(list)
    fun g(position: Int) = removeAt(position)
}
