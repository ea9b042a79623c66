package unnamed;

// Face detector stand-in: no registry serves the real one.
public class ImageFrame {
    public Object imageData;
    public android.graphics.Bitmap bitmap;
    public final Metadata metadata = new Metadata();
    public ImageFrame(Object data) {
        imageData = data;
    }
    public static class Metadata {
        public int width;
        public int height;
    }
}
