/*
 * Runtime-retained length bounds with a message. min defaults to 0 and max defaults to
 * Integer.MAX_VALUE minus one.
 */
package com.zenvoria.android.signup.v3.api.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Length {
    String message();

    int min() default 0;

    int max() default Integer.MAX_VALUE - 1;
}
