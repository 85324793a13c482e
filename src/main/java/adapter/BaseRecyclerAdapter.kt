package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's list adapter: BRVAH's BaseQuickAdapter with its load-more module, one row layout per
 * instance. The list, the click listeners and the module are also reachable as `items` (= data),
 * `itemClickListener`/`itemLongClickListener`, `config` (= loadMoreModule) and `setData(list)`
 * (= setList).
 */
abstract class BaseRecyclerAdapter<T>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /** Java's form of a default-argument call: the list's default is null, so the mask changes nothing. */
    constructor(layoutResId: Int, data: MutableList<T>?, mask: Int) : this(layoutResId, data)

    /** The shown list itself: setList refills this same instance (and so does setNewData/setNewInstance here). */
    @JvmField val items: MutableList<T> = this.data

    override fun setNewInstance(list: MutableList<T>?) = setList(list)

    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)
    var itemLongClickListener: OnItemLongClickListener?
        get() = getOnItemLongClickListener()
        set(value) = setOnItemLongClickListener(value)

    val config get() = loadMoreModule
    fun setData(list: Collection<T>?) = setList(list)
}
