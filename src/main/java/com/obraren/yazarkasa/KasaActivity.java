/*
 * Builds the register report screen: onCreate sets up navigation, two date fields and a
 * register-day spinner, and each of its two buttons calls KasaGetir. KasaGetir reads the totals
 * from DatabaseHelper, writes them into fixed text views and rebuilds the VAT list. It is called
 * either with both dates and "0", or with empty dates and the chosen day's ID from sp_value.
 * KasaGunuCek must have filled sp_value before the spinner button is pressed.
 */
package com.obraren.yazarkasa;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Register report: cash, credit, income, expense and net totals and the VAT per rate, for a date
 * range or for one register day.
 */
public class KasaActivity extends AppCompatActivity {

    /**
     * Spinner row values, index for index with the spinner texts. It starts as just the
     * placeholder "0", so index 0 is valid before KasaGunuCek rebuilds it.
     */
    String[] sp_value = new String[]{"0"};

    /** Fills spinnerKasa with the register days ("ID;Kasa;..."), after the placeholder. */
    public void KasaGunuCek() {
        String[] gunler = new DatabaseHelper(this).getNode_TABLE_KASA_Gunu_Getir();
        // Index 0 is an extra slot for the placeholder, so spinner position a holds day a-1. With
        // two days, for example, position 0 is the placeholder and positions 1 and 2 are the days.
        String[] sp_text = new String[gunler.length + 1];
        sp_value = new String[gunler.length + 1];
        sp_text[0] = "KASA SEÇİNİZ";
        sp_value[0] = "0";
        for (int a = 1; a <= gunler.length; a++) {
            // Only the first two fields are used: the ID becomes the value and the second field
            // the visible text. A row with fewer than two fields throws
            // ArrayIndexOutOfBoundsException.
            String[] parca = gunler[a - 1].split(";");
            sp_value[a] = parca[0];
            sp_text[a] = parca[1];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinertext, sp_text);
        adapter.setDropDownViewResource(R.layout.spinner_selector);
        ((Spinner) findViewById(R.id.spinnerKasa)).setAdapter(adapter);
    }

    /**
     * The US locale gives a dot as the decimal separator and two decimals whatever the device
     * language, so 12.5f becomes "12.50 TL".
     */
    static String TL(float tutar) {
        return String.format(Locale.US, "%.2f TL", tutar);
    }

    /** KASA "0" reports the date range T1..T2, any other KASA that register day. */
    public void KasaGetir(String T1, String T2, String KASA) {
        DatabaseHelper db = new DatabaseHelper(this);
        // Both results are split on "@". From the income result, field 0 is cash and field 1 is
        // credit. From the register result, field 1 goes to textViewTOPLAM3 and field 0 to
        // textViewTOPLAM4. Every field must parse as a float, or Float.parseFloat throws
        // NumberFormatException.
        String[] gelir = db.getNode_TABLE_GelirToplam(T1, T2, KASA).split("@");
        String[] kasa = db.getNode_TABLE_KasaToplam(T1, T2, KASA).split("@");
        float nakit = Float.parseFloat(gelir[0]);
        // The grand total is the sum of the two, for example 100.00 cash plus 50.25 credit shows
        // 150.25 TL.
        float kredi = Float.parseFloat(gelir[1]);
        ((TextView) findViewById(R.id.textViewTOPLAM)).setText(TL(nakit));
        ((TextView) findViewById(R.id.textViewTOPLAM2)).setText(TL(kredi));
        ((TextView) findViewById(R.id.textViewTOPLAMG)).setText(TL(nakit + kredi));
        ((TextView) findViewById(R.id.textViewTOPLAM3)).setText(TL(Float.parseFloat(kasa[1])));
        ((TextView) findViewById(R.id.textViewTOPLAM4)).setText(TL(Float.parseFloat(kasa[0])));

        LinearLayout tablo = (LinearLayout) findViewById(R.id.VergiTablo);
        // The list is cleared first so each press replaces the rate lines instead of appending to
        // them.
        tablo.removeAllViews();
        String[] vergiler = db.getNode_TABLE_Vergiler(T1, T2, KASA);
        for (int i = 0; i < vergiler.length; i++) {
            // one line's amount;VAT rate;the rate's VAT; the first field is not the rate's total
            String[] v = vergiler[i].split(";");
            TextView satir = new TextView(this);
            satir.setTextColor(Color.BLACK);
            satir.setTextSize(16);
            satir.setPadding(10, 20, 10, 20);
            // Math.round shows the rate as a whole percent, so 18.0 shows as "%18" and 7.5 as
            // "%8". The VAT amount is taken from the third field.
            satir.setText("%" + Math.round(Float.parseFloat(v[1])) + "   KDV " + TL(Float.parseFloat(v[2])));
            // Even rows are white and odd rows light grey, so adjacent lines stand apart.
            if (i % 2 == 0) {
                satir.setBackgroundColor(Color.WHITE);
            } else {
                satir.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
            tablo.addView(satir);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar can return null, and the catch keeps that case from stopping
        // onCreate.
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(R.layout.activity_kasa);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        // Both buttons start their target and finish this screen; with the back key ignored, these
        // buttons are the screen's own way out.
        StokYeniKayitActivity.Git(this, R.id.btn1, MenuActivity.class);
        StokYeniKayitActivity.Git(this, R.id.btnGeri, RaporActivity.class);
        final EditText tarih1 = (EditText) findViewById(R.id.editTextTarih1);
        final EditText tarih2 = (EditText) findViewById(R.id.editTextTarih2);
        StokYeniKayitActivity.TarihAlani(this, tarih1, (ImageButton) findViewById(R.id.btnTarih));
        StokYeniKayitActivity.TarihAlani(this, tarih2, (ImageButton) findViewById(R.id.btnTarih2));
        // The spinner is filled once here; register days added later do not show until the screen
        // is created again.
        KasaGunuCek();

        Button buttonGetir = (Button) findViewById(R.id.buttonGetir);
        buttonGetir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only emptiness is checked. The picker helper writes yyyy-MM-dd, but typed text
                // passes unchanged to KasaGetir.
                if (tarih1.getText().toString().equals("") || tarih2.getText().toString().equals("")) {
                    Toast.makeText(KasaActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
                } else {
                    KasaGetir(tarih1.getText().toString(), tarih2.getText().toString(), "0");
                }
            }
        });
        Button buttonGetirKasa = (Button) findViewById(R.id.buttonGetirKasa);
        buttonGetirKasa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int secilen = ((Spinner) findViewById(R.id.spinnerKasa)).getSelectedItemPosition();
                // Position 0 is the placeholder and -1 means nothing is selected, so both are
                // refused before sp_value is indexed.
                if (secilen < 1) {
                    Toast.makeText(KasaActivity.this, "Kasa Seçimi Yapınız !", Toast.LENGTH_SHORT).show();
                } else {
                    // Empty dates together with an ID other than "0" make KasaGetir report only
                    // that register day.
                    KasaGetir("", "", sp_value[secilen]);
                }
            }
        });
    }
}
