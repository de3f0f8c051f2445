/*
 * Runtime-retained pattern constraint. Both the regular expression and the message are required.
 */
package com.zenvoria.android.signup.v3.api.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Regexp {
    String message();

    String regexp();
}
