/*
 * Holds one username; equality and copy come from the data class.
 */
package com.zenvoria.android.main.features.login

data class TypeOfUserData(val username: String)
