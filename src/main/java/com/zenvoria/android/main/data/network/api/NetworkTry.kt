/*
 * Holds a call's outcome: a body, a transport failure or an API error. isError checks only the two
 * errors, so a success may still carry a null response.
 */
package com.zenvoria.android.main.data.network.api

class NetworkTry<T> @JvmOverloads constructor(
    val response: T? = null,
    val netException: Throwable? = null,
    val apiException: ApiException? = null
) {
    val isError: Boolean get() = netException != null || apiException != null
}
