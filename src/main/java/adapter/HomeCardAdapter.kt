package adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.discovery.DataDis
import com.quarinex.`fun`.model.bean.soft.SoftList
import com.quarinex.pro.R

/**
 * Card grid of one item kind, fixed by viewType: 1 binds DataDis episodes (title and description),
 * any other value SoftList items (thumbnail and title).
 */
class HomeCardAdapter(layoutResId: Int, private val viewType: Int) : BaseRecyclerAdapter<Any>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (viewType == 1) {
            val episode = item as DataDis
            holder.getView<TextView>(R.id.tv_title).text = episode.attributes?.name
            holder.getView<TextView>(R.id.tv_desc).text = episode.attributes?.longDescription
        } else {
            val soft = item as SoftList
            holder.getView<TextView>(R.id.tv_title).text = soft.title
            Glide.with(context).load(soft.thumbnail).into(holder.getView<ImageView>(R.id.iv_image))
        }
    }

    /** Empties the list (the reload button's first step). */
    fun refresh() {
        data.clear()
        notifyDataSetChanged()
    }
}
