/*
 * Keeps one process-wide list of task types, filled by setTaskTypeList or by update, and answers
 * lookups by system name with the first match. update starts the request on the io scheduler and
 * returns at once. updateInProgress stays true until that request succeeds or fails, so callers
 * can check it before relying on the list.
 */
package com.zenvoria.android.task;

import android.content.Context;

import com.zenvoria.android.main.data.network.NetworkRepo;
import com.zenvoria.android.share.tasks.types.TaskTypeData;
import com.zenvoria.android.util.LoggingUtils;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/** The server's task types, kept for the process; maps system names to ids. */
public class TaskTypeCache {
    private static TaskTypeCache sInstance;
    public volatile boolean updateInProgress;
    private List<TaskTypeData> mTaskTypes = new ArrayList<>();

    /**
     * Creates the instance on the first call, under the class lock, so two threads get the same
     * one.
     */
    public static synchronized TaskTypeCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TaskTypeCache();
        }
        return sInstance;
    }

    public boolean isEmpty() {
        return mTaskTypes.isEmpty();
    }

    public void setTaskTypeList(List<TaskTypeData> taskTypes) {
        // Copies the list, so later changes to the caller's list do not reach the cache.
        mTaskTypes = new ArrayList<>(taskTypes);
    }

    /** Null for a name the cache does not hold. */
    public Integer getTaskTypeIdFromSystemName(String systemName) {
        for (TaskTypeData t : mTaskTypes) {
            if (t.systemName.equals(systemName)) return t.id;
        }
        return null;
    }

    public String getTaskTypeNameFromSystemName(String systemName) {
        for (TaskTypeData t : mTaskTypes) {
            if (t.systemName.equals(systemName)) return t.name;
        }
        return null;
    }

    /** Reloads the list from the server in the background. */
    public void update() {
        updateInProgress = true;
        NetworkRepo.INSTANCE.getTaskService().taskTypes().subscribeOn(Schedulers.io()).subscribe(r -> {
            // A reply without a response or body leaves the old list in place; the flag is cleared
            // either way.
            if (r.response() != null && r.response().body() != null) setTaskTypeList(r.response().body());
            updateInProgress = false;
        }, e -> {
            LoggingUtils.logger(TaskTypeCache.class).e(e, "cannot load task types");
            updateInProgress = false;
        });
    }
}
