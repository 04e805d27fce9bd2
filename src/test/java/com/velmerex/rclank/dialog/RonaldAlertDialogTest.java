/*
 * Builds RonaldAlertDialog through its Builder on a Blog screen and reads the shown dialog back
 * through ShadowDialog. The tests check that each builder setting reaches its view. They also
 * check the layout when no negative text is given and the icon is gone, and which window animation
 * each Animacion value picks.
 */
package com.velmerex.rclank.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmerex.rclank.R;
import com.velmerex.rclank.activity.Blog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RonaldAlertDialogTest {

    /**
     * Only a host for the dialogs; Blog has no content of its own.
     */
    private Activity activity;

    @Before
    public void screen() {
        activity = Robolectric.setupActivity(Blog.class);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsSettingsAndRunsTheListenerBeforeDismissing() {
        // The anonymous listener records here whether the dialog was still showing when it ran.
        final boolean[] showingWhenRun = new boolean[1];
        new RonaldAlertDialog.Builder(activity)
                .setTitle("Aviso")
                .setMessage("plano")
                .setMessageHtml(Html.fromHtml("<b>negrita</b>"))
                .setPositiveBtnText("Si")
                .setNegativeBtnText("No")
                .setBackgroundColor(Color.RED)
                .setNegativeBtnBackground(Color.BLUE)
                .setIcon(R.drawable.ic_add, Icono.Visible)
                .isCancellable(true)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        showingWhenRun[0] = ShadowDialog.getLatestDialog().isShowing();
                    }
                })
                .build();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Aviso", text(dialog, R.id.title));
        // The message shows "negrita", the HTML text without its tags, so the HTML message wins
        // over the plain one.
        assertEquals("negrita", text(dialog, R.id.message));
        assertEquals("No", text(dialog, R.id.negativeBtn));
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.icon).getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) dialog.findViewById(R.id.background).getBackground()).getColor());
        GradientDrawable negative = (GradientDrawable) dialog.findViewById(R.id.negativeBtn).getBackground();
        // The negative button's background is a GradientDrawable whose default color is the color
        // passed in.
        assertEquals(Color.BLUE, negative.getColor().getDefaultColor());

        Button positive = dialog.findViewById(R.id.positiveBtn);
        assertEquals("Si", positive.getText().toString());
        positive.performClick();
        // True means the listener ran while the dialog still showed, and the next check shows it
        // was dismissed afterwards.
        assertTrue(showingWhenRun[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutNegativeTextThePositiveButtonFillsTheRowAndGoneHidesTheIcon() {
        // Only a title and a Gone icon, so every other setting keeps its default.
        new RonaldAlertDialog.Builder(activity).setTitle("Aviso").setIcon(R.drawable.ic_add, Icono.Gone).build();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeBtn).getVisibility());
        // Weight 100 lets the positive button fill the row once the negative button is gone.
        assertEquals(100f, ((LinearLayout.LayoutParams) dialog.findViewById(R.id.positiveBtn).getLayoutParams()).weight, 0f);
        assertEquals(View.GONE, dialog.findViewById(R.id.icon).getVisibility());
        // Without setBackgroundColor the background view is gone; a dialog is not cancellable
        // unless isCancellable(true) is called.
        assertEquals(View.GONE, dialog.findViewById(R.id.background).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void eachAnimationGivesItsWindowAnimation() {
        Animacion[] animations = {Animacion.POP, Animacion.SIDE, Animacion.SLIDE};
        int[] expected = {android.R.style.Animation_Dialog, R.style.SideAnimation,
                android.R.style.Animation_InputMethod};
        // animations[i] belongs to expected[i].
        for (int i = 0; i < animations.length; i++) {
            new RonaldAlertDialog.Builder(activity).setAnimation(animations[i]).build();
            assertEquals(expected[i], windowAnimations());
        }
        // A builder with no animation set must give none of the three window animations.
        new RonaldAlertDialog.Builder(activity).build();
        for (int animation : expected) {
            assertNotEquals(animation, windowAnimations());
        }
    }

    private static int windowAnimations() {
        return ShadowDialog.getLatestDialog().getWindow().getAttributes().windowAnimations;
    }
}
