/*
 * Process-wide singleton holding the user's scheduled session. One of the two fillData overloads
 * must run first: one takes a SessionData object and the other takes a cursor row holding the
 * session JSON. Each overload replaces the task queue, start time, parent id, subsession ids and
 * remaining count, and resets the presented-homework state. Tasks are kept in schedule order as
 * JSON trees. getRelevantScheduledTasks consumes them from the front one subsession at a time, and
 * the getters peek at the head.
 */
package com.zenvoria.android.task;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.share.taskdata.SessionData;
import com.zenvoria.android.share.taskdata.TaskData;
import com.zenvoria.android.util.Constants;
import com.zenvoria.android.util.LoggingUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class SessionManager {
    private static Timber.Tree logger() {
        return LoggingUtils.logger(SessionManager.class);
    }

    private SessionManager() {
    }

    /**
     * Remaining tasks in schedule order. It is null until a fill succeeds and shrinks from the
     * front as getRelevantScheduledTasks drains it.
     */
    private List<JsonNode> mScheduledSessionTasks = null;
    /**
     * Set at fill time to total minus completed, so 10 total with 4 completed gives 6. Consuming
     * tasks does not change it.
     */
    private int mScheduledSessionTotalTaskCount = 0;
    /**
     * Holds the ids passed to markSessionAsPresented. Each fill replaces it with an empty set, and
     * before any fill it is null.
     */
    private Set<Integer> mPresentedHomeworkSubSessionIDs = null;
    /**
     * Counts calls to incrementPresentedHomeworkTaskCount. Only a fill sets it back to zero.
     */
    private int mPresentedHomeworkTaskCount = 0;
    private Integer mParentSessionID = null;
    /**
     * The SessionData fill stores these ids sorted and distinct, taken from the tasks. The cursor
     * fill keeps the JSON array's order, or stores null when that array is missing or empty.
     */
    private List<Integer> mHomeworkSubSessionIDs = null;
    /**
     * Built from a start-time string read as UTC wall-clock time.
     */
    private Timestamp mParentSessionStartTime = null;

    private static SessionManager sInstance;

    /**
     * Created on the first call and returned on every later call, so all callers share one
     * schedule state.
     */
    public static SessionManager getInstance() {
        if (sInstance == null) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    /**
     * Peeks at the head task without removing it. The head is bound to a DegenerateTask, and its
     * taskType system name is resolved through TaskTypeCache. Returns null when the queue is null
     * or empty. A binding failure is rethrown unchecked.
     */
    public Integer getTaskTypeIdOfFirstTaskInSchedule(Context applicationContext) {
        if (mScheduledSessionTasks == null || mScheduledSessionTasks.size() == 0) {
            Timber.tag("UserFlows").d("[Session Manager] getTaskTypeIdOfFirstTaskInSchedule() returns: null");
            return null;
        }
        JsonNode firstTaskJson = mScheduledSessionTasks.get(0);
        DegenerateTask dt;
        try {
            dt = JacksonConfig.MAPPER.treeToValue(firstTaskJson,
                    DegenerateTask.class);
        } catch (JsonProcessingException ex) {
            logger().e(ex);
            throw new RuntimeException(ex);
        }
        Integer levelId = TaskTypeCache.getInstance(
                applicationContext).getTaskTypeIdFromSystemName(dt.taskType);
        Timber.tag("UserFlows").d("[Session Manager] getTaskTypeIdOfFirstTaskInSchedule() returns: " + levelId + " for taskType: " + dt.taskType);
        return levelId;
    }

    /**
     * Binds the head task the same way and returns its sessionId as text. Returns the empty string
     * when the queue is null or empty.
     */
    public String getSubSessionId() {
        if (mScheduledSessionTasks == null || mScheduledSessionTasks.size() == 0) {
            return "";
        }
        JsonNode firstTaskJson = mScheduledSessionTasks.get(0);
        DegenerateTask dt;
        try {
            dt = JacksonConfig.MAPPER.treeToValue(firstTaskJson,
                    DegenerateTask.class);
        } catch (JsonProcessingException ex) {
            logger().e(ex);
            throw new RuntimeException(ex);
        }
        if (dt != null) {
            return dt.sessionId.toString();
        } else {
            return "";
        }
    }

    /**
     * Requires hasScheduledTasks() to be true. Otherwise the list access throws, with a
     * NullPointerException before any fill or an IndexOutOfBoundsException when the queue is
     * empty.
     */
    public JsonNode getCurrentScheduledTask() {
        return mScheduledSessionTasks.get(0);
    }

    public boolean hasScheduledTasks() {
        return mScheduledSessionTasks != null && !mScheduledSessionTasks.isEmpty();
    }

    public boolean hasSubSessionIds() {
        return mHomeworkSubSessionIDs != null && mHomeworkSubSessionIDs.size() != 0;
    }

    public boolean hasPresentedHomeworkTasks() {
        return mPresentedHomeworkTaskCount > 0;
    }

    public Integer getParentSessionId() {
        return mParentSessionID;
    }

    public List<Integer> getHomeworkSubSessionIds() {
        return mHomeworkSubSessionIDs;
    }

    /**
     * Joins the ids with commas, putting a separator only before each id that is not the last, so
     * [3,7,9] gives "3,7,9". Requires a non-null list, as hasSubSessionIds() reports.
     */
    public String getHomeworkSubSessionIdsString() {
        StringBuilder cb = new StringBuilder();
        for (int i = 0; i < mHomeworkSubSessionIDs.size(); i++) {
            Integer n = mHomeworkSubSessionIDs.get(i);
            cb.append(n);
            if (i < mHomeworkSubSessionIDs.size() - 1) {
                cb.append(",");
            }
        }
        return cb.toString();
    }

    /**
     * Milliseconds since the epoch. It needs a prior fill, because the timestamp is null until
     * then.
     */
    public long getParentSessionStartTime() {
        return mParentSessionStartTime.getTime();
    }

    /**
     * Replaces the queue with a JSON tree of each task so both fill paths store the same form. A
     * null list is only logged, and the previous queue stays in place.
     */
    private void fillTasksData(List<TaskData> tasks) {
        if (tasks != null) {
            Timber.tag("UserFlows").d("[Session Manager] fillTasksData, tasks count: " + tasks.size());
            mScheduledSessionTasks = new ArrayList<>();
            for (TaskData task : tasks) {
                mScheduledSessionTasks.add(JacksonConfig.MAPPER.valueToTree(task));
            }
        } else {
            Timber.tag("UserFlows").e("[Session Manager] fillTasksData, tasks is null!");
        }
    }

    public void fillData(SessionData sessionData) {
        Timber.tag("UserFlows").d("[Session Manager] fillData, sessionData: " + sessionData);
        // A null task list ends the call before any state changes, so the previous schedule
        // remains intact.
        List<TaskData> tasks = sessionData.tasks;
        if (tasks == null) {
            Timber.tag("UserFlows").e("[Session Manager] fillData, tasks is null!");
            return;
        }
        fillTasksData(tasks);

        mPresentedHomeworkSubSessionIDs = new HashSet<>();
        mPresentedHomeworkTaskCount = 0;

        mScheduledSessionTotalTaskCount = sessionData.totalTaskCount - sessionData.completedTaskCount;

        // Expects an abbreviated month, day, year and 12-hour time with an AM/PM marker, in the
        // default locale. A mismatching string throws from parse, and by then the queue and
        // counters have already been replaced.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss a", Constants.DEFAULT_LOCALE);
        LocalDateTime ldt = LocalDateTime.from(formatter.parse(sessionData.startTime));
        // The parsed time has no zone, so it is pinned to UTC before being converted to epoch
        // milliseconds.
        OffsetDateTime odt = ldt.atOffset(ZoneOffset.UTC);
        mParentSessionStartTime = new Timestamp(odt.toInstant().toEpochMilli());

        mParentSessionID = sessionData.id;

        // The ids come from the tasks themselves. sessionData.subsessionIds is only compared and
        // logged on mismatch. List equality checks order, so the same ids in a different order
        // also log the warning.
        mHomeworkSubSessionIDs = extractSubsessionIds(tasks);
        if (!mHomeworkSubSessionIDs.equals(sessionData.subsessionIds)) {
            Timber.tag("UserFlows").w("[Session Manager] backend sent incorrect subsessionIds!");
        }
        Timber.tag("UserFlows").d("[Session Manager] set ParentSessionId: " + mParentSessionID);
        Timber.tag("UserFlows").d("[Session Manager] set SubSessionIds: " + joinToString(mHomeworkSubSessionIDs));
    }

    /**
     * A TreeSet removes duplicates and sorts in ascending order, so task sessionIds 7, 3, 7, 5
     * give [3, 5, 7].
     */
    private List<Integer> extractSubsessionIds(List<TaskData> tasks) {
        Set<Integer> sessionIds = new TreeSet<>();
        for (TaskData task : tasks) {
            sessionIds.add(task.sessionId);
        }
        return new ArrayList<>(sessionIds);
    }

    /**
     * Comma-joins ids for the log line. An empty list gives the empty string.
     */
    private String joinToString(List<Integer> subsessionIds) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < subsessionIds.size(); i++) {
            Integer next = subsessionIds.get(i);
            if (i == 0) {
                builder.append(next);
            } else {
                builder.append(",").append(next);
            }
        }
        return builder.toString();
    }

    /**
     * Reads the session JSON from column 1 of the cursor. A null cursor or a cursor with no rows
     * leaves the state untouched. A second row throws IllegalStateException after the first row
     * has already been applied.
     */
    public void fillData(Context applicationContext, Cursor cursor) {
        Timber.tag("UserFlows").d("[Session Manager] fillData(context, cursor) called");
        int n = 0;
        while (cursor != null && cursor.moveToNext()) {
            n++;
            if (n > 1) {
                throw new IllegalStateException("multiple rows in scheduled session JSON server response table");
            }

            String scheduledSessionJsonString = cursor.getString(1);
            // An empty or null JSON string shows a short toast and skips the row without changing
            // the stored schedule.
            if (scheduledSessionJsonString == null || scheduledSessionJsonString.length() == 0) {
                logger().e("Failed to load scheduled session - empty server response");
                Toast.makeText(applicationContext,
                        "Failed to load scheduled session - empty server response", Toast.LENGTH_SHORT).show();
                continue; // should only ever be 1 row anyway
            }
            logger().v("loading scheduled session from server JSON");

            logger().v("Scheduled session JSON: %s", scheduledSessionJsonString);
            JsonNode convertedScheduledJsonNode;
            try {
                // JSON that does not parse is rethrown unchecked.
                convertedScheduledJsonNode = JacksonConfig.MAPPER.readTree(scheduledSessionJsonString);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            // The cast assumes "tasks" is a JSON array. Its elements are stored as they are, in
            // array order.
            ArrayNode tasks = (ArrayNode) convertedScheduledJsonNode.get(CTSession.SESSION_TASKS_JSON_ELEMENT);

            mScheduledSessionTasks = new ArrayList<>();
            for (int i = 0; i < tasks.size(); i++) {
                mScheduledSessionTasks.add(tasks.get(i));
            }

            mPresentedHomeworkSubSessionIDs = new HashSet<>();
            mPresentedHomeworkTaskCount = 0;

            // Remaining count is total minus completed, computed as in the SessionData overload.
            mScheduledSessionTotalTaskCount = convertedScheduledJsonNode.get(CTSession.SESSION_TOTAL_TASK_COUNT_JSON_ELEMENT).asInt() -
                    convertedScheduledJsonNode.get(CTSession.SESSION_COMPLETED_TASK_COUNT_JSON_ELEMENT).asInt();

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm:ss a", Constants.DEFAULT_LOCALE);
            // Uses the same pattern, locale and UTC handling as the other overload.
            LocalDateTime ldt = LocalDateTime.from(formatter.parse(convertedScheduledJsonNode.get(CTSession.SESSION_START_TIME_JSON_ELEMENT).asText()));
            OffsetDateTime odt = ldt.atOffset(ZoneOffset.UTC);
            mParentSessionStartTime = new Timestamp(odt.toInstant().toEpochMilli());

            mParentSessionID = convertedScheduledJsonNode.get(CTSession.SESSION_ID_JSON_ELEMENT).asInt();
            logger().d("Homework parent session ID = %s", mParentSessionID);

            ArrayNode subsessions = (ArrayNode) convertedScheduledJsonNode.get(CTSession.SESSION_SUBSESSION_IDS_JSON_ELEMENT);
            // With no usable subsession array the ids become null, so hasSubSessionIds() reports
            // false.
            if (subsessions == null || subsessions.size() <= 0) {
                mHomeworkSubSessionIDs = null;
                logger().e("No subsession IDs provided for parent session ID = %s", mParentSessionID);
            } else {
                // The anonymous TypeReference subclass keeps the List<Integer> element type at
                // runtime. The array is written back to a JSON string and then bound to that type.
                TypeReference<List<Integer>> typeReference = new TypeReference<List<Integer>>() {
                };
                try {
                    String jsonOfSubsessions = JacksonConfig.MAPPER.writeValueAsString(subsessions);
                    mHomeworkSubSessionIDs = JacksonConfig.MAPPER.readValue(jsonOfSubsessions,
                            typeReference);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Removes and returns the leading run of tasks that share the head's sessionId. For a queue
     * with ids [4, 4, 9, 4] it returns the first two tasks and leaves [9, 4]. Requires a non-empty
     * queue, since the head is read unguarded.
     */
    public ArrayNode getRelevantScheduledTasks() {
        ArrayNode sameSubSessionTasks = JacksonConfig.MAPPER.createArrayNode();

        JsonNode firstTaskJson = mScheduledSessionTasks.get(0);
        int subSessionId = getSessionId(firstTaskJson);
        while (mScheduledSessionTasks.size() > 0) {
            JsonNode taskJson = mScheduledSessionTasks.get(0);
            int next = getSessionId(taskJson);
            // Stops at the first task from another subsession. That task stays at the head for the
            // next call.
            if (subSessionId != next) {
                return sameSubSessionTasks;
            }
            sameSubSessionTasks.add(taskJson);
            mScheduledSessionTasks.remove(0);
        }
        // Reached only when every remaining task belonged to the head's subsession and the queue
        // is now empty.
        Timber.tag("UserFlows").d("[Session Manager] getRelevantScheduledTasks(). Cleared mScheduledSessionTasks.\nsameSubSessionTasks = " + sameSubSessionTasks.toString());
        return sameSubSessionTasks;
    }

    /**
     * Requires a prior fill, because the set is null until then. Adding an id twice leaves the set
     * unchanged.
     */
    public void markSessionAsPresented(int sessionId) {
        Timber.tag("UserFlows").d("[Session Manager] markSessionAsPresented(" + sessionId + ")");
        mPresentedHomeworkSubSessionIDs.add(sessionId);
    }

    public int getPresentedHomeworkTaskCount() {
        return mPresentedHomeworkTaskCount;
    }

    public void incrementPresentedHomeworkTaskCount() {
        mPresentedHomeworkTaskCount++;
        Timber.tag("UserFlows").d("[Session Manager] incrementPresentedHomeworkTaskCount(), mPresentedHomeworkTaskCount = " + mPresentedHomeworkTaskCount);
    }

    public int getScheduledSessionTotalTaskCount() {
        return mScheduledSessionTotalTaskCount;
    }

    /**
     * Reads the numeric "sessionId" field of a task node. The other methods use it to compare
     * subsessions.
     */
    private int getSessionId(JsonNode task) {
        return task.get("sessionId").intValue();
    }
}
