/*
 * Icon choices; any value but Visible hides the icon and the header background.
 */
package com.velmerex.rclank.dialog;

public enum  Icono {Visible,Gone}
