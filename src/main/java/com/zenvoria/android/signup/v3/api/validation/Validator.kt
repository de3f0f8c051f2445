/*
 * Validates a page by reflection: from the page's class up to Object, it invokes each annotated
 * no-argument method and records the first failed rule's message. Null values fail only NotNull
 * and NotBlank.
 */
package com.zenvoria.android.signup.v3.api.validation

import com.fasterxml.jackson.annotation.JsonProperty
import com.zenvoria.android.signup.v3.api.Page
import com.zenvoria.android.signup.v3.api.SignupResponse

/** Checks a page against the validation annotations on its accessors; one error per failing field. */
object Validator {
    /**
     * distinctBy keeps the first method seen for each name, and the walk starts at the page's own
     * class, so a subclass override wins.
     */
    @JvmStatic
    fun validate(page: Page): List<SignupResponse.Error> = generateSequence<Class<*>>(page.javaClass) { it.superclass }.takeWhile { it != Any::class.java }.flatMap { it.declaredMethods.asSequence() }
        .filter { it.parameterCount == 0 && it.annotations.isNotEmpty() }.distinctBy { it.name }.toList().mapNotNull { m ->
        m.isAccessible = true
        val v = m.invoke(page)
        val s = v?.toString()
        // Numbers are compared as longs, so 2.9 becomes 2 and fails Min with value 3.
        val n = (v as? Number)?.toLong()
        val message = m.annotations.firstNotNullOfOrNull { a ->
            when {
                a is NotNull && v == null -> a.message
                a is NotBlank && s.isNullOrBlank() -> a.message
                a is Length && s != null && s.length !in a.min..a.max -> a.message
                a is Min && n != null && n < a.value -> a.message
                a is Max && n != null && n > a.value -> a.message
                a is Email && s != null && !android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches() -> a.message
                a is Regexp && s != null && !Regex(a.regexp).matches(s) -> a.message
                else -> null
            }
        }
        // Reports the getter's JsonProperty name when present, else the method name.
        message?.let { SignupResponse.Error(page.pageName(), m.getAnnotation(JsonProperty::class.java)?.value ?: m.name, it) }
    }
}
