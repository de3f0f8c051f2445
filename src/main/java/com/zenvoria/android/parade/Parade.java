/*
 * Runs a list of tasks of one type in order; subclasses supply the task class, the container
 * layout and what a skip does. onCreate decodes the task list from the intent, wires Next and
 * inflates the handedness-specific container, and onPostCreate then calls load for the task at
 * mTaskIndex. Next advances the index, calling replace while tasks remain and, after the last
 * task, quit, which opens the session summary. load resets the finished and skipped flags that
 * ICurrentTaskStateListener exposes. One MediaPlayer is shared by every audio path and released by
 * stopAudio before new playback, on navigation and on pause.
 */
package com.zenvoria.android.parade;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AlertDialog;

import com.zenvoria.android.bridge.RightOrWrongToast;
import com.zenvoria.android.fragments.QuestionAudioFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.app.PicassoHelper;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.main.features.response.ResponseActor;
import com.zenvoria.android.main.features.response.SkipReason;
import com.zenvoria.android.main.features.response.strategies.Simple;
import com.zenvoria.android.main.features.response.values.Event;
import com.zenvoria.android.scoring.HomeworkSessionSummaryActivity;
import com.zenvoria.android.share.taskdata.InstructionsData;
import com.zenvoria.android.share.taskdata.TaskData;
import com.zenvoria.android.task.SessionManager;
import com.zenvoria.android.task.TaskTypeCache;
import com.zenvoria.android.util.Constants;
import com.zenvoria.android.util.DialogManager;
import com.zenvoria.android.util.Helper;
import com.zenvoria.android.util.LoggingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Runs the tasks of one sub-session, all of one task type, one after another. The tasks come as
 * JSON in the intent (see ParadeFactory); each is recorded by responseActor.
 */
public abstract class Parade<T extends TaskData> extends BaseParade implements ICurrentTaskStateListener,
        QuestionAudioFragment.OnQuestionAudioFrameClickListener, DialogInterface.OnCancelListener {

    /**
     * onCreate replaces this with the decoded list; if decoding fails it stays empty, and load
     * then starts no response.
     */
    protected List<T> mTasks = new ArrayList<>();
    /**
     * Index into mTasks of the task on screen; doNext moves it past the end only to trigger quit.
     */
    protected int mTaskIndex = 0;
    protected int mTaskTypeId;
    protected View mTaskTypeSpecificLayout;
    public final ResponseActor responseActor = new ResponseActor();
    protected RightOrWrongToast mRightOrWrongGraphicToast;
    protected DialogManager mDialogManager;
    /**
     * The single active player; every play path releases the previous one through stopAudio first.
     */
    private MediaPlayer mPlayer;
    private boolean mTaskFinished;
    private boolean mTaskSkipped;

    protected static Timber.Tree logger() {
        return LoggingUtils.logger(Parade.class);
    }

    protected abstract Class<T> getTaskClass();

    @LayoutRes
    protected abstract int getContainer(int containerType);

    public abstract void skip(SkipReason reason);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parade);
        mDialogManager = new DialogManager(this);
        Intent intent = getIntent();
        Integer typeId = TaskTypeCache.getInstance(this).getTaskTypeIdFromSystemName(intent.getStringExtra(ParadeFactory.EXTRA_TASK_TYPE));
        // Falls back to 0 when the cache has no id for the intent's task type.
        mTaskTypeId = typeId == null ? 0 : typeId;
        try {
            // The element type comes from getTaskClass, so each subclass gets its own TaskData
            // subtype.
            mTasks = JacksonConfig.MAPPER.readValue(intent.getStringExtra(ParadeFactory.EXTRA_TASKS),
                    JacksonConfig.MAPPER.getTypeFactory().constructCollectionType(List.class, getTaskClass()));
        } catch (IOException e) {
            // A decode failure is only logged, and mTasks keeps its empty list.
            logger().e(e, "cannot read the tasks");
        }
        // The too-hard button stays hidden unless the intent sets SHOW_TOO_HARD_BUTTON to true.
        tooHardButton.setVisibility(intent.getBooleanExtra("SHOW_TOO_HARD_BUTTON", false) ? View.VISIBLE : View.GONE);
        buttonNext.setOnClickListener(v -> nextClick());
        // getContainer receives 1 when the user prefers right-handed layout and 0 otherwise, and
        // the inflated view is added to taskContainer.
        mTaskTypeSpecificLayout = findViewById(R.id.taskContainer);
        ((ViewGroup) mTaskTypeSpecificLayout).addView(inflateContainer(getContainer(Helper.userHasRightHandedPreference(this) ? 1 : 0)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // load runs after onCreate and onStart have finished, so views that a subclass set up in
        // its onCreate exist when the first task is shown.
        load();
    }

    protected View inflateContainer(@LayoutRes int id) {
        // attachToRoot is false, so the container supplies the layout params while the caller adds
        // the view itself.
        return getLayoutInflater().inflate(id, (ViewGroup) mTaskTypeSpecificLayout, false);
    }

    /** Shows the task at mTaskIndex and starts its response; subclasses call it first. */
    protected void load() {
        // Each task starts unfinished and unskipped, with Next hidden and Skip enabled.
        mTaskFinished = false;
        mTaskSkipped = false;
        nextButtonLayout.setVisibility(View.GONE);
        buttonNext.setVisibility(View.GONE);
        mSkipButton.setEnabled(true);
        // The guard matters because getCurrentTaskData would throw on an empty list.
        if (!mTasks.isEmpty()) responseActor.start(getCurrentTaskData(), this);
    }

    /** Shows the next task in the views already set up. */
    protected void replace() {
        load();
    }

    protected boolean isUiInitialized() {
        return true;
    }

    protected int getTotalTasksCountNonScheduled() {
        return mTasks.size();
    }

    public T getCurrentTaskData() {
        // Throws IndexOutOfBoundsException when mTasks is empty or the index has passed the end.
        return mTasks.get(mTaskIndex);
    }

    public void nextClick() {
        // The finished task's audio and any right/wrong toast are cleared before moving on.
        stopAudio();
        if (mRightOrWrongGraphicToast != null) {
            mRightOrWrongGraphicToast.cancel();
            mRightOrWrongGraphicToast = null;
        }
        doNext();
    }

    protected void doNext() {
        // With 3 tasks, index 2 becomes 3, which is not below 3, so quit runs instead of replace.
        mTaskIndex++;
        if (mTaskIndex < mTasks.size()) {
            replace();
        } else {
            quit();
        }
    }

    /** Shows this sub-session's summary (which goes on to the next one) and closes this parade. */
    protected void quit() {
        // Takes the session id from the first task, so this relies on mTasks holding at least one
        // task; parentSessionId is narrowed to int.
        startActivity(new Intent(this, HomeworkSessionSummaryActivity.class).putExtra("sessionId", String.valueOf(mTasks.get(0).sessionId))
                .putExtra("displayName", TaskTypeCache.getInstance(this).getTaskTypeNameFromSystemName(getIntent().getStringExtra(ParadeFactory.EXTRA_TASK_TYPE)))
                .putExtra("parentSessionId", (int) SessionManager.getInstance().getParentSessionId()));
        // Finishing takes the parade off the back stack, so going back from the summary does not
        // return to it.
        finish();
    }

    public void onTaskDone() {
        // Sets the flag that isCurrentTaskFinished reads and reveals the Next button.
        mTaskFinished = true;
        showNextButton();
    }

    protected void showNextButton() {
        nextButtonLayout.setVisibility(View.VISIBLE);
        buttonNext.setVisibility(View.VISIBLE);
    }

    protected void skipTask(SkipReason reason) {
        // The flag is set before skip runs, so isCurrentTaskSkipped already reads true inside the
        // subclass's skip handling.
        mTaskSkipped = true;
        skip(reason);
    }

    @Override
    public void skipClick() {
        skipTask(SkipReason.SKIPPED);
    }

    /**
     * Records TOO_HARD instead of SKIPPED; both buttons go through skipTask.
     */
    @Override
    public void tooHardButtonClick() {
        skipTask(SkipReason.TOO_HARD);
    }

    @Override
    protected void homeClick() {
        // Home leaves without going through quit, so no summary screen is opened.
        stopAudio();
        finish();
    }

    @Override
    protected void showMeButtonClick() {
        onWatchVideo();
    }

    public void onWatchVideo() {
        stopAudio();
    }

    @Override
    public boolean isCurrentTaskFinished() {
        return mTaskFinished;
    }

    @Override
    public boolean isCurrentTaskSkipped() {
        return mTaskSkipped;
    }

    @Override
    public void onQuestionAudioFrameClick(View view) {
        // A tap on the question audio frame is logged as an instruction repeat and plays with
        // replay set, which ignores the autoplay setting.
        responseActor.event(new Simple(Event.Type.instructionRepeat));
        playAudioInstruction(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling a dialog that uses this listener, such as the error alert, closes the parade.
        finish();
    }

    public Button getSkipActionButton() {
        return mSkipButton;
    }

    protected void removeTaskContainerPadding() {
        mTaskTypeSpecificLayout.setPadding(0, 0, 0, 0);
    }

    protected void showErrorAlert(String message) {
        // The OK button finishes directly and cancelling reaches onCancel, so either way the error
        // ends the parade.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, (d, w) -> finish())
                .setOnCancelListener(this).show();
    }

    public void onHelpCueUsed() {
        responseActor.event(new Simple(Event.Type.helpCue));
    }

    protected void updateTaskCompletedCounters() {
        SessionManager.getInstance().incrementPresentedHomeworkTaskCount();
    }

    /** Plays the task's instruction audio when it autoplays or when asked again. */
    protected void playAudioInstruction(boolean replay) {
        InstructionsData instruction = mTasks.isEmpty() ? null : getCurrentTaskData().instruction;
        // Example: with autoplay off and replay false nothing plays; a tap on the audio frame
        // passes replay true and plays anyway.
        if (instruction != null && (replay || instruction.getAutoplayInstructions())) {
            addUrlPrefixAndPlayAudio(instruction.getInstructionAudioPaths());
        }
    }

    protected void playAudio(@RawRes int sound) {
        stopAudio();
        mPlayer = MediaPlayer.create(this, sound);
        if (mPlayer != null) mPlayer.start();
    }

    /** Plays the resource files one after another. */
    protected void addUrlPrefixAndPlayAudio(List<String> paths) {
        stopAudio();
        // The paths are copied because playFrom uses up its list by removing the head.
        playFrom(new ArrayList<>(paths));
    }

    private void playFrom(List<String> paths) {
        if (paths.isEmpty()) return;
        mPlayer = new MediaPlayer();
        try {
            // The head path is URL-encoded and appended to RESOURCES_BASE_URL; removing it lets
            // the next call play the following file.
            mPlayer.setDataSource(Constants.RESOURCES_BASE_URL + Helper.encodeForUrl(paths.remove(0)));
        } catch (IOException e) {
            logger().e(e, "cannot play");
            // A bad source ends the chain here, so the remaining paths are not played.
            return;
        }
        // Playback starts only after the asynchronous preparation completes.
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        // Example: for a and b, a plays, on completion its player is released and b plays, then
        // the empty list ends the chain.
        mPlayer.setOnCompletionListener(p -> {
            stopAudio();
            playFrom(paths);
        });
        mPlayer.prepareAsync();
    }

    protected void stopAudio() {
        if (mPlayer != null) {
            // Nulling after release lets the next play create a fresh player and makes repeated
            // calls harmless.
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** The screen as a Base64 PNG. */
    protected String createScreenshot() {
        // Math.max keeps both sizes at least 1, because createBitmap rejects zero sizes, as when
        // the root view has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, rootView.getWidth()), Math.max(1, rootView.getHeight()), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality argument; NO_WRAP gives a single string with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    protected void showZoomImage(String url) {
        ImageView image = new ImageView(this);
        // Picasso loads the image asynchronously, so the dialog can open before the picture
        // appears.
        PicassoHelper.getInstance().load(url).into(image);
        new AlertDialog.Builder(this).setView(image).show();
    }

    @Override
    protected void onPause() {
        // Audio stops whenever the parade leaves the foreground.
        stopAudio();
        super.onPause();
    }
}
