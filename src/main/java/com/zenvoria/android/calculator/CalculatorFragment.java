/*
 * Runs an on-screen four-function calculator for a task screen and shows whether the typed answer
 * was right. Key presses from the keypad adapter go first to the hosting activity's listener and
 * then through processKeypadInput, which edits the display text and pushes operands and operators
 * onto mOperationStack. evaluateResult folds that stack left to right as each new operator or the
 * equals key arrives, so 2 + 3 × 4 = gives 20, not 14. The display holds text in the locale's
 * decimal separator throughout, and it is converted to '.' only when parsed or read out. beHappy,
 * beUnhappy and beNormal restyle the answer area after grading.
 */
package com.zenvoria.android.calculator;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvoria.android.adapter.FunctionalMathKeypadAdapter;
import com.zenvoria.android.fragments.CTTaskFragment;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.app.Utils;
import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.util.SpannedGridLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Stack;

import kotlin.Unit;

import timber.log.Timber;

public class CalculatorFragment extends CTTaskFragment{

    private ViewGroup mRootView = null;
    private TextView userInputText;
    private LinearLayout parentUserInputLayout;
    private TextView correctAnswerText;
    /**
     * Holds operands and operators in entry order, with negative operands wrapped in parentheses;
     * it is pushed, popped and cleared alongside mOperationStack, but evaluateResult does not read
     * it.
     */
    private Stack<String> mInputStack;
    /**
     * evaluateResult reads this stack as operand, operator, operand and, when chaining, the next
     * operator.
     */
    private Stack<String> mOperationStack;
    private FunctionalMathKeypadAdapter mKeypadAdapter;
    /**
     * The default locale's decimal separator, used both in the display text and in the stored
     * operands.
     */
    private String mDecimalSeparator;
    /**
     * True once an operator has pushed the display's operand. The next digit or separator then
     * starts a new number, backspace does nothing, and another operator replaces the pending one
     * instead of pushing the display again.
     */
    private boolean resetInput = false;
    /**
     * True after equals produced a result; the next digit or separator replaces that result
     * instead of extending it.
     */
    private boolean hasFinalResult = false;
    private boolean inputEnabled = true;


    /**
     * Needs onCreate and onCreateView to have run, since it uses the stacks and the display view.
     * The display is left empty, and the next key press sets it to '0' before handling the key.
     */
    public void reset(){
        mInputStack.clear();
        mOperationStack.clear();
        resetInput = false;
        hasFinalResult = false;
        userInputText.setText("");
    }

    public interface CalculatorButtonPressedListener {

        void onCalculatorButtonPressed(String text);
    }

    private RecyclerView calculatorButtonsRecycler;

    private CalculatorButtonPressedListener buttonPressedListener;

    private static Timber.Tree logger() {

        return LoggingUtils.logger(CalculatorFragment.class);
    }

    private void initCalculatorGrid() {

        final SpannedGridLayoutManager layoutManager = ((SpannedGridLayoutManager) calculatorButtonsRecycler.getLayoutManager());

        // The span lookup is keyed by adapter position, so positions 15 and 16 must stay the keys
        // meant to get the non-default spans.
        layoutManager.setSpanLookup(position -> {

            switch (position) {
                case 15: {
                    return new SpannedGridLayoutManager.SpanInfo(1, 2);
                }
                case 16: {
                    return new SpannedGridLayoutManager.SpanInfo(2, 1);
                }
                default: {
                    return new SpannedGridLayoutManager.SpanInfo(1, 1);
                }
            }
        });

        mKeypadAdapter = new FunctionalMathKeypadAdapter();

        calculatorButtonsRecycler.setAdapter(mKeypadAdapter);

        // Presses while input is disabled are dropped before the activity hears of them. Otherwise
        // the activity is told first and the calculator state changes after. Unit.INSTANCE is the
        // return value that the adapter's Kotlin listener type expects.
        mKeypadAdapter.setClickListener(button -> {

            if (!inputEnabled) {
                return Unit.INSTANCE;
            }

            buttonPressedListener.onCalculatorButtonPressed(button.getText().toString());
            processKeypadInput(button);

            return Unit.INSTANCE;
        });
    }

    /**
     * Gets the CURRENTLY DISPLAYED VALUE as a string. slash, may be Attempt User Input
     */
    public String getCurrentlyDisplayedValueString() {

        // Example: with a comma separator, a display of '-3,5' reads as '-3.5'.
        return userInputText.getText().toString()
                            .replace(mDecimalSeparator, ".")
                            .replace(" ", "");
    }

    /**
     * Marks the answer correct: hides the correct-answer text and puts the correct icon on the
     * left of the display text.
     */
    public void beHappy() {

        if (correctAnswerText != null) {
            correctAnswerText.setVisibility(View.GONE);
        }
        parentUserInputLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        userInputText.setTypeface(Typeface.DEFAULT_BOLD);
        Drawable drawabletop = ContextCompat.getDrawable(getContext(), R.drawable.ic_correct_answer);
        userInputText.setCompoundDrawablesWithIntrinsicBounds(drawabletop, null, null, null);
        userInputText.setGravity(Gravity.CENTER_VERTICAL);
        Drawable bg =
                ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_correct);
        parentUserInputLayout.setBackground(bg);
    }

    /**
     * Restores the neutral look. It checks userInputText for null, so it can be called before the
     * view exists.
     */
    public void beNormal() {

        if (userInputText != null) {
            userInputText.setTextColor(getResources().getColor(R.color.black));
            parentUserInputLayout.setGravity(Gravity.CENTER);
            userInputText.setTypeface(Typeface.DEFAULT);
            userInputText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            userInputText.setGravity(Gravity.CENTER_VERTICAL);
            final Drawable bg =
                    ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_normal);
            parentUserInputLayout.setBackground(bg);
        }
        if (correctAnswerText != null) {
            correctAnswerText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in and shows the correct-answer text and puts the wrong icon on the right of the
     * display. It does nothing unless both text views exist.
     */
    public void beUnhappy(String correctAnswer) {

        if (userInputText != null && correctAnswerText != null) {
            correctAnswerText.setText(getString(R.string.correct_answer_param,
                    correctAnswer));
            correctAnswerText.setVisibility(View.VISIBLE);
            parentUserInputLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            userInputText.setTypeface(Typeface.DEFAULT_BOLD);
            final Drawable drawableRight =
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_wrong_answer);
            userInputText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            userInputText.setGravity(Gravity.CENTER_VERTICAL);
            final Drawable bg =
                    ContextCompat.getDrawable(getContext(), R.drawable.bg_calc_wrong);
            parentUserInputLayout.setBackground(bg);
        }
    }

    /**
     * Edits the display and the stacks for one key. An empty display is first set to '0', so every
     * case below can read at least one character.
     */
    private void processKeypadInput(KeypadButton buttonPressed) {

        final String currentInput;
        final int length;

        final String pressed = buttonPressed.getText().toString();

        if (userInputText.getText().length() == 0) {
            userInputText.setText("0");
        }

        currentInput = userInputText.getText().toString();
        length = currentInput.length();

        switch (buttonPressed) {

            case BACKSPACE: {

                if (resetInput) {
                    break;
                }

                // the - 1 is because the parameter is the end index which is exclusive
                if (length - 1 < 1 || (length == 2 && currentInput.charAt(0) == '-')) {
                    // A single character, or a sign with one digit, goes back to "0", never to
                    // empty: "12" becomes "1", "5" and "-5" become "0".
                    userInputText.setText("0");
                } else {
                    userInputText.setText(currentInput.subSequence(0, length - 1));
                }
                break;
            }
            case SIGN: {

                // '0' is never given a sign: '5' becomes '-5' and '-5' becomes '5'.
                if (length > 0 && !currentInput.equals("0")) {
                    final char firstChar = currentInput.charAt(0);

                    if (firstChar == '-') {
                        userInputText.setText(currentInput.subSequence(1, length));
                    } else {
                        userInputText.setText("-" + currentInput);
                    }
                }

                break;
            }
            // CE clears only the display, while C also drops the pending operands and operators.
            case CE: {

                userInputText.setText("0");

                break;
            }
            case C: {

                userInputText.setText("0");
                clearStacks();
                break;
            }
            case DECIMAL_SEP: {

                // After a result or a pending operator, the separator starts a new number '0' plus
                // the separator. Otherwise it is added at most once.
                if (hasFinalResult || resetInput) {
                    userInputText.setText("0" + mDecimalSeparator);
                    hasFinalResult = false;
                    resetInput = false;
                } else {
                    if (currentInput.contains(mDecimalSeparator)) {
                        break;
                    }
                    userInputText.append(mDecimalSeparator);
                }
                break;
            }

            case DIV:
            case PLUS:
            case MINUS:
            case MULTIPLY: {

                // Two operators in a row: the pending operator is popped from both stacks and the
                // new one takes its place, so '5 + ×' means 5 ×.
                if (resetInput) {
                    mInputStack.pop();
                    mOperationStack.pop();
                } else {
                    // Negative operands are parenthesized only in mInputStack; mOperationStack
                    // keeps the plain text for parsing.
                    if (currentInput.charAt(0) == '-') {
                        mInputStack.add("(" + currentInput + ")");
                    } else {
                        mInputStack.add(currentInput);
                    }
                    mOperationStack.add(currentInput);
                }
                mInputStack.add(pressed);
                mOperationStack.add(pressed);

                // The first operator leaves two entries and returns null. Each later operator
                // makes four entries and folds them, so 2 + 3 × shows 5.
                final String result = evaluateResult(false); //try to get result

                if (result != null) {
                    userInputText.setText(result);
                }

                resetInput = true;
                break;
            }

            case CALCULATE: {

                // Equals with nothing pending does nothing.
                if (mOperationStack.size() == 0) {
                    break;
                }

                // The displayed number becomes the second operand. If an operator is still pending
                // with no new number, the display is repeated, so 2 + = gives 4.
                mOperationStack.add(currentInput);

                final String result = evaluateResult(true); //try to get result

                if (result != null) {
                    clearStacks();
                    userInputText.setText(result);
                    resetInput = false;
                    hasFinalResult = true;
                }

                break;
            }

            default: {

                // Only keys whose text starts with a digit are taken as input here. A display of
                // '0' is replaced rather than extended, so leading zeros never build up.
                if (Character.isDigit(pressed.charAt(0))) {
                    if (currentInput.equals("0") || resetInput || hasFinalResult) {
                        userInputText.setText(pressed);
                        resetInput = false;
                        hasFinalResult = false;
                    } else {
                        userInputText.append(pressed);
                        resetInput = false;
                    }
                }
                break;
            }
        }
    }

    private void clearStacks() {

        mInputStack.clear();
        mOperationStack.clear();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // NumberFormat.getInstance uses the default locale; the cast requires it to return a
        // DecimalFormat.
        final DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        final DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();

        mDecimalSeparator = Character.toString(dfs.getDecimalSeparator());

        mInputStack = new Stack<>();
        mOperationStack = new Stack<>();

        final FragmentActivity activity = getActivity();
        // The host activity must implement CalculatorButtonPressedListener; otherwise creation
        // fails with a message naming the activity.
        try {
            buttonPressedListener = (CalculatorButtonPressedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CalculatorButtonPressedListener");
        }
    }

    /**
     * Returns the folded result text, or null when the stack is not full or the result is
     * undefined. Chaining needs exactly four entries and equals needs exactly three; for example,
     * [2, +, 3, ×] yields '5' and leaves [5, ×] for the next operand.
     */
    private String evaluateResult(boolean isCalculation) {

        if (!isCalculation && mOperationStack.size() != 4) {
            return null;
        }
        if (isCalculation && mOperationStack.size() != 3) {
            return null;
        }

        final String firstOperandStr = mOperationStack.get(0);
        final String operatorStr = mOperationStack.get(1);
        final String secondOperandStr = mOperationStack.get(2);
        final String nextOperatorStr;

        if (!isCalculation) {
            nextOperatorStr = mOperationStack.get(3);
        } else {
            nextOperatorStr = null;
        }

        // Operands are stored with the locale's separator and converted to '.' because parseDouble
        // accepts only that.
        final double firstOperand = Double.parseDouble(firstOperandStr.replace(mDecimalSeparator, "."));
        final double secondOperand = Double.parseDouble(secondOperandStr.replace(mDecimalSeparator, "."));
        final double result;
        final String resultStr;

        // Operators are matched by the text of the keypad buttons, which is what the operator case
        // pushed.
        if (operatorStr.equals(KeypadButton.DIV.getText())) {
            result = firstOperand / secondOperand;
        } else if (operatorStr.equals(KeypadButton.MULTIPLY.getText())) {
            result = firstOperand * secondOperand;
        } else if (operatorStr.equals(KeypadButton.PLUS.getText())) {
            result = firstOperand + secondOperand;
        } else if (operatorStr.equals(KeypadButton.MINUS.getText())) {
            result = firstOperand - secondOperand;
        } else {
            // An unknown operator gives NaN, which returns null below. Division by zero gives
            // infinity or NaN, which also returns null.
            result = Double.NaN;
        }

        resultStr = doubleToString(result);

        if (resultStr == null) {
            // An undefined result is dropped; the displayed operand carries on alone.
            mOperationStack.clear();
            if (!isCalculation) {
                mOperationStack.add(secondOperandStr);
                mOperationStack.add(nextOperatorStr);
            } else {
                // The display is an operand again, so the next operator pushes it.
                resetInput = false;
            }
            return null;
        }

        // After chaining, the result and the next operator become the new first half; after
        // equals, the stack is left empty.
        mOperationStack.clear();
        if (!isCalculation) {
            mOperationStack.add(resultStr);
            mOperationStack.add(nextOperatorStr);
        }

        return resultStr;
    }

    /**
     * Whole values print without decimals, so 6.0 gives '6'. Others get two to four fraction
     * digits: 2.5 gives '2.50' and 1.0/3 gives '0.3333'. The pattern formatter uses the default
     * locale's symbols, so its separator matches mDecimalSeparator. NaN and infinities give null,
     * which callers treat as no result.
     */
    private String doubleToString(final double value) {

        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return null;
        }

        final long longValue = (long) value;

        if (longValue == value) {
            return Long.toString(longValue);
        } else {
            return new DecimalFormat("0.00##").format(value);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With no container there is no view, and no view fields are set.
        if (container == null) {
            return null;
        }

        mRootView = (ViewGroup) inflater.inflate(R.layout.calculator_frag, container, false);
        calculatorButtonsRecycler = mRootView.findViewById(R.id.calculatorButtonsRecycler);

        userInputText = mRootView.findViewById(R.id.txtInput);
        correctAnswerText = mRootView.findViewById(R.id.calculator_wrong_answer_text);
        parentUserInputLayout = mRootView.findViewById(R.id.calc_parent_user_input);
        // Starts from the neutral look.
        beNormal();

        // The keypad is set up only when this callback runs. Until then no adapter or click
        // listener exists, so no press can reach processKeypadInput.
        Utils.callAfterHeightMeasured(mRootView, () -> {
            initCalculatorGrid();
            return null;
        });

        return mRootView;
    }

    /**
     * When false, key presses are ignored entirely, including the activity notification.
     */
    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }
}
