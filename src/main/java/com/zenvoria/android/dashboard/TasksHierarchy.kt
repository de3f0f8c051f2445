package com.zenvoria.android.dashboard

/** One series of tasks, keyed by its task type id. */
class TasksHierarchy(val typeId: Int)
