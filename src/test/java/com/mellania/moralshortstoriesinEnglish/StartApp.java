package com.mellania.moralshortstoriesinEnglish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the Android host does: the manifest's application (model.AppClass), then its
 * launcher activity, whose timer hands over to MainActivity. Prints the texts on screen (and in any
 * dialog shown) and saves target/screenshots/start.png. Not a unit test (surefire's default includes skip the name): run it
 * with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity main = launch();
        System.out.print(Screens.shown(main));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog:");
            System.out.print(Screens.shown(dialog));
        }
        System.out.println("screenshot: " + screenshot(main, "start"));
    }

    /** Launches the launcher activity, lets its splash time run out and starts what it asked for. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        Screens.idleFor(7000);
        return Screens.next(splash);
    }

    private static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
