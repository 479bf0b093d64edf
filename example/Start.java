/*
 * Runs one plug-in screen as a Robolectric activity inside a JUnit test. It logs an account in and
 * builds the launch intent, with system properties adding typed extras. It starts and focuses the
 * activity and lets the main looper run for a second. Then it prints every visible non-blank text
 * in tree order and writes a PNG of the decor view under target/. The screen name is resolved
 * against a fixed list of packages, and the first match is used both for the intent and for
 * building the activity.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.utils.TroopAppMgr;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.data.TroopImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Properties;

import standin.server.Group;
import standin.server.Photo;
import standin.server.TroopServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of opening a plug-in screen: log the account in, start the screen with the
 * host's extras, let the server answer, then print the screen's texts and save a PNG of it.
 * mvn -q test -Dtest=Start -Dscreen=TroopManageActivity -Dtroop=300001 [-Daccount=10001] [-Dextra.NAME=VALUE]
 * [-Dlong.NAME=VALUE] [-Dint.NAME=VALUE]
 * (-Dextra.troop_imgs=1 passes the album's first page as the group card does)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class Start {
  /**
   * These prefixes are tried in order by screenClass. The last one is empty, so -Dscreen may also
   * carry a fully qualified class name.
   */
  private static final String[] PACKAGES = {
      "com.tencent.mobileqq.activity.", "com.tencent.mobileqq.troop.activity.", "com.tencent.mobileqq.troop.ablum.activity.", ""};

  @Test
  public void open() throws Exception {
    String screen = System.getProperty("screen", "TroopManageActivity");
    String troop = System.getProperty("troop", "300001");
    BaseApplicationImpl app = BaseApplicationImpl.getApplication();
    // With -Daccount that account is logged in. Otherwise login() picks one and returns it, and
    // that value is what goes into the "uin" extra and the printed header.
    String account = System.getProperty("account");
    if (account != null) {
      app.login(account);
    } else {
      account = app.login();
    }
    if ("TroopAppActivity".equals(screen)) {
      // The host opens the group apps screen for the group it made current in its app manager.
      QQAppInterface host = (QQAppInterface) app.getRuntime(QQAppInterface.class.getName());
      ((TroopAppMgr) host.getManager(108)).setCurrentTroopUin(troop);
    }
    // screenClass throws ClassNotFoundException when no package holds the class, which fails the
    // test before any activity is built.
    Intent intent = new Intent(app, screenClass(screen));
    intent.putExtra("troop_uin", troop);
    intent.putExtra("uin", account);
    Properties props = System.getProperties();
    // The order of stringPropertyNames is not defined. If two properties map to one extra name,
    // such as extra.x and long.x, or extra.troop_uin against the value set above, which one wins
    // is not fixed.
    for (String name : props.stringPropertyNames()) {
      // This is tested before the generic "extra." branch, so troop_imgs is never passed as a
      // string. Any value turns on the album page, which is read for extra.troop_code when set and
      // otherwise for the group being opened.
      if (name.equals("extra.troop_imgs")) {
        putAlbumPage(intent, props.getProperty("extra.troop_code", troop));
      } else if (name.startsWith("extra.")) {
        intent.putExtra(name.substring(6), props.getProperty(name));
      } else if (name.startsWith("long.")) {
        // For example, -Dlong.member_uin=42 puts the long 42 under "member_uin". A value that is
        // not a number throws NumberFormatException and fails the test.
        intent.putExtra(name.substring(5), Long.parseLong(props.getProperty(name)));
      } else if (name.startsWith("int.")) {
        intent.putExtra(name.substring(4), Integer.parseInt(props.getProperty(name)));
      }
    }
    // The qualifiers are set before buildActivity, so the activity is created with that
    // configuration.
    if (System.getProperty("qualifiers") != null) {
      // another screen size, e.g. -Dqualifiers=w320dp-h470dp
      RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
    }
    Activity activity = Robolectric.buildActivity(screenClass(screen), intent).setup().windowFocusChanged(true).get();
    // the host's face answers come after the plug-in's 200 ms request batching
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + screen + " (group " + troop + ", account " + account + ")");
    printTexts(root);
    // createBitmap rejects a zero width or height, which a decor view that was never laid out
    // would report, so each side is at least one pixel.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The file name carries the screen name, so a run overwrites only the earlier picture of the
    // same screen; mkdirs creates target/ when it is absent.
    File png = new File("target/start-" + screen + ".png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== saved " + png.getAbsolutePath());
  }

  /** -Dextra.troop_imgs=1: the album's first page, as the group card passes it to the album. */
  private static void putAlbumPage(Intent intent, String code) {
    // The code must parse as a long. The group's first page is taken from TroopServer.
    Group group = TroopServer.get().group(Long.parseLong(code));
    ArrayList<OpenTroopPhotoData> page = new ArrayList<OpenTroopPhotoData>();
    // troop_curindex is the number of photos handed over, and troop_has_moreimg says whether the
    // group holds more. For example, a 20-photo page from a 25-photo group gives 20 and true.
    for (Photo p : Photo.page(group, 0, TroopImageManager.PAGE_SIZE)) {
      page.add(new OpenTroopPhotoData(p.url, p.name, p.timestamp));
    }
    intent.putParcelableArrayListExtra("troop_imgs", page);
    intent.putExtra("troop_curindex", page.size());
    intent.putExtra("troop_has_moreimg", page.size() < group.photos.size());
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> screenClass(String screen) throws ClassNotFoundException {
    // Class.forName throws for each package that lacks the class, so the loop moves on until one
    // matches.
    for (String pkg : PACKAGES) {
      try {
        return (Class<? extends Activity>) Class.forName(pkg + screen);
      } catch (ClassNotFoundException e) {
        // next package
      }
    }
    throw new ClassNotFoundException(screen);
  }

  /**
   * Walks the tree depth first in child order. isShown is false when the view or any ancestor is
   * not visible, so a hidden group is skipped with its whole subtree. Buttons and edit fields are
   * TextViews and are printed too.
   */
  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        System.out.println(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
