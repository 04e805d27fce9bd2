/*
 * Glide-backed loader that Album uses to draw thumbnails and previews, cropping each image to fill
 * its ImageView.
 */
package com.velmerex.rclank.utilis.galeria;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velmerex.rclank.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoad implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An AlbumFile is loaded by its path through the String overload, so both overloads share
        // one Glide setup.
        load(imageView, albumFile.getPath());
    }


    @Override
    public void load(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .error(R.drawable.icono)
                .into(imageView);
    }
}
