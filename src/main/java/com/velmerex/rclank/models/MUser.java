/*
 * Plain data holder for a user record. Ten strings are set through the full constructor or left at
 * their defaults by the empty one, and are read through getters; only tipoUsuario also has a
 * setter.
 */
package com.velmerex.rclank.models;

public class MUser {

    /**
     * nombre starts as an empty string and tipo as "ANDROID"; every other field starts null under
     * the empty constructor.
     */
    String nombre = "",email,foto,fecha,telefono,token,tipo = "ANDROID",uid,tipoUsuario,version;


    public MUser() {

    }

    /**
     * Parameter order differs from field order, so callers must match this signature; versionApp
     * is stored in version.
     */
    public MUser(String token,String tipo, String uid, String nombre,String email, String foto, String telefono, String tipoUsuario,String fecha,String versionApp) {
        this.foto = foto;
        this.email = email;
        this.nombre = nombre;
        this.token = token;
        this.tipo = tipo;
        this.uid = uid;
        this.telefono = telefono;
        this.tipoUsuario = tipoUsuario;
        this.fecha = fecha;
        this.version = versionApp;

    }

    public String getToken() {
        return token;
    }

    public String getTipo() {
        return tipo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getFoto() {
        return foto;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getVersion() {
        return version;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public String getFecha() {
        return fecha;
    }
}
