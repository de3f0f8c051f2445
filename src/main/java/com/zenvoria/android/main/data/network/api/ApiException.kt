/*
 * ApiUtils.tryCall fills these from a non-2xx answer's status code and error body.
 */
package com.zenvoria.android.main.data.network.api

class ApiException(val code: Int, val exceptionMessage: String?) : Exception(exceptionMessage)
