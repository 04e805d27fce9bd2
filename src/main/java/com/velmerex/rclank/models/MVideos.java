/*
 * Plain data holder for a video entry with five strings, filled by the five-argument constructor
 * or left null by the empty one. Only fecha and nombre have setters, so url, serie and descripcion
 * are fixed after construction.
 */
package com.velmerex.rclank.models;

public class MVideos {
    String fecha,nombre,serie,descripcion, url;

    public MVideos() {
    }

    public MVideos(String fecha, String nombre,String serie, String descripcion, String url) {
        this.fecha = fecha;
        this.nombre = nombre;
        this.serie = serie;
        this.descripcion = descripcion;
        this.url = url;
    }


    public String getUrl() {
        return url;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNombre() {
        return nombre;
    }

    public String getSerie() {
        return serie;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
