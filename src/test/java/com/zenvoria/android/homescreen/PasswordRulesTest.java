/*
 * Checks the password strength checker against rules of length 8 and one each of digit, upper-case
 * and special character: the strength is the number of rules met, and the error text reports one
 * unmet rule.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import com.zenvoria.android.homescreen.password.PasswordRequirementObject;
import com.zenvoria.android.homescreen.password.PasswordStrengthChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {
    @Test
    public void strengthCountsMetRulesAndFirstErrorIsUpperCase() {
        Context ctx = RuntimeEnvironment.getApplication();
        PasswordStrengthChecker checker = new PasswordStrengthChecker(new PasswordRequirementObject("8+", 8, 1, 1, 1));
        // "abc1" meets only the digit rule, giving strength 1; its length of 4 also fails, yet the
        // reported error is the upper-case one.
        assertEquals(1, checker.checkPassword("abc1"));
        assertEquals("Use at least 1 upper-case letters", checker.getError(ctx));
        // "Abcdef1!" is 8 long with an upper-case letter, a digit and a special character, so all
        // 4 rules are met and the error is empty.
        assertEquals(4, checker.checkPassword("Abcdef1!"));
        assertEquals("", checker.getError(ctx));
    }
}
