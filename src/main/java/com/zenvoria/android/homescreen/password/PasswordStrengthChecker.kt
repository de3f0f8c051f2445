/*
 * Scores a password against minimum counts for length, digits, uppercase letters and special
 * characters taken from a PasswordRequirementObject, and turns the result into an error message
 * and a colour. checkPassword gives one point per rule met and records which rules failed in
 * shared flags. getError reads those flags, so it must be called after checkPassword and only
 * reflects the most recent password checked. getColor maps the returned score to a colour
 * resource.
 */
package com.zenvoria.android.homescreen.password

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenvoria.android.main.R

class PasswordStrengthChecker(passwordRequirementObject: PasswordRequirementObject) {

    /**
     * Required minimums copied from the requirement object. Zero, which is also kept when a field
     * is null, means the rule is not checked.
     */
    private var length: Int = 0
    private var numericCount: Int = 0
    private var specialCharsCount: Int = 0
    private var upperCaseCount: Int = 0
    /**
     * Failure flags that checkPassword resets and sets on each call and getError reads.
     */
    private var lengthConstraint: Boolean = false
    private var numericCountConstraint: Boolean = false
    private var specialCharsCountConstraint: Boolean = false
    private var upperCaseCountConstraint: Boolean = false

    companion object {
        /**
         * checkPassword can also return 0, which has no constant here, and getColor shows it as
         * weak.
         */
        const val WEAK: Int = 1
        const val MEDIUM: Int = 2
        const val STRONG:Int = 3
        const val VERY_STRONG: Int = 4
    }

    init {
        passwordRequirementObject.length?.let { length = it }
        passwordRequirementObject.numericCount?.let { numericCount = it }
        passwordRequirementObject.specialCharsCount?.let { specialCharsCount = it }
        passwordRequirementObject.uppercaseCount?.let { upperCaseCount = it }
    }

    /**
     * Example with length 8, numeric 2, special 1 and uppercase 1: "abc12" fails length (5 < 8),
     * passes digits (2), and fails uppercase (0) and special (0), so it returns 1 (WEAK).
     */
    fun checkPassword(password: String): Int {
        // one point per satisfied requirement (0..4)
        var strength: Int = 0
        //length
        lengthConstraint = false
        // An unchecked rule still earns its point, so a requirement object with all fields null
        // rates every password 4.
        if(length != 0) {
            if(password.length < length) {
                lengthConstraint = true
            }
            else ++strength
        }
        else ++strength

        //digit count
        val digitCount = StringBuilder()
        for (c in password) {
            // isDigit also accepts non-ASCII Unicode digits.
            if (Character.isDigit(c)) {
                digitCount.append(c)
            }
        }
        numericCountConstraint = false
        if(numericCount != 0) {
            if(digitCount.toString().length < numericCount) {
                numericCountConstraint = true
            }
            else ++strength
        }
        else ++strength

        //uppercase count
        val upperCount = StringBuilder()
        for (c in password) {
            if (Character.isUpperCase(c)) {
                upperCount.append(c)
            }
        }
        upperCaseCountConstraint = false
        if(upperCaseCount != 0) {
            if(upperCount.toString().length < upperCaseCount) {
                upperCaseCountConstraint = true
            }
            else ++strength
        }
        else ++strength

        //special characters count
        //Replaces alpha and numeric chars with nothing
        val specialCharCount = password.replace(Regex("[a-zA-Z0-9]"), "")
        // The regex strips only ASCII letters and digits, so spaces, accented letters and
        // non-ASCII digits all count as special.
        specialCharsCountConstraint = false
        if(specialCharsCount != 0) {
            if(specialCharCount.length < specialCharsCount) {
                specialCharsCountConstraint = true
            }
            else ++strength
        }
        else ++strength

        return strength
    }

    fun getError(context: Context): String {
        // Only the first failed rule is reported, in the order uppercase, numeric, special,
        // length. The result is empty when every rule passed or no check has run yet.
        return when {
            upperCaseCountConstraint -> context.getString(R.string.password_upper_case_error, upperCaseCount.toString())
            numericCountConstraint -> context.getString(R.string.password_numeric_count_error, numericCount.toString())
            specialCharsCountConstraint -> context.getString(R.string.password_special_character_error, specialCharsCount.toString())
            lengthConstraint -> context.getString(R.string.password_length_error, length.toString())
            else -> ""
        }
    }

    fun getColor(context: Context, strength: Int): Int {
        // The else branch catches 0 and any out-of-range value and shows them with the weak
        // colour.
        return when (strength) {
            WEAK -> {
                ContextCompat.getColor(context, R.color.password_weak)
            }
            MEDIUM -> {
                ContextCompat.getColor(context, R.color.password_medium)
            }
            STRONG -> {
                ContextCompat.getColor(context, R.color.password_strong)
            }
            VERY_STRONG -> {
                ContextCompat.getColor(context, R.color.password_very_strong)
            }
            else -> {
                ContextCompat.getColor(context, R.color.password_weak)
            }
        }
    }
}
