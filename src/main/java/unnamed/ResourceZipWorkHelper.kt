/*
 * Takes the first emission of the resource request on the IO scheduler. A successful body is saved
 * by ResourceBundleService, after which ResourceManager's ready subject gets true.
 */
package unnamed

import android.content.Context
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.NetworkRepo
import com.zenvoria.android.main.data.resource.ResourceBundleService
import com.zenvoria.android.main.data.resource.ResourceManager
import rx.schedulers.Schedulers

/** Downloads the resource zip at a URL and unzips it into the resources folder. */
object ResourceZipWorkHelper {
    @JvmStatic
    fun startNewZipDownload(context: Context, url: String) {
        NetworkRepo.resourceService.getResource(url).first()
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val body = result.response()?.takeIf { it.isSuccessful }?.body()
                // An unsuccessful response or missing body is logged like a network error, and
                // ready is not signalled.
                if (body == null) Utils.logger(this).e(result.error(), "Unable to download $url")
                else {
                    // The application context keeps the save from holding the caller's activity.
                    ResourceBundleService.saveToDirectory(context.applicationContext).call(body)
                    ResourceManager.getInstance().ready.onNext(true)
                }
            }, { Utils.logger(this).e(it, "Unable to download $url") })
    }
}
