package com.zenvoria.android.main.features.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenvoria.android.main.app.App;
import com.zenvoria.android.main.app.SharedPrefsHelperProvider;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.StubServer;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the user layer as App.onCreate does once the cluster joins, and logs a new patient in. */
public abstract class LoggedInClusterTest {
  private static boolean started;
  protected StubServer server;

  protected long logIn(String email) throws Exception {
    server = StubServer.shared();
    App app = (App) RuntimeEnvironment.getApplication();
    SharedPrefsHelperProvider.Companion.initApplicationContext(app);
    if (!started) UserController.Companion.getInstance().init();
    started = true;
    long id = server.addPatient(email, "pw").get("id").asLong();
    // What LoginController sends for the token a login stores (its prefs watcher only sees the first test's app).
    UserBus.Companion.getInstance().send(new UserMessage.Login(server.issueToken(id)));
    waitFor(() -> Long.valueOf(id).equals(CTUser.getInstance().getUserId()));
    return id;
  }

  /** Runs what is still queued for the main thread: the user layer outlives the test and would stall on a dropped task. */
  @After
  public void drainMainThread() throws InterruptedException {
    waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(Looper.getMainLooper()).isIdle(); });
  }

  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }
}
