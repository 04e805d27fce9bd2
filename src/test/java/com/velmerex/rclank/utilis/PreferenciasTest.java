/*
 * Writes session values through Preferencias and checks they land in the private SharedPreferences
 * file "Datos" and read back. It then checks that borrarPreferencias empties the file, so each
 * getter returns its default.
 */
package com.velmerex.rclank.utilis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasTest {

    @Test
    public void storesInDatosAndClearsBackToDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        Preferencias preferencias = new Preferencias(context);
        preferencias.setUserUid("u1");
        preferencias.setUserMail("a@x");
        preferencias.setTipoInicioSesion(2);
        preferencias.setIniciarSesion(true);
        preferencias.setnoti(false);
        // Opens the same file directly, so uid is checked under its raw key and not only through
        // the getter.
        SharedPreferences datos = context.getSharedPreferences("Datos", Context.MODE_PRIVATE);
        assertEquals("u1", datos.getString("uid", null));
        assertEquals("a@x", preferencias.getUserMail());
        assertEquals(2, preferencias.getTipoInicioSesion());
        assertTrue(preferencias.getIniciarSesion());
        assertFalse(preferencias.getnoti());

        preferencias.borrarPreferencias();
        // The file is left with no keys at all, so every getter falls back to its default.
        assertTrue(datos.getAll().isEmpty());
        assertEquals("", preferencias.getUserUid());
        assertEquals(0, preferencias.getTipoInicioSesion());
        assertFalse(preferencias.getIniciarSesion());
        // Notifications default to on, which is why the test set them off before clearing.
        assertTrue(preferencias.getnoti());
    }
}
