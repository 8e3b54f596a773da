package com.obraren.yazarkasa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stock entry ("STOK TANIMLA"): records purchased stock of a product, creating the product first
 * when its barcode is new. Its helpers for the unit spinner and the date and time pickers are used
 * by the other entry screens too.
 */
public class StokYeniKayitActivity extends AppCompatActivity {

    /** Unit IDs, in the order of the spinner's texts. */
    String[] sp_value = new String[0];

    /** Fills the spinner with the active unit types ("ID;MiktarTur") and returns their IDs. */
    static String[] MiktarTurDoldur(Activity a, Spinner spinner) {
        String[] turler = new DatabaseHelper(a).getNode_TABLE_MiktarTur();
        String[] sp_text = new String[turler.length];
        String[] sp_value = new String[turler.length];
        for (int i = 0; i < turler.length; i++) {
            String[] parca = turler[i].split(";");
            sp_value[i] = parca[0];
            sp_text[i] = parca[1];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(a, R.layout.spinertext, sp_text);
        adapter.setDropDownViewResource(R.layout.spinner_selector);
        spinner.setAdapter(adapter);
        return sp_value;
    }

    /** Puts today's date (yyyy-MM-dd) in the field and lets the button change it with a picker. */
    static void TarihAlani(Activity a, EditText alan, ImageButton buton) {
        alan.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        buton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                new DatePickerDialog(a, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yil, int ay, int gun) {
                        alan.setText(String.format(Locale.US, "%04d-%02d-%02d", yil, ay + 1, gun));
                    }
                }, takvim.get(Calendar.YEAR), takvim.get(Calendar.MONTH), takvim.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /** Puts the time now (HH:mm) in the field and lets the button change it with a picker. */
    static void SaatAlani(Activity a, EditText alan, ImageButton buton) {
        alan.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        buton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                new TimePickerDialog(a, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int saat, int dakika) {
                        alan.setText(String.format(Locale.US, "%02d:%02d", saat, dakika));
                    }
                }, takvim.get(Calendar.HOUR_OF_DAY), takvim.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /** When the barcode field loses focus, the name of a known product fills the name field. */
    static void UrunAdiGetir(Activity a, EditText barkod, EditText ad) {
        barkod.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String urun = new DatabaseHelper(a).getNode_TABLE_AnaUrun(barkod.getText().toString());
                    if (!urun.equals("")) {
                        ad.setText(urun.split(";")[1]);
                    }
                }
            }
        });
    }

    /** Screen change as in the other screens: start the next one, then finish this one. */
    static void Git(Activity a, int butonID, Class<?> hedef) {
        a.findViewById(butonID).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                a.startActivity(new Intent(a, hedef));
                a.finish();
            }
        });
    }

    public void StokKaydet() {
        String barkod = ((EditText) findViewById(R.id.editTextBarkodNum)).getText().toString();
        String ad = ((EditText) findViewById(R.id.editTextAd)).getText().toString();
        String alisFiyat = ((EditText) findViewById(R.id.editTextAlisFiyat)).getText().toString();
        String kdv = ((EditText) findViewById(R.id.editTextKDVyuzde)).getText().toString();
        String miktar = ((EditText) findViewById(R.id.editTextMiktar)).getText().toString();
        String tarih = ((EditText) findViewById(R.id.editTextTarih)).getText().toString();
        String saat = ((EditText) findViewById(R.id.editTextTarih2)).getText().toString();
        int tur = ((Spinner) findViewById(R.id.spinnerMiktarTur)).getSelectedItemPosition();

        if (barkod.equals("") || ad.equals("") || alisFiyat.equals("") || kdv.equals("") || miktar.equals("")
                || tarih.equals("") || saat.equals("") || tur < 0) {
            Toast.makeText(this, "Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseHelper db = new DatabaseHelper(this);
        String urun = db.getNode_TABLE_AnaUrun(barkod);
        // A new barcode first gets its product row; a known one keeps its own.
        String anaurunID = urun.equals("") ? db.addNote_TABLE_AnaUrun(barkod, ad) : urun.split(";")[2];
        String sonuc = db.addNote_TABLE_Stok(barkod, ad, anaurunID, alisFiyat, kdv, miktar, sp_value[tur], tarih, saat);
        Toast.makeText(this, sonuc, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(R.layout.activity_stok_yenikayit);

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        Git(this, R.id.btn1, MenuActivity.class);
        Git(this, R.id.btnGeri, StokActivity.class);
        sp_value = MiktarTurDoldur(this, (Spinner) findViewById(R.id.spinnerMiktarTur));
        TarihAlani(this, (EditText) findViewById(R.id.editTextTarih), (ImageButton) findViewById(R.id.btnTarih));
        SaatAlani(this, (EditText) findViewById(R.id.editTextTarih2), (ImageButton) findViewById(R.id.btnTarih2));
        UrunAdiGetir(this, (EditText) findViewById(R.id.editTextBarkodNum), (EditText) findViewById(R.id.editTextAd));

        Button buttonKaydet = (Button) findViewById(R.id.buttonKaydet);
        buttonKaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StokKaydet();
            }
        });
    }
}
