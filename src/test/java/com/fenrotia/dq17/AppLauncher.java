package com.fenrotia.dq17;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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

/**
 * "Starts the app" under Robolectric: launches the LAUNCHER activity, idles the main looper, prints the
 * visible texts of the view tree and saves a PNG of the window. Not matched by surefire's default includes;
 * run it with: mvn -q test-compile exec:exec@run   (or: mvn -q test -Dtest=AppLauncher)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(AppLauncher.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
    if (ri == null) throw new AssertionError("no LAUNCHER activity in the manifest");
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError("could not start the LAUNCHER activity " + ri.activityInfo.name + ": it is not built yet");
    }
    Activity a = Robolectric.buildActivity(cls, main).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View root = a.getWindow().getDecorView();
    System.out.println("launched " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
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
