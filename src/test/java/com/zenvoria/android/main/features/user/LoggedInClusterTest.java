package com.zenvoria.android.main.features.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenvoria.android.main.app.GlobalData;
import com.zenvoria.android.user.CTUser;
import com.zenvoria.stubserver.StubServer;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;

import org.robolectric.shadows.ShadowLooper;

/** Logs a new patient in through the user layer that App.onCreate starts. */
public abstract class LoggedInClusterTest {
  protected StubServer server;

  /**
   * Robolectric makes an App per test, each calling UserController.init() on the one controller, which
   * must be started once: drop the listeners of earlier tests' apps and start it once, as a fresh process
   * (signed out: no user that an earlier test left).
   */
  public static void startUserLayerOnce(boolean signedOut) throws Exception {
    java.lang.reflect.Field f = UserController.class.getDeclaredField("subscriptions");
    f.setAccessible(true);
    ((rx.subscriptions.CompositeSubscription) f.get(UserController.Companion.getInstance())).clear();
    if (signedOut) signOut();
    UserController.Companion.getInstance().init();
  }

  /** No signed-in user is left for the next test. */
  public static void signOut() {
    Users u = GlobalData.INSTANCE.getDatabaseInstance().getUserQueries().logged_in_user().executeAsOneOrNull();
    if (u != null) GlobalData.INSTANCE.getDatabaseInstance().getUserQueries().delete_user(u.getId());
    UserStore.Companion.nullifyCurrentUser();
  }

  protected long logIn(String email) throws Exception {
    return logIn(StubServer.shared().addPatient(email, "pw"));
  }

  protected long logIn(com.fasterxml.jackson.databind.node.ObjectNode account) throws Exception {
    server = StubServer.shared();
    startUserLayerOnce(true);
    long id = account.get("id").asLong();
    // What LoginController sends for the token a login stores (its prefs watcher only sees the first test's app).
    // A Logout an earlier test's app left waiting takes the first user that comes: then log in once more.
    for (int i = 0; i < 3 && !Long.valueOf(id).equals(CTUser.getInstance().getUserId()); i++) {
      UserBus.Companion.getInstance().send(new UserMessage.Login(server.issueToken(id)));
      for (int j = 0; j < 250 && !Long.valueOf(id).equals(CTUser.getInstance().getUserId()); j++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
      }
    }
    waitFor(() -> Long.valueOf(id).equals(CTUser.getInstance().getUserId()));
    return id;
  }

  /** Runs what is still queued for the main thread: the user layer outlives the test and would stall on a dropped task. */
  @After
  public void drainMainThread() throws InterruptedException {
    waitFor(() -> { ShadowLooper.idleMainLooper(); return shadowOf(Looper.getMainLooper()).isIdle(); });
    signOut();
  }

  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }
}
