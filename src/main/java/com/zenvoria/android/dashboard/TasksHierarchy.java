package com.zenvoria.android.dashboard;

/** A series of tasks of one task type. */
public class TasksHierarchy {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }
}
