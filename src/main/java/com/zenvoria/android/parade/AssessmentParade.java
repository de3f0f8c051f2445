/*
 * Runs an assessment screen over a list of plain tasks. load hands the current task to a shared
 * presenter, and enableNextButton later unlocks this screen's own Next button. One
 * AssessmentService is kept in a static field: it is created when the task layout is first
 * inflated and torn down in onStop, so every instance of this screen shares it until the activity
 * stops. Next records a screenshot before advancing, while skip records the skip reason and
 * advances without one.
 */
package com.zenvoria.android.parade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.exercises.assessment.AssessmentPresenter;
import com.zenvoria.android.main.features.exercises.assessment.AssessmentService;
import com.zenvoria.android.main.features.response.SkipReason;
import com.zenvoria.android.share.tasks.plain.PlainTaskData;

public class AssessmentParade extends Parade<PlainTaskData> {
    /**
     * Static, so it outlives a single instance. Null means no service is running, which makes
     * inflateContainer create one and onStop skip teardown.
     */
    static AssessmentService service;
    private final AssessmentPresenter presenter = AssessmentPresenter.Companion.getInstance();
    private Button assessmentNextButton;

    @Override
    protected Class<PlainTaskData> getTaskClass() {
        return PlainTaskData.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        removeTaskContainerPadding();
        assessmentNextButton = findViewById(R.id.assessmentNextButton);
        assessmentNextButton.setOnClickListener(view -> nextClick());
        assessmentNextButton.setEnabled(false);
    }

    @Override
    protected void onStop() {
        // Clearing the field after teardown lets the next inflateContainer call build a fresh
        // player and service.
        if(service != null){
            service.teardown();
            service = null;
        }
        super.onStop();
    }

    @Override
    protected int getContainer(int containerType) {
        return R.layout.assessment_screen;
    }

    @Override
    protected void load() {
        super.load();

        if (mTasks.isEmpty()) {
            showErrorAlert(getString(R.string.error_loading_tasks));
        } else {
            PlainTaskData data = getCurrentData();
            presenter.shimStartTask(data, this);
        }
    }

    @Override
    public void skip(SkipReason skip) {
        responseActor.skip(skip).done();
        if (mTaskIndex < mTasks.size()) {
            updateTaskCompletedCounters();
        }
        // Calls the parent's nextClick directly, so unlike this class's nextClick no screenshot is
        // added and the assessment Next button keeps its state.
        super.nextClick();
    }


    public void enableNextButton(){
        // Acts only while the skip button is still enabled, so repeated calls update the completed
        // counters once and swap the buttons once.
        if(!getSkipActionButton().isEnabled()){
            return;
        }
        if (mTaskIndex < mTasks.size()) {
            updateTaskCompletedCounters();
        }
        getSkipActionButton().setEnabled(false);
        assessmentNextButton.setEnabled(true);
    }

    @Override
    public void skipClick() {
        tooHardButtonClick();
    }

    public PlainTaskData getCurrentData(){
        return mTasks.get(mTaskIndex);
    }

    @Override
    protected boolean isUiInitialized() {
        return true;
    }

    @Override
    public void nextClick() {
        // Disabled first so the button stays off until enableNextButton turns it on again.
        assessmentNextButton.setEnabled(false);
        responseActor.addScreenshot(createScreenshot()).done();
        super.nextClick();
    }


    @Override
    public Object getSystemService(String name) {
        return super.getSystemService(name);
    }

    @Override
    protected int getTotalTasksCountNonScheduled() {
        return this.mTasks.size();
    }

    @Override
    protected View inflateContainer(int stub) {
        // Only the first inflation after a stop creates the audio player and the service; the
        // player is tied to this activity's lifecycle.
        if(service == null) {
            presenter.initAudioPlayer(this.getLifecycle());
            service = new AssessmentService();
        }
        return getLayoutInflater().inflate(stub, (ViewGroup) mTaskTypeSpecificLayout, false);
    }

}
