// Stand-in for CameraX's FutureCallback under its minified name (onSuccess, p = onFailure), used by VariantHolder.
package c0;

public interface c_2 {
    void onSuccess(Object result);

    void p(Throwable throwable);
}
