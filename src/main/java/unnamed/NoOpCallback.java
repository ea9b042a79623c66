/*
 * Action callback whose run does nothing; the constructor argument is ignored.
 */
package unnamed;

import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class NoOpCallback implements ActionCallback {
    public NoOpCallback(MainActivity.AdShowListener ref) {
    }
    @Override
    public void run() {
        //Do nothing
    }
}
