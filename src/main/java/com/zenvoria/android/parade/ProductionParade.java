/*
 * Runs spoken-production exercises on naming-picture task data and keeps each task from starting
 * until the microphone permission is held. load() goes through the generated permissions
 * dispatcher. It calls loadData() when RECORD_AUDIO is granted, and loadData() hands the current
 * task to ProductionPresenter. If the permission is denied, a dialog offers the settings page or a
 * skip, and onResume() checks again on return. Skip, next, quit and video events are passed on to
 * the presenter. The shared done flag makes sure completion counters update only once per task.
 */
package com.zenvoria.android.parade;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.data.recog.SpeechRecognitionClient;
import com.zenvoria.android.main.features.exercises.production.ProductionPresenter;
import com.zenvoria.android.main.features.response.SkipReason;
import com.zenvoria.android.share.taskdata.InstructionsData;
import com.zenvoria.android.share.taskdata.naming.NamingPictureTaskData;
import com.zenvoria.android.share.taskdata.speaking.PictureDescriptionTaskData;
import com.zenvoria.android.util.Helper;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ProductionParade extends Parade<NamingPictureTaskData> {
    /**
     * Created in the constructor and set to null by teardownIfNeeded, which is why onPause, skip
     * and nextClick check for null before calling it.
     */
    private ProductionPresenter productionPresenter;

    /**
     * Kept so that a new explanation dialog can replace the old one, and so onResume can dismiss
     * it once the permission has been granted.
     */
    private AlertDialog mDialogExplanation;
    /**
     * The state starts as UNKNOWN. Both denial callbacks set DENIED, and GRANTED is set only by
     * onResume after an earlier denial.
     */
    private enum PermissionStatus {
        DENIED,
        GRANTED,
        UNKNOWN
    }
    public boolean isApiCalled = false;

    /**
     * Guards onTaskDone so it acts once per task; loadData and doNext reset it to false.
     */
    boolean done;
    private PermissionStatus mLastPermissionStatus = PermissionStatus.UNKNOWN;

    public ProductionParade() {
        this.productionPresenter = new ProductionPresenter(this);
    }

    public ProductionPresenter getProductionPresenter(){
        return productionPresenter;
    }

    @Override
    protected Class<NamingPictureTaskData> getTaskClass() {
        return NamingPictureTaskData.class;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The presenter is released only when the activity is really finishing. A plain stop, such
        // as leaving for the settings screen, keeps it so the task can go on.
        if(isFinishing()) {
            teardownIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        teardownIfNeeded();
        super.onDestroy();
        // Any views still in the fragment container are cleared after super.onDestroy has run.
        ViewGroup container = findViewById(R.id.fragment_container);
        container.removeAllViews();
    }

    private void teardownIfNeeded() {
        if(productionPresenter != null) {
            productionPresenter = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles the return from the settings screen. If the user was denied before and still has
        // no permission, the dialog is shown again. If the user was denied before but the
        // permission is now held, the dialog is dismissed and loadData runs directly, because the
        // permission no longer needs requesting. In the UNKNOWN or GRANTED state nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                && mLastPermissionStatus == PermissionStatus.DENIED) {
            // The user went into settings and didn't allow, so make them try again.
            showPermissionExplanation();
        } else if (mLastPermissionStatus == PermissionStatus.DENIED) {
            mDialogExplanation.dismiss();
            mLastPermissionStatus = PermissionStatus.GRANTED;
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (productionPresenter!=null) {
            productionPresenter.onActivityPaused();
        }
    }

    @Override
    protected void load() {
        super.load();

        // The dispatcher class is generated from @RuntimePermissions. It calls loadData when
        // RECORD_AUDIO is held; otherwise it requests the permission and sends the outcome to the
        // annotated handlers.
        ProductionParadePermissionsDispatcher.loadDataWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    protected void loadData() {
        done = false;

        // With an empty task list an error is shown and the presenter is never started.
        if (mTasks.isEmpty()) {
            showErrorAlert(getString(R.string.unable_to_load_task));
        } else {
            final NamingPictureTaskData taskData = mTasks.get(mTaskIndex);
            // For picture-description tasks whose instruction has no audio paths, the instruction
            // is replaced with a new InstructionsData built from the same text, audio paths,
            // autoplay flag and cover text.
            if (taskData instanceof PictureDescriptionTaskData) {
                List<String> audioPaths = taskData.instruction.getInstructionAudioPaths();
                if (audioPaths.isEmpty()) {
                    taskData.instruction = new InstructionsData(taskData.instruction.getText(), taskData.instruction.getInstructionAudioPaths(), taskData.instruction.getAutoplayInstructions(), taskData.instruction.getChoiceCoverText());
                }
            }
            // The task type and handedness are set on the presenter before shimStartTask, which
            // receives both the task and this activity.
            productionPresenter.setTaskTypeId(mTaskTypeId);
            productionPresenter.setRightHandedMode(Helper.userHasRightHandedPreference(this));
            productionPresenter.shimStartTask(taskData, this);

        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onPermissionDenied() {
        mLastPermissionStatus = PermissionStatus.DENIED;
        showPermissionExplanation();
    }

    /**
     * A permanent refusal ends in the same DENIED state and dialog as a single denial.
     */
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void onNeverAskAgain() {
        mLastPermissionStatus = PermissionStatus.DENIED;
        showPermissionExplanation();
    }

    private void showPermissionExplanation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must pick either settings or cancel. Cancel
        // skips the task with PERMISSION_DENIED.
        builder.setTitle(R.string.permission_explanation_title)
                .setMessage(R.string.microphone_permission_explanation)
                .setPositiveButton(R.string.action_settings, (dialog, which) -> navigateToSettings())
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> skipTask(SkipReason.PERMISSION_DENIED))
                .setCancelable(false);
        // Dismissing any earlier dialog stops repeated denials or resumes from stacking dialogs.
        if (mDialogExplanation != null) {
            mDialogExplanation.dismiss();
        }
        mDialogExplanation = builder.show();
    }

    private void navigateToSettings() {
        // Opens the system app-details page for this package, where the microphone permission can
        // be switched on.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void skip(SkipReason reason) {
        // The skip button is disabled first so the skip cannot be recorded twice. The skip is then
        // saved with a screenshot, the task is marked done, and the presenter is told.
        getSkipActionButton().setEnabled(false);
        responseActor
                .skip(reason)
                .addScreenshot(createScreenshot())
                .done();
        onTaskDone();
        if (productionPresenter!=null) {
            productionPresenter.onTaskSkipped();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results to the generated dispatcher lets it call loadData or one of the
        // denial handlers.
        ProductionParadePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void nextClick() {
        // The response is closed with a screenshot of the current screen before super.nextClick
        // runs, and the presenter is told afterwards.
        responseActor
                .addScreenshot(createScreenshot())
                .done();

        super.nextClick();

        if (productionPresenter!=null) {
            productionPresenter.onTaskFinished();
        }
    }

    @Override
    protected void quit() {
        super.quit();
        productionPresenter.onTaskFinished();
    }

    @Override
    protected void doNext() {
        super.doNext();
        done = false;
    }

    @Override
    @CallSuper
    public void onTaskDone() {
        // On the first call per task, counters update only while the index is in range.
        // showNextButton is empty here, so no next button appears.
        if (!done) {
            done = true;
            if (mTaskIndex < mTasks.size()) {
                updateTaskCompletedCounters();
            }
            showNextButton();
        }
    }


    @Override
    @LayoutRes
    protected int getContainer(int currentHand) {
        if (Helper.userHasRightHandedPreference(this)) {
            return R.layout.production_screen;
        } else {
            return R.layout.production_screen_left;
        }

    }

    @Override
    protected View inflateContainer(@LayoutRes int id) {
        // The parent supplies layout params, but attachToRoot is false, so the caller adds the
        // returned view itself.
        return getLayoutInflater().inflate(id, (ViewGroup) mTaskTypeSpecificLayout, false);
    }

    @Override
    protected void showNextButton() {
      // Intentionally left empty.
    }

    @Override
    public Object getSystemService(String name) {
        return super.getSystemService(name);
    }

    @Override
    public void onWatchVideo() {
        super.onWatchVideo();
        productionPresenter.onInterrupted();
    }

    public void onInstructionReplayed() {
        // A replayed instruction counts as a help cue only for category list repetition tasks.
        if (doesInstructionReplayCountAsCue(getCurrentTaskData().taskType)) {
            onHelpCueUsed();
        }
    }

    public void onAudioStimulusReplayed() {
        if (doesAudioStimulusReplayCountAsCue(getCurrentTaskData().taskType)) {
            onHelpCueUsed();
        }
    }

    public void onTryAgainUsed() {
        if (doesTryAgainCountAsCue(getCurrentTaskData().taskType)) {
            onHelpCueUsed();
        }
    }



    private boolean doesInstructionReplayCountAsCue(String taskType) {
        return taskType.contains("category_list_repetition_tasks");
    }

    private boolean doesAudioStimulusReplayCountAsCue(String taskType) {
        return taskType.contains("category_list_repetition_tasks");
    }

    private boolean doesTryAgainCountAsCue(String taskType) {
        // The check uses substring matching, so any task type string that contains one of these
        // five names counts a try-again as a help cue.
        return taskType.contains("category_list_repetition_tasks")
                || taskType.contains("naming_verb_tasks")
                || taskType.contains("naming_picture_tasks")
                || taskType.contains("active_sentence_completion_speaking_tasks")
                || taskType.contains("passive_sentence_completion_speaking_tasks");
    }



    public void markCorrect(ProductionParade productionParade, SpeechRecognitionClient.SpeechRecognitionData speechRecognitionData){
        productionPresenter.onMarkCorrect(productionParade,speechRecognitionData);
    }
}
