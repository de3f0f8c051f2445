/*
 * Shows a clinician's patient panel as one RecyclerView list: four action rows, a clients header,
 * a search field, and then either patient rows or a single empty-state row. Each row's itemType
 * picks a view holder in onCreateViewHolder, and onBindViewHolder wires each row's clicks to the
 * LeftDrawerListener. updateItems replaces the whole list through DiffUtil and also stores a full
 * copy in searchDataSet. Typing in the search row filters that copy and puts the matches into
 * dataSet after the six fixed rows. updateItems has to run before any search, because filtering
 * reads only searchDataSet.
 */
package com.zenvoria.android.advancedmode.clinician.patientSelection

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.features.user.User
import java.util.Locale

/**
 * clientList is the RecyclerView this adapter fills; its height is read to stretch the empty-state
 * row. showLocaleIcons can change later through updateItems.
 */
class PatientSelectionRecyclerAdapter(private val clientList: RecyclerView, val listener: PatientSelectionFragment.LeftDrawerListener,
                                      private var showLocaleIcons: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown. Search results replace everything from index 6 onward.
     */
    private val dataSet = mutableListOf<LeftPanelItem>()
    /**
     * Unfiltered copy of the last list given to updateItems. Search always filters this copy, so
     * clearing the query can bring back rows that an earlier query hid.
     */
    internal val searchDataSet = mutableListOf<LeftPanelItem>()


    /**
     * Returns the item's own itemType unchanged; onCreateViewHolder gives that number its meaning.
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].itemType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 6 are the fixed rows and 7 is a patient. Any other value, such as 0 or 8,
        // falls through to the empty-state holder.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> CreateNewClientViewHolder.getViewHolder(viewGroup)
            2 -> ConnectToClientViewHolder.getViewHolder(viewGroup)
            3 -> StartClientWithHomeworkViewHolder.getViewHolder(viewGroup)
            4 -> DischargeClientViewHolder.getViewHolder(viewGroup)
            5 -> ClientsHeaderViewHolder.getViewHolder(viewGroup)
            6 -> SearchClientViewHolder.getViewHolder(viewGroup)
            // A patient holder keeps the showLocaleIcons value in effect when it is created.
            // Holders built before a later updateItems call keep their old value.
            7 -> PatientViewHolder.getViewHolder(viewGroup, showLocaleIcons)
            else -> EmptyPatientViewHolder.getViewHolder(viewGroup)
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is CreateNewClientViewHolder -> {
                CreateNewClientViewHolder.bind(viewHolder)
                viewHolder.itemView.setOnClickListener {
                    listener.addNewPatientClicked()
                }
            }
            is ConnectToClientViewHolder -> {
                ConnectToClientViewHolder.bind(viewHolder)
                viewHolder.itemView.setOnClickListener {
                    listener.addExistingClientClicked()
                }
                // Only this branch sets the delimiter back to VISIBLE in the else case. A recycled
                // holder that was hidden for one list size therefore shows the delimiter again for
                // another size.
                if (dataSet.size == PatientSelectionFragment.EMPTY_PATIENT_LAYOUT_VIEWS) {
                    ConnectToClientViewHolder.hideDelimiter(viewHolder)
                } else {
                    viewHolder.textViewDelimiter.visibility = View.VISIBLE
                }
            }
            is StartClientWithHomeworkViewHolder -> {
                StartClientWithHomeworkViewHolder.bind(viewHolder)
                viewHolder.itemView.setOnClickListener {
                    listener.startClientWithHomework()
                }
            }
            is DischargeClientViewHolder -> {
                DischargeClientViewHolder.bind(viewHolder)
                viewHolder.itemView.setOnClickListener {
                    listener.removeAClient()
                }
                // Hides this row's delimiter when the list holds more rows than
                // EMPTY_PATIENT_LAYOUT_VIEWS.
                if (dataSet.size > PatientSelectionFragment.EMPTY_PATIENT_LAYOUT_VIEWS) {
                    DischargeClientViewHolder.hideDelimiter(viewHolder)
                }
            }
            is SearchClientViewHolder -> {
                // When the search field loses focus, the soft keyboard is dismissed. The null
                // check guards the view passed to the callback.
                viewHolder.searchClients.setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        if (view != null) {
                            Utils.hideKeyboard(view)
                        }
                    }
                }

                /**
                 * provide search functionality in client list
                 */
                viewHolder.textWatcher?.let { viewHolder.searchClients.removeTextChangedListener(it) }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // The query is lowercased with Locale.ROOT so it matches the names, which
                        // filter also lowercases with Locale.ROOT.
                        filter(viewHolder.searchClients.text.toString().toLowerCase(Locale.ROOT), searchDataSet)
                    }
                }
                viewHolder.searchClients.addTextChangedListener(textWatcher)
                viewHolder.textWatcher = textWatcher

                // After the text is cleared, an empty query matches every searchDataSet item that
                // has a user, because contains("") is always true.
                viewHolder.clearSearch.setOnClickListener {
                    viewHolder.searchClients.text.clear()
                    filter("", searchDataSet)
                }
            }
            is PatientViewHolder -> {
                // A patient row with a null user gets neither text nor click listeners from this
                // branch.
                PatientViewHolder.bind(viewHolder, dataSet[position])

                val user = dataSet[position].user
                if (user != null) {
                    viewHolder.itemView.setOnClickListener {
                        // Passes the adapter's current showLocaleIcons value, which may differ
                        // from the value stored in the holder.
                        listener.doTherapyNow(user, showLocaleIcons)
                    }
                    viewHolder.removePatient.setOnClickListener {
                        listener.removeAClient(user)
                    }
                }
            }
            is EmptyPatientViewHolder -> {
                initEmptyListText(viewHolder)
                // stretch the empty item down to the bottom of the list
                viewHolder.itemView.post {
                    val differentBottom: Int = clientList.height - viewHolder.itemView.bottom
                    val layoutParams: ViewGroup.LayoutParams = viewHolder.itemView.layoutParams
                    layoutParams.height = viewHolder.itemView.height + differentBottom
                    viewHolder.itemView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Search functionality
     */
    fun filter(text: String, leftPanelItems: List<LeftPanelItem>) {
        val tempNicknameListSet: MutableList<LeftPanelItem> = mutableListOf()
        for (item in leftPanelItems) {
            if (item.user != null) {
                // The !! is safe here only because the line above just checked item.user for null.
                val user: User = item.user!!
                if (user.nickname().isNullOrEmpty()) {
                    if (user.username().toLowerCase(Locale.ROOT).contains(text))
                        tempNicknameListSet.add(item)
                } else {
                    if (user.nickname().toString().toLowerCase(Locale.ROOT).contains(text))
                        tempNicknameListSet.add(item)
                }
            }
        }
        updateSearch(tempNicknameListSet)
    }

    // clients start after the six fixed items (actions, header, search)
    private fun updateSearch(newDataSet: List<LeftPanelItem>) {
        val currentDataSetSize = dataSet.size
        // The list is changed before each notify call, so the adapter's count matches what
        // RecyclerView is told at each step.
        dataSet.subList(6, currentDataSetSize).clear()
        notifyItemRangeRemoved(6, currentDataSetSize - 6)
        dataSet.addAll(6, newDataSet)
        notifyItemRangeInserted(6, newDataSet.size)
    }

    /**
     * Builds the empty-list message and bolds the first place where the create word and the
     * connect word appear inside it. Both strings must occur in
     * left_drawer_empty_client_list_text. Otherwise indexOf returns -1 and setSpan gets an invalid
     * range.
     */
    private fun initEmptyListText(viewHolder: EmptyPatientViewHolder) {
        val context: Context = viewHolder.itemView.context
        val clients: String = context.getString(R.string.left_drawer_empty_client_list_text)
        val create: String = context.getString(R.string.left_drawer_create)
        val connect: String = context.getString(R.string.left_drawer_connect)
        val spannableString = SpannableStringBuilder(clients)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), clients.indexOf(create), clients.indexOf(create) + create.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), clients.indexOf(connect), clients.indexOf(connect) + connect.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.emptyClientListText.text = spannableString
        // LinkMovementMethod is set so that any clickable spans in this text can handle taps.
        viewHolder.emptyClientListText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The diff compares the rows currently shown, which may be a filtered set, with the new list.
     * It is computed before dataSet is overwritten because it needs the old contents.
     * dispatchUpdatesTo runs only after the new contents are in place, so the notified positions
     * match the rows the adapter reports.
     */
    fun updateItems(newDataSet: List<LeftPanelItem>, showLocaleIcons: Boolean) {
        this.showLocaleIcons = showLocaleIcons
        val result = DiffUtil.calculateDiff(LeftPanelItemDiffCallBack(dataSet, newDataSet))
        dataSet.clear()
        dataSet.addAll(newDataSet)
        // Resets the search source to the full new list. Any text still in the search field is not
        // applied again here.
        searchDataSet.clear()
        searchDataSet.addAll(dataSet)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // ViewHolders for hints, search, patients
    class PatientViewHolder(view: View, val showLocaleIcons: Boolean) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Locale tags compared exactly against user.locale().
             */
            const val EN_US: String = "en-US"
            const val EN_IN: String = "en-IN"
            const val ES_US: String = "es-US"
            fun getViewHolder(viewGroup: ViewGroup, showLocaleIcons: Boolean): PatientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_patient_item, viewGroup, false)
                return PatientViewHolder(view, showLocaleIcons)
            }

            fun bind(
                viewHolder: PatientViewHolder,
                leftPanelItem: LeftPanelItem
            ) {

                val user = leftPanelItem.user
                if (user != null) {
                    viewHolder.patientName.apply {
                        // The nickname takes priority; an empty or null nickname falls back to the
                        // username. This is the same rule filter uses for matching.
                        text = if (user.nickname().isNullOrEmpty()) {
                            user.username()
                        } else
                            user.nickname()
                    }

                    if (viewHolder.showLocaleIcons) {
                        viewHolder.locale.visibility = View.VISIBLE
                        // Any locale other than the three known tags, including null, shows the US
                        // English icon.
                        val locale: Int = when (user.locale()) {
                            ES_US -> R.drawable.ic_esp_us
                            EN_US -> R.drawable.ic_eng_us
                            EN_IN -> R.drawable.ic_eng_in
                            else -> R.drawable.ic_eng_us
                        }
                        viewHolder.locale.setImageDrawable(
                            AppCompatResources.getDrawable(
                                viewHolder.itemView.context,
                                locale
                            )
                        )
                    } else {
                        viewHolder.locale.visibility = View.GONE
                    }
                }
            }
        }

        val patientName: TextView = view.findViewById(R.id.patientName)
        val removePatient: ImageView = view.findViewById(R.id.removePatient)
        val locale: ImageView = view.findViewById(R.id.languageIcon)
    }

    /**
     * The header row has no bind step and no listeners; it is only inflated.
     */
    class ClientsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): ClientsHeaderViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_client_header_item, viewGroup, false)
                return ClientsHeaderViewHolder(view)
            }
        }
    }

    /**
     * textWatcher holds the watcher attached in the last bind, so the next bind can detach it.
     */
    class SearchClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): SearchClientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_search_item, viewGroup, false)
                return SearchClientViewHolder(view)
            }
        }

        val searchClients: EditText = view.findViewById(R.id.searchClients)
        val clearSearch: ImageView = view.findViewById(R.id.clearSearch)
        var textWatcher: TextWatcher? = null
    }

    /**
     * Only the message text changes at bind. The row height is adjusted after layout in
     * onBindViewHolder.
     */
    class EmptyPatientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): EmptyPatientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_empty_client_layout, viewGroup, false)
                return EmptyPatientViewHolder(view)
            }
        }

        val emptyClientListText: TextView = view.findViewById(R.id.emptyClientListText)
    }

    /**
     * The four action holders share left_panel_action_item and differ only in icon, string and
     * listener call. The text is set through Utils.setHtml.
     */
    class CreateNewClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): CreateNewClientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_action_item, viewGroup, false)
                return CreateNewClientViewHolder(view)
            }

            fun bind(viewHolder: CreateNewClientViewHolder) {
                viewHolder.imageItem.setImageDrawable(
                    AppCompatResources.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_create_new_client
                    )
                )
                Utils.setHtml(
                    viewHolder.textView,
                    viewHolder.itemView.context.getString(R.string.left_drawer_create_new_client)
                )
            }
        }

        val textView: TextView = view.findViewById(R.id.textItem)
        val imageItem: ImageView = view.findViewById(R.id.imageItem)
    }

    /**
     * Same as the other action rows, plus a delimiter view that onBindViewHolder shows or hides
     * based on the list size.
     */
    class ConnectToClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): ConnectToClientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_action_item, viewGroup, false)
                return ConnectToClientViewHolder(view)
            }

            fun bind(viewHolder: ConnectToClientViewHolder) {
                viewHolder.imageItem.setImageDrawable(
                    AppCompatResources.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_connect_to_a_client
                    )
                )
                Utils.setHtml(
                    viewHolder.textView,
                    viewHolder.itemView.context.getString(R.string.left_drawer_connect_to_a_client)
                )
            }

            fun hideDelimiter(viewHolder: ConnectToClientViewHolder) {
                viewHolder.textViewDelimiter.visibility = View.GONE
            }
        }

        val textView: TextView = view.findViewById(R.id.textItem)
        val textViewDelimiter: View = view.findViewById(R.id.textDelimiter)
        val imageItem: ImageView = view.findViewById(R.id.imageItem)
    }

    class StartClientWithHomeworkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): StartClientWithHomeworkViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_action_item, viewGroup, false)
                return StartClientWithHomeworkViewHolder(view)
            }

            fun bind(viewHolder: StartClientWithHomeworkViewHolder) {
                viewHolder.imageItem.setImageDrawable(
                    AppCompatResources.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_start_client_with_homework
                    )
                )
                Utils.setHtml(
                    viewHolder.textView,
                    viewHolder.itemView.context.getString(R.string.left_drawer_start_client_with_homework)
                )
            }
        }

        val textView: TextView = view.findViewById(R.id.textItem)
        val imageItem: ImageView = view.findViewById(R.id.imageItem)
    }

    /**
     * Its delimiter is only ever hidden, and only when patient rows make the list longer than
     * EMPTY_PATIENT_LAYOUT_VIEWS.
     */
    class DischargeClientViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun getViewHolder(viewGroup: ViewGroup): DischargeClientViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.left_panel_action_item, viewGroup, false)
                return DischargeClientViewHolder(view)
            }

            fun bind(viewHolder: DischargeClientViewHolder) {
                viewHolder.imageItem.setImageDrawable(
                    AppCompatResources.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_remove_a_client
                    )
                )
                Utils.setHtml(
                    viewHolder.textView,
                    viewHolder.itemView.context.getString(R.string.left_drawer_remove_a_client)
                )

            }

            fun hideDelimiter(viewHolder: DischargeClientViewHolder) {
                viewHolder.textViewDelimiter.visibility = View.GONE
            }
        }

        val textView: TextView = view.findViewById(R.id.textItem)
        val textViewDelimiter: View = view.findViewById(R.id.textDelimiter)
        val imageItem: ImageView = view.findViewById(R.id.imageItem)
    }
}
