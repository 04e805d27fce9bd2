/*
 * Public mutable statics that act as app-wide shared values; pais starts empty and URL_LIVESTREAM
 * null.
 */
package com.velmerex.rclank.utilis;

public class PasoDeParametros {
    public static String URL_YOUTUBE = "RB8zEy_S9i4";
    public static String URL_LIVESTREAM;
    public static String pais="";
}
