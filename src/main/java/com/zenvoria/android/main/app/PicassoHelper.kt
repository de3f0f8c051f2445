/*
 * One shared Picasso, built from the App context when this object is first used.
 */
package com.zenvoria.android.main.app

import com.squareup.picasso.Picasso

object PicassoHelper {
    @JvmField
    val instance: Picasso = Picasso.Builder(App.getInstance()).build()

    @JvmStatic
    fun getInstance(): Picasso = instance
}
