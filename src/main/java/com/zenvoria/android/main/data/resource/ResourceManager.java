/*
 * Tracks resource readiness through a BehaviorSubject that starts as true and replays its latest
 * value to each new subscriber. refreshResources sets it to false, deletes the downloaded resource
 * folder, and then starts the download service.
 */
package com.zenvoria.android.main.data.resource;

import android.content.Context;

import com.zenvoria.android.main.app.AndroidResources;

import java.io.File;

import kotlin.io.FilesKt;
import rx.subjects.BehaviorSubject;

/** Whether the downloaded resources are in place; a refresh deletes them and downloads them again. */
public class ResourceManager {
    public static final ResourceManager instance = new ResourceManager();

    private final BehaviorSubject<Boolean> ready = BehaviorSubject.create(true);

    public static ResourceManager getInstance() { return instance; }

    public BehaviorSubject<Boolean> getReady() { return ready; }

    public void refreshResources(Context context) {
        // Subscribers see false before the files are deleted.
        ready.onNext(false);
        FilesKt.deleteRecursively(new File(AndroidResources.filesDir(), ResourceBundleService.DESTINATION));
        // Started only after the deletion, so the service begins with an empty destination.
        ResourceBundleService.Companion.startService(context);
    }
}
