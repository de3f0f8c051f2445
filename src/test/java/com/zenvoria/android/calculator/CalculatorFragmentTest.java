/*
 * Hosts CalculatorFragment in a bare activity that records every key label the fragment reports.
 * The test presses keypad buttons by adapter position and reads the display after each sequence.
 */
package com.zenvoria.android.calculator;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvoria.android.main.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {
    public static class Host extends FragmentActivity implements CalculatorFragment.CalculatorButtonPressedListener {
        final StringBuilder pressed = new StringBuilder();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(R.id.taskContainer);
            setContentView(root);
            // commitNow attaches the fragment before setup returns, into the root that was given
            // the container id.
            getSupportFragmentManager().beginTransaction().add(R.id.taskContainer, new CalculatorFragment()).commitNow();
        }

        @Override
        public void onCalculatorButtonPressed(String text) {
            // Collects the labels in press order for the final check.
            pressed.append(text);
        }
    }

    private Host host;

    private String press(KeypadButton... keys) {
        RecyclerView keypad = host.findViewById(R.id.calculatorButtonsRecycler);
        // Relies on each KeypadButton's ordinal being its adapter position in the keypad.
        for (KeypadButton key : keys) keypad.findViewHolderForAdapterPosition(key.ordinal()).itemView.performClick();
        return ((TextView) host.findViewById(R.id.txtInput)).getText().toString();
    }

    private void open() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Lets the keypad bind its rows so view holders exist for press.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide, so after each test the default is set back to US.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void computesLeftToRightWithClearEntryAndSign() {
        open();
        // Pressing × evaluates 2+3 first, showing 5, so operations run left to right: 5×4 then
        // gives 20.
        assertEquals("5", press(KeypadButton.TWO, KeypadButton.PLUS, KeypadButton.THREE, KeypadButton.MULTIPLY));
        assertEquals("20", press(KeypadButton.FOUR, KeypadButton.CALCULATE));
        assertEquals("-20", press(KeypadButton.SIGN));
        // CE discards the 6, so 9-1 gives 8.
        assertEquals("8", press(KeypadButton.NINE, KeypadButton.MINUS, KeypadButton.SIX, KeypadButton.CE, KeypadButton.ONE, KeypadButton.CALCULATE));
        assertEquals("0", press(KeypadButton.C));
        // Labels as reported: × for MULTIPLY, = for CALCULATE, ± for SIGN.
        assertEquals("2+3×4=±9-6CE1=C", host.pressed.toString());
    }

    @Test
    public void decimalsWorkWhereTheSeparatorIsAComma() {
        // Set before open so the fragment formats with a comma from the start.
        Locale.setDefault(Locale.GERMANY);
        open();
        assertEquals("2,50", press(KeypadButton.ONE, KeypadButton.DECIMAL_SEP, KeypadButton.FIVE, KeypadButton.PLUS, KeypadButton.ONE, KeypadButton.CALCULATE));
    }

    @Test
    public void undefinedResultsAndALoneSignLeaveTheCalculatorWorking() {
        open();
        // After the undefined 5÷0, +1= still yields 1.
        assertEquals("1", press(KeypadButton.FIVE, KeypadButton.DIV, KeypadButton.ZERO, KeypadButton.PLUS, KeypadButton.ONE, KeypadButton.CALCULATE));
        assertEquals("1", press(KeypadButton.ZERO, KeypadButton.DIV, KeypadButton.ZERO, KeypadButton.CALCULATE, KeypadButton.PLUS, KeypadButton.ONE, KeypadButton.CALCULATE));
        // SIGN and BACKSPACE leave a lone sign, and +1= still works.
        assertEquals("1", press(KeypadButton.FIVE, KeypadButton.SIGN, KeypadButton.BACKSPACE, KeypadButton.PLUS, KeypadButton.ONE, KeypadButton.CALCULATE));
    }
}
