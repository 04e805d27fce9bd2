/*
 * Opens each screen under Robolectric, checking that its title comes from its label and that the
 * location screen asks for fine and coarse location when it is created.
 */
package com.velmerex.rclank.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenOpensUnderItsLabel() {
        Class<?>[] screens = {LoginActivity.class, MapsActivityUbicacion.class, Blog.class, Perfil.class,
                BlogCrear.class, Usuarios.class, RealizarReserva.class};
        String[] labels = {"Iniciar sesión", "Ubicación", "Blog", "Perfil", "Crear blog", "Alumnos", "Reservar"};
        // labels[i] belongs to screens[i], so both arrays must keep the same order and length.
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(labels[i], screen.getTitle().toString());
        }
    }

    @Test
    public void locationScreenAsksForLocation() {
        MapsActivityUbicacion screen = Robolectric.setupActivity(MapsActivityUbicacion.class);
        // assertArrayEquals compares by position, so fine must come before coarse.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }
}
