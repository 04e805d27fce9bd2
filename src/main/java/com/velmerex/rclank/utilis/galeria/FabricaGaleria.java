/*
 * Builds preconfigured image pickers from the Album library: single() gives a one-image chooser
 * and multiple() a chooser capped at a given count. Each method first builds a dark Widget for the
 * title and bar colours. It then initializes Album with a MediaLoad loader, so thumbnails are
 * drawn through Glide, and only then builds the wrapper. Neither method launches the picker; the
 * caller finishes and starts the returned wrapper.
 */
package com.velmerex.rclank.utilis.galeria;

import android.content.Context;
import android.graphics.Color;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

public class FabricaGaleria{
    private static FabricaGaleria fabricaGaleria;

    public static FabricaGaleria getInstance(){
        return fabricaGaleria == null ? new FabricaGaleria() : fabricaGaleria;
    }

    public ImageSingleWrapper single(Context context){

        Widget widget = Widget.newDarkBuilder(context)
                .title("Galeria")
                .navigationBarColor(Color.BLACK)
                .statusBarColor(Color.GRAY)
                .toolBarColor(Color.parseColor("#ffffff"))
                .build();

        Album.initialize(AlbumConfig.newBuilder(context)
                .setAlbumLoader(new MediaLoad())
                .build());

        // Shows a three-column grid with a camera entry and accepts only one image.
        return Album.image(context)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(widget);

    }
    public ImageMultipleWrapper multiple(Context context, int cantidad){

        Widget widget = Widget.newDarkBuilder(context)
                .title("Galeria")
                .navigationBarColor(Color.parseColor("#FFFFFF"))
                .statusBarColor(Color.GRAY)
                .toolBarColor(Color.parseColor("#1cb2e4"))
                .build();

        Album.initialize(AlbumConfig.newBuilder(context)
                .setAlbumLoader(new MediaLoad())
                .build());

        // selectCount caps the selection; for example, cantidad 4 lets the user tick at most four
        // images.
        return Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .widget(widget)
                .selectCount(cantidad);

    }
}
