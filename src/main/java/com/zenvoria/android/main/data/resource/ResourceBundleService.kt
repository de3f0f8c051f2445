/*
 * Downloads each resource archive named in RESOURCE_NAMES through the resource service and unpacks
 * it into the "resources" folder under the app files directory. When all archives are saved, it
 * records CURRENT_VERSION and signals the resource manager that resources are ready.
 * onHandleIntent first deletes the listed obsolete version folders. It then runs a single Rx
 * chain: each response becomes a body or an error, saveToDirectory unpacks the body, and the
 * results are collected and mapped to true. Any error is logged and mapped to false, which is
 * filtered out so nothing is marked updated.
 */
package com.zenvoria.android.main.data.resource

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.zenvoria.android.main.app.AndroidResources
import com.zenvoria.android.main.app.CtPreferences
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.network.api.ApiException
import com.f2prateek.rx.preferences.Preference
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.exceptions.OnErrorThrowable
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/*
 * Downloads and updates resource bundles.
 *
 * Also deletes obsolete versions of the resources before downloading.
 */
class ResourceBundleService : IntentService(SERVICE_NAME) {

    /**
     * Preference holding the bundle version string; it is set to CURRENT_VERSION only after every
     * archive in the run has been saved.
     */
    private val resourceBundleVersion = CtPreferences.resourceBundleVersion()
    private val resourceManager = ResourceManager.getInstance()
    private val resourceService = NetworkRepo.resourceService
    /**
     * Holds the download subscription so onDestroy can unsubscribe it.
     */
    private val subscriptions = CompositeSubscription()

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // Runs synchronously before the download starts, so the obsolete folders are removed
        // before new files are written next to them.
        deleteOldResources(applicationContext, resourceBundleVersion)

        Utils.logger(this).i("Downloading resources")

        // Each name becomes one request taking its first result; flatMap merges them, so with
        // several names the bodies may arrive in any order.
        subscriptions.add(Observable.from(RESOURCE_NAMES)
                .flatMap { resourceName ->
                    resourceService.getResource(resourceName)
                            .first()
                }
                .map { result ->
                    when {
                        // Wrapping with OnErrorThrowable turns a transport failure into an onError
                        // that onErrorReturn below converts to false.
                        result.isError -> throw OnErrorThrowable.from(result.error())
                        // A 2xx response yields its body; any other status raises an ApiException
                        // built from the status code and the error body text.
                        result.response().isSuccessful -> result.response().body()
                        else -> throw OnErrorThrowable.from(ApiException(
                                result.response().code(),
                                result.response().errorBody().string()))
                    }
                }
                .doOnNext((saveToDirectory)(applicationContext))
                .toList()
                .flatMap { Observable.just(true) }
                .onErrorReturn { e ->
                    Utils.logger(this@ResourceBundleService).e(e, "Unable to download resources")
                    // A false value is dropped by the filter, so neither the version preference
                    // nor the ready signal changes after a failed run.
                    false
                }
                .filter { data -> data }
                .doOnNext { resourceBundleVersion.set(CURRENT_VERSION) }
                .doOnNext { resourceManager.getReady().onNext(true) }
                .subscribe { Utils.logger(this@ResourceBundleService).i("Resources updated") })
    }

    companion object {
        /**
         * Also used as the IntentService name passed to the superclass.
         */
        val SERVICE_NAME = ResourceBundleService::class.java.name
        const val CURRENT_VERSION = "5.0.0_client"

        /**
         * Folder names under "resources" that deleteOldResources removes.
         */
        private val DELETE_VERSIONS = arrayOf("2.6.0", "2.7.0", "2.8.0", "3.0.0", "3.1.0")
        /**
         * Paths passed to getResource; each response body is read as a zip archive.
         */
        val RESOURCE_NAMES = arrayOf<String>("/ct-res-en.zip")

        fun startService(context: Context) {
            // Built on the application context, so the intent does not keep a reference to the
            // caller.
            val intent = Intent(Intent.ACTION_SYNC, null, context.applicationContext, ResourceBundleService::class.java)
            context.applicationContext.startService(intent)
        }

        /**
         * Subfolder of filesDir used for both deletion and extraction.
         */
        const val DESTINATION = "resources"

        /**
         * The target folder comes from AndroidResources.filesDir(), not from the two arguments.
         */
        val deleteOldResources = { _: Context, _: Preference<String> ->
            Utils.logger(this).i("Deleting old resources")

            with(File(AndroidResources.filesDir(), DESTINATION), {
                // Delete obsolete version directories
                DELETE_VERSIONS.forEach { deleteVersion(this, it) }
            })
        }

        /**
         * Missing folders are skipped; deleteRecursively removes the folder with all its contents.
         */
        private fun deleteVersion(destination: File, version: String) {
            with(File(destination, version), {
                if (exists()) {
                    deleteRecursively()
                }
            })
        }

        /**
         * Returns the Action1 used by doOnNext, so an exception thrown inside it fails the whole
         * stream.
         */
        val saveToDirectory = fun (context: Context) : Action1<ResponseBody> {
            return Action1 { data ->
                Utils.logger(this).i("Saving new resources")

                val bufferedInputStream = data.source()
                val zipInputStream = ZipInputStream(bufferedInputStream.inputStream())
                // Reads from this source end at the end of the current entry, so one writeAll
                // copies exactly one entry.
                val bufferedZipSource = zipInputStream.source().buffer()
                val destination = File(AndroidResources.filesDir(), DESTINATION)
                try {
                    // nextEntry returns null after the last entry, which ends the loop.
                    var entry = zipInputStream.nextEntry
                    while (entry != null) {
                        // Skip entries that would be extracted outside the destination
                        if (!File(destination, entry.name).canonicalPath
                                        .startsWith(destination.canonicalPath + File.separator)) {
                            // The entry must be advanced before continue; otherwise the loop would
                            // test the same entry forever. For example, "../x" resolves outside
                            // "resources" and is skipped.
                            entry = zipInputStream.nextEntry
                            continue
                        }
                        if (entry.isDirectory) {
                            // Create the directory if not exists
                            with(File(destination, entry.name), {
                                if (!isDirectory) {
                                    mkdirs()
                                }
                            })
                        } else {
                            // Copy entries that are files
                            val file = File(destination, entry.name)
                            // The parent folders are created because a file entry can appear
                            // without a matching directory entry before it.
                            File(file.parent).mkdirs()
                            file.createNewFile()
                            val bufferedFileOutput = file.sink().buffer()
                            try {
                                // Copies until the zip stream reports the end of this entry.
                                bufferedFileOutput.writeAll(bufferedZipSource)
                                bufferedFileOutput.flush()
                            } catch (e: IOException) {
                                // The error is logged and rethrown, so the whole run fails.
                                Utils.logger(this).e(e, "Cannot write all or flush")
                                throw e
                            } finally {
                                Utils.closeQuietly(bufferedFileOutput)
                                try {
                                    // Moves past any unread data of this entry; a failure here is
                                    // only logged.
                                    zipInputStream.closeEntry()
                                } catch (e: IOException) {
                                    Utils.logger(this).e(e, "Cannot close entry")
                                }
                            }
                        }
                        entry = zipInputStream.nextEntry
                    }
                } finally {
                    // Closes the body source, the zip stream and its okio wrapper, whether or not
                    // extraction succeeded.
                    Utils.closeQuietly(bufferedInputStream)
                    Utils.closeQuietly(zipInputStream)
                    Utils.closeQuietly(bufferedZipSource)
                }
            }
        }
    }
}
