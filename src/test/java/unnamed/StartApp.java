/*
 * Finds the launch intent through the package manager, loads its activity class by name and sets
 * it up fully. It then walks the decor view tree depth first, indenting each level by two more
 * spaces.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * The start, not a test: starts the manifest's MAIN/LAUNCHER activity under Robolectric and prints
 * each visible view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // launch is null when the manifest declares no launcher activity, so this line throws in
        // that case.
        Class<?> main = Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main.asSubclass(Activity.class), launch).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        // Skips an invisible or gone view together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print a blank in place of the name.
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        // The instanceof check in the loop condition keeps plain views out of the casts, so the
        // loop never runs for them.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
