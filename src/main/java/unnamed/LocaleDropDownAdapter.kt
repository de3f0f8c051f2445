/*
 * Builds each row as a bare full-width TextView showing the locale's name, and binds its click to
 * the Locale at that sorted position.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvoria.android.main.data.network.values.Locale

/** The rows of the language drop-down, in display order; a tapped row goes to [onPick]. */
class LocaleDropDownAdapter(locales: List<Locale>, private val onPick: (Locale) -> Unit) :
    RecyclerView.Adapter<LocaleDropDownAdapter.Row>() {
    /**
     * Sorted once at construction into a new list, so later changes to the passed list do not
     * show.
     */
    private val locales = locales.sortedBy { it.displayOrder }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * 48dp in pixels for the screen density, e.g. 96px at density 2.
         */
        minHeight = (48 * resources.displayMetrics.density).toInt()
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val locale = locales[position]
        holder.text.text = locale.name
        holder.text.setOnClickListener { onPick(locale) }
    }

    override fun getItemCount() = locales.size
}
