/*
 * Shows the clinician's patient list in a drawer panel and passes user actions and load results to
 * the host activity. On each start, the fragment hands itself to the presenter, requests the panel
 * items, switches to the loading view and binds a new adapter that reports row actions to the
 * host. The presenter replies through setLeftPanel or errorFetchingLeftPanelItems. Both return to
 * the normal view before passing the result on.
 */
package com.zenvoria.android.advancedmode.clinician.patientSelection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsBus
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.FragmentLeftDrawerPanelBinding
import com.zenvoria.android.main.features.user.User

class PatientSelectionFragment : Fragment(), PatientSelectionMVP.View {
    lateinit var adapter: PatientSelectionRecyclerAdapter

    private var listener: LeftDrawerListener? = null
    private lateinit var binding: FragmentLeftDrawerPanelBinding
    val presenter: PatientSelectionPresenter = PatientSelectionPresenter.getInstance()
    val analyticsBus: AnalyticsBus = AnalyticsBus.getInstance()

    companion object {
        const val SHOW_PATIENTS_SEARCH_BAR_LIMIT = 10
        const val SEARCH_FIELD_INDEX = 6
        const val EMPTY_PATIENT_LAYOUT_VIEWS = 3
        fun getInstance(): PatientSelectionFragment {
            return PatientSelectionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeftDrawerPanelBinding.inflate(LayoutInflater.from(context), container, false)
        binding.settingsCloseButton.setOnClickListener { listener?.patientSelectionCloseClicked() }
        return binding.root
    }

    /**
     * The host activity must implement these callbacks. The adapter receives the same object for
     * row actions, and this fragment uses the loading and close callbacks.
     */
    interface LeftDrawerListener {
        fun addNewPatientClicked()
        fun addExistingClientClicked()
        fun removeAClient()
        fun removeAClient(selectedUser: User)
        fun startClientWithHomework()
        fun doTherapyNow(selectedUser: User, showLocaleIcons: Boolean)

        fun listLoadingComplete(users: List<User>, showLocaleIcons: Boolean)
        fun listLoadingError(throwable: Throwable)

        fun patientSelectionCloseClicked()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws NotImplementedError when the host does not implement the callbacks, so listener
        // is non-null after a successful attach.
        if (context is LeftDrawerListener) {
            listener = context
        } else {
            throw NotImplementedError("Host activity should implement LeftDrawerListener")
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.initView(this)
        getPatients()
        // Runs on every start, so a new adapter replaces the previous one. The let skips creation
        // only if listener is null, which onAttach rules out.
        listener?.let { listener ->
            adapter = PatientSelectionRecyclerAdapter(binding.clientList, listener)
        }
        // Moves the swipe spinner's end position to offset 0 without scaling.
        binding.refreshClients.setProgressViewEndTarget(false, 0)
        binding.refreshClients.setOnRefreshListener {
            Utils.logUserTapEvent(analyticsBus, AnalyticsEvent.Types.UserTap.Subtypes.PULL_TO_REFRESH)
            getPatients()
            // Cleared at once because progress shows through the content animator's loading child,
            // not the swipe spinner.
            binding.refreshClients.isRefreshing = false
        }

        binding.clientList.adapter = adapter
    }

    fun resetScrollState() {
        binding.clientList.scrollToPosition(0)
    }

    private fun getPatients() {
        // The tablet flag comes from a resource boolean, so it follows the device's resource
        // qualifiers.
        presenter.fetchLeftPanelItems(resources.getBoolean(R.bool.show_tablet_ui))
        showLoading()
    }

    /**
     * First shows the normal container again. Then the adapter gets the panel rows and the host
     * gets the raw user list, both with the same locale-icon flag.
     */
    override fun setLeftPanel(users: List<User>, leftPanelItems: List<LeftPanelItem>, showLocaleIcons: Boolean) {
        doneLoading()
        adapter.updateItems(leftPanelItems, showLocaleIcons)
        listener?.listLoadingComplete(users, showLocaleIcons)
    }

    override fun setPatientList(users: List<User>, showLocaleIcons: Boolean) {
    }

    override fun errorFetchingLeftPanelItems(throwable: Throwable) {
        doneLoading()
        listener?.listLoadingError(throwable)
    }

    private fun showLoading() {
        binding.contentAnimator.setDisplayedChildId(R.id.loadingContainer)
    }

    private fun doneLoading() {
        binding.contentAnimator.setDisplayedChildId(R.id.normalContainer)
    }
}
