/*
 * Defines the calculator's keys as constants in keypad order, four per row, each holding the label
 * it shows.
 */
package com.zenvoria.android.calculator;

import java.text.DecimalFormatSymbols;

/** The calculator's keys, in keypad order. */
public enum KeypadButton {
    C("C"), CE("CE"), BACKSPACE("⌫"), DIV("÷"),
    SEVEN("7"), EIGHT("8"), NINE("9"), MULTIPLY("×"),
    FOUR("4"), FIVE("5"), SIX("6"), MINUS("-"),
    ONE("1"), TWO("2"), THREE("3"), PLUS("+"),
    /**
     * The separator comes from the default locale when the enum is first loaded, for example ","
     * under a German locale, and it keeps that value for the rest of the process.
     */
    ZERO("0"), DECIMAL_SEP(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())),
    SIGN("±"), CALCULATE("=");

    private final String text;

    KeypadButton(String text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
