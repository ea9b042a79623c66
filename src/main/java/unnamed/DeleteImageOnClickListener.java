/*
 * Dialog click handler that deletes the image file at a fixed list position, removes that entry
 * from the shared static path list, finishes the activity, wakes any thread waiting on the pager's
 * monitor and refreshes the pager adapter.
 */
package unnamed;

import android.content.DialogInterface;

import com.rasengan.anime.camera.effect.superpower.activities.Activity_PreviewActivity;

import java.io.File;

public class DeleteImageOnClickListener implements DialogInterface.OnClickListener {
    public final Activity_PreviewActivity activity;
    public final int position;
    public DeleteImageOnClickListener(Activity_PreviewActivity act, int pos) {
        activity = act;
        position = pos;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            new File(activity.toFilePath(Activity_PreviewActivity.imagePaths.get(position))).delete();
            // The file is deleted before the entry is removed, because the path is read from the
            // entry at this position.
            Activity_PreviewActivity.imagePaths.remove(position);
            activity.finish();
            // notify must be called while holding the pager's monitor, or it throws
            // IllegalMonitorStateException.
            synchronized (activity.viewPager) {
                activity.viewPager.notify();
            }
            activity.viewPager.getAdapter().notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
