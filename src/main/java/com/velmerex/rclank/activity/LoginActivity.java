package com.velmerex.rclank.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sign-in screen, where logout leads. The first commit says nothing of its
 * content: it opens titled by its label.
 */
public class LoginActivity extends AppCompatActivity {
}
