package com.fenrotia.dq17;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenrotia.dq17.server.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Starts the app" under Robolectric: starts the stand-in server with the data file in -Dsample.data and
 * points dq17.api.host at it, launches the LAUNCHER activity (SplashActivity), accepts the agreement and
 * declines the phone permission as a first-run user does, lets the splash run on to MainActivity, waits for
 * its tabs' data, prints the visible view tree and saves a PNG of the window.
 * Run it with: mvn -q test-compile exec:exec@run   (or: mvn -q test -Dtest=AppLauncher)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  private static StandInServer server;

  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(AppLauncher.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  /** Runs before Robolectric creates the Application, so the app reads the server's address from its start. */
  @BeforeClass
  public static void startServer() {
    server = StandInServer.start(new File(System.getProperty("sample.data", "stubs/server/sample-data.json")));
    System.setProperty("dq17.api.host", server.baseUrl());
    System.out.println("stand-in server: " + server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
    System.clearProperty("dq17.api.host");
  }

  @Test
  public void launch() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
    if (ri == null) throw new AssertionError("no LAUNCHER activity in the manifest");
    Class<? extends Activity> cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
    Activity splash = Robolectric.buildActivity(cls, main).setup().get();
    System.out.println("launched " + cls.getName());
    settle();

    // first run: the agreement prompt; tick "read" and agree, as a user would
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rbReadParent) != null) {
      System.out.println("agreement dialog shown: ticking the box and tapping agree");
      dialog.findViewById(R.id.rbReadParent).performClick();
      dialog.findViewById(R.id.tv_title_publish_sure).performClick();
      settle();
    }
    // then the phone-state permission prompt; the user declines it
    dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_click_close) != null) {
      System.out.println("permission dialog shown: tapping " + ((TextView) dialog.findViewById(R.id.tv_click_close)).getText());
      dialog.findViewById(R.id.tv_click_close).performClick();
    }
    // the splash opens the main screen 200 ms later
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent next = shadowOf(splash).getNextStartedActivity();
    if (next == null) throw new AssertionError(cls.getSimpleName() + " started nothing");
    Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    System.out.println(cls.getSimpleName() + (splash.isFinishing() ? " finished and" : "") + " started " + a.getClass().getName());
    settle();

    View root = a.getWindow().getDecorView();
    System.out.println("view tree (" + root.getWidth() + "x" + root.getHeight() + "):");
    dump(root, "");

    String out = System.getProperty("screenshot", "target/screenshot.png");   // -Dscreenshot= : none
    if (!out.isEmpty()) {
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      try (OutputStream os = new FileOutputStream(out)) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
      }
      System.out.println("screenshot: " + new File(out).getAbsolutePath());
    }
  }

  /** Lets the app's requests to the stand-in server answer: about 3 s of main-looper turns. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void dump(View v, String indent) {
    if (!v.isShown()) return;
    String id = "";
    try {
      if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException ignored) { /* id without a name */ }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    String hint = v instanceof TextView && ((TextView) v).getHint() != null ? " hint=\"" + ((TextView) v).getHint() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text + hint);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
