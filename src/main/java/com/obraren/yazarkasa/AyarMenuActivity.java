/*
 * Settings menu that sends the user on to the sub-screens, finishing itself each time a target is
 * opened. Four targets are gated by an activation check: quick menu, product name editing,
 * database backup and data transfer. That check reads a value through
 * DatabaseHelper.getNode_TABLE_X, splits it on ';' and looks for its second field in the
 * ';'-separated list EtkinlestirmeActivity.SeriNUMARASI. Company info, users, activation and
 * import open without the check. As on the other screens, the system back action is swallowed and
 * the home image button leads to MenuActivity.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class AyarMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window setup as the other screens: no title, full screen, screen kept on, support
        // action bar hidden when one exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_ayarmenu);

        // An empty enabled callback, so system back leaves the user on this menu.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // BOŞ HANDLE 4 BACK İÇİN =>> BU SAYEDE GERİ TUŞUNA BASIMI
                //ENGELLEMİŞ OLUDUK.
            }
        });


        /**
         * ACİVTİ ANA MENÜ WİDGET BAŞLANGIÇ ***********************************************************************************************************************
         */
        final ImageButton buton_anasayfa = (ImageButton) this.findViewById(R.id.btn1);
        // Goes back to MenuActivity and finishes, so this menu is not kept underneath.
        buton_anasayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(AyarMenuActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        /**
         * ACİVTİ ANA MENÜ WİDGET BİTİŞ *****************************************************************************************************************************
         */

        Button btn_etk=(Button) findViewById(R.id.buttonHizliMenu);
        // Opens HizliMenuActivity only if the stored activation value matches. If the value is
        // empty, or has no ';' after its first character, nothing happens and no toast is shown.
        // For example, a stored value "a;CODE;b" splits into three parts, and "CODE" is the part
        // looked up in SeriNUMARASI.
        btn_etk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String seri = new DatabaseHelper(com.obraren.yazarkasa.AyarMenuActivity.this).getNode_TABLE_X();

                if ((!seri.equals("")))
                {
                    // indexOf(";") > 0 also rejects a value whose only ';' is its first character,
                    // not only values with no ';' at all.
                    if (seri.indexOf(";") > 0) {
                        String[] seri2 = seri.split(";");

                        String ayir1a = seri2[0].toString();
                        String ayir2a = seri2[1].toString();
                        String ayir3a = seri2[2].toString();

                        // SeriNUMARASI is a public static field of EtkinlestirmeActivity, so this
                        // list and the one used on the activation screen are the same shared
                        // string.
                        String[] dizitekrar =  EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        String kontrolet="0";
                        // The loop does not stop at the first hit. A match anywhere in the list
                        // sets kontrolet to "1", and a duplicate entry changes nothing.
                        for (int i1=0; i1<dizitekrar.length; i1++){
                            if (dizitekrar[i1].equals(ayir2a)){
                                kontrolet="1";
                            }
                        }
                        // With no match, the user stays on this menu and is told to activate the
                        // app.
                        if (kontrolet.equals("1")) {

                            Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, HizliMenuActivity.class);
                            startActivity(intent);
                            finish();
                        } else{ Toast.makeText(com.obraren.yazarkasa.AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show(); }
                    }
                }
            }
        });

        Button btn_bilgi=(Button) findViewById(R.id.buttonBilgi);
        // Company info editing opens without any activation check.
        btn_bilgi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent=new Intent(com.obraren.yazarkasa.AyarMenuActivity.this,AyarActivity.class);
                startActivity(intent);
                finish();


            }
        });

        Button btn_kullanici=(Button) findViewById(R.id.buttonKullanici);
        // User management opens without any activation check.
        btn_kullanici.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent=new Intent(com.obraren.yazarkasa.AyarMenuActivity.this,KullaniciActivity.class);
                startActivity(intent);
                finish();


            }
        });

        Button btn_ürünDuzenle=(Button) findViewById(R.id.buttonAnaUrunAdDuzenle);
        // Same activation check as the quick menu button, here gating UrunAdDuzenleActivity.
        btn_ürünDuzenle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String seri = new DatabaseHelper(com.obraren.yazarkasa.AyarMenuActivity.this).getNode_TABLE_X();

                if ((!seri.equals("")))
                {
                    if (seri.indexOf(";") > 0) {
                        String[] seri2 = seri.split(";");

                        String ayir1a = seri2[0].toString();
                        String ayir2a = seri2[1].toString();
                        String ayir3a = seri2[2].toString();

                        String[] dizitekrar =  EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        String kontrolet="0";
                        for (int i1=0; i1<dizitekrar.length; i1++){
                            if (dizitekrar[i1].equals(ayir2a)){
                                kontrolet="1";
                            }
                        }
                        if (kontrolet.equals("1")) {

                            Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, UrunAdDuzenleActivity.class);
                            startActivity(intent);
                            finish();
                        } else{ Toast.makeText(com.obraren.yazarkasa.AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show(); }
                    }
                }
            }
        });

        Button btn_vt=(Button) findViewById(R.id.buttonVT);
        // Same activation check, here gating VeritabaniYedekActivity.
        btn_vt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String seri = new DatabaseHelper(com.obraren.yazarkasa.AyarMenuActivity.this).getNode_TABLE_X();

                if ((!seri.equals("")))
                {
                    if (seri.indexOf(";") > 0) {
                        String[] seri2 = seri.split(";");

                        String ayir1a = seri2[0].toString();
                        String ayir2a = seri2[1].toString();
                        String ayir3a = seri2[2].toString();

                        String[] dizitekrar =  EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        String kontrolet="0";
                        for (int i1=0; i1<dizitekrar.length; i1++){
                            if (dizitekrar[i1].equals(ayir2a)){
                                kontrolet="1";
                            }
                        }
                        if (kontrolet.equals("1")) {

                            Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, VeritabaniYedekActivity.class);
                            startActivity(intent);
                            finish();
                        } else{ Toast.makeText(com.obraren.yazarkasa.AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show(); }
                    }
                }
            }
        });

        Button btn_veri_aktar=(Button) findViewById(R.id.buttonVeriAktar);
        // Same activation check, here gating VeriAktarActivity.
        btn_veri_aktar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String seri = new DatabaseHelper(com.obraren.yazarkasa.AyarMenuActivity.this).getNode_TABLE_X();

                if ((!seri.equals("")))
                {
                    if (seri.indexOf(";") > 0) {
                        String[] seri2 = seri.split(";");

                        String ayir1a = seri2[0].toString();
                        String ayir2a = seri2[1].toString();
                        String ayir3a = seri2[2].toString();

                        String[] dizitekrar =  EtkinlestirmeActivity.SeriNUMARASI.toString().split(";");
                        String kontrolet="0";
                        for (int i1=0; i1<dizitekrar.length; i1++){
                            if (dizitekrar[i1].equals(ayir2a)){
                                kontrolet="1";
                            }
                        }
                        if (kontrolet.equals("1")) {

                            Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, VeriAktarActivity.class);
                            startActivity(intent);
                            finish();
                        } else{ Toast.makeText(com.obraren.yazarkasa.AyarMenuActivity.this, "Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", Toast.LENGTH_SHORT).show(); }
                    }
                }
            }
        });
        // The activation screen is not gated, so it stays reachable before the app is activated.
        Button buton_etk_geç = (Button) this.findViewById(R.id.buttonEtkinlestirme);
        buton_etk_geç.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, EtkinlestirmeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Button buton_ice_aktar = (Button) this.findViewById(R.id.buttonImport);
        // Import opens directly, without the activation check that the data transfer button
        // applies.
        buton_ice_aktar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(com.obraren.yazarkasa.AyarMenuActivity.this, IceAktarActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
