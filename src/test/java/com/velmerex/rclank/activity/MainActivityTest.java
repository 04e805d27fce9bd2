/*
 * Drives MainActivity under Robolectric against a Firebase database that each test seeds. The
 * tests cover the drawer header, plan sync, admin menu, carousel, permission notice, outgoing
 * links, logout, back handling and two helper methods. Every test starts from the same database
 * contents and session written in session(). Screens opened through start() are paused after the
 * test. Started intents are read one at a time from the shadow activity, oldest first, so each
 * test pops them in the order its clicks fired them. Helpers press buttons by their text, wait on
 * the main looper for background work, and read the stored token back with a single-value
 * listener.
 */
package com.velmerex.rclank.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookActivity;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velmerex.rclank.R;
import com.velmerex.rclank.adapter.MyPagerBanner;
import com.velmerex.rclank.utilis.Preferencias;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The jobs of the main screen, run as the app joins itself. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The five permissions granted before each test; permissionsNoticeShowsOnlyWhileOneIsMissing
     * expects the screen to request exactly this many at once.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};

    /**
     * The default database instance is shared by every test, which is why session() wipes it
     * before writing.
     */
    private final FirebaseDatabase db = FirebaseDatabase.getInstance();
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    private Preferencias preferencias;

    /** The database's data and the session that a sign-in leaves. */
    @Before
    public void session() {
        // Writing null at the root deletes every path, so a token blanked or a plan changed by an
        // earlier test does not carry over.
        db.getReference("").setValue(null);
        db.getReference("carrusel/0").setValue("img0");
        db.getReference("carrusel/1").setValue("img1");
        // Plan "pro" for uid u1; the start tests read the synced plan back through
        // Preferencias.getTipoDeUsuario.
        db.getReference("users/u1/tipoUsuario").setValue("pro");
        db.getReference("users/u1/token").setValue("t1");
        // Holds two mails joined by '/'; the session mail b@y matches the second, which the admin
        // test expects to show the admin entry, while c@z leaves it hidden.
        db.getReference("configuraciones/adm").setValue("a@x/b@y");
        preferencias = new Preferencias(RuntimeEnvironment.getApplication());
        preferencias.setUserUid("u1");
        preferencias.setUserName("Ana");
        preferencias.setUserMail("b@y");
        // Sign-in type 2 is the email case in the logout tests, 1 the Facebook case and 0 an
        // unknown type.
        preferencias.setTipoInicioSesion(2);
        // With all five granted, the permissions notice stays hidden unless a test denies one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Pausing stops each screen's carousel timer. */
    @After
    public void pause() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause();
        }
    }

    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs work the
     * screen posted, such as database callbacks, before the activity is handed back.
     */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Polls every 50 ms and idles the main looper each time so work posted from background threads
     * (image loads, carousel ticks) can run. It returns quietly on timeout, so callers assert
     * afterwards; 5000 ms allows about 100 polls.
     */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * findViewsWithText matches any view whose text contains the words, ignoring case. Only the
     * first Button found is clicked, so drawer entries with the same words are skipped; the test
     * fails if no button matches.
     */
    private static void press(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        fail("no button " + text);
    }

    /**
     * Pops the oldest started intent not yet read, so each call consumes one; null means nothing
     * further was started.
     */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * True when any log line under the tag equals the message exactly; used to see the analytics
     * event and the auth sign-out.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks a button by id in the newest dialog, the layout with positiveBtn and negativeBtn that
     * the logout and exit confirmations show.
     */
    private static void clickDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * The header photo loads asynchronously, so the test waits up to 5 s. With no photo URL in the
     * session, the photo ends as the icono drawable.
     */
    @Test
    public void startShowsDrawerToolbarAndHeader() throws InterruptedException {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_menu, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.tv_menu_nombre)).getText().toString());
        final ImageView photo = activity.findViewById(R.id.iv_menu_perfil);
        waitFor(() -> photo.getDrawable() != null, 5000);
        assertEquals(R.drawable.icono, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    /**
     * Stored "free" with server "gold" stays "free", so only free or pro are copied; then "pro"
     * and "free" overwrite it in both directions, each read by a fresh screen.
     */
    @Test
    public void planSyncStoresFreeOrProAndLeavesOtherValues() {
        preferencias.setTipoDeUsuario("free");
        db.getReference("users/u1/tipoUsuario").setValue("gold");
        start();
        assertEquals("free", preferencias.getTipoDeUsuario());
        db.getReference("users/u1/tipoUsuario").setValue("pro");
        start();
        assertEquals("pro", preferencias.getTipoDeUsuario());
        db.getReference("users/u1/tipoUsuario").setValue("free");
        start();
        assertEquals("free", preferencias.getTipoDeUsuario());
    }

    /**
     * Menu items 1 and 2 open BlogCrear and Usuarios; the negative button only closes the menu. A
     * fresh screen with a mail not in the list hides the entry as GONE.
     */
    @Test
    public void adminEntryShowsForListedMailAndOpensMenu() {
        MainActivity activity = start();
        View entry = activity.findViewById(R.id.nav_mis_pedidos);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Menú Adm", shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(1);
        assertOpens(BlogCrear.class, next(activity));
        entry.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertOpens(Usuarios.class, next(activity));
        entry.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog button posts its dismissal, so the looper must idle before isShowing is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Both earlier intents were already popped, so null proves the cancel started no screen.
        assertNull(next(activity));

        preferencias.setUserMail("c@z");
        assertEquals(View.GONE, start().findViewById(R.id.nav_mis_pedidos).getVisibility());
    }

    /**
     * Two carrusel entries give two pages and two indicator dots; page 1 showing "img1" shows the
     * pages follow the index order.
     */
    @Test
    public void carouselShowsTheImagesInOrder() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_imagenes_login);
        MyPagerBanner adapter = (MyPagerBanner) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        View page = (View) adapter.instantiateItem(new FrameLayout(activity), 1);
        assertEquals("img1", ((TextView) page.findViewById(R.id.tv_login)).getText().toString());
        ViewPagerIndicator indicator = activity.findViewById(R.id.view_pager_indicator_login);
        assertEquals(2, indicator.getChildCount());
    }

    @Test
    public void carouselTimerPagesWrapsAndStopsOnPause() throws InterruptedException {
        // Built here rather than through start() because the test pauses this screen itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        final ViewPager pager = controller.get().findViewById(R.id.vp_imagenes_login);
        // With two pages, reaching page 1 and then returning to 0 shows the timer wraps from the
        // last page to the first.
        waitFor(() -> pager.getCurrentItem() == 1, 7000);
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> pager.getCurrentItem() == 0, 7000);
        assertEquals(0, pager.getCurrentItem());

        controller.pause();
        // Six seconds with no page change after pause shows the timer stopped.
        waitFor(() -> pager.getCurrentItem() == 1, 6000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void permissionsNoticeShowsOnlyWhileOneIsMissing() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Denying one permission makes a new screen show the notice and request all five at once,
        // not only the missing one.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.VIBRATE);
        MainActivity activity = start();
        assertEquals("Permisos necesarios", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void headerPlanButtonOpensWhatsAppOrShowsToast() {
        MainActivity activity = start();
        View plan = activity.findViewById(R.id.iv_menu_plan);
        plan.performClick();
        assertViews("https://api.whatsapp.com/send?phone=59170000000&text=Hola%20RC%20MC%20LANK%20", next(activity));

        // Until now the shadow app resolved any intent. With checkActivities(true) and no handler
        // registered, starting the link fails, and the test expects the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        plan.performClick();
        assertEquals("Función no disponible versión de Android incompatible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerEntriesOpenTheirScreens() {
        MainActivity activity = start();
        activity.findViewById(R.id.nav_perfil).performClick();
        assertOpens(Perfil.class, next(activity));
        activity.findViewById(R.id.nav_mis_ubicacion).performClick();
        assertOpens(MapsActivityUbicacion.class, next(activity));
        activity.findViewById(R.id.nav_mis_blog).performClick();
        assertOpens(Blog.class, next(activity));
    }

    @Test
    public void shareLogsEventAndOpensChooser() {
        MainActivity activity = start();
        activity.findViewById(R.id.nav_contactar).performClick();
        assertTrue(logged("FirebaseAnalytics", "share item_id=compartirApp"));
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.velmerex.rclank"));
    }

    /**
     * Sets the sign-in type before start() so the new screen reads it, then opens logout from the
     * drawer and confirms it.
     */
    private MainActivity logoutConfirmed(int tipo) {
        preferencias.setTipoInicioSesion(tipo);
        MainActivity activity = start();
        activity.findViewById(R.id.nav_cerrarSesion).performClick();
        clickDialog(R.id.positiveBtn);
        return activity;
    }

    /**
     * Flags are compared exactly: CLEAR_TASK with NEW_TASK starts the login screen in a fresh
     * task, and any extra flag fails the check.
     */
    private static void assertLogin(Intent intent) {
        assertOpens(LoginActivity.class, intent);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void logoutByEmailClearsTokenAndSession() {
        // Email logout blanks the stored token, shows the toast, clears the uid, opens login and
        // dismisses the confirmation.
        MainActivity activity = logoutConfirmed(2);
        assertEquals("", token());
        assertEquals("Se ha cerrado la sesión.", ShadowToast.getTextOfLatestToast());
        assertEquals("", preferencias.getUserUid());
        assertLogin(next(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutByFacebookSignsOutAndClearsSession() {
        // The login intent comes first and FacebookActivity second; next() pops in start order, so
        // swapping these checks fails.
        MainActivity activity = logoutConfirmed(1);
        assertEquals("", token());
        assertEquals("", preferencias.getUserUid());
        assertLogin(next(activity));
        assertOpens(FacebookActivity.class, next(activity));
        assertTrue(logged("FirebaseAuth", "signOut"));
    }

    @Test
    public void logoutOfUnknownTypeOrCancelledLeavesSession() {
        // An unknown type still blanks the token but opens nothing and keeps the session.
        MainActivity activity = logoutConfirmed(0);
        assertEquals("", token());
        assertNull(next(activity));
        assertEquals("u1", preferencias.getUserUid());

        // The token is restored so the cancelled logout can be shown to leave it untouched.
        db.getReference("users/u1/token").setValue("t1");
        activity.findViewById(R.id.nav_cerrarSesion).performClick();
        clickDialog(R.id.negativeBtn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("t1", token());
    }

    /**
     * Reads the token once. The listener only fires when the looper idles, so the array lets the
     * anonymous listener hand back its value. The result is null when the path holds nothing.
     */
    private String token() {
        final String[] token = new String[1];
        db.getReference("users/u1/token").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        token[0] = snapshot.getValue(String.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(getMainLooper()).idle();
        return token[0];
    }

    @Test
    public void backClosesDrawerThenAsksToExit() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, but back closes it with one, so the loop steps
        // 16 ms frames up to 60 times, about one second.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // the frame that draws the closing drawer
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; the screen must not finish.
        assertFalse(activity.isFinishing());

        // With the drawer shut, back shows the exit confirmation, and its positive button finishes
        // the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¿Desea salir de RC LANK?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        clickDialog(R.id.positiveBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainButtonsOpenTheirScreensAndLinks() {
        MainActivity activity = start();
        // Each press must start exactly one intent, which the following next() pops.
        press(activity, "Reservar");
        assertOpens(RealizarReserva.class, next(activity));
        press(activity, "Ubicación");
        assertOpens(MapsActivityUbicacion.class, next(activity));
        press(activity, "Blog");
        assertOpens(Blog.class, next(activity));
        press(activity, "WhatsApp");
        assertViews("https://api.whatsapp.com/send?phone=59170000000&text=Hola%20RC%20LANK", next(activity));
        press(activity, "Facebook");
        assertViews(MainActivity.FACEBOOK_URL, next(activity));
        press(activity, "Instagram");
        // The Instagram button targets the app's package rather than a web page.
        assertEquals("com.instagram.android", next(activity).getPackage());

        press(activity, "Videos");
        // Videos shows a custom toast view, so its text is read from tv_toast_titulo.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Pronto!", ((TextView) toast.findViewById(R.id.tv_toast_titulo)).getText().toString());
    }

    @Test
    public void instagramFallsBackToTheWebWithoutTheApp() {
        MainActivity activity = start();
        // A browser opens the web page; checkActivities refuses what nothing handles, the app.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/examplebusiness/")), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(activity, "Instagram");
        Intent web = next(activity);
        assertViews("https://www.instagram.com/examplebusiness/", web);
        // With no package set, the system picks the handler, which here is the registered browser.
        assertNull(web.getPackage());
    }

    /**
     * Installs com.facebook.katana with the given version code; a later call for the same package
     * replaces it.
     */
    private static void installFacebook(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void facebookPageUrlFollowsTheInstalledApp() {
        MainActivity activity = start();
        // With no Facebook app installed, the plain web URL is returned.
        assertEquals(MainActivity.FACEBOOK_URL, activity.getFacebookPageURL(activity));
        // 3002849 and 3002850 sit on either side of the switch: the lower gives a page link by id,
        // the higher a facewebmodal link wrapping the web URL.
        installFacebook(3002849);
        assertEquals("fb://page/" + MainActivity.FACEBOOK_PAGE_ID, activity.getFacebookPageURL(activity));
        installFacebook(3002850);
        assertEquals("fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL, activity.getFacebookPageURL(activity));
    }

    @Test
    public void daysBetweenDatesTruncateTowardZero() {
        MainActivity activity = start();
        // 36 h is 129,600,000 ms, one and a half days.
        long hours36 = 36L * 60 * 60 * 1000;
        assertEquals(1, activity.numeroDiasEntreDosFechas(new Date(0), new Date(hours36)));
        // Reversed dates give -1, not -2, so the division truncates toward zero rather than
        // flooring.
        assertEquals(-1, activity.numeroDiasEntreDosFechas(new Date(hours36), new Date(0)));
    }
}
