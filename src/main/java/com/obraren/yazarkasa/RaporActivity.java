/*
 * Acts as the report hub screen: it sets up a full-screen window with no title that keeps the
 * screen on, ignores the back button, and wires each button to open one report or cash screen.
 * Every button starts its target activity and then calls finish(), so only the newly opened screen
 * stays on the back stack. Getting back here relies on the target starting RaporActivity again, as
 * MiktarRaporActivity's back button does.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class RaporActivity extends AppCompatActivity {

    /**
     * Public static strings start empty and can be reached from any class without an instance;
     * because they are static, whatever is stored in them lasts for the whole process rather than
     * for one screen.
     */
    public static String xxFISID = "";
    public static String xxFISKOD = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Swallows the NullPointerException raised when the theme gives no action bar, so
            // hiding it never stops the screen from opening.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_rapor);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Consumes every back press without acting, so this screen is left only through its
        // buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Yok sayıyoruz
            }
        });
        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //İsimli bir Intent oluşturuldu (ıslem), menü ekranına geçecez

                Intent ıslem = new Intent(RaporActivity.this, MenuActivity.class );

                startActivity(ıslem);
                // finish() after startActivity drops this screen from the back stack; the same
                // start-then-finish pattern repeats for every button below.
                finish();
            }
        });
        Button buttonKasa = (Button) findViewById(R.id.buttonKasa);
        buttonKasa.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, KasaActivity.class);
            startActivity(i);
            finish();
        });
        Button buttonGiderler = (Button) findViewById(R.id.buttonGiderler);
        buttonGiderler.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, GiderlerActivity.class);
            startActivity(i);
            finish();
        });
        Button buttonGiderYap = (Button) findViewById(R.id.buttonGiderYap);
        buttonGiderYap.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, GiderYeniKayitActivity.class);
            startActivity(i);
            finish();
        });
        Button buttonSatisislemRapor = (Button) findViewById(R.id.buttonSatisislemRapor);
        buttonSatisislemRapor.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, SatisRaporActivity.class);
            startActivity(i);
            finish();
        });
        Button buttonSatisRapor = (Button) findViewById(R.id.buttonSatisRapor);
        buttonSatisRapor.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, SatisUrunRaporActivity.class);
            startActivity(i);
            finish();
        });

        Button buttonStokRapor = (Button) findViewById(R.id.buttonStokRapor);
        buttonStokRapor.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, StokRaporActivity.class);
            startActivity(i);
            finish();
        });
        // Opens MiktarRaporActivity, whose back button opens this screen again in the same
        // start-and-finish way.
        Button buttonMiktarRapor = (Button) findViewById(R.id.buttonMiktarRapor);
        buttonMiktarRapor.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, MiktarRaporActivity.class);
            startActivity(i);
            finish();
        });

        Button buttonSatisMiktarRapor = (Button) findViewById(R.id.buttonSatisMiktarRapor);
        buttonSatisMiktarRapor.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, SatisMiktarActivity.class);
            startActivity(i);
            finish();
        });
        Button buttonKasaAcKapa = (Button) findViewById(R.id.buttonKasaAcKapa);
        buttonKasaAcKapa.setOnClickListener(view -> {

            Intent i = new Intent(RaporActivity.this, KasaAcKapaActivity.class);
            startActivity(i);
            finish();
        });

    }

}
