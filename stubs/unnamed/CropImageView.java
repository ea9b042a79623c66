package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for the crop library's view, which no registry serves here: it crops the largest
// centred square of the bitmap that it shows.
public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public Bitmap getCroppedBitmap() {
        Bitmap b = ((BitmapDrawable) getDrawable()).getBitmap();
        int side = Math.min(b.getWidth(), b.getHeight());
        return Bitmap.createBitmap(b, (b.getWidth() - side) / 2, (b.getHeight() - side) / 2, side, side);
    }
}
