/*
 * Action callback that asks the preview activity to confirm deletion of whichever pager page is
 * current when the callback runs, not when it was built.
 */
package unnamed;

import com.rasengan.anime.camera.effect.superpower.activities.Activity_PreviewActivity;

public class CurrentPageActionCallback implements ActionCallback {
    public final Activity_PreviewActivity.DeleteClickListener.AdClosedAction parentRef;
    public CurrentPageActionCallback(Activity_PreviewActivity.DeleteClickListener.AdClosedAction ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        parentRef.outer.activity.confirmDelete(parentRef.outer.activity.viewPager.getCurrentItem());
    }
}
