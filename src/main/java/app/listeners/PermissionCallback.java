/*
 * Callback receiving a permission request's code, requested permissions and grant results.
 */
package app.listeners;

public interface PermissionCallback {

    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);

}
