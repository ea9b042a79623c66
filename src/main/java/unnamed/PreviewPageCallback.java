/*
 * Action callback that asks the preview activity to preview the page the pager shows at the moment
 * the callback runs.
 */
package unnamed;

import com.rasengan.anime.camera.effect.superpower.activities.Activity_PreviewActivity;

public class PreviewPageCallback implements ActionCallback {
    public final Activity_PreviewActivity.PreviewClickListener.AdClosedAction parentRef;
    public PreviewPageCallback(Activity_PreviewActivity.PreviewClickListener.AdClosedAction ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        parentRef.outer.activity.previewPage(parentRef.outer.activity.viewPager.getCurrentItem());
    }
}
