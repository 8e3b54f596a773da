/*
 * Shows and edits the stored company details in six text fields: name, phone, address, tax number,
 * tax office and authorised person. On open, onCreate sets up the full-screen window and the
 * buttons, then BilgileriDoldur fills the fields from DatabaseHelper.getNode_TABLE_bilgicek. The
 * save button sends the current field texts to updateNote_TABLE_FirmaBilgi and reports the result
 * in a toast. The system back action is swallowed, so the two image buttons are the only way out:
 * to MenuActivity or to AyarMenuActivity, each finishing this screen.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class AyarActivity extends AppCompatActivity {
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is passed to the superclass and reported as handled, and the back press
        // itself reaches the empty callback registered in onCreate. Any other key returns false
        // without calling super, so this activity never reports handling it.
        if((keyCode == KeyEvent.KEYCODE_BACK))
        {
            super.onKeyDown(keyCode, event);
            return true;
        }
        else
        {
            return false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar returns null when the theme has no action bar, and catching the
        // NullPointerException lets the screen load in that case as well.
        try {this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_ayar);
        // Keeps the soft keyboard closed when the screen opens, even though it holds text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The callback is enabled and does nothing, so the system back gesture is consumed here
        // instead of closing the activity.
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
        final ImageButton buton_anasayfa = findViewById(R.id.btn1);
        // Calling finish after starting the menu keeps this screen off the back stack.
        buton_anasayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(com.obraren.yazarkasa.AyarActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        final ImageButton buton_geri = findViewById(R.id.btnGeri);
        buton_geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent=new Intent(AyarActivity.this,AyarMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        /**
         * ACİVTİ ANA MENÜ WİDGET BİTİŞ *****************************************************************************************************************************
         */
        Button buton_Kaydet = findViewById(R.id.buttonKaydet);
        buton_Kaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The views are looked up on each click, so the text read is what the user has
                // typed at that moment.
                EditText txtFirmaAdi = findViewById(R.id.editTextFirma);
                EditText txtTelefon = findViewById(R.id.editTextTel);
                EditText txtAdres = findViewById(R.id.editTextFirmaAdres);
                EditText txtVergiNo = findViewById(R.id.editTextVergiNo);
                EditText txtVergiDaire = findViewById(R.id.editTextVergiD);
                EditText txtYetkili = findViewById(R.id.editTextYetkili);

                DatabaseHelper dbHelper=new DatabaseHelper(com.obraren.yazarkasa.AyarActivity.this);
                // The argument order is firm name, phone, address, tax number, tax office,
                // authorised person, and it must match the helper's parameter order. An empty
                // field is passed as an empty string, not skipped.
                String guncellemeSonucu=dbHelper.updateNote_TABLE_FirmaBilgi(
                        txtFirmaAdi.getText().toString(),
                        txtTelefon.getText().toString(),
                        txtAdres.getText().toString(),
                        txtVergiNo.getText().toString(),
                        txtVergiDaire.getText().toString(),
                        txtYetkili.getText().toString()



                );
                // Only the exact string "1" counts as success. Any other return value shows the
                // error toast.
                if (guncellemeSonucu.equals("1")){
                    Toast.makeText(com.obraren.yazarkasa.AyarActivity.this, "Başarıyla Güncellendi !", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(com.obraren.yazarkasa.AyarActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Runs last in onCreate, after setContentView, so the EditTexts already exist when they
        // are filled.
        BilgileriDoldur();

    }//onCreate bitti...

    /**
     * Reads the record as a String array and writes positions 1 to 6 into the six fields in the
     * same order the save button uses. Position 0 is read but shown nowhere. An empty array shows
     * the error toast and leaves the fields untouched.
     */
    public void BilgileriDoldur(){

        DatabaseHelper dbHelper=new DatabaseHelper(com.obraren.yazarkasa.AyarActivity.this);
        String[] bilgicek = dbHelper.getNode_TABLE_bilgicek();
        if (bilgicek.length > 0) {

            // A non-empty result must hold at least seven elements, because indices 0 to 6 are all
            // read.
            String veri1 = bilgicek[0].toString();
            String veri2 = bilgicek[1].toString();
            String veri3 = bilgicek[2].toString();
            String veri4 = bilgicek[3].toString();
            String veri5 = bilgicek[4].toString();
            String veri6 = bilgicek[5].toString();
            String veri7 = bilgicek[6].toString();



            EditText txtFirmaAdi = findViewById(R.id.editTextFirma);
            EditText txtTelefon = findViewById(R.id.editTextTel);
            EditText txtAdres = findViewById(R.id.editTextFirmaAdres);
            EditText txtVergiNo = findViewById(R.id.editTextVergiNo);
            EditText txtVergiDaire = findViewById(R.id.editTextVergiD);
            EditText txtYetkili = findViewById(R.id.editTextYetkili);

            // An empty value leaves the field as the layout set it. For example, if index 2 is ""
            // and index 3 is "Main St", the phone field is unchanged and the address field shows
            // "Main St".
            if (!veri2.equals("")) {
                txtFirmaAdi.setText(veri2);
            }
            if (!veri3.equals("")) {
                txtTelefon.setText(veri3);
            }
            if (!veri4.equals("")) {
                txtAdres.setText(veri4);
            }
            if (!veri5.equals("")) {
                txtVergiNo.setText(veri5);
            }
            if (!veri6.equals("")) {
                txtVergiDaire.setText(veri6);
            }
            if (!veri7.equals("")) {
                txtYetkili.setText(veri7);
            }

        } else {
            Toast.makeText(com.obraren.yazarkasa.AyarActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
        }

    }

}
