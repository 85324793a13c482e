/*
 * Binds one selectable text row per item for several category and season lists, where the
 * constructor's viewType fixes which model class every item must be and which click listener each
 * row gets. convert finds the row's CheckedTextView, sets its text from the item, checks it when
 * the row's adapter position equals selectedPosition, and installs a listener built from this
 * adapter, the item and the holder. Callers move the check mark through setSelectedPosition, which
 * rebinds all rows. They register a position callback through the setOnItemClick overloads;
 * convert never calls it, and getOnItemClick hands it out. Every branch also gives the first row
 * an 8 dp start margin and all other rows none.
 */
package app.cards

import android.view.ViewGroup
import android.widget.CheckedTextView

import app.dorrirel.ItemClickListener as SoftGenreClickListener
import app.dorrirel.ItemClickListener as SoftGenreOpenListener
import app.galvivik.AdapterItemClickListener as SeasonEpisodeClickListener
import app.galvivik.AdapterItemClickListener
import app.lorvelio.GenreClickListener
import app.galvivik.AdapterItemClickListener as VidGenreClickListener
import app.priletia.VidGenreOpenListener
import app.galvivik.AdapterItemClickListener as EpisodeItemClickListener
import app.galvivik.AdapterItemClickListener as SoftSeasonClickListener

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.model.bean.mxbean.tvshow.Container
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.bean.soft.SoftSeasons
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.lorvelio.TLGenre
import com.quarinex.pro.R

import adapter.BaseRecyclerAdapter

import com.garvatia.player.DisplayUtils.dpToPx

/**
 * viewType is fixed for the adapter's lifetime and must match the runtime class of the items
 * supplied, because each branch casts without checking; an adapter built with viewType 3 and given
 * a MainGenre throws ClassCastException on bind. Any value outside 0 to 8 falls to the ZeeEpisode
 * branch. The base class receives null as the initial data.
 */
class CategoryAdapter(layoutResId: Int, private val viewType: Int) :
    BaseRecyclerAdapter<Any>(layoutResId, null) {

    /**
     * Adapter position of the checked row. Starting at 0 means the first row shows as checked
     * until a caller moves it. It is not range-checked, so a value past the last row leaves no row
     * checked.
     */
    private var selectedPosition = 0
    /**
     * Held only for outside readers through getOnItemClick; nothing in this class invokes it.
     */
    private var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * Each branch repeats the same steps for a different model: set the label text, set the
     * checked state, replace the click listener, then reset the start margin.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val mainGenre = item as MainGenre
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = mainGenre.label
                    // Recomputed on every bind because rows are recycled; a view last bound at the
                    // selected position would otherwise keep its check when reused for another
                    // position.
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    // A new listener is set on each bind so that it holds the item and holder now
                    // shown, not those from an earlier use of the recycled view.
                    setOnClickListener(
                        ItemClickListener(
                            this@CategoryAdapter,
                            mainGenre,
                            holder
                        )
                    )

                    // The cast throws ClassCastException if the parent supplies params without
                    // margins; assigning layoutParams back afterwards makes the view apply the
                    // changed margin.
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Both values are written so that a recycled view that once held position 0
                    // loses its inset. For example, position 0 gets dpToPx(8) truncated to an Int,
                    // and position 3 gets 0.
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            // viewTypes 1 and 5 share this binding; bindSoftGenres picks the listener by viewType.
            1 -> {
                bindSoftGenres(holder, item as SoftGenres)
            }

            2 -> {
                bindVidGenre(holder, item as VidGenre)
            }

            3 -> {
                val item = item as HotstarItem
                holder.itemView.apply {
                    // title!! throws NullPointerException on a null title. Replacement is
                    // case-sensitive and covers every occurrence, so "Chapter 2" displays as
                    // "Season 2".
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = item.title!!.replace("Chapter", "Season")
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    // SeasonEpisodeClickListener is an import alias of
                    // app.galvivik.AdapterItemClickListener, the same class used directly for
                    // viewType 4 and through other aliases for viewTypes 2 and 6 and for the
                    // fallback.
                    setOnClickListener(
                        SeasonEpisodeClickListener(this@CategoryAdapter, item, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            // Container titles are shown unchanged; a null title gives an empty label.
            4 -> {
                val item = item as Container
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = item.title
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        AdapterItemClickListener(this@CategoryAdapter, item, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            5 -> {
                bindSoftGenres(holder, item as SoftGenres)
            }

            // Same steps as the other branches, with the season title as the label.
            6 -> {
                val softSeason = item as SoftSeasons
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = softSeason.title
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        SoftSeasonClickListener(this@CategoryAdapter, softSeason, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            7 -> {
                val item = item as TLGenre
                holder.itemView.apply {
                    // keep only letters and spaces of the title
                    val title = "[^A-Za-z ]".toRegex().replace(item.title!!, "")
                    // "Action & Adventure 2" becomes "Action  Adventure " after the regex and
                    // "Action  Adventure" after trim, so inner double spaces remain. A null title
                    // throws at the earlier !!.
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = title.trim().toString()
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        GenreClickListener(this@CategoryAdapter, item, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            8 -> {
                bindVidGenre(holder, item as VidGenre)
            }

            else -> {
                // Fallback for every viewType not listed above, so those items must be ZeeEpisode.
                val item = item as ZeeEpisode
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = item.title
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        EpisodeItemClickListener(this@CategoryAdapter, item, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Every branch stores the position and calls notifyDataSetChanged, so all bound rows rebind.
     * convert then recomputes each checked state, which clears the old row and checks the new one.
     */
    fun setSelectedPosition(position: Int) {
        when (viewType) {
            0 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            1 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            2 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            3 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            4 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            5 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            6 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            7 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            8 -> {
                selectedPosition = position
                notifyDataSetChanged()
            }

            else -> {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every branch stores the same callback; passing null clears it.
     */
    fun setOnItemClick(onItemClick: ((position: Int) -> Unit)?) {
        when (viewType) {
            0 -> {
                this.onItemClick = onItemClick
            }

            1 -> {
                this.onItemClick = onItemClick
            }

            2 -> {
                this.onItemClick = onItemClick
            }

            3 -> {
                this.onItemClick = onItemClick
            }

            4 -> {
                this.onItemClick = onItemClick
            }

            5 -> {
                this.onItemClick = onItemClick
            }

            6 -> {
                this.onItemClick = onItemClick
            }

            7 -> {
                this.onItemClick = onItemClick
            }

            8 -> {
                this.onItemClick = onItemClick
            }

            else -> {
                this.onItemClick = onItemClick
            }
        }
    }

    /**
     * Returns the callback last set through either setOnItemClick overload or m, or null if none
     * was set.
     */
    fun getOnItemClick() = onItemClick

    /** The screens' callbacks written as Java Function1 classes (no type arguments) come in here. */
    @JvmName("setOnItemClickOf")
    fun setOnItemClick(onItemClick: ((position: Int) -> Any?)?) =
        setOnItemClick(onItemClick?.let { callback -> { position: Int -> callback(position); Unit } })

    /**
     * Routes to the Any?-returning overload. That overload wraps the callback in a Unit-returning
     * lambda that calls it and discards its result, and it passes null through as null.
     */
    fun m(onItemClick: ((position: Int) -> Any?)?) = setOnItemClick(onItemClick)

    /**
     * Called for viewTypes 1 and 5. Both branches set the same text, checked state and margin.
     * SoftGenreClickListener and SoftGenreOpenListener are import aliases of the same
     * app.dorrirel.ItemClickListener class, so both branches build the same kind of listener.
     */
    fun bindSoftGenres(holder: BaseViewHolder, softGenre: SoftGenres) {
        when (viewType) {
            1 -> {
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = softGenre.name
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        SoftGenreClickListener(this@CategoryAdapter, softGenre, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            else -> {
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = softGenre.name
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        SoftGenreOpenListener(this@CategoryAdapter, softGenre, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Called for viewTypes 2 and 8. Unlike bindSoftGenres, the branches differ in listener class.
     * viewType 2 gets app.galvivik.AdapterItemClickListener through its VidGenreClickListener
     * alias. Any other viewType gets app.priletia.VidGenreOpenListener.
     */
    fun bindVidGenre(holder: BaseViewHolder, vidGenre: VidGenre) {
        when (viewType) {
            2 -> {
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = vidGenre.name
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        VidGenreClickListener(this@CategoryAdapter, vidGenre, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }

            else -> {
                holder.itemView.apply {
                    findViewById<CheckedTextView>(R.id.ctvCategory).text = vidGenre.name
                    findViewById<CheckedTextView>(R.id.ctvCategory).isChecked = selectedPosition == holder.adapterPosition
                    setOnClickListener(
                        VidGenreOpenListener(this@CategoryAdapter, vidGenre, holder)
                    )
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = dpToPx(if (holder.adapterPosition == 0) 8 else 0).toInt()
                    layoutParams = params
                }
            }
        }
    }

}
