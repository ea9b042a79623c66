/*
 * Action callback that shows a custom dialog with two buttons, inflated from a layout. The yes
 * button opens the app's store page, found by package name, in a new task and then dismisses the
 * dialog. The no button only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class RateAppDialogCallback implements ActionCallback {
    public final MainActivity.SaveListener parentRef;
    public RateAppDialogCallback(MainActivity.SaveListener ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentRef.activity);
        // The content view is used only as the parent for layout parameters; attachToRoot is
        // false, so the dialog view is not added to it.
        ViewGroup viewGroup = parentRef.activity.findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(parentRef.activity.getApplicationContext()).inflate(R.layout.dialog_saved, viewGroup, false);
        Button yes = dialogView.findViewById(R.id.dialog_rate);
        Button no = dialogView.findViewById(R.id.dialog_ratedis);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The title is removed and the window background made transparent before show, so the
        // custom layout's own background is what appears.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Listeners are set after show. This still works because the buttons belong to the
        // inflated view the dialog already holds, and each captures the final dialog so it can
        // dismiss it.
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = parentRef.activity.getApplicationContext().getPackageName();
                try {
                    // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // needed to start an activity from it.
                    parentRef.activity.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + url))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException exception) {
                }
                // If no activity can handle the link, the exception is swallowed and the dialog
                // still closes.
                alertDialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
