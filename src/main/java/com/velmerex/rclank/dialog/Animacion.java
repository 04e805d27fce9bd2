/*
 * Animation choices that RonaldAlertDialog.Builder maps to a dialog theme.
 */
package com.velmerex.rclank.dialog;

public enum  Animacion {POP,SIDE,SLIDE}
