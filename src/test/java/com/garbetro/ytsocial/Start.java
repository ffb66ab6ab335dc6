/*
 * Starts the replacement backend once for the class, then drives the app the way a user would. It
 * opens the launcher activity and follows every activity it starts. Then, for each requested text,
 * it clicks the matching view on the showing dialog or screen and follows again. At each resting
 * point it prints the activity name and its visible texts, plus the dialog's texts when a dialog
 * is showing.
 */
package com.garbetro.ytsocial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: runs the backend replacement on 127.0.0.1, launches the manifest's launcher activity under
 * Robolectric against it, follows the screens it opens and prints each one with its texts. Optional
 * -Dclick="Text 1,Text 2" clicks the views with those texts in turn, as a user would; with
 * -Drobolectric.graphicsMode=NATIVE -Dshot=screen.png the last screen is also saved as a PNG.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Runs before the application is created, so MyApplication.onCreate reads the base URL
     * properties that this sets.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    @Test
    public void start() throws Exception {
        // Uses the manifest's launcher intent, so the test starts wherever the app itself would
        // start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity screen = follow(open(launch));
        String clicks = System.getProperty("click", "");
        // An empty property means no clicks; otherwise the texts are split on commas and trimmed,
        // so "Buy, Win" clicks "Buy" and then "Win".
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog takes the clicks, since it covers the screen.
            View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
            View view = find(root, text.trim(), true);
            // Falls back to any view with the text when no clickable one matches.
            if (view == null) view = find(root, text.trim(), false);
            System.out.println("== click \"" + text.trim() + "\"" + (view == null ? ": not on this screen" : ""));
            // Stops at the first missing text, so the last screen printed is where the path broke
            // off.
            if (view == null) break;
            view.performClick();
            screen = follow(screen);
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and draw paints the whole view tree
            // into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + shot);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run, opens each activity it starts and prints the screen it rests on. */
    private Activity follow(Activity screen) throws Exception {
        TestBackend.idle(4000);
        // Reads started intents from the current screen; once an intent is opened, the new screen
        // becomes the source, so a chain of redirects is followed to its end.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) { // another app's screen (the Google sign-in stand-in): it answers at once
                // Delivers RESULT_OK with an empty intent to the starting activity, then lets the
                // app react before looking for the next start.
                shadowOf(screen).receiveResult(next, Activity.RESULT_OK, new Intent());
                TestBackend.idle(4000);
                continue;
            }
            screen = open(next);
            TestBackend.idle(4000);
        }
        System.out.println("== screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        return screen;
    }

    private void print(View view, String indent) {
        // Skips views that are invisible or gone, together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children print in layout order at the same indent, so the output is a flat list of
            // texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * Finds a view by its text, a clickable one first; an opened drawer counts as shown although
     * Robolectric never ends its slide.
     */
    private View find(View view, String text, boolean clickable) {
        if (view.getVisibility() == View.GONE) return null;
        // Matches the text or the content description exactly; in the first pass the match must
        // also be clickable.
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) && (view.isClickable() || !clickable)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Searches depth-first, so the first match in layout order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) return found;
            }
        }
        return null;
    }
}
