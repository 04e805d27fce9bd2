/*
 * Runs the app's main screen: a navigation drawer whose header shows the stored user name and
 * picture, and an image carousel filled from the "carrusel" database node. onCreate calls iniciar,
 * which wires the drawer and requests permissions. iniciar also starts two one-shot database
 * reads: one copies the user's plan into Preferencias, and the other reveals the admin entry for
 * listed mails. cargarImagenes then fetches the carousel URLs, attaches the pager adapter and
 * starts the slide timer. onPause cancels that timer and onResume recreates it, while the shared
 * position field keeps the current page across restarts.
 */
package com.velmerex.rclank.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.velmerex.rclank.R;
import com.velmerex.rclank.adapter.MyPagerBanner;
import com.velmerex.rclank.dialog.Animacion;
import com.velmerex.rclank.dialog.Icono;
import com.velmerex.rclank.dialog.RonaldAlertDialog;
import com.velmerex.rclank.dialog.RonaldAlertDialogListener;
import com.velmerex.rclank.utilis.Permisos;
import com.velmerex.rclank.utilis.Preferencias;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Handles two kinds of input: drawer menu items arrive at onNavigationItemSelected, and the
 * drawer's TextViews arrive at onClick, where they are dispatched by view id.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {

    /**
     * Index of the page the next timer tick will show. It is not reset when the timer is
     * recreated, so after a pause the carousel continues from where it stopped.
     */
    private int position;

    //carrusel
    ViewPagerIndicator mViewPagerIndicator;
    /**
     * Stays null until the carousel snapshot arrives, and onResume relies on that null check to
     * know whether images have loaded.
     */
    ViewPager mViewPager;
    /**
     * Period in milliseconds of scheduleAtFixedRate in carrusel, so each page stays on screen for
     * five seconds.
     */
    private static final Integer DURATION = 5000;

    // Controlador de cada cuanto cambiar la imagen.
    private Timer timer = null;


    /**
     * Assigned in iniciar and closed by onNavigationItemSelected; onBackPressed looks the same
     * view up again by id.
     */
    DrawerLayout drawer;

    //navigation menu
    TextView nav_adm;

    //items imgen
    List<String> items_name;

    //Permisos
    Permisos permisos;

    //Logout for login tipo 1
    private FirebaseAuth mAuth;


    /**
     * Used as-is when the Facebook app is missing, and embedded in the facewebmodal link for newer
     * app builds.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage/";
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";

    //tipoUsuario
    Preferencias preferencias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before iniciar, because iniciar looks up the toolbar, the drawer
        // and the navigation view by id.
        setContentView(R.layout.activity_main);


        // Wires the UI synchronously, but the plan and admin checks it starts finish later, in
        // database callbacks.
        iniciar();


        // The carousel loads asynchronously. The pager gets its adapter when the snapshot arrives,
        // and the timer starts then if the screen is resumed, else at the next onResume.
        cargarImagenes();


    }



    private void iniciar() {
        //tipoUsuario
        preferencias = new Preferencias(this);


        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        Toolbar toolbar = findViewById(R.id.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle indicator to the drawer's current open or closed state; the
        // custom icon set just after replaces the toggle's own drawable.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_menu);

        // Menu item selections only close the drawer; real navigation goes through the TextView
        // listeners below.
        navigationView.setNavigationItemSelectedListener(this);

        //Navigatio Menu
        View view=navigationView.getHeaderView(0);
        // Header views are looked up in header 0 of the NavigationView, not in the activity
        // layout.
        ImageView iv_menu_perfil=view.findViewById(R.id.iv_menu_perfil);


        //plan
        Button btn_plan=view.findViewById(R.id.iv_menu_plan);
        // The plan button opens a WhatsApp chat through msjWhatsApp.
        btn_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msjWhatsApp();
            }
        });

        //plan
        FirebaseDatabase db=FirebaseDatabase.getInstance();
        // Reads users/<uid> once and scans its children for the key "tipoUsuario". Because the
        // read is asynchronous, the stored user type changes only after iniciar has returned.
        DatabaseReference reference=db.getReference("users/"+preferencias.getUserUid());
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot datasnapshot: dataSnapshot.getChildren()) {
                    String key=datasnapshot.getKey();
                    if(key.equals("tipoUsuario")){
                        String plan=datasnapshot.getValue(String.class);
                        // Only the values "free" and "pro" are written to preferences; any other
                        // value leaves the stored type unchanged.
                        if(plan.equals("free")){
                            preferencias.setTipoDeUsuario("free");
                        }else if(plan.equals("pro")){
                            preferencias.setTipoDeUsuario("pro");
                        }
                    }



                }
            }

            // A cancelled read leaves the stored user type as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        TextView tv_menu_nombre=view.findViewById(R.id.tv_menu_nombre);
        tv_menu_nombre.setText(preferencias.getUserName());
        // Glide loads the saved profile URL, center-crops it and shows R.drawable.icono if the
        // load fails.
        Glide.with(iv_menu_perfil.getContext()).load(preferencias.getUserImgUrl()).centerCrop().error(R.drawable.icono).into(iv_menu_perfil);


        TextView nav_perfil=view.findViewById(R.id.nav_perfil);
        nav_adm=view.findViewById(R.id.nav_mis_pedidos);
        TextView nav_ubicacion=view.findViewById(R.id.nav_mis_ubicacion);
        TextView nav_blog=view.findViewById(R.id.nav_mis_blog);
        // These three views are found in the activity layout rather than in the drawer header, but
        // they still route to this class's onClick.
        TextView nav_cerrarSesion=findViewById(R.id.nav_cerrarSesion);
        TextView nav_contactar=findViewById(R.id.nav_contactar);
        TextView nav_agro_maquinaria=findViewById(R.id.nav_agro_maquinarias);

        nav_blog.setOnClickListener(this);
        nav_adm.setOnClickListener(this);
        nav_agro_maquinaria.setOnClickListener(this);
        nav_perfil.setOnClickListener(this);
        nav_ubicacion.setOnClickListener(this);
        nav_cerrarSesion.setOnClickListener(this);
        nav_contactar.setOnClickListener(this);
        //***************************************************************************************LE DAMOS PERMISOS A LA APP
        permisos=new Permisos(this);
        permisos.solicitarPermisos();

        // Shown when verificar reports missing permissions after the request. Both buttons only
        // close the dialog, since AlertDialog buttons dismiss on click.
        if(!this.permisos.verificar()){
            new android.app.AlertDialog.Builder(this).setTitle("Permisos necesarios")
                    .setMessage("Para mejorar tu experiencia acepta los siguientes permisos.")
                    .setPositiveButton("Aceptar",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setNegativeButton("Más tarde", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        }
        ///***********************************************************************VERIFICAMOS ADADM
        reference = db.getReference("configuraciones");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot datasnapshot: dataSnapshot.getChildren()) {
                    if(datasnapshot.getKey().equals("adm")){
                        String adm=datasnapshot.getValue(String.class);
                        String[]correos=adm.split("/");
                        for(int i=0;i<correos.length;i++){
                            // Uses an exact, case-sensitive match against the saved mail; a match
                            // makes the admin entry visible, and this code never hides it again.
                            if(preferencias.getUserMail().equals(correos[i])){
                                nav_adm.setVisibility(View.VISIBLE);
                        }
                        }

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Builds a WhatsApp send link with a fixed number and a %20-encoded greeting. ACTION_VIEW lets
     * the app or a browser open it, and any exception, such as no handler, shows a toast instead.
     */
    private void msjWhatsApp(){
        try
        {
            String url = "https://api.whatsapp.com/send?phone="+"59170000000"+"&text="+"Hola%20RC%20MC%20LANK%20";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch(Exception e) {
            Toast.makeText(this, "Función no disponible versión de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }



    //********************************************************************METODO SABER LA DIFERENCIA DE FECHAS
    private int dias(){
        // Locale.ENGLISH keeps parsing of the stored date string independent of the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            System.out.println(preferencias.getFecha()+"  sdcsdcsdcsdc");
            // If parsing fails, date stays null and that null is what gets passed to
            // numeroDiasEntreDosFechas.
            date = dateFormat.parse(preferencias.getFecha());

        } catch (ParseException e) {
            System.out.println(e.toString()+"    sdcsdcsdcsdc error ");
            e.printStackTrace();
        }
        //fecha actual
        Date fechaActual = new Date();

        return numeroDiasEntreDosFechas(date, fechaActual);
    }

    /**
     * Subtracts fecha1 from fecha2 in milliseconds, and TimeUnit truncates the result toward zero.
     * For example, 36 hours (129,600,000 ms) gives 1, and the result is negative when fecha1 is
     * later.
     */
    public int numeroDiasEntreDosFechas(Date fecha1, Date fecha2){
        // método para calcular la diferencia de días
        long diferenciaEn_ms = fecha2.getTime() - fecha1.getTime();
        long dias = TimeUnit.DAYS.convert(diferenciaEn_ms, TimeUnit.MILLISECONDS);
        return (int)dias;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The timer is null until the carousel data first arrives. A cancelled Timer cannot be
        // rescheduled, which is why carrusel always creates a new one.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    /** Restarts the carousel that onPause stopped, once its images have arrived. */
    @Override
    public void onResume() {
        super.onResume();

        if (this.mViewPager != null) {
            // items_name is the list passed to the adapter once mViewPager has been set.
            carrusel(items_name.size());
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The first back press closes an open drawer; otherwise a confirmation dialog appears,
        // where "Si" calls finishAffinity to finish this activity and the ones below it in the
        // task.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            new RonaldAlertDialog.Builder(this)
                    .setTitle("Aviso")
                    .setMessage("¿Desea salir de RC LANK?")
                    .setNegativeBtnText("Cancelar")
                    .setPositiveBtnText("Si")
                    .setAnimation(Animacion.POP)
                    .isCancellable(true)
                    .setIcon(R.drawable.ic_add, Icono.Gone)
                    .OnPositiveClicked(new RonaldAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            finishAffinity();
                        }
                    })
                    .OnNegativeClicked(new RonaldAlertDialogListener() {
                        @Override
                        public void OnClick() {
                        }
                    })
                    .build();
        }
    }

    private void cargarImagenes() {
        // Gives items_name a value before the read completes; the callback replaces it with the
        // fetched list.
        items_name=new ArrayList<>();

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        final DatabaseReference reference= database.getReference("carrusel");
        // keepSynced keeps a local copy of "carrusel" up to date, so later reads of it can be
        // answered from the cache.
        reference.keepSynced(true);
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                items_name=new ArrayList<>();
                // Each child's value is taken as one image URL, in the snapshot's iteration order.
                for(DataSnapshot datasnapshot: dataSnapshot.getChildren()){
                    String url=datasnapshot.getValue(String.class);

                    items_name.add(url);
                }

                    //cargar imagenes

                mViewPagerIndicator =findViewById(R.id.view_pager_indicator_login);
                mViewPager =findViewById(R.id.vp_imagenes_login);
                // The views are looked up only here, so mViewPager remains null and onResume skips
                // the carousel until the data is in.
                mViewPager.setAdapter(new MyPagerBanner(MainActivity.this,items_name));
                mViewPagerIndicator.setupWithViewPager(mViewPager);

                // Lineas de codigo que inicializa y comienza el carrusel.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    MainActivity.this.carrusel(items_name.size());
                }
                }

            // If the read is cancelled, no adapter is set and the carousel stays idle.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }


    /**
     * Schedules a Timer with no initial delay, so the first page is set at once. Its thread posts
     * each step to the UI thread, because the ViewPager may only be changed there. With size 3,
     * the pages shown are 0, 1, 2, 0 and so on.
     */
    public void carrusel(final int size) {


        this.timer = new Timer();
        if (this.timer != null) {

            try {
                // Any exception from scheduling is swallowed, which leaves the carousel static.
                this.timer.scheduleAtFixedRate(new TimerTask() {

                    // Metodo que se ejecuta cada seccion de cierto tiempo.
                    @Override
                    public void run() {

                        MainActivity.this.runOnUiThread(new Runnable() {

                            // Metodo para actualizar el UI mediante el hilo principal.
                            @Override
                            public void run() {

                                //setting item to slide

                                // Cambiamos la imagen del carrusel.
                                MainActivity.this.mViewPager.setCurrentItem(MainActivity.this.position);

                                // Incrementamos el indice para pasarle al metodo setCurrentItem de la siguiente imagen.
                                MainActivity.this.position++;

                                // Si hemos llegado al final del arreglo, reiniciamos el indice en 0.
                                if(MainActivity.this.position == size) {

                                    MainActivity.this.position = 0;
                                }
                            }
                        });
                    }
                }, 0, DURATION.intValue());
            } catch (Exception e) {

                // Algo ocurrio en la logica del carrusel...
            }
        }
    }


    /**
     * Ignores which item was chosen, closes the drawer and returns true so the item is shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }






    @Override
    public void onClick(View v) {
        // Ids with no case here, such as nav_agro_maquinarias, do nothing when tapped.
        switch (v.getId()) {
            case R.id.nav_mis_ubicacion:
                startActivity(new Intent(this, MapsActivityUbicacion.class));
                break;

            case R.id.nav_mis_pedidos:
                adm();
                break;
            case R.id.nav_mis_blog:
                startActivity(new Intent(this, Blog.class));
                break;
            case R.id.nav_perfil:
                startActivity(new Intent(this, Perfil.class));
                break;
            case R.id.nav_cerrarSesion:
                cerrarsesion();
                break;
            case R.id.nav_contactar:
                compartirApp();
                break;
        }
    }

    private void adm() {
        CharSequence[] opciones={"Contenido","Blog","Alumnos"};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Menú Adm");
        // Item indices follow the opciones array: 1 opens BlogCrear and 2 opens Usuarios.
        builder.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // "Contenido" at index 0 matches no case, so choosing it just closes the list.
                switch (i){
                    case 1:
                        startActivity(new Intent(MainActivity.this,BlogCrear.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this,Usuarios.class));
                        break;
                }
            }
        });
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    private void cerrarsesion() {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Confirmación")
                .setMessage("Cerrar Sesión")
                .setNegativeBtnText("Cancelar")
                .setPositiveBtnText("Aceptar")
                .setAnimation(Animacion.POP)
                .isCancellable(true)
                .setIcon(R.drawable.ic_add, Icono.Gone)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        logout();
                    }
                })
                .OnNegativeClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

    /**
     * Blanks users/<uid>/token first. That write is asynchronous and is not awaited before the
     * session is cleared.
     */
    private void logout() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference reference = db.getReference("users");

        //**************************************************************************actualizar token
        reference.child(preferencias.getUserUid()).child("token").setValue("");

        // Login type 1 signs out of both FirebaseAuth and the Facebook LoginManager; type 2 only
        // shows a toast. Any other value changes nothing here apart from the blanked token.
        if (preferencias.getTipoInicioSesion() == 1) {
            FacebookSdk.sdkInitialize(MainActivity.this);

            mAuth = FirebaseAuth.getInstance();//Obteniendo instancia de Firebase
            LoginManager.getInstance().logInWithReadPermissions(MainActivity.this, Arrays.asList("public_profile, email"));
            mAuth.signOut();
            LoginManager.getInstance().logOut();

            cerrarSesion();

        } else if (preferencias.getTipoInicioSesion() == 2) {
            Toast.makeText(MainActivity.this, "Se ha cerrado la sesión.", Toast.LENGTH_SHORT).show();

            cerrarSesion();
        }
    }


    /**
     * Erases the stored preferences, then starts LoginActivity with CLEAR_TASK and NEW_TASK. That
     * removes every activity in the task, including this one, so back cannot return here.
     */
    public void cerrarSesion(){
        //*****************************************************************************************************************Borramos la sesión
        preferencias.borrarPreferencias();

        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }









    /**
     * Takes a View so it can serve as a click handler; it opens RealizarReserva.
     */
    public  void  seleccionar(View v){
        startActivity(new Intent(MainActivity.this,RealizarReserva.class));
    }



    private void compartirApp() {


        // Logs an analytics SHARE event with the item id "compartirApp" before the share sheet
        // opens.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "compartirApp");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);



        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        String shareBody = "\uD83D\uDC9B\uD83D\uDDA4\uD83D\uDC9BServiciosEjemplo te ofrece \nServicios Técnicos en General \n" +
                "-Desinfección y Fumigación de Viviendas \uD83C\uDFE0 Particulares \n" +
                "-Desinfección y Fumigación de Vehículos \uD83D\uDE97 \uD83D\uDE9B\uD83D\uDE8E\uD83D\uDE9C\uD83D\uDE94\uD83C\uDFCD\n" +
                "-Desinfección y Fumigación de Instituciones Públicas \n" +
                "-Desinfección y Fumigación a Instituciones Públicas \n" +
                "-Nuestras Máquinas son las mejores en la industria Capacitadas \n" +
                "-Utilizamos Químicos Certificado para la eficiencia de la eliminación de Virus \uD83E\uDDA0 Bacterias \uD83E\uDDEB y hongos \uD83C\uDF44 \n" +
                "-La Fumigación Consta  de un agente Químico eficaz y no dañino para la salud Humana \n" +
                "-Realizamos Nuestro Trabajo con eficiencia y calidad \uD83D\uDC4C\n" +
                "Ref:Ing Juan Ejemplo 70000000"+
                "Descarga aquí:" + "\n" +
                "https://play.google.com/store/apps/details?id=com.velmerex.rclank";
        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser shows the app picker on every share instead of reusing a default handler.
        startActivity(Intent.createChooser(myIntent, "Compartir aplicación:"));
    }

    public void videos(View view) {
        // Inflates a custom layout with no parent and shows it as a short, vertically centered
        // toast.
        View alertlayout=getLayoutInflater().inflate(R.layout.alert_toast,null);
        Toast toast=new Toast(this);

        TextView titulo=alertlayout.findViewById(R.id.tv_toast_titulo);
        TextView descripcion=alertlayout.findViewById(R.id.tv_toast_descripcion);
        ImageView imagen=alertlayout.findViewById(R.id.iv_toast_imagen);
        imagen.setBackgroundResource(R.drawable.ic_reserva);
        titulo.setText("Pronto!");
        descripcion.setText("Reseras");
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(alertlayout);
        toast.show();
    }

    public void whatsapp(View view) {
        try
        {
            // Works like msjWhatsApp but sends a different greeting.
            String url = "https://api.whatsapp.com/send?phone="+"59170000000"+"&text="+"Hola%20RC%20LANK";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        catch(Exception e)
        {
            Toast.makeText(this, "Función no disponible versión de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    public void ubicacion(View view) {
        startActivity(new Intent(this,MapsActivityUbicacion.class));
    }

    public void instagram(View view) {
        Uri uri = Uri.parse("https://www.instagram.com/examplebusiness/");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // setPackage targets the Instagram app; if it is missing, ActivityNotFoundException
        // triggers a retry with a plain web intent.
        instagramIntent.setPackage("com.instagram.android");

        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/examplebusiness/")));
        }
    }

    public void blog(View view) {
        startActivity(new Intent(MainActivity.this,Blog.class));
    }

    public void facebook(View view) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        // The URL choice depends on the installed Facebook app. This method has no catch, so a
        // missing handler is not handled here.
        String facebookUrl = getFacebookPageURL(this);
        facebookIntent.setData(Uri.parse(facebookUrl));
        startActivity(facebookIntent);
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Asks PackageManager for the Facebook app. Builds with versionCode 3002850 or above
            // get the facewebmodal link, lower builds get the page-id link, and
            // NameNotFoundException falls back to the web URL.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


}
