/*
 * Handles a tap on a thumbnail in the main screen's effect list. A tap on the position already
 * selected does nothing. Otherwise it resets the activity, scrolls so that a neighbour of an edge
 * item comes into view, records the new selection, and runs a background task. That task applies
 * the chosen effect and shows either the unchanged preview or a filtered copy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class ThumbnailClickListener implements View.OnClickListener {
    public final MainActivity.ThumbnailAdapter parentRef;
    public final int position;
    public ThumbnailClickListener(MainActivity.ThumbnailAdapter ref, int pos) {
        parentRef = ref;
        position = pos;
    }
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        // Comparing with the shared selected index keeps a repeat tap from processing the same
        // effect again.
        if (position != AppState.selectedIndex) {
            parentRef.activity.resetState();

            // Scroll so that the neighbour of an item at the edge of the list becomes visible
            int s = parentRef.activity.layoutHelper.findFirstVisibleItemPosition();
            int e = parentRef.activity.layoutHelper.findLastVisibleItemPosition();
            // ++s and --e change s and e in place, so each test matches the edge item or the one
            // next to it. For example, with items 3 to 8 visible, a tap on 4 scrolls to 3 and a
            // tap on 7 scrolls to 8.
            if (position == s || position == ++s) {
                // Position 0 has no item before it, so there is nothing to scroll to.
                if (position != 0) {
                    parentRef.activity.thumbnailList.scrollToPosition(position - 1);
                }
            } else if (position == e || position == --e) {
                parentRef.activity.thumbnailList.scrollToPosition(position + 1);
            }
            AppState.selectedIndex = position;
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

                public Bitmap result;

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    CommonUtils.showProgress(parentRef.activity);
                }

                @Override
                public Void doInBackground(Void... params) {
                    // The effect is applied for every position, including 0, before the bitmap
                    // branch.
                    parentRef.activity.applyEffect(parentRef.activity.effects[position]);

                    // Position 0 shows the preview bitmap as it is and marks it as not scaled.
                    if (position == 0) {
                        if (parentRef.activity.previewBitmap != null) {
                            parentRef.activity.scaled = false;
                            result = parentRef.activity.previewBitmap;
                        }
                    } else {
                        if (parentRef.activity.previewBitmap != null) {
                            parentRef.activity.scaled = true;
                            int w = parentRef.activity.previewBitmap.getWidth();
                            // An odd width is rounded down to an even one, for example 1081
                            // becomes 1080, while 1080 stays 1080; the height is kept.
                            w = (w % 2) == 0 ? w : w - 1;
                            // The rescaled bitmap replaces previewBitmap itself, so later
                            // selections start from the even-width copy.
                            parentRef.activity.previewBitmap = Bitmap.createScaledBitmap(parentRef.activity.previewBitmap, w, parentRef.activity.previewBitmap.getHeight(), true);
                            result = parentRef.activity.filterHelper.process(parentRef.activity.previewBitmap, false);
                        }
                    }
                    return null;
                }
                @Override
                public void onPostExecute(Void params) {
                    super.onPostExecute(params);
                    // result stays null when previewBitmap was null, and that clears the image view.
                    parentRef.activity.imageView.setImageBitmap(result);
                    // Rebinds every thumbnail now that the selection has changed.
                    parentRef.notifyDataSetChanged();
                    CommonUtils.hideProgress();
                }
            };
            task.execute();
        }
    }
}
