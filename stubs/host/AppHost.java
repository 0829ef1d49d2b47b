package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotra.fortunetellingb.MainActivity;
import com.brivotra.fortunetellingb.activity.ActivityLauncher;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The app's host here (not a test): starts the stand-in server in this process, then starts the
 * manifest's launcher under Robolectric (Android's place), follows it to MainActivity, lets the
 * start-up requests come back, prints the texts on the screen and writes target/app-screen.png.
 * Run by the README's start command through exec:java's main().
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        int port = Integer.getInteger("fortunetellingb.port", 18080);
        if (System.getProperty("fortunetellingb.server") == null) {
            System.setProperty("fortunetellingb.server", "http://127.0.0.1:" + port + "/");
        }
        StandInServer server = StandInServer.start(port);
        Result result;
        try {
            result = JUnitCore.runClasses(AppHost.class);
            if (!result.wasSuccessful() && result.getFailures().get(0).getTrace().contains("UnsatisfiedLinkError")) {
                System.out.println("== native graphics did not run here, starting again without it");
                result = JUnitCore.runClasses(Legacy.class);
            }
        } finally {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The sandbox's looper and client threads would keep exec:java waiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        System.out.println("== screen: " + main.getClass().getName());
        printTexts(decor);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }

        if (this instanceof Legacy) {
            System.out.println("== no screenshot: native graphics did not run");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/app-screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("== no screenshot: " + e);
        }
    }

    /** The same start where Robolectric's native graphics can't load: no real drawing. */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Legacy extends AppHost {
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
