/*
 * Runs currency-entry tasks in which the user types a whole amount and a subunit amount, and the
 * result is checked against the task's answer. load builds question, image and currency-input
 * fragments into whichever containers the handedness-specific layout provides. replace reuses
 * those fragments for the next task and resets their inputs. onCheckCurrencyClick either opens a
 * numeric keypad for an input field or, once enough is filled in, passes the text to validate,
 * which marks the entry right or wrong, records it with a screenshot and updates the counters.
 * skip shows the expected answer and records an empty wrong response.
 */
package com.zenvoria.android.parade;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvoria.android.fragments.CurrencyFragment;
import com.zenvoria.android.fragments.NumericKeypadDialogFragment;
import com.zenvoria.android.fragments.QuestionAudioFragment;
import com.zenvoria.android.fragments.image.ImageFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.response.SkipReason;
import com.zenvoria.android.main.features.response.strategies.CheckAnswer;
import com.zenvoria.android.main.features.response.strategies.Simple;
import com.zenvoria.android.main.features.response.values.Event;
import com.zenvoria.android.popup.AlertPopup;
import com.zenvoria.android.share.taskdata.cognitive.CurrencyTaskData;
import com.zenvoria.android.util.Constants;
import com.zenvoria.android.util.Helper;

public class CurrencyParade extends Parade<CurrencyTaskData> implements QuestionAudioFragment.OnQuestionAudioFrameClickListener, ImageFragment.OnImageClickListener, CurrencyFragment.onCheckCurrencyClickListener {

    /**
     * Set in load when the layout has a choice container. replace, skip and validate read its
     * views, and isUiInitialized reports whether it exists.
     */
    CurrencyFragment currencyFrame;
    QuestionAudioFragment questionAudioFrame;
    ImageFragment imageFrame;

    @Override
    protected Class<CurrencyTaskData> getTaskClass() {
        return CurrencyTaskData.class;
    }

    @Override
    protected int getContainer(int containerType) {
        // Picks the right- or left-handed layout from the user's preference; containerType is
        // ignored.
        return (Helper.userHasRightHandedPreference(this) ? R.layout.currency_container : R.layout.currency_container_left);
    }

    @Override
    protected void load() {
        super.load();
        int pos = mTaskIndex;

        if (mTasks.isEmpty()) {
            showErrorAlert(getString(R.string.error_loading_tasks));
        } else {
            CurrencyTaskData task = mTasks.get(pos);

            // Response recording for this task begins here; replace starts it again for each later
            // task.
            responseActor.start(task, this);

            // Each fragment is added only if the chosen layout has its container, so a layout
            // without one leaves that fragment field null.
            if (null != findViewById(R.id.question_container)) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.question_container, questionAudioFrame = QuestionAudioFragment.newInstance(task.instruction.getText()), "");
                fragmentTransaction.commit();
            }

            if (null != findViewById(R.id.image_container)) {
                imageFrame = new ImageFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                imageFrame = ImageFragment.newInstance(Constants.RESOURCES_BASE_URL + Helper.encodeForUrl(task.filePath), true);
                fragmentTransaction.replace(R.id.image_container, imageFrame);
                fragmentTransaction.commit();
            }

            if (null != findViewById(R.id.choice_container)) {
                currencyFrame = new CurrencyFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                currencyFrame = CurrencyFragment.newInstance(true,task.unitSymbol, task.showSubunit, task.subunitSymbol);
                fragmentTransaction.replace(R.id.choice_container, currencyFrame);
                fragmentTransaction.commit();
            }
        }

        // Runs the queued transactions now, so the fragments are attached before the instruction
        // audio starts. This also runs when the task list is empty.
        getSupportFragmentManager().executePendingTransactions();
        playAudioInstruction(false);

    }


    @Override
    protected void replace() {
        // Calls the parent's load rather than its replace. It reuses the fragments from load
        // instead of recreating them, so it depends on load having created currencyFrame, and it
        // clears the drawing, both inputs, the result text and the icon, and restores the neutral
        // backgrounds.
        super.load();

        int pos = mTaskIndex;
        CurrencyTaskData task = mTasks.get(pos);

        currencyFrame.mNotepadDrawView.clearPointsFast();
        currencyFrame.answerFirst.setText("");
        currencyFrame.answerFirst.setTextColor(getResources().getColor(R.color.black));
        currencyFrame.answerSecond.setText("");
        currencyFrame.answerSecond.setTextColor(getResources().getColor(R.color.black));
        currencyFrame.tvCheckAnswer.setText("");
        currencyFrame.tvCheckAnswer.setVisibility(View.GONE);
        currencyFrame.imgWrong.setVisibility(View.GONE);
        // Restores numeric input and shows the done button again, which validate and skip hide.
        currencyFrame.answerFirst.setInputType(InputType.TYPE_CLASS_NUMBER);
        currencyFrame.answerSecond.setInputType(InputType.TYPE_CLASS_NUMBER);
        currencyFrame.doneButton.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_calc_normal);
        currencyFrame.answerFirst.setBackground(drawable);
        currencyFrame.answerSecond.setBackground(drawable);
        currencyFrame.imgWrong.setImageDrawable(null);
        currencyFrame.imgWrong.setVisibility(View.GONE);

        responseActor.start(task, this);
        if (null != questionAudioFrame)
            questionAudioFrame.updateArticleView(task.instruction.getText());
        if (null != imageFrame)
            imageFrame.updateImage(Constants.RESOURCES_BASE_URL + Helper.encodeForUrl(task.filePath));


        playAudioInstruction(false);
    }

    @Override
    public void skip(SkipReason skip) {
        // Unlike validate, the task is marked done here before the feedback is shown.
        onTaskDone();
        mRightOrWrongGraphicToast = AlertPopup.showSkippedToast(this);
        stopAudio();
        playAudio(R.raw.wrong_answer);
        if (isUiInitialized()) {
            currencyFrame . doneButton . setVisibility(View.GONE);
            CurrencyTaskData task = mTasks.get(mTaskIndex);
            // Formats the answer with two decimals: an answer of 12.5 becomes "12.5", splits into
            // 12 and 5, the 5 is padded to 50, and the label shows the unit symbol followed by
            // 12.50.
            String ans = task.answer + "";
            String[] ans_array = ans.split("\\.");
            if (ans_array[1].length() == 1) {
                ans_array[1] = ans_array[1] + "0";
            }
            ans = ans_array[0] + "." + ans_array[1];
            currencyFrame . tvCheckAnswer . setText(getString(R.string.correct_answer_param, (task.unitSymbol + ans)));
            currencyFrame . tvCheckAnswer . setVisibility(View.VISIBLE);

            currencyFrame . imgWrong . setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_wrong_answer);
            currencyFrame . imgWrong . setImageDrawable(drawable);

            drawable = ContextCompat.getDrawable(this, R.drawable.bg_calc_wrong);
            currencyFrame . answerFirst . setBackground(drawable);
            currencyFrame . answerSecond . setBackground(drawable);
        }
        String enteredResponse = "";

        // A skip is logged as a wrong check with an empty entered response, followed by the skip
        // reason and a screenshot.
        responseActor.event(new CheckAnswer(false, enteredResponse));
        responseActor.skip(skip).addScreenshot(createScreenshot()).done();

        if (mTaskIndex < mTasks.size()) {
            updateTaskCompletedCounters();
        }
    }

    @Override
    protected boolean isUiInitialized() {
        // True only after load has created the currency fragment, which keeps skip from touching
        // its views before then.
        return null != currencyFrame;
    }


    private void validate(String txtDecimal, String txtCent) {

        CurrencyTaskData task = mTasks.get(mTaskIndex);

        // A single subunit digit is left-padded, so whole part 12 with subunit 5 gives 12.05, not
        // 12.50. An empty subunit stays empty, and "12." still parses as 12.0.
        if (txtCent.length() == 1) {
            txtCent = "0" + txtCent;
        }
        String inputString = txtDecimal + "." + txtCent;
        String ans = task.answer + "";
        String[] ans_array = ans.split("\\.");

        if (ans_array[1].length() == 1) {
            ans_array[1] = ans_array[1] + "0";
        }
        ans = ans_array[0] + "." + ans_array[1];
        currencyFrame.doneButton.setVisibility(View.GONE);
        // Exact double comparison of the parsed entry with the answer: 12.50 parses to 12.5 and
        // matches an answer of 12.5, while 12.05 does not.
        if (Double.parseDouble(inputString) == task.answer) {
            mRightOrWrongGraphicToast = AlertPopup.showCorrectToast(this, false);
            stopAudio();
            playAudio(R.raw.correct_answer);


            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_correct_answer);
            currencyFrame.imgWrong.setImageDrawable(drawable);
            currencyFrame.imgWrong.setVisibility(View.VISIBLE);

            drawable = ContextCompat.getDrawable(this, R.drawable.bg_calc_correct);
            currencyFrame.answerFirst.setBackground(drawable);
            currencyFrame.answerSecond.setBackground(drawable);

            currencyFrame.answerFirst.setText(txtDecimal);
            // An empty subunit field is shown as 0, so the confirmed entry displays both parts.
            if (currencyFrame.answerSecond.getText().toString().equals(""))
                currencyFrame.answerSecond.setText("0");
            else
                currencyFrame.answerSecond.setText(txtCent);
            responseActor.event(new CheckAnswer(true, inputString));
            responseActor.correct().addScreenshot(createScreenshot()).done();

        } else {

            mRightOrWrongGraphicToast = AlertPopup.showWrongToast(this);

            currencyFrame.tvCheckAnswer.setText(getString(R.string.correct_answer_param, (task.unitSymbol + ans)));
            currencyFrame.tvCheckAnswer.setVisibility(View.VISIBLE);

            currencyFrame.imgWrong.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_wrong_answer);
            currencyFrame.imgWrong.setImageDrawable(drawable);

            drawable = ContextCompat.getDrawable(this, R.drawable.bg_calc_wrong);
            currencyFrame.answerFirst.setBackground(drawable);
            currencyFrame.answerSecond.setBackground(drawable);

            stopAudio();
            playAudio(R.raw.wrong_answer);
            responseActor.event(new CheckAnswer(false, inputString));
            responseActor.wrong().addScreenshot(createScreenshot()).done();

        }

        // Counters are updated only while the index still points into the task list.
        if (mTaskIndex < mTasks.size()) {
            updateTaskCompletedCounters();
        }

        onTaskDone();
    }


    /************************************************
     * Event Handlers
     ************************************************/

    @Override
    public void onClearNotepad() {
        // Scratchpad clears and first marks are recorded as events on the current response.
        responseActor.event(new Simple(Event.Type.scratchpadCleared));
    }

    @Override
    public void startedDrawing() {
        responseActor.event(new Simple(Event.Type.scratchpadMarked));
    }


    //============================================================
    // ImageFragment Parent Class Listeners
    //============================================================

    @Override
    public void onImageZoom(View v) {
        // The tapped view's tag, as a string, is what the zoom view shows.
        showZoomImage(v.getTag().toString());
    }

    //============================================================
    // CurrencyFragment Parent Class Listeners
    //============================================================

    @Override
    public void onCheckCurrencyClick(View v, String txtDecimal, String txtCent) {

        // Taps are ignored while the Next button is visible.
        if (buttonNext.getVisibility() == View.GONE) {

            // A tap on either input field opens the numeric keypad for that field instead of
            // checking the answer.
            if (v.getTag().toString().equalsIgnoreCase("answerFirst") || v.getTag().toString().equalsIgnoreCase("answerSecond")) {

                TextView element =(TextView) v;
                NumericKeypadDialogFragment.show(getSupportFragmentManager(), element, false);
            } else {


                String ans = mTasks.get(mTaskIndex).answer + "";
                String[] ans_array = ans.split("\\.");
                logger().v(ans_array[1] + "");

                // The answer string is split into its whole and subunit numbers only to test each
                // part for zero; for 12.5 the subunit reads as 5, not 50.
                int ansDecimal = Integer.valueOf(ans_array[0]);
                int ansCent = Integer.valueOf(ans_array[1]);
                // A check proceeds when both parts are filled, when only the whole part is filled
                // and the answer's subunit is 0, or when only the subunit is filled and the
                // answer's whole part is 0. For example, for an answer of 0.75, entering only 75
                // is checked; for 5.0, entering only 5 is checked.
                if ((txtDecimal.length() > 0 && txtCent.length() > 0) || (txtDecimal.length() > 0 && ansCent == 0) || (txtCent.length() > 0 && ansDecimal == 0)) {
                    validate(txtDecimal, txtCent);
                } else {
                    mDialogManager.showAlert(getString(R.string.enter_response));
                }

            }
        }
    }
}
