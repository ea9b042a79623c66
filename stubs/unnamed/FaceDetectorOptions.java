package unnamed;

// Face detector stand-in: no registry serves the real one.
public class FaceDetectorOptions {
    public int mode;
    public int landmarkType;
    public int classificationType;
    public boolean prominentFaceOnly;
    public boolean trackingEnabled;
    public float minFaceSize;
}
