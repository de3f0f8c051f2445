/*
 * Function object that turns a Skill into the text returned by its display().
 */
package com.zenvoria.android.main.data.analytics

import com.zenvoria.android.signup.v3.api.Skill

internal object SkillDisplayText : (Skill) -> CharSequence {
    override fun invoke(it: Skill): CharSequence {
        return it.display()
    }
}
