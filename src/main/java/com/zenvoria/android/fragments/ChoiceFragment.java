/*
 * Presents one answer choice in a tappable layout and passes touches and selection to the host
 * activity, which must implement OnChoiceSelectedListener. newInstance stores correctness, text,
 * index and an optional height resource in the arguments; onCreateView applies the height and
 * wires the touch listener, and onActivityCreated reads the arguments and calls updateArticleView,
 * which wires the click listener and stores correctness as the layout's tag. Clicks color the
 * choice from that tag and report it, and the host can recolor choices through the background
 * methods or block touch-downs with consumeTouchDowns.
 */
package com.zenvoria.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zenvoria.android.main.R;
import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.util.TextResizer;
import com.zenvoria.android.widget.CTTextView;

import timber.log.Timber;

/**
 * Shows a single answer choice and reports its selection to the host activity
 */
public class ChoiceFragment extends CTTaskFragment implements
        View.OnClickListener, View.OnTouchListener
{
    public static final String IS_CORRECT_CHOICE_FRAGMENT_ARG = "isCorrect";
    public static final String DISPLAY_TEXT_CHOICE_FRAGMENT_ARG = "displayText";
    public static final String CHOICE_INDEX_CHOICE_FRAGMENT_ARG = "choiceIndex";
    private static final String HEIGHT_DIMEN_RES_ID = "HEIGHT_DIMEN_RES_ID";
    private static final int NO_VALUE = -1;
    private CTTextView choiceTextView;
    private RelativeLayout choiceItemLayout;
    private View checkMarkImage = null;

    // Container Activity must implement this interface
    public interface OnChoiceSelectedListener
    {
        /**
         * isCorrect arrives as the layout tag's text, "true" or "false", and index is the
         * choiceIndex given to newInstance.
         */
        void onChoiceSelected(View view, String isCorrect, int index);

        void onTouchDown();

        void onTouchUp();
    }

    OnChoiceSelectedListener mCallback;
    private int mChoiceIndex = 0;

    private boolean shouldConsumeTouchDowns = false;

    private boolean isCorrect = false;

    /**
     * heightDimenResId is a dimension resource id, or -1 (NO_VALUE) to keep the inflated layout's
     * height; isCorrect is unboxed into the bundle, so a null value throws.
     */
    public static ChoiceFragment newInstance(final Boolean isCorrect,
                                             final String displayText,
                                             final int choiceIndex,
                                             final int heightDimenResId)
    {
        ChoiceFragment f = new ChoiceFragment();

        // Supply the choice data as arguments.
        Bundle args = new Bundle();
        args.putBoolean(IS_CORRECT_CHOICE_FRAGMENT_ARG, isCorrect);
        args.putString(DISPLAY_TEXT_CHOICE_FRAGMENT_ARG, displayText);
        args.putInt(CHOICE_INDEX_CHOICE_FRAGMENT_ARG, choiceIndex);
        args.putInt(HEIGHT_DIMEN_RES_ID, heightDimenResId);

        f.setArguments(args);

        return f;
    }

    private static Timber.Tree logger(){
        return LoggingUtils.logger(ChoiceFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.choice_frame, container,
                false);

        int heightDimenResId = getArguments().getInt(HEIGHT_DIMEN_RES_ID,
                NO_VALUE);
        // With heightDimenResId of -1 nothing changes; otherwise the resource's pixel size
        // replaces the height in the layout params produced by inflating against container, and
        // setLayoutParams makes the view take the change.
        if (heightDimenResId != NO_VALUE)
        {
            contentView.getLayoutParams().height = getResources()
                    .getDimensionPixelSize(heightDimenResId);
            contentView.setLayoutParams(contentView.getLayoutParams());
        }

        choiceTextView = contentView.findViewById(R.id.tvChoice);
        choiceItemLayout = contentView
                .findViewById(R.id.choiceItemLayout);

        TextResizer.addView(choiceTextView);

        checkMarkImage = contentView.findViewById(R.id.checkMarkImage);

        // Only the touch listener is set here; the click listener is set in updateArticleView, so
        // a fragment whose arguments are null never reports clicks.
        choiceItemLayout.setOnTouchListener(this);

        return contentView;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        TextResizer.reset();
    }

    /**
     * Stores correctness as a Boolean tag on the layout, read back later through its toString, and
     * resets the look with setReadyBackground.
     */
    public void updateArticleView(final String displayText, Boolean isCorrect, Integer choiceIndex)
    {
        choiceItemLayout.setOnClickListener(this);

        choiceTextView.setText(displayText);

        choiceItemLayout.setTag(isCorrect);
        mChoiceIndex = choiceIndex;

        setReadyBackground();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // During startup, check if arguments are passed to the fragment.
        Bundle args = getArguments();

        if (args != null)
        {
            isCorrect = args.getBoolean(IS_CORRECT_CHOICE_FRAGMENT_ARG);
            final String displayText = args
                    .getString(DISPLAY_TEXT_CHOICE_FRAGMENT_ARG);
            Integer choiceIndex = args.getInt(CHOICE_INDEX_CHOICE_FRAGMENT_ARG);

            updateArticleView(displayText, isCorrect, choiceIndex);
        }
    }

    public boolean isCorrect()
    {
        return isCorrect;
    }

    /**
     * Runs before onCreateView and onActivityCreated, so mCallback is set before any touch or
     * click can reach it; a host without the interface fails here with a clearer message.
     */
    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try
        {
            mCallback = (OnChoiceSelectedListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnChoiceSelectedListener");
        }
    }

    public void setReadyBackground()
    {
        choiceItemLayout.setEnabled(true);
        choiceTextView.setTextColor(getColor(R.color.black));
        choiceItemLayout.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.background_choice_button_default));
    }

    /**
     * Shows the check mark and raises the layout to the draggable default elevation; nothing here
     * hides the check mark again, not even setReadyBackground.
     */
    public void setCorrectBackground()
    {
        choiceItemLayout
                .setBackgroundResource(R.drawable.background_choice_button_correct);
        checkMarkImage.setVisibility(View.VISIBLE);
        choiceTextView.setTextColor(getColor(R.color.purple));
        ViewCompat.setElevation(choiceItemLayout, getResources().getDimension(R.dimen.draggable_view_default_elevation));
    }

    public void setIncorrectBackground()
    {
        choiceItemLayout
                .setBackgroundResource(R.drawable.background_choice_button_wrong);
        choiceTextView.setTextColor(getColor(R.color.black));
        ViewCompat.setElevation(choiceItemLayout, getResources().getDimension(R.dimen.draggable_view_default_elevation));
    }

    /**
     * Sets elevation to 0, undoing the elevation that setCorrectBackground or
     * setIncorrectBackground gives.
     */
    public void setDistractorBackground()
    {
        choiceItemLayout
                .setBackgroundResource(R.drawable.background_choice_button_neutral);
        choiceTextView.setTextColor(getColor(R.color.distractor));
        ViewCompat.setElevation(choiceItemLayout, 0);
    }

    /**
     * Compares the tag's text with "true" ignoring case; a choice whose tag is Boolean false keeps
     * its current look and the method returns false.
     */
    public boolean setCorrectBackgroundIfCorrectAnswer()
    {
        boolean answeredCorrectly = false;
        if (choiceItemLayout.getTag().toString()
                .equalsIgnoreCase("true"))
        {
            setCorrectBackground();
            answeredCorrectly = true;
        }
        return answeredCorrectly;
    }

    /**
     * While set, onTouch swallows ACTION_DOWN before it reaches onTouchDown or the layout's own
     * touch handling, which is where clicks start, so taps on this choice do nothing until
     * stopConsumingTouchDowns.
     */
    public void consumeTouchDowns()
    {
        shouldConsumeTouchDowns = true;
    }

    public void stopConsumingTouchDowns()
    {
        shouldConsumeTouchDowns = false;
    }

    @Override
    public void onClick(View view)
    {
        logger().v("onClick");
        // Any tag other than false, case ignored, counts as correct here, while
        // setCorrectBackgroundIfCorrectAnswer counts only true.
        if (view.getTag().toString().equalsIgnoreCase("false"))
        {
            setIncorrectBackground();
        }
        else
        {
            setCorrectBackground();
        }

        // Send the event to the host activity
        mCallback.onChoiceSelected(view, "" + choiceItemLayout
                .getTag(), mChoiceIndex);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion)
    {
        if (motion.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (shouldConsumeTouchDowns)
            {
                return true;
            }

            mCallback.onTouchDown();
        }

        if (motion.getAction() == MotionEvent.ACTION_UP)
        {
            // ACTION_UP comes only with the last finger's release (an extra finger's is
            // ACTION_POINTER_UP), so lifting an extra finger does not end the touch.
            mCallback.onTouchUp();
        }

        // Returning false leaves the event to the layout's own handling, so a normal tap still
        // ends in onClick after onTouchDown and onTouchUp.
        return false;
    }


    /**
     *
     * @param colorRes id of the color resource
     * @return the color if possible, else black.
     */
    private int getColor(@ColorRes final int colorRes) {
        // getContext is null once the fragment is detached, so colors fall back to black instead
        // of failing.
        final Context context = getContext();
        if (context != null) {
            return ContextCompat.getColor(context, colorRes);
        } else {
            return android.graphics.Color.BLACK;
        }
    }

}
