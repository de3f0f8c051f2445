package com.zenvoria.android.parade;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zenvoria.android.main.HomeworkInstructionsActivity;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.task.DegenerateTask;
import com.zenvoria.android.task.SessionManager;
import com.zenvoria.android.task.TaskType;
import com.zenvoria.android.task.TaskTypeCache;
import com.zenvoria.android.util.Helper;

/** Picks the parade for a task type and builds the intents that lead to it. */
public final class ParadeFactory {
    public static final String EXTRA_TASK_TYPE = "TASK_TYPE";
    public static final String EXTRA_RESOURCE_URL = "RESOURCE_URL";
    public static final String EXTRA_TASKS = "TASKS";

    private ParadeFactory() {
    }

    /** Null when no parade runs the task type. */
    static Class<?> paradeClass(Context context, String taskType) {
        if (TaskType.SUBJECTIVE_ASSESSMENT.equals(taskType)) return AssessmentParade.class;
        Integer id = TaskTypeCache.getInstance(context).getTaskTypeIdFromSystemName(taskType);
        if (id == null) return null;
        if (Helper.isProductionTask(id)) return ProductionParade.class;
        if (Helper.isCurrencyTask(id)) return CurrencyParade.class;
        if (Helper.isSequencingTask(id)) return SequencingParade.class;
        return null;
    }

    /** The instructions of the session manager's next task, or null when none is left. */
    public static Intent getIntentForNextHomeworkInstructions(Context context) {
        SessionManager manager = SessionManager.getInstance();
        if (!manager.hasScheduledTasks()) return null;
        try {
            DegenerateTask next = JacksonConfig.MAPPER.treeToValue(manager.getCurrentScheduledTask(), DegenerateTask.class);
            return getIntentForNextHomeworkInstructions(context, next.taskType, next.resourceUrl);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /** Null when no parade runs the task type. */
    public static Intent getIntentForNextHomeworkInstructions(Context context, String taskType, String resourceUrl) {
        if (paradeClass(context, taskType) == null) return null;
        return new Intent(context, HomeworkInstructionsActivity.class)
                .putExtra(EXTRA_TASK_TYPE, taskType).putExtra(EXTRA_RESOURCE_URL, resourceUrl);
    }

    /** The parade for the next sub-session; its tasks leave the session manager. */
    public static Intent getParadeIntent(Context context, String taskType) {
        SessionManager manager = SessionManager.getInstance();
        manager.markSessionAsPresented(Integer.parseInt(manager.getSubSessionId()));
        return new Intent(context, paradeClass(context, taskType)).putExtra(EXTRA_TASK_TYPE, taskType)
                .putExtra(EXTRA_TASKS, manager.getRelevantScheduledTasks().toString());
    }
}
