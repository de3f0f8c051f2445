/*
 * Runtime-retained upper numeric bound for methods or parameters. Both value and message must be
 * given.
 */
package com.zenvoria.android.signup.v3.api.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Max {
    String message();

    int value();
}
