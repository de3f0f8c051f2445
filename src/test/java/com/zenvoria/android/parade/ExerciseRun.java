package com.zenvoria.android.parade;

import static com.zenvoria.android.main.features.user.LoggedInClusterTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenvoria.android.homescreen.NavigationContext;
import com.zenvoria.android.homescreen.PatientHomeActivity;
import com.zenvoria.android.main.HomeworkInstructionsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.android.task.TaskTypeCache;
import com.zenvoria.stubserver.HomeRoutes;
import com.zenvoria.stubserver.StubServer;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Plays a scheduled session as a patient does: logged in, the home card's Start, the instructions, the parade. */
public final class ExerciseRun {
    private static final class Login extends LoggedInClusterTest {
        long in(ObjectNode patient) throws Exception { return logIn(patient); }
    }

    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        for (Object[] t : new Object[][] {{43, "currency_tasks"}, {37, "sequencing_tasks"}, {19, "naming_picture_tasks"}}) {
            if (!server.tasks.taskTypes.toString().contains("\"" + t[1] + "\"")) server.tasks.addTaskType((int) t[0], (String) t[1]);
        }
        return server;
    }

    public static ObjectNode task(int taskId, String taskType) {
        ObjectNode task = StubServer.JSON.createObjectNode().put("taskId", taskId).put("taskType", taskType);
        task.putObject("instruction").put("text", "Do this").putArray("instructionAudioPaths");
        return task;
    }

    static <A extends Activity> A start(Class<A> parade, ObjectNode... tasks) throws Exception {
        return start("therapy", parade, tasks);
    }

    /** A new patient with a scheduled session of this type ("therapy" or "assessment") and these tasks starts it from the home card. */
    public static <A extends Activity> A start(String type, Class<A> parade, ObjectNode... tasks) throws Exception {
        ObjectNode patient = server().addPatient("run" + System.nanoTime() + "@example.com", "pw");
        HomeRoutes.scheduleTasks(patient, 1, type, tasks);
        new Login().in(patient);
        return play(home(), parade);
    }

    /** The home card's Start on this home, then the instructions: the parade of the session's first task. */
    public static <A extends Activity> A play(PatientHomeActivity home, Class<A> parade) throws Exception {
        TaskTypeCache.getInstance(null).setTaskTypeList(Collections.emptyList());
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        Fragment card = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        card.requireView().findViewById(R.id.primaryButton).performClick();
        return next(home, parade);
    }

    /** The patient home as the app opens it after a session's screens. */
    public static PatientHomeActivity home() {
        return Robolectric.buildActivity(PatientHomeActivity.class,
            PatientHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationContext.TAPPED_HOMESCREEN_BUTTON)).setup().get();
    }

    /** The activity the given one opens next (waits for it). */
    public static Intent started(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen of this class that the given activity opens (waits for it). */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Start on the instructions the given activity opened opens this parade. */
    public static <A extends Activity> A next(Activity from, Class<A> parade) throws Exception {
        Activity instructions = Robolectric.buildActivity(HomeworkInstructionsActivity.class, started(from)).setup().get();
        instructions.findViewById(R.id.startButton).performClick();
        Intent intent = shadowOf(instructions).getNextStartedActivity();
        org.junit.Assert.assertEquals(parade.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(parade, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The n-th response uploaded since the run started (waits for it). */
    static JsonNode response(int n) throws Exception {
        for (int i = 0; i < 500 && server().tasks.responses.size() <= n; i++) Thread.sleep(10);
        return server().tasks.responses.get(n);
    }
}
