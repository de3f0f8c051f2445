package com.zenvoria.android.main.flow

import flow.MultiKey

/**
 * A history entry: the full-screen key [mainKey] and, over it, the key of a dialog (or null).
 * Flow sets up the services of both keys.
 */
data class DialogScreen(val mainKey: Any, val dialogKey: Any? = null) : MultiKey {
    override fun getKeys(): List<Any> = listOfNotNull(mainKey, dialogKey)
}
