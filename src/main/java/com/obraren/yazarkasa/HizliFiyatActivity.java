/*
 * Runs the quick price-check screen. A barcode is prefilled from the "BARKODveri" preferences or
 * typed in. The Getir button looks it up through DatabaseHelper and fills five labels with the
 * product name, the price with its update date, and the sale and stock lines. The Tara, Yeni and
 * home buttons each start another activity and close this one, and the back key is disabled.
 */
package com.obraren.yazarkasa;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class HizliFiyatActivity extends AppCompatActivity {
    /**
     * Barcode read from preferences in onCreate, used only to prefill the input field.
     */
    String BARKOD="";



    /**
     * Resets all five labels, then looks the product up by code. An empty lookup result leaves
     * every label at "-". The name comes from field 1 of the product record. Price, date and both
     * stock lines are filled only when a price record exists, so a product without a price shows
     * its name and dashes.
     */
    public void BarkodKoddanUrunGetir(String Urun_Barkod_KOD) {


        DatabaseHelper db = new DatabaseHelper(HizliFiyatActivity.this);
        String GetUrun = db.getNode_TABLE_AnaUrun(Urun_Barkod_KOD);
        // Every label starts as "-", so an earlier product's figures never stay on screen.
        TextView TUrunAd = (TextView) findViewById(R.id.textViewUrunAd);
        TextView TFiyat = (TextView) findViewById(R.id.textViewFiyat);
        TextView TFtarih = (TextView) findViewById(R.id.textView3);
        TextView TStokDurum = (TextView) findViewById(R.id.textView4);
        TextView TStokMiktar = (TextView) findViewById(R.id.textView5);
        TUrunAd.setText("-");
        TFiyat.setText("FİYAT : - TL");
        TFtarih.setText("Fiyat Güncelleme Tarih : -");
        TStokDurum.setText("Stok Durum : -");
        TStokMiktar.setText("Stok : -");
        if (!GetUrun.equals("")) {

            String[] GetUrun1 = GetUrun.toString().split(";");
            String UrunADI = GetUrun1[1].toString();
            TUrunAd.setText(UrunADI.toString());

            String GetFiyat = db.getNode_TABLE_FiyatGetir(Urun_Barkod_KOD);
            // Both stock queries run before the price check; their arrays are used only when a
            // price is found.
            String[] GETstokdurumu = db.getNode_TABLE_StokDurumGetir1(Urun_Barkod_KOD);
            String[] GETstokADETLERI = db.getNode_TABLE_StokDurumGetir2(Urun_Barkod_KOD);
            if (!GetFiyat.equals("")) {
                String[] GetFiyat0 = GetFiyat.toString().split(";");
                String GetFiyat1 = GetFiyat0[0].toString();
                String GetFTarih = GetFiyat0[1].toString();
                TFiyat.setText("FİYAT : " + GetFiyat1 + " TL");
                TFtarih.setText("Fiyat Güncelleme Tarih : " + GetFTarih + "");

                String GetStokSatir = "Satış : ";

                // Each row's semicolons become spaces and rows are joined with "-". For example,
                // rows {"a;2", "b;3"} give "Satış : a 2-b 3"; an empty array leaves just the
                // prefix.
                for (int siralaST = 0; siralaST < GETstokdurumu.length; siralaST++) {
                    if (siralaST != 0) {
                        GetStokSatir += "-";
                    }
                    GetStokSatir += GETstokdurumu[siralaST].toString().replace(";", " ");
                }
                TStokDurum.setText(GetStokSatir);


                String GetStokMadet = "Stok : ";
                for (int siralaST2 = 0; siralaST2 < GETstokADETLERI.length; siralaST2++) {
                    if (siralaST2 != 0) {
                        GetStokMadet += "-";
                    }
                    GetStokMadet += GETstokADETLERI[siralaST2].toString().replace(";", " ");
                }
                TStokMiktar.setText(GetStokMadet);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_hizlifiyat);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // An enabled callback with an empty body swallows back presses, so the buttons are the
        // only way off this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* KAPAT BUTONU AKTIFMI */) {
            @Override
            public void handleOnBackPressed() {
                // GERİ TUŞU DEVRE DIŞI
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent AnaMenuIntent = new Intent(HizliFiyatActivity.this, MenuActivity.class);
                startActivity(AnaMenuIntent);
                finish();
            }
        });

        EditText ett = findViewById(R.id.editTextBarkodNum);

        Button buttonYenile = (Button) findViewById(R.id.buttonGetir);
        Button buttonTara = (Button) findViewById(R.id.buttonTara);
        Button buttonYeniKayit = (Button) findViewById(R.id.buttonYeni);
        buttonYenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current field text, so a prefilled barcode can be edited before the
                // lookup.
                BarkodKoddanUrunGetir(ett.getText().toString());
            }
        });
        buttonTara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner is started and this screen is finished rather than kept underneath
                // it.
                Intent StokIntent = new Intent(HizliFiyatActivity.this, SimpleScannerActivity2.class);
                startActivity(StokIntent);
                finish();
            }
        });
        buttonYeniKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent StokIntent = new Intent(HizliFiyatActivity.this, StokYeniKayitActivity.class);
                startActivity(StokIntent);
                finish();
            }
        });




        // A missing key defaults to an empty string, leaving the field blank. A stored code is
        // only shown, and no lookup runs until Getir is pressed.
        SharedPreferences okuBARKOD = getSharedPreferences("BARKODveri", Context.MODE_PRIVATE);
        BARKOD = okuBARKOD.getString("BARKODnumarasi", "");
        if (!BARKOD.equals("")) {
            ett.setText(BARKOD.toString());
        }


    }
}
