/*
 * Shows the line items of one sales receipt. onCreate reads the receipt id and number from the
 * static fields RaporActivity.xxFISID and xxFISKOD, which the list screen sets before starting
 * this one. It then loads the items through DatabaseHelper, adds one row per item, and titles the
 * screen with the receipt number. The home and back buttons each start a new activity and finish
 * this one, and the system back press is swallowed.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class SatisRaporDetayActivity extends AppCompatActivity {

    public static String vvvBarkod = "";
    public static String vvvUrunAd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must precede setContentView, so the window flags are applied first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // getSupportActionBar may return null; the NullPointerException is caught and ignored.
            this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){
        }

        setContentView(R.layout.activity_satisrapordetay);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Does nothing on system back, so the user leaves only through the home or back buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // nothing todo
            }
        });

        ImageButton btnHome = findViewById(R.id.btn1);
        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SatisRaporDetayActivity.this, MenuActivity.class);
                startActivity(i);
                finish();
            }

        });

        ImageButton btngeri = findViewById(R.id.btngeri);
        btngeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a new list screen rather than returning to one, because the list screen
                // finished itself when opening this detail.
                Intent i = new Intent(SatisRaporDetayActivity.this, SatisRaporActivity.class);
                startActivity(i);
                finish();
            }

        });


        // Requires both static fields to be set before this activity starts; a null xxFISKOD makes
        // the title line below throw.
        StokVerileriGetir(RaporActivity.xxFISID      ,  RaporActivity.xxFISKOD);

        TextView titlex = findViewById(R.id.textViewBaslik);
        titlex.setText(RaporActivity.xxFISKOD.toString()+" NOLU SATIŞ FİŞİ");

    }

    /**
     * Each entry is split on ';' into name, barcode, date, price, VAT, quantity and quantity type.
     * An entry with fewer than seven fields throws. Rows are appended to StokTablo without
     * clearing it, which relies on this running once per onCreate.
     */
    public void StokVerileriGetir(String xxFISID , String xxFISKOD) {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        DatabaseHelper nDatabaseHelper = new DatabaseHelper(this);

        String[] SatisDetaylari;
        SatisDetaylari = nDatabaseHelper.getNode_TABLE_Satislari_Getir_Detay(xxFISID , xxFISKOD);

        LinearLayout StokTablolayouta = findViewById(R.id.StokTablo);

        for (int a = 0; a < SatisDetaylari.length; a++) {

            String[] SatirBolme = SatisDetaylari[a].toString().split(";");
            String UrunAdi = SatirBolme[0].toString();
            String Barkod = SatirBolme[1].toString();
            String FisTarih = SatirBolme[2].toString();
            String SatisFiyat = SatirBolme[3].toString();
            String KDV = SatirBolme[4].toString();
            String Miktar = SatirBolme[5].toString();
            String MiktarTuru = SatirBolme[6].toString();

            LinearLayout pLayout = new LinearLayout(SatisRaporDetayActivity.this);
            pLayout.removeAllViews();
            pLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,90);
            param.setMargins(3, 3, 3, 3);
            pLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            pLayout.setLayoutParams(param);
            pLayout.setBackgroundColor(Color.WHITE);
            pLayout.setPadding(0, 15, 0, 0);
            pLayout.setVisibility(LinearLayout.VISIBLE);

            // Overrides the white set above on odd rows, giving alternating white and light grey
            // rows.
            if (a % 2 == 0) {
                pLayout.setBackgroundColor(Color.WHITE);
            } else {
                pLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

            TextView textView = new TextView(SatisRaporDetayActivity.this);
            textView.setId(a);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15);
            textView.setText(Barkod);
            // Column widths are percentages of the screen width in pixels, computed with integer
            // division first. A width of 1080 gives 10 per percent and 200 here, while 1085 also
            // gives 200, the remainder being dropped. The six columns use 20+30+20+10+10+10 = 100
            // percent.
            int widthBarkod = (width/100)*20;
            TableRow.LayoutParams params = new TableRow.LayoutParams(widthBarkod, TableRow.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);

            TextView textViewx = new TextView(SatisRaporDetayActivity.this);
            textViewx.setId(a);
            textViewx.setTextColor(Color.BLACK);
            textViewx.setTextSize(15);
            // Name, price and VAT are end-aligned, while barcode, quantity and quantity type keep
            // the default start alignment.
            textViewx.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            textViewx.setText(UrunAdi);
            int widthUrunAdi = (width/100)*30;
            TableRow.LayoutParams paramsx = new TableRow.LayoutParams(widthUrunAdi, TableRow.LayoutParams.MATCH_PARENT);
            textViewx.setLayoutParams(paramsx);


            TextView textViewy = new TextView(SatisRaporDetayActivity.this);
            textViewy.setId(a);
            textViewy.setTextColor(Color.BLACK);
            textViewy.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            textViewy.setTextSize(15);
            textViewy.setText(SatisFiyat+" TL");
            int widthFiyat = (width/100)*20;
            TableRow.LayoutParams paramsy = new TableRow.LayoutParams(widthFiyat, TableRow.LayoutParams.MATCH_PARENT);
            textViewy.setLayoutParams(paramsy);

            TextView textViewz = new TextView(SatisRaporDetayActivity.this);
            textViewz.setId(a);
            textViewz.setTextColor(Color.BLACK);
            textViewz.setTextSize(15);
            textViewz.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            textViewz.setText(KDV+"%");
            int widthKisa = (width/100)*10;
            TableRow.LayoutParams paramsz = new TableRow.LayoutParams(widthKisa, TableRow.LayoutParams.MATCH_PARENT);
            textViewz.setLayoutParams(paramsz);

            TextView textViewxz = new TextView(SatisRaporDetayActivity.this);
            textViewxz.setId(a);
            textViewxz.setTextColor(Color.BLACK);
            textViewxz.setTextSize(15);
            textViewxz.setText(Miktar);
            TableRow.LayoutParams paramsxz = new TableRow.LayoutParams(widthKisa, TableRow.LayoutParams.MATCH_PARENT);
            textViewxz.setLayoutParams(paramsxz);

            TextView textViewxyz = new TextView(SatisRaporDetayActivity.this);
            textViewxyz.setId(a);
            textViewxyz.setTextColor(Color.BLACK);
            textViewxyz.setTextSize(15);
            textViewxyz.setText(MiktarTuru);
            TableRow.LayoutParams paramsxyz = new TableRow.LayoutParams(widthKisa, TableRow.LayoutParams.MATCH_PARENT);
            textViewxyz.setLayoutParams(paramsxyz);

            // The add order sets the on-screen columns to barcode, name, price, VAT, quantity and
            // quantity type, which differs from the field order in the data.
            pLayout.addView(textView);
            pLayout.addView(textViewx);
            pLayout.addView(textViewy);
            pLayout.addView(textViewz);
            pLayout.addView(textViewxz);
            pLayout.addView(textViewxyz);

            StokTablolayouta.addView(pLayout);

        }

    }

}
