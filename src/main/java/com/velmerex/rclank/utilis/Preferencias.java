/*
 * Wraps the app-private SharedPreferences file "Datos" with typed getters and setters. It stores
 * session state, user profile fields, login type, a date, a video title, user type and a
 * notification flag. Every setter uses apply(), so writes reach disk asynchronously but later
 * getters on the same preferences see them at once. Getters return a default when a key is absent:
 * false, an empty string, 0, or true for noti.
 */
package com.velmerex.rclank.utilis;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferencias {
    private SharedPreferences sharedPreferences;

    public Preferencias(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Datos", Context.MODE_PRIVATE);
    }

    public boolean getIniciarSesion(){
        return  sharedPreferences.getBoolean("iniciarSesion",false);
    }
    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws NullPointerException.
     */
    public void setIniciarSesion(Boolean iniciarSesion){
         sharedPreferences.edit().putBoolean("iniciarSesion",iniciarSesion).apply();
    }


    /**
     * Each setter and its getter must use the same key string; a mismatch silently returns the
     * empty default.
     */
    public void setUserUid(String uid){
        this.sharedPreferences.edit().putString("uid",uid).apply();
     }
    public void setUserLastName(String lastname){
        this.sharedPreferences.edit().putString("lastname",lastname).apply();
     }
     public void setUserPhone(String phone){
        this.sharedPreferences.edit().putString("phone",phone).apply();
     }
     public void setUserMail(String mail){
        this.sharedPreferences.edit().putString("mail",mail).apply();
     }
      public String getUserMail(){
        return  this.sharedPreferences.getString("mail","");
     }
     public void setUserImgUrl(String urlImg){
        this.sharedPreferences.edit().putString("urlImg",urlImg).apply();
     }
     public String getUserImgUrl(){
        return  this.sharedPreferences.getString("urlImg","");
     }
     public void setUserName(String name){
        this.sharedPreferences.edit().putString("name",name).apply();
     }
     public String  getUserName(){
        return this.sharedPreferences.getString("name","");
     }
     public String getUserPhone(){
        return this.sharedPreferences.getString("phone","");
     }
     public String  getUserLastName(){
        return this.sharedPreferences.getString("lastname","");
     }
     public String  getUserUid(){
        return this.sharedPreferences.getString("uid","");
     }

    public void setTipoInicioSesion(int tipo){
        this.sharedPreferences.edit().putInt("tipo",tipo).apply();
    }
    /**
     * Returns 0 until a login type has been stored.
     */
    public int  getTipoInicioSesion(){
        return this.sharedPreferences.getInt("tipo",0);
    }
    public void setFecha(String fecha){
        this.sharedPreferences.edit().putString("fecha",fecha).apply();
    }
    public String  getFecha(){
        return this.sharedPreferences.getString("fecha","");
    }

    public void settitleVideos(String title){
        this.sharedPreferences.edit().putString("titleVideos",title).apply();
    }
    public String  gettitleVideos(){
        return this.sharedPreferences.getString("titleVideos","");
    }


    public void setTipoDeUsuario(String tipoDeUsuario){
        this.sharedPreferences.edit().putString("tipoDeUsuario",tipoDeUsuario).apply();
    }
    public String getTipoDeUsuario(){
        return this.sharedPreferences.getString("tipoDeUsuario","");
    }

    /**
     * Unlike iniciarSesion, this flag defaults to true, so it reads true until setnoti(false) is
     * stored.
     */
    public boolean getnoti(){
        return  sharedPreferences.getBoolean("noti",true);
    }

    public void setnoti(boolean noti){
        sharedPreferences.edit().putBoolean("noti",noti).apply();
    }



    /**
     * Removes every key in "Datos", not just the user fields; afterwards, for example, getnoti()
     * returns true and getIniciarSesion() returns false.
     */
    public void  borrarPreferencias(){
        sharedPreferences.edit().clear().apply();
     }
}
