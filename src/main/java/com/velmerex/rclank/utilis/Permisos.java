/*
 * Checks and requests runtime permissions for an Activity passed to the constructor. verificar
 * reports whether all five permissions are granted, and solicitarPermisos asks for all five
 * together if any is missing. validatePermissions reads the grant results that come back under
 * request code 3. A static helper does the same check-then-request for the two location
 * permissions. The class also extends Activity; onRequestPermissionsResult and openSettings act on
 * this instance, not on the wrapped activity.
 */
package com.velmerex.rclank.utilis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public class Permisos extends Activity {

    /**
     * Order matters: solicitarPermisos reads indexes 0 to 4 directly, and validatePermissions
     * pairs grantResults with this array by index.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};
    public static final int MULTIPLE_PERMISSIONS_REQUEST_CODE = 3;
    private Activity activity;

    public static int getMultiplePermissionsRequestCode() {

        return MULTIPLE_PERMISSIONS_REQUEST_CODE;
    }

    public Permisos(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false at the first denied permission; res becomes true only once every check in the
     * loop has passed.
     */
    public boolean verificar() {
        boolean res = false;
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED)
                res = true;
            else
                return false;

        }
        return res;
    }

    public void solicitarPermisos() {
        // One missing permission is enough to request the whole array again, including the ones
        // already granted.
        if (ActivityCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissions[2]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissions[3]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissions[4]) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, permissions, MULTIPLE_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * grantResults must have at least five entries in the same order as permissions. For example,
     * {0, -1, 0, 0, 0} stops at index 1 and returns false, since PERMISSION_GRANTED is 0 and
     * PERMISSION_DENIED is -1.
     */
    public boolean validatePermissions(int[] grantResults) {

        boolean allPermissionsGranted = true;

        for (int i = 0; i < permissions.length; i++) {

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                allPermissionsGranted = false;
                break;
            }
        }

        return allPermissionsGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 1000 with its first result granted ends here and skips the
        // multiple-permission handling.
        if (requestCode == 1000 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == MULTIPLE_PERMISSIONS_REQUEST_CODE) {
            boolean allowed = validatePermissions(grantResults);
            if (!allowed) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    public static void requestLocationPermissions(Context context)
    {
        // After the loop this holds the first non-granted result, or the coarse-location result
        // when both are granted. If fine location is denied, the loop breaks and coarse is never
        // checked.
        int permissionState = 0;
        for(int i = 0; i < locationPermissions.length; i++)
        {
            permissionState = ActivityCompat.checkSelfPermission(context, locationPermissions[i]);
            if(permissionState != PackageManager.PERMISSION_GRANTED)
            {
                break;
            }
        }
        if(permissionState != PackageManager.PERMISSION_GRANTED)
        {
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            ActivityCompat.requestPermissions(activity, locationPermissions, MULTIPLE_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Opens the system app-details screen for this instance's package, using request code
     * REQUEST_PERMISSION_SETTING.
     */
    private void openSettings()
    {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    private static final int REQUEST_PERMISSION_SETTING = 159;
}
