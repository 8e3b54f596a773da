/*
 * Saves a sale price for a product that already exists in the product table. onCreate fills the
 * unit spinner, the date and time fields and the barcode lookup through the StokYeniKayitActivity
 * helpers, and the save button runs FiyatKaydet. FiyatKaydet checks every field and looks up the
 * barcode. It then passes the product's ID and the chosen unit ID to DatabaseHelper and shows
 * whatever text comes back.
 */
package com.obraren.yazarkasa;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sale price definition ("SATIŞ TANIMLA"): sets the sale price of a recorded product from a date
 * and time on. The sale screen sells at the newest price dated before now.
 */
public class SatisYeniKayitActivity extends AppCompatActivity {

    /** Unit IDs, in the order of the spinner's texts. */
    String[] sp_value = new String[0];

    public void FiyatKaydet() {
        String barkod = ((EditText) findViewById(R.id.editTextBarkodNum)).getText().toString();
        String ad = ((EditText) findViewById(R.id.editTextAd)).getText().toString();
        String satisFiyat = ((EditText) findViewById(R.id.editTextSatisFiyat)).getText().toString();
        String kdv = ((EditText) findViewById(R.id.editTextKDVyuzde)).getText().toString();
        String tarih = ((EditText) findViewById(R.id.editTextTarih)).getText().toString();
        String saat = ((EditText) findViewById(R.id.editTextTarih2)).getText().toString();
        // Position -1 means the spinner is empty, for example when there are no unit types. The
        // check below refuses it before sp_value is indexed.
        int tur = ((Spinner) findViewById(R.id.spinnerMiktarTur)).getSelectedItemPosition();

        // Only emptiness is checked; the price and VAT text go to the database as typed.
        if (barkod.equals("") || ad.equals("") || satisFiyat.equals("") || kdv.equals("")
                || tarih.equals("") || saat.equals("") || tur < 0) {
            Toast.makeText(this, "Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseHelper db = new DatabaseHelper(this);
        // An empty result means the barcode is unknown. A known barcode returns a ";"-separated
        // row whose third field is the product ID passed on below.
        String urun = db.getNode_TABLE_AnaUrun(barkod);
        if (urun.equals("")) {
            Toast.makeText(this, "ÜRÜN BULUNAMADI, ÖNCE STOK GİRİŞİ YAPINIZ !", Toast.LENGTH_SHORT).show();
            return;
        }
        // sp_value[tur] turns the spinner position into the unit ID, which depends on sp_value
        // keeping the spinner's order.
        String sonuc = db.addNote_TABLE_Satis(barkod, ad, urun.split(";")[2], satisFiyat, kdv, tarih, saat, sp_value[tur]);
        Toast.makeText(this, sonuc, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(R.layout.activity_satis_yenikayit);

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        StokYeniKayitActivity.Git(this, R.id.btn1, MenuActivity.class);
        // On this screen btn1 and btnGeri both lead to the menu.
        StokYeniKayitActivity.Git(this, R.id.btnGeri, MenuActivity.class);
        // The IDs are kept so FiyatKaydet can map a position to an ID, which means this must run
        // before any save.
        sp_value = StokYeniKayitActivity.MiktarTurDoldur(this, (Spinner) findViewById(R.id.spinnerMiktarTur));
        StokYeniKayitActivity.TarihAlani(this, (EditText) findViewById(R.id.editTextTarih), (ImageButton) findViewById(R.id.btnTarih));
        StokYeniKayitActivity.SaatAlani(this, (EditText) findViewById(R.id.editTextTarih2), (ImageButton) findViewById(R.id.btnTarih2));
        // Leaving the barcode field fills in the name of a known product. The name stays editable,
        // and the edited text is what gets saved.
        StokYeniKayitActivity.UrunAdiGetir(this, (EditText) findViewById(R.id.editTextBarkodNum), (EditText) findViewById(R.id.editTextAd));

        Button buttonKaydet = (Button) findViewById(R.id.buttonKaydet);
        buttonKaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FiyatKaydet();
            }
        });
    }
}
