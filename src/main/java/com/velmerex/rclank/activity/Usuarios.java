package com.velmerex.rclank.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Students screen, from the admin menu. The first commit says nothing of its
 * content: it opens titled by its label.
 */
public class Usuarios extends AppCompatActivity {
}
