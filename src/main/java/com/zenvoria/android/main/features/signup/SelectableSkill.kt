package com.zenvoria.android.main.features.signup

import com.zenvoria.android.signup.v3.api.Skill

/** A goal on the goals page and whether it is ticked. */
class SelectableSkill(val skill: Skill, var selected: Boolean = false)
