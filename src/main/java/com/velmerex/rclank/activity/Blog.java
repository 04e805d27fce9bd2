package com.velmerex.rclank.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Blog screen. The first commit says nothing of its
 * content: it opens titled by its label.
 */
public class Blog extends AppCompatActivity {
}
