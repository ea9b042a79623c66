/*
 * Action callback that, when run, refreshes the home activity reached through two outer links of
 * the ad-closed action it was built with.
 */
package unnamed;

import com.rasengan.anime.camera.effect.superpower.activities.HomeActivity;

public class HomeRefreshCallback implements ActionCallback {
    public final HomeActivity.RefreshClickListener.AdHandler.AdClosedAction parentRef;
    public HomeRefreshCallback(HomeActivity.RefreshClickListener.AdHandler.AdClosedAction ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        parentRef.outer.outer.activity.refreshHome();
    }
}
