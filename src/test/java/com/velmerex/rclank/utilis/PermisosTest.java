/*
 * Checks Permisos.validatePermissions on grant-result arrays: all granted gives true, and a denial
 * gives false.
 */
package com.velmerex.rclank.utilis;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmerex.rclank.activity.Blog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermisosTest {

    @Test
    public void validatePermissionsStopsAtTheFirstDenial() {
        // Built on a Blog screen only because Permisos takes an activity.
        Permisos permisos = new Permisos(Robolectric.setupActivity(Blog.class));
        int g = PERMISSION_GRANTED;
        // Five grants, one for each permission, give true.
        assertTrue(permisos.validatePermissions(new int[] {g, g, g, g, g}));
        // Shorter than the five permissions: only stopping at the denial keeps it in bounds.
        assertFalse(permisos.validatePermissions(new int[] {g, PERMISSION_DENIED}));
    }
}
