/*
 * Manages the user list screen. KullanicilariGetir rebuilds one row per user with select,
 * enable/disable and delete buttons, and Kaydet saves the form either as a new user or over the
 * selected one. SeciliID and SeciliDurum carry the selection from a row's select button to Kaydet.
 * Saving and deleting can reset SeciliID to empty, and each change re-runs KullanicilariGetir so
 * the rows and the values they captured stay current.
 */
package com.obraren.yazarkasa;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Users: lists them, adds one, edits the one picked from the list, enables or disables and deletes.
 * Login is by password alone, so a password may belong to one user only.
 */
public class KullaniciActivity extends AppCompatActivity {

    /** ID and state of the user picked from the list; an empty ID means a new user. */
    String SeciliID = "";
    /**
     * Defaults to "1", and only a row's select button changes it. Kaydet passes it to the update,
     * so editing a user keeps that user's current state.
     */
    String SeciliDurum = "1";

    /**
     * Reads the form and refuses an empty name or password, or a password another user already
     * has. It then adds or updates depending on SeciliID, and on success clears the form and
     * reloads the list.
     */
    public void Kaydet() {
        EditText ad = (EditText) findViewById(R.id.editTextKullaniciAd);
        EditText sifre = (EditText) findViewById(R.id.editTextSifre);
        // The admin flag is stored as "1" or "0", the same codes the list reads back in field 3.
        String admin = ((CheckBox) findViewById(R.id.chck)).isChecked() ? "1" : "0";
        String kullanici = ad.getText().toString();
        String parola = sifre.getText().toString();
        if (kullanici.equals("") || parola.equals("")) {
            Toast.makeText(this, "Boş Alanları Doldurunuz !", Toast.LENGTH_SHORT).show();
            return;
        }
        DatabaseHelper db = new DatabaseHelper(this);
        // SeciliID goes along with the password and is empty for a new user. Only a result of
        // exactly 1 blocks the save.
        if (db.getNode_SifreVarMi(parola, SeciliID) == 1) {
            Toast.makeText(this, "BU ŞİFRE BAŞKA BİR KULLANICIDA KAYITLI !", Toast.LENGTH_SHORT).show();
            return;
        }
        String sonuc;
        if (SeciliID.equals("")) {
            sonuc = db.addNote_TABLE_Kullanicilar(kullanici, parola, admin);
        } else {
            sonuc = db.updateNote_TABLE_Kullanicilar(SeciliID, kullanici, parola, admin, SeciliDurum);
        }
        // Only the string "1" counts as success. Any other result shows the error and keeps the
        // form and selection, so the save can be retried.
        if (sonuc.equals("1")) {
            Toast.makeText(this, "BAŞARIYLA KAYDEDİLDİ !", Toast.LENGTH_SHORT).show();
            // Clearing SeciliID makes the next save a new user rather than another update of this
            // one.
            SeciliID = "";
            ad.setText("");
            sifre.setText("");
            ((CheckBox) findViewById(R.id.chck)).setChecked(false);
            KullanicilariGetir();
        } else {
            Toast.makeText(this, "HATA OLUŞTU !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds every row button the same way: white text on the redbutton drawable, wrap width, full
     * row height and 4 px side margins.
     */
    Button KirmiziButon(String yazi) {
        Button b = new Button(this);
        b.setTextColor(Color.WHITE);
        b.setTextSize(13);
        b.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
        b.setText(yazi);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.setMargins(4, 0, 4, 0);
        b.setLayoutParams(p);
        return b;
    }

    /** Rows of "ID;User;Password;Admin;LastLogin;Durum" into StokTablo. */
    public void KullanicilariGetir() {
        LinearLayout tablo = (LinearLayout) findViewById(R.id.StokTablo);
        // The table is emptied first so a reload replaces the rows instead of adding to them.
        tablo.removeAllViews();
        String[] kullanicilar = new DatabaseHelper(this).getNode_TABLE_Kullanicilar("", "");
        for (int i = 0; i < kullanicilar.length; i++) {
            // The -1 limit keeps trailing empty fields. With it, "3;ali;123;0;;" gives six fields;
            // without it, it gives four and k[5] would throw.
            final String[] k = kullanicilar[i].split(";", -1);
            LinearLayout satir = new LinearLayout(this);
            satir.setOrientation(LinearLayout.HORIZONTAL);
            satir.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Each row has a fixed height of 110 px. The text view's weight of 1 lets it take the
            // width the three buttons leave.
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110);
            sp.setMargins(5, 5, 5, 5);
            satir.setLayoutParams(sp);
            if (i % 2 == 0) {
                satir.setBackgroundColor(Color.WHITE);
            } else {
                satir.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

            TextView bilgi = new TextView(this);
            bilgi.setTextColor(Color.BLACK);
            bilgi.setTextSize(15);
            // An admin value of "1" shows YÖNETİCİ and anything else KULLANICI; a state of "1"
            // shows AKTİF and anything else PASİF.
            bilgi.setText(k[1] + "\n" + (k[3].equals("1") ? "YÖNETİCİ" : "KULLANICI") + " - " + (k[5].equals("1") ? "AKTİF" : "PASİF"));
            bilgi.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            Button sec = KirmiziButon("SEÇ");
            sec.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Copies the row into the form. k is captured when the list is built, so the
                    // button uses the values from that moment, including the stored password.
                    SeciliID = k[0];
                    SeciliDurum = k[5];
                    ((EditText) findViewById(R.id.editTextKullaniciAd)).setText(k[1]);
                    ((EditText) findViewById(R.id.editTextSifre)).setText(k[2]);
                    ((CheckBox) findViewById(R.id.chck)).setChecked(k[3].equals("1"));
                }
            });
            // The label comes from the current state, so an active user is offered PASİF YAP.
            Button durum = KirmiziButon(k[5].equals("1") ? "PASİF YAP" : "AKTİF YAP");
            durum.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Passes the current state k[5], the same value the label was chosen from. The
                    // list is then rebuilt so the label and the captured state follow the change.
                    new DatabaseHelper(KullaniciActivity.this).updateNote_TABLE_Kullanicilar_DURUM(k[0], k[5]);
                    KullanicilariGetir();
                }
            });
            Button sil = KirmiziButon("SİL");
            sil.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DatabaseHelper db = new DatabaseHelper(KullaniciActivity.this);
                    // Deletion is refused while the check returns "1" for this user's ID, meaning
                    // the user still has sale receipts.
                    if (db.getNode_TABLE_FisKod_verivarmi(k[0]).equals("1")) {
                        Toast.makeText(KullaniciActivity.this, "KULLANICININ SATIŞ FİŞLERİ VAR, ÖNCE VERİ AKTAR İLE TAŞIYINIZ !", Toast.LENGTH_LONG).show();
                        return;
                    }
                    db.deleteNote_TABLE_Kullanici(k[0]);
                    // If the deleted user was selected, SeciliID is cleared so a later save adds a
                    // new user instead of updating a removed ID. The form fields keep their text.
                    if (SeciliID.equals(k[0])) {
                        SeciliID = "";
                    }
                    Toast.makeText(KullaniciActivity.this, "KULLANICI SİLİNDİ !", Toast.LENGTH_SHORT).show();
                    KullanicilariGetir();
                }
            });
            satir.addView(bilgi);
            satir.addView(sec);
            satir.addView(durum);
            satir.addView(sil);
            tablo.addView(satir);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(R.layout.activity_kullanici);

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        StokYeniKayitActivity.Git(this, R.id.btn1, MenuActivity.class);
        StokYeniKayitActivity.Git(this, R.id.btnGeri, AyarMenuActivity.class);
        Button kaydet = (Button) findViewById(R.id.buttonKaydet);
        kaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Kaydet();
            }
        });
        KullanicilariGetir();
    }
}
