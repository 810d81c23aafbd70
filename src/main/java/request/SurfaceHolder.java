package request;

/**
 * Holds the HTTP call whose answer is handed on (camera.AsyncTask2 kinds 6 and 7).
 */
public class SurfaceHolder {
    public Object call;
}
