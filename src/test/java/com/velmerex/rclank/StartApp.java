package com.velmerex.rclank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velmerex.rclank.utilis.Preferencias;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host does, the README's start command: not a test. The stand-in database
 * holds the JSON file named by -Dfirebase.database (stubs/sample-database.json when none is given),
 * Preferencias the session that a sign-in leaves (-Duid, -Dnombre, -Dmail, -Dfoto), and the
 * manifest's launcher activity opens. Its screen is drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("firebase.database") == null) {
            System.setProperty("firebase.database", "stubs/sample-database.json");
        }
        Context context = RuntimeEnvironment.getApplication();
        Preferencias preferencias = new Preferencias(context);
        preferencias.setUserUid(System.getProperty("uid", "u1"));
        preferencias.setUserName(System.getProperty("nombre", "Ana Rojas"));
        preferencias.setUserMail(System.getProperty("mail", "ana@example.com"));
        preferencias.setUserImgUrl(System.getProperty("foto", ""));

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Plan: " + preferencias.getTipoDeUsuario());
        System.out.println("Admin entry shown: "
                + (activity.findViewById(R.id.nav_mis_pedidos).getVisibility() == View.VISIBLE));
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
