package com.velmerex.rclank.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Profile screen. The first commit says nothing of its
 * content: it opens titled by its label.
 */
public class Perfil extends AppCompatActivity {
}
