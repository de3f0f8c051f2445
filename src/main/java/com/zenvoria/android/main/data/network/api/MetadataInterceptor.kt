/*
 * OkHttp interceptor that turns a marker header into device and app query parameters. Each request
 * passes through parseRequestForMeta: a request without a Metadata header goes on unchanged.
 * Otherwise the header is removed and the URL gains the client version, os code, time zone id,
 * device model, os version, locale and app name before chain.proceed sends it.
 */
package com.zenvoria.android.main.data.network.api

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.util.Helper

import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MetadataInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val parsedRequest = parseRequestForMeta(chain.request())
        return chain.proceed(parsedRequest)
    }

    //---------------------------------------------------------------------------------------------
    // private functions
    //---------------------------------------------------------------------------------------------

    private fun parseRequestForMeta(request: Request): Request {

        // Only the header's presence matters; its value is never read.
        request.headers["Metadata"] ?: return request

        // 2 - android, 4 - kindle fire
        val os = "2".takeIf { !Helper.isKindle() && !Helper.isWindows() } ?: "4"
        // The locale tag joins language and country with a dash, e.g. en and US give en-US; a
        // locale with no country gives en-.
        val locale = Locale.getDefault()
        val dl = locale.language +"-"+locale.country

        val app = App.getInstance().getString(R.string.app_name)

        // The marker header is stripped so it is never sent; addQueryParameter appends, so a
        // parameter the URL already carries would appear twice.
        return request.newBuilder().removeHeader("Metadata").url(
            request.url.newBuilder()
                .addQueryParameter("cv", "8.0.1.9")
                .addQueryParameter("os", os)
                .addQueryParameter("tz", TimeZone.getDefault().id)
                .addQueryParameter("dv", Utils.makeAndModel())
                .addQueryParameter("osv", Utils.osVersion().toString())
                .addQueryParameter("dl", dl)
                .addQueryParameter("app", app).build()
        ).build()
    }

    companion object {
        /**
         * Header in name:value form; only the name Metadata is checked by the interceptor.
         */
        const val METADATA = "Metadata:true"
    }
}
