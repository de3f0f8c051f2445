/*
 * Runs word-sequencing exercises in which words are dragged or tapped from a drag fragment into
 * ordered slots of a drop fragment. load() adds the question, drop and drag fragments, and
 * replace() reuses them for the next task. onItemDrag and onItemClick store the chosen word in
 * currentAns and its position in currentPos. A drop is sent through SequencingDragDropListener to
 * validate(), which logs an Attempt and finishes the task once every slot is filled. Each slot's
 * taskWord view uses its tag to hold the expected word until the tag becomes "done".
 */
package com.zenvoria.android.parade;

import android.app.LoaderManager;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvoria.android.fragments.AudioFragment;
import com.zenvoria.android.fragments.BaseDragFragment;
import com.zenvoria.android.fragments.BaseDropFragment;
import com.zenvoria.android.fragments.DraggableItemAction;
import com.zenvoria.android.fragments.OrderWordByConceptDragFragment;
import com.zenvoria.android.fragments.QuestionAudioFragment;
import com.zenvoria.android.fragments.SequenceDragFragment;
import com.zenvoria.android.fragments.SequenceDropFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.response.SkipReason;
import com.zenvoria.android.main.features.response.strategies.Attempt;
import com.zenvoria.android.main.features.response.strategies.AudioPlay;
import com.zenvoria.android.main.features.response.strategies.Simple;
import com.zenvoria.android.main.features.response.values.Event;
import com.zenvoria.android.popup.AlertPopup;
import com.zenvoria.android.share.taskdata.cognitive.SequencingTaskData;
import com.zenvoria.android.task.TaskId;
import com.zenvoria.android.util.CtAnimationUtils;
import com.zenvoria.android.util.Helper;

import java.util.List;

public class SequencingParade extends TapAndTapParade<SequencingTaskData, String> implements
        LoaderManager.LoaderCallbacks<Cursor>, QuestionAudioFragment.OnQuestionAudioFrameClickListener,
        AudioFragment.OnAudioFrameClickListener,
        DialogInterface.OnCancelListener, DraggableItemAction<String> {

    QuestionAudioFragment questionAudioFrame;
    SequenceDragFragment sequencingDragFrag;
    OrderWordByConceptDragFragment orderWordByConceptDragFrag;
    SequenceDropFragment sequencingDropFrag;
    /**
     * Rebuilt on every validate call by counting the current match plus the slots already tagged
     * "done".
     */
    int correctDropCount = 0;
    /**
     * The item view from the last accepted drag or click.
     */
    public View dragView;
    /**
     * One listener instance, attached in load to whichever drag fragment the task type uses.
     */
    private final BaseDragFragment.OnDragDropListener<String> dragDropListener = new SequencingDragDropListener();

    @Override
    protected Class<SequencingTaskData> getTaskClass() {
        return SequencingTaskData.class;
    }

    @LayoutRes
    @Override
    protected int getContainer(int currentHand) {
        if (Helper.userHasRightHandedPreference(this)) {
            return R.layout.sequencing_container;
        } else {
            return R.layout.sequencing_container_left;
        }
    }

    @Override
    protected void replace() {
        // Moves to the next task in place. It calls super.load() rather than this load(), so no
        // fragments are added again. Each fragment that exists gets the new sequence, and the
        // question text falls back to the instruction text when task is null.
        super.load();
        SequencingTaskData taskData = mTasks.get(mTaskIndex);

        responseActor.start(taskData,this);

        if(questionAudioFrame != null){
            if(taskData.task !=null) {
                questionAudioFrame.updateArticleView(taskData.task);
            } else{
                questionAudioFrame.updateArticleView(taskData.instruction.getText());
            }
        }

        if(sequencingDragFrag != null){
            sequencingDragFrag.updateTableView(taskData.sequence);
        }

        if(orderWordByConceptDragFrag != null){
            orderWordByConceptDragFrag.updateTableView(taskData.sequence);
        }

        if(sequencingDropFrag != null){
            sequencingDropFrag.updateTableView(taskData.sequence);
        }

        playAudioInstruction(false);
    }

    @Override
    protected void load() {
        super.load();

        // With no tasks an error is shown and no fragments are created.
        if (mTasks.size() == 0 ) {
            //error, nothing to work with.
            showErrorAlert(getString(R.string.error_loading_tasks));
        } else {
            SequencingTaskData taskData = mTasks.get(mTaskIndex);

            responseActor.start(taskData,this);

            // Set up the question audio frame
            if (findViewById(R.id.question_container) != null) {
                questionAudioFrame = new QuestionAudioFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (taskData.task != null) {
                    questionAudioFrame = QuestionAudioFragment.newInstance(taskData.task);
                } else {
                    questionAudioFrame = QuestionAudioFragment.newInstance(taskData.instruction.getText());
                }
                fragmentTransaction.add(R.id.question_container, questionAudioFrame, "");
                fragmentTransaction.commit();
            }

            if (findViewById(R.id.sequence_drop) != null) {
                sequencingDropFrag = new SequenceDropFragment();
                FragmentManager dropFragmentManager = getSupportFragmentManager();
                FragmentTransaction dropFragmentTransaction = dropFragmentManager.beginTransaction();
                sequencingDropFrag = SequenceDropFragment.newInstance(taskData);
                dropFragmentTransaction.add(R.id.sequence_drop, sequencingDropFrag);
                dropFragmentTransaction.commit();
            }

            if (findViewById(R.id.sequence_drag) != null) {
                FragmentManager dragFragmentManager = getSupportFragmentManager();
                FragmentTransaction dragFragmentTransaction = dragFragmentManager.beginTransaction();
                // ORDER_BY_CONCEPT_TASK uses the concept drag fragment, made through its companion
                // factory, and every other type uses SequenceDragFragment. Only the matching drag
                // field is set.
                if (mTaskTypeId == TaskId.ORDER_BY_CONCEPT_TASK) {
                    orderWordByConceptDragFrag = OrderWordByConceptDragFragment.Companion.newInstance(taskData);
                    dragFragmentTransaction.add(R.id.sequence_drag, orderWordByConceptDragFrag);
                } else {
                    sequencingDragFrag = new SequenceDragFragment();
                    sequencingDragFrag = SequenceDragFragment.newInstance(taskData);
                    dragFragmentTransaction.add(R.id.sequence_drag, sequencingDragFrag);
                }
                dragFragmentTransaction.commit();
            }

            // Runs the three committed transactions now, so the fragments are attached before the
            // listener is set and the instruction audio plays.
            getSupportFragmentManager().executePendingTransactions();
            if (mTaskTypeId == TaskId.ORDER_BY_CONCEPT_TASK) {
                orderWordByConceptDragFrag.setDragDropListener(dragDropListener);
            } else {
                sequencingDragFrag.setDragDropListener(dragDropListener);
            }
            playAudioInstruction(false);
        }

    }

    @Override
    public void skip(SkipReason reason) {
        // Fills in every slot that is not yet done by copying its tag, the expected word, into its
        // text. For example, a slot tagged "wash" shows "wash" and is then tagged "done".
        if(isUiInitialized()) {
            for (int i = 0; i < sequencingDropFrag.gridLay.getChildCount(); i++) {
                final TextView task = (TextView) sequencingDropFrag.gridLay.getChildAt(i).findViewById(R.id.taskWord);
                if (!(task.getTag().toString().equalsIgnoreCase("done"))) {
                    task.setText(task.getTag().toString());
                    task.setTag("done");
                    task.setTextColor(Color.BLACK);
                    task.setGravity(Gravity.CENTER);
                    task.setTextColor(Color.parseColor("#000000"));
                    task.setBackgroundResource(R.drawable.black_border);
                    CtAnimationUtils.animationZoomIn(task);
                }
            }
            // Hides the draggable items of whichever drag fragment this task type uses.
            if (mTaskTypeId == TaskId.ORDER_BY_CONCEPT_TASK) {
                orderWordByConceptDragFrag.hideDragViews();
            } else {
                sequencingDragFrag.hideDragViews();
            }
        }

        // The skipped toast, the wrong-answer sound and the skip record happen even when the UI is
        // not initialized.
        mRightOrWrongGraphicToast = AlertPopup.showSkippedToast(this);
        playAudio(R.raw.wrong_answer);

        responseActor
                .skip(reason)
                .addScreenshot(createScreenshot())
                .done();

        if (mTaskIndex < mTasks.size()) {
            updateTaskCompletedCounters();
        }
        onTaskDone();
    }

    @Override
    protected String getDropTag(View dropView) {
        // Returns the expected word stored in the slot's taskWord tag, or null when there is no
        // view or no tag.
        return dropView != null && dropView.findViewById(R.id.taskWord).getTag() != null
                ? dropView.findViewById(R.id.taskWord).getTag().toString() : null;
    }

    @Override
    protected boolean validate(String tag, boolean drag, int currentPos) {
        // The slot tag is compared with currentAns without regard to case. A slot already tagged
        // "done" logs no Attempt. The Attempt uses the currentPos field from the last drag or
        // click, not the currentPos argument.
        boolean gotIt = false;
        correctDropCount = 0;
        if (tag != null) {
            if (tag.equalsIgnoreCase(currentAns)) {
                gotIt = true;
                playAudio(R.raw.correct_answer);
                correctDropCount++;
                responseActor.event(new Attempt(currentAns, true, this.currentPos, drag));
            } else if (!(tag.equalsIgnoreCase("done"))) {
                responseActor.event(new Attempt(currentAns, false, this.currentPos, drag));
                playAudio(R.raw.wrong_answer);
            }
        }

        // Count the drop slots already filled
        for (int i = 0; i < sequencingDropFrag.gridLay.getChildCount(); i++) {
            final TextView task = (TextView) sequencingDropFrag.gridLay.getChildAt(i).findViewById(R.id.taskWord);
            if (task.getTag().toString().equalsIgnoreCase("done")) {
                correctDropCount++;
            }
        }
        // Completion needs both a full count and a correct current drop, so a wrong drop never
        // finishes the task.
        if (correctDropCount == sequencingDropFrag.gridLay.getChildCount() && gotIt) {
            correctDropCount = 0;
            // Every draggable item is hidden once the sequence is complete.
            if (mTaskTypeId == TaskId.ORDER_BY_CONCEPT_TASK) {
                for (int i = 0; i < orderWordByConceptDragFrag.gridLay.getChildCount(); i++) {
                    final TextView dragDropView = (TextView) orderWordByConceptDragFrag.gridLay.getChildAt(i).findViewById(R.id.taskWord);
                    dragDropView.setVisibility(View.INVISIBLE);
                }
            } else {
                for (int i = 0; i < sequencingDragFrag.gridLay.getChildCount(); i++) {
                    final TextView dragDropView = (TextView) sequencingDragFrag.gridLay.getChildAt(i).findViewById(R.id.taskWord);
                    dragDropView.setVisibility(View.INVISIBLE);
                }
            }
            mRightOrWrongGraphicToast = AlertPopup.showCorrectToast(this, false);
            playAudio(R.raw.correct_answer);
            responseActor
                    .correct()
                    .addScreenshot(createScreenshot())
                    .done();

            // Counters update only while the index is in range, and then the task is marked done.
            if (mTaskIndex < mTasks.size()) {
                updateTaskCompletedCounters();
            }
            onTaskDone();
        }
        return gotIt;
    }

    @Override
    public void onAudioFragmentClick(View view, List<String> urls) {
        // The repeat is logged as a stimulusAudioRepeat event before the URLs are prefixed and
        // played.
        responseActor.event(new Simple(Event.Type.stimulusAudioRepeat));
        addUrlPrefixAndPlayAudio(urls);
    }

    @Override
    protected BaseDragFragment dragFragment() {
        // When the field for the current task type is null, the fragment is looked up by its
        // container id and stored there.
        if (mTaskTypeId == TaskId.ORDER_BY_CONCEPT_TASK) {
            if (orderWordByConceptDragFrag == null) {
                orderWordByConceptDragFrag = (OrderWordByConceptDragFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.sequence_drag);
            }
            return orderWordByConceptDragFrag;
        } else {
            if (sequencingDragFrag == null) {
                sequencingDragFrag = (SequenceDragFragment) getSupportFragmentManager().findFragmentById(R.id.sequence_drag);
            }
            return sequencingDragFrag;
        }
    }

    @Override
    protected BaseDropFragment dropFragment() {
        if (sequencingDropFrag == null) {
            sequencingDropFrag = (SequenceDropFragment) getSupportFragmentManager().findFragmentById(R.id.sequence_drop);
        }
        return sequencingDropFrag;
    }

    @Override
    public void onItemDrag(View initialView, int initialPos, String s) {
        // A drag is tracked only when the item is visible and the next button is gone. currentAns
        // is set from the dragged item's taskWord tag.
        if (initialView.getVisibility() == View.VISIBLE && buttonNext.getVisibility() == View.GONE) {
            dragView = initialView;
            currentAns = dragView.findViewById(R.id.taskWord).getTag().toString();
            currentPos = initialPos;
        }
    }

    @Override
    public void onItemClick(View initialView, int initialPos, String s) {
        // A tap needs only the next button to be gone. It logs an AudioPlay event with the
        // position and word, then stores them as the current answer.
        if (buttonNext.getVisibility() == View.GONE) {
            dragView = initialView;
            String currentAnswer = dragView.findViewById(R.id.taskWord).getTag().toString();
            responseActor.event(new AudioPlay(initialPos, currentAnswer));
            currentAns = currentAnswer;
            currentPos = initialPos;
        }
    }

    private class SequencingDragDropListener implements BaseDragFragment.OnDragDropListener<String> {

        @Override
        public void onDrop(View v, int index, String s, float x, float y) {
            // Maps the drop coordinates to a slot; a drop outside every slot returns null and is
            // ignored.
            Pair<View, Integer> child = sequencingDropFrag.getChildViewFromDropGrid(x, y);
            if (child != null) {
                View view = child.first;
                Integer pos = child.second;
                String dropData = getDropTag(view);
                // The drop is validated as a non-drag attempt. On success the source item is
                // marked placed and the target slot filled.
                boolean validate = validate(dropData, false, pos);
                if (validate) {
                    dragFragment().markItemPlaced(pos);
                    dropFragment().markCurrentItemFilled(view);
                }
            }
        }

    }

}
