/*
 * Loads a session's summary and exposes each figure as display-ready text. getTaskSummary stores
 * the patient and session ids that setIsBaseline later reuses, so setIsBaseline sends empty ids if
 * called first. Both calls return a ClinicianTaskSummary and share one load-and-show path. The
 * finish and logout events stay true until the view calls the matching complete method, so an
 * observer that re-attaches sees the event again until it is acknowledged.
 */
package com.zenvoria.android.assessment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.dashboard.HomeworkPrompt
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiUtils
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The clinician's figures for one session of the current client; an expired login logs out, an unknown session closes the screen. */
class ClinicianTaskSummaryViewModel : ViewModel() {
    val totalTaskLevelAndCounts = MutableLiveData<String>()
    val completedTaskCount = MutableLiveData<String>()
    val avgLatency = MutableLiveData<String>()
    val minLatency = MutableLiveData<String>()
    val maxLatency = MutableLiveData<String>()
    val baseLine = MutableLiveData<String>()
    val baselineDateSet = MutableLiveData<String>()
    /**
     * The events start as false, so a fresh observer does not act before any response has arrived.
     */
    private val finish = MutableLiveData(false)
    private val logout = MutableLiveData(false)
    private val prompt = MutableLiveData<HomeworkPrompt>()
    private val showPrompt = MutableLiveData(false)
    val eventFinish: LiveData<Boolean> = finish
    val eventLogout: LiveData<Boolean> = logout
    val eventHomeworkPrompt: LiveData<HomeworkPrompt> = prompt
    val eventShowHomeworkPrompt: LiveData<Boolean> = showPrompt
    private var patientId = ""
    private var sessionId = ""

    fun getTaskSummary(patientId: String, sessionId: String) {
        this.patientId = patientId
        this.sessionId = sessionId
        load(NetworkRepo.clinicianService.getTaskSummary(patientId, sessionId))
    }

    /**
     * Setting the baseline answers with the updated summary, which refreshes every figure on
     * screen.
     */
    fun setIsBaseline() = load(NetworkRepo.clinicianService.setBaseline(patientId, sessionId))

    /**
     * Resetting to false marks the event as handled, so the screen is not closed a second time.
     */
    fun completeEventFinish() { finish.value = false }

    fun completeEventLogout() { logout.value = false }

    private fun load(call: Observable<Result<ClinicianTaskSummary>>) {
        // Each Result is wrapped by ApiUtils.tryCall into a value holding either a response or an
        // API exception with an HTTP code.
        call.map { ApiUtils.tryCall(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                t.response?.let { show(it) }
                // A 401 asks the view to log out and a 404 asks it to close; any other failure
                // code changes nothing.
                when (t.apiException?.code) {
                    401 -> logout.value = true
                    404 -> finish.value = true
                }
            }, {})
    }

    private fun show(s: ClinicianTaskSummary) {
        totalTaskLevelAndCounts.value = App.getInstance().getString(R.string.task_summary_level_and_count, s.level, s.taskCount)
        completedTaskCount.value = "${s.completedItems}"
        avgLatency.value = seconds(s.avgLatency)
        minLatency.value = seconds(s.minLatency)
        maxLatency.value = seconds(s.maxLatency)
        // A baseline of 0.857 is shown as "85%", truncated; with no baseline the text is "-".
        baseLine.value = s.baseline?.let { "${(it * 100).toInt()}%" } ?: "-"
        baselineDateSet.value = s.baselineDate ?: "-"
        prompt.value = s.homeworkPrompt
        // The prompt is replaced even with null, and the flag hides it in that case, so a prompt
        // from an earlier response does not linger.
        showPrompt.value = s.homeworkPrompt != null
    }

    private fun seconds(value: Double) = App.getInstance().getString(R.string.task_summary_seconds, value)
}
