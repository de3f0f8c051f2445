package com.zenvoria.android.signup.v3.api

/** A choice that carries the user's own words; input() tells whether it asks for them. */
interface Other {
    fun detail(): String
    fun input(): Boolean = true
}
