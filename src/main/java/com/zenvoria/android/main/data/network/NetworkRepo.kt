/*
 * Builds one Retrofit instance on first use and hands out lazily created service proxies that all
 * share its OkHttp client. Each request passes three interceptors in order: the first points it at
 * the current base server, and the second adds the stored user token unless the call set its own
 * Authorization header. MetadataInterceptor comes last. Bodies are converted with the shared
 * Jackson mapper, and Observable return types come from the RxJava adapter.
 */
package com.zenvoria.android.main.data.network

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.main.data.network.api.MetadataInterceptor
import com.zenvoria.android.main.data.network.services.PatientSettingsService
import com.zenvoria.android.main.data.network.services.ClinicianService
import com.zenvoria.android.main.data.network.services.PortalService
import com.zenvoria.android.main.data.network.services.ResourceService
import com.zenvoria.android.main.data.network.services.TaskService
import com.zenvoria.android.main.data.network.services.UserService
import com.zenvoria.android.main.data.network.services.Windows11Service
import com.zenvoria.android.main.features.user.UserStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

object NetworkRepo {
    /** System property zenvoria.baseUrl, else the base_url string. */
    private val baseUrl: String
        get() = System.getProperty("zenvoria.baseUrl") ?: App.getInstance().getString(R.string.base_url)

    /**
     * Uses lazy with its default synchronized mode, so one client and one Retrofit are built even
     * on concurrent first use. baseUrl is read at that moment, which needs App.getInstance() ready
     * unless the system property is set.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            // The setting is read on each call, so calls reach a server set after the client was built.
            .addInterceptor { chain ->
                val base = baseUrl.toHttpUrl()
                val request = chain.request()
                // Only scheme, host and port are replaced; the path, including any path prefix
                // from baseUrl at build time, stays as it is. An absolute @Url pointing at another
                // host is sent to the base host as well.
                chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
            .addInterceptor { chain ->
                val request = chain.request()
                // The token is read per request, so a changed or cleared user applies from the
                // next call on.
                val token = UserStore.instance.subject.value?.token
                // A header already on the request, such as a token passed as a parameter, wins.
                // With no stored token, the request goes out without one.
                chain.proceed(if (token == null || request.header(UserService.AUTH) != null) request
                    else request.newBuilder().header(UserService.AUTH, token).build())
            }
            .addInterceptor(MetadataInterceptor())
            .build()
        // Enqueued Call callbacks, such as those from HomeScreensService, arrive on the main
        // thread through the executor below.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Retrofit picks the main thread for callbacks only on Dalvik; the same on any VM.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(JacksonConfig.MAPPER))
            .build()
    }

    /**
     * Each service proxy is created on first access and reused after that.
     */
    val userService: UserService by lazy { retrofit.create(UserService::class.java) }
    val portalService: PortalService by lazy { retrofit.create(PortalService::class.java) }
    val windows11Service: Windows11Service by lazy { retrofit.create(Windows11Service::class.java) }
    val resourceService: ResourceService by lazy { retrofit.create(ResourceService::class.java) }
    /**
     * Private; reached only through getPatientSettingsService().
     */
    private val settingsService: PatientSettingsService by lazy { retrofit.create(PatientSettingsService::class.java) }

    fun getPatientSettingsService() = settingsService
    val clinicianService: ClinicianService by lazy { retrofit.create(ClinicianService::class.java) }
    val signupService: com.zenvoria.android.signup.v3.api.SignupService by lazy { retrofit.create(com.zenvoria.android.signup.v3.api.SignupService::class.java) }
    val taskService: TaskService by lazy { retrofit.create(TaskService::class.java) }
    val patientService: com.zenvoria.android.main.data.network.services.PatientService by lazy { retrofit.create(com.zenvoria.android.main.data.network.services.PatientService::class.java) }
    val homeScreensService: com.zenvoria.android.main.data.network.services.HomeScreensService by lazy { retrofit.create(com.zenvoria.android.main.data.network.services.HomeScreensService::class.java) }
}
