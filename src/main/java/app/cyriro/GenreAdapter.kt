package app.cyriro

import adapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.hotbean.HotMoviesList
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.pro.R
import image.ImageLoader

/**
 * Cards of one item kind, fixed by viewType: 0 binds Hot genres (HotMoviesList: name and image), any
 * other value ZeeItem (title, "subtype ➼ first language" and image).
 */
class GenreAdapter(layoutResId: Int, private val viewType: Int) : BaseRecyclerAdapter<Any>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (viewType == 0) {
            val genre = item as HotMoviesList
            holder.setText(R.id.tv_title, genre.name ?: genre.title)
            ImageLoader.load(context, genre.image, holder.getView(R.id.imageView))
        } else {
            val zee = item as ZeeItem
            holder.setText(R.id.tv_title, zee.title)
            holder.setText(R.id.tv_date, "${zee.asset_subtype} ➼ ${zee.languages?.firstOrNull()}")
            ImageLoader.load(context, zee.image_url, holder.getView(R.id.imageView))
        }
    }
}
