/*
 * Checks that FabricaGaleria's single and multiple pickers start the Album library's AlbumActivity
 * with their choice mode and limit, and that the album config uses MediaLoad. It also checks that
 * MediaLoad shows icono when a thumbnail path cannot be loaded.
 */
package com.velmerex.rclank.utilis.galeria;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velmerex.rclank.R;
import com.velmerex.rclank.activity.Blog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabricaGaleriaTest {

    @Test
    public void singleAndMultipleStartTheAlbumScreenWithMediaLoad() {
        Activity activity = Robolectric.setupActivity(Blog.class);
        // start() launches the album screen, so the shadow activity holds it as the next started
        // intent.
        FabricaGaleria.getInstance().single(activity).start();
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(Album.MODE_SINGLE, single.getIntExtra(Album.KEY_INPUT_CHOICE_MODE, -1));
        // By the time a picker has started, the album config's loader is a MediaLoad.
        assertTrue(Album.getAlbumConfig().getAlbumLoader() instanceof MediaLoad);

        FabricaGaleria.getInstance().multiple(activity, 4).start();
        Intent multiple = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), multiple.getComponent().getClassName());
        assertEquals(Album.MODE_MULTIPLE, multiple.getIntExtra(Album.KEY_INPUT_CHOICE_MODE, -1));
        // The limit of 4 passes through as KEY_INPUT_LIMIT_COUNT.
        assertEquals(4, multiple.getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, -1));
    }

    @Test
    public void aThumbnailThatFailsShowsIcono() throws InterruptedException {
        ImageView thumbnail = new ImageView(Robolectric.setupActivity(Blog.class));
        // Gives the thumbnail a definite 48 by 48 size before loading.
        thumbnail.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        AlbumFile file = new AlbumFile();
        // A path with no file behind it, so the load fails.
        file.setPath("/missing.jpg");
        new MediaLoad().load(thumbnail, file);
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so the failure posted
        // from the loading thread can set the drawable.
        for (int wait = 0; wait < 100 && thumbnail.getDrawable() == null; wait++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(ImageView.ScaleType.CENTER_CROP, thumbnail.getScaleType());
        // A failed load still uses center crop and shows the icono drawable.
        assertEquals(R.drawable.icono, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }
}
