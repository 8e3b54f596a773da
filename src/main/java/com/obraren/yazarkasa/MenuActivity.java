/*
 * Main menu that hides the system bars, swallows the back key and opens one screen per image
 * button, finishing itself each time. On creation it shows a help dialog until the user has chosen
 * not to see it again. It also reads the login data saved in the GIRISveri preferences and empties
 * the BARKODveri preferences. The report and settings buttons are enabled only when the stored
 * GIRISadmin value is "1", and the public static lists and totals are held at class level for the
 * whole process.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity {



    /**
     * These lists are public static, so every activity in the process sees the same instances.
     * Their contents persist across menu openings until the process ends or other code changes
     * them.
     */
    public static ArrayList<String> listeSATISID = new ArrayList<>();
    public static ArrayList<String> listeBARKOD = new ArrayList<>();
    public static ArrayList<String> listeMIKTAR = new ArrayList<>();
    public static ArrayList<String> listeSATISFIYAT = new ArrayList<>();
    public static ArrayList<String> listeURUNAD = new ArrayList<>();
    public static ArrayList<String> listeMIKTARTURID = new ArrayList<>();
    /**
     * A class-level counter and running total, shared like the lists; both are 0 when the class
     * loads.
     */
    public static int indexi = 0;
    public static float ToplamTutar=0;

    /**
     * These are filled from GIRISveri in onCreate, and missing keys give empty strings. An absent
     * GIRISadmin therefore leaves the admin buttons disabled.
     */
    String GIRISid="";
    String GIRISuser="";
    String GIRISadmin="";

    /**
     * Builds the help dialog. The positive button does nothing, so the dialog returns on the next
     * onCreate. Only the negative button stores the flag that suppresses it.
     */
    public void alertdiyalogYARDIM() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Cancelable, so a back press or a tap outside closes the dialog with the same effect as
        // the positive button.
        dialog.setCancelable(true);
        dialog.setTitle("Kasatek Yazar Kasa Uygulamasına Hoşgeldiniz!\nBaşlarken yapılması gerekenler aşağıda sıralanmıştır.");
        dialog.setMessage("1 - Önce Ürün Stok Girişi yapmanız ve KDV dahil fiyatı ile 'STOK TANIMLA' bölümünden ürün eklemeniz gerekmektedir.\n" +
                "2 - Daha sonra ürün satış fiyatını belirlemek için 'SATIŞ TANIMLA' bölünden Fiyat belirlenmelidir.\n" +
                "3 - Satış işlemlerine başlayabilmek için, 'RAPOR' bölümünden 'Kasayı Açma' işlemini gerçekleşrirmeniz gerek.\n" +
                "4 - Artık 'SATIŞ' bölümünden satılacak ürünler seçilerek Satış işlemi gerçekleştirilebilir.\n" +
                "5 - Gerçekleşen Satışları ve Stok Durumunu 'RAPOR' bölümünden takip edilebilirsiniz.\n" +
                "6 - Gün sonu yaparken gene 'Kasayı Kapatarak' işlemlerinizi bitirebilirsiniz!\n" +
                "7 - Barkod tarama işlemi yaparken, barkadodu yatay ekrana dik bir şekilde okutunuz!" +
                "");

        dialog.setPositiveButton("TAMAM HAYDİ BAŞLAYALIM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {

                    }
                });

        dialog.setNegativeButton("TEKRAR GÖSTERME",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Yardım penceresi bir daha gösterilmesin
                        SharedPreferences pref;
                        pref = getSharedPreferences("YARDIM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        // The first apply() commits the clear. The second writes YARDIMbit = "1",
                        // leaving the YARDIM file with only that key, which onCreate checks.
                        editor.clear();
                        editor.apply();
                        editor.putString("YARDIMbit", "1");
                        editor.apply();

                    }
                });

        dialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            getSupportActionBar().hide();   // AppCompat ActionBar'ı gizle
        } catch (NullPointerException e) {}

        setContentView(R.layout.activity_menu);




        // Yardım penceresi kapatılmadıysa göster
        SharedPreferences prefreklenen = getSharedPreferences("YARDIM", Context.MODE_PRIVATE);
        // The default "" for a missing key means the dialog keeps appearing until the negative
        // button has been pressed once.
        String YARDIMbit = prefreklenen.getString("YARDIMbit", "");
        if(!YARDIMbit.equals("1")) {
            alertdiyalogYARDIM();
        }




        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Geri tuşu devre dışı
            }
        });

        SharedPreferences prefVeri = getSharedPreferences("GIRISveri", Context.MODE_PRIVATE);
        GIRISid = prefVeri.getString("GIRISid", "");
        GIRISuser = prefVeri.getString("GIRISuser", "");
        GIRISadmin = prefVeri.getString("GIRISadmin", "");

        // BARKOD SAYFAYI SIFIRLIYORUM
        SharedPreferences barpref = getSharedPreferences("BARKODveri", Context.MODE_PRIVATE);
        SharedPreferences.Editor baredit = barpref.edit();
        // The file is emptied and BARKODnumarasi is written back as an empty value, so any barcode
        // stored there earlier is gone each time the menu opens.
        baredit.clear();
        baredit.apply();
        baredit.putString("BARKODnumarasi", "");
        baredit.apply();


        // Each menu button follows the same pattern: start the target screen, then finish the
        // menu. Returning here needs a screen that starts MenuActivity again.
        final ImageButton imbtn1 =  findViewById(R.id.btn1);
        imbtn1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, GirisEkranActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn2 =  findViewById(R.id.btn2);
        imbtn2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, StokYeniKayitActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn3 =  findViewById(R.id.btn3);
        imbtn3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, SatisYeniKayitActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn4 =  findViewById(R.id.btn4);
        imbtn4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, SatActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn5 =  findViewById(R.id.btn5);
        imbtn5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, StokActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn6 =  findViewById(R.id.btn6);
        imbtn6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, HizliFiyatActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn7 =  findViewById(R.id.btn7);
        // Any value other than "1" disables the report button and shows a toast. Together with the
        // settings check below, a non-admin user therefore sees two toasts.
        if(GIRISadmin.equals("1")) {imbtn7.setEnabled(true);}else {imbtn7.setEnabled(false);Toast.makeText(MenuActivity.this, "YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !", Toast.LENGTH_SHORT).show();}
        imbtn7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, RaporActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });

        final ImageButton imbtn8 =  findViewById(R.id.btn8);
        // Same admin check for the settings button. setEnabled(false) blocks clicks, so the
        // listener below only ever runs for admins.
        if(GIRISadmin.equals("1")) {imbtn8.setEnabled(true);}else {imbtn8.setEnabled(false);Toast.makeText(MenuActivity.this, "YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !", Toast.LENGTH_SHORT).show();}
        imbtn8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(MenuActivity.this, AyarMenuActivity.class);
                MenuActivity.this.startActivity(myIntent);
                MenuActivity.this.finish();

            }
        });
    }
}
