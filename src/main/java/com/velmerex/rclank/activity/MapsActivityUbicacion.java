package com.velmerex.rclank.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velmerex.rclank.utilis.Permisos;

/**
 * Location screen. The first commit says nothing of its content beyond the location permission
 * that it asks for: it opens titled by its label.
 */
public class MapsActivityUbicacion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Permisos.requestLocationPermissions(this);
    }
}
