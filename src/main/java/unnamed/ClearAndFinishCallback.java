/*
 * Run as an action callback, it drops the shared list of detected faces and then finishes the
 * activity reached through the exit action's outer link.
 */
package unnamed;

import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class ClearAndFinishCallback implements ActionCallback {
    public final MainActivity.ExitListener.ExitAction parentRef;
    public ClearAndFinishCallback(MainActivity.ExitListener.ExitAction ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        // The null check lets this run safely when no detection has stored faces, and the list is
        // emptied before the static reference is cleared.
        if (AppState.detectedFaces != null) {
            AppState.detectedFaces.clear();
            AppState.detectedFaces = null;
        }
        parentRef.outer.activity.finish();
    }
}
