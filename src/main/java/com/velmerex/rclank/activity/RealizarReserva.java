package com.velmerex.rclank.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Booking screen. The first commit says nothing of its
 * content: it opens titled by its label.
 */
public class RealizarReserva extends AppCompatActivity {
}
