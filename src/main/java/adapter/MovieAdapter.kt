package adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.main.MainMovie
import com.quarinex.pro.R
import image.ImageLoader

/** The home tab's movie rows: each MainMovie's poster, title and overview. */
class MovieAdapter(layoutResId: Int) : BaseRecyclerAdapter<MainMovie>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: MainMovie) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.overview)
        ImageLoader.load(context, item.poster_path, holder.getView(R.id.icon))
    }
}
