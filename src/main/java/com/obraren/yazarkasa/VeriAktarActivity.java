/*
 * Transfers data from one user to another: two spinners are filled from the same user list, and
 * the Aktar button passes the chosen source and target user codes to the database transfer.
 * KullaniciCekHedef and KullaniciCekKaynak build parallel label and code arrays whose position 0
 * is a placeholder, so a spinner position indexes its code array directly. Both lists are loaded
 * in onCreate, before any click can be handled, so Aktar finds the arrays filled.
 */
package com.obraren.yazarkasa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class VeriAktarActivity extends AppCompatActivity {

    /**
     * These are parallel arrays for each spinner: sp_text holds the labels shown and sp_value the
     * user codes at the same index.
     */
    String[] sp_text1=null; String[] sp_value1=null;
    String[] sp_text2=null; String[] sp_value2=null;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // getSupportActionBar() returns null when there is no action bar; the catch lets
            // onCreate continue.
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }

        setContentView(R.layout.activity_veriaktar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The system back action is disabled on this screen
        getOnBackPressedDispatcher().addCallback(VeriAktarActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed()
            {
            }
        });

        // Both image buttons start another screen and finish this one rather than returning
        // through the back stack.
        ImageButton btn_gg = (ImageButton) findViewById(R.id.btnGeri);
        btn_gg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(VeriAktarActivity.this, AyarMenuActivity.class);
                startActivity(intent);
                VeriAktarActivity.this.finish();
            }
        });

        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(VeriAktarActivity.this, MenuActivity.class);
                startActivity(intent);
                VeriAktarActivity.this.finish();
            }
        });


        Button btnAktar = (Button) findViewById(R.id.buttonSimdiAktar);
        btnAktar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){ Aktar(); }
        });

        KullaniciCekHedef();
        KullaniciCekKaynak();

    }

    protected void Aktar() {

        String kaynakSecim="";

        Spinner spinner1= (Spinner)findViewById(R.id.spinnerKaynak);
        // The selected positions are turned into strings only to compare them with "0"; they are
        // parsed back into array indexes for the codes.
        kaynakSecim = String.valueOf(spinner1.getSelectedItemPosition());

        String hedefSecim="";
        Spinner spinner2= (Spinner)findViewById(R.id.spinnerHedef);
        hedefSecim = String.valueOf(spinner2.getSelectedItemPosition());

        // Position 0 is the placeholder.
        if(kaynakSecim.equals("0") || hedefSecim.equals("0"))
        { Toast.makeText(VeriAktarActivity.this, "Hedef ve Kaynak Kullanıcıları Seçmelisiniz", Toast.LENGTH_SHORT).show(); }
        else
        {
            DatabaseHelper db = new DatabaseHelper(VeriAktarActivity.this);
            // The users' IDs held in sp_value1 and sp_value2 are passed. The call returns how many
            // receipts moved, and any moved receipt counts as success.
            String aktarilanSayisi = db.updateNote_TABLE_Kullanici_veri(sp_value1[Integer.parseInt(kaynakSecim)],sp_value2[Integer.parseInt(hedefSecim)]);

            // Integer.parseInt throws NumberFormatException if the returned text is not a whole
            // number, and a returned 0 shows the error message.
            if(Integer.parseInt(aktarilanSayisi) > 0){ Toast.makeText(VeriAktarActivity.this, "Veriler Başarıyla Aktarıldı !", Toast.LENGTH_SHORT).show(); }
            else{ Toast.makeText(VeriAktarActivity.this, "Hata Olustu !", Toast.LENGTH_SHORT).show(); }

        }

    }

    /**
     * Builds the source list. For example, three users give four entries, and choosing position 2
     * selects the code of the second user returned.
     */
    public void KullaniciCekKaynak() {
            String[] veriler_tablo = null;
            DatabaseHelper db = new DatabaseHelper(this);
            veriler_tablo = db.getNode_TABLE_Kullanicilar_Cek();

            sp_text1=new String[veriler_tablo.length+1];
            sp_value1=new String[veriler_tablo.length+1];
            sp_text1[0] = "KAYNAK KULLANICI SEÇİNİZ";
            sp_value1[0] = "0";

            for (int xxx = 1; xxx <= veriler_tablo.length; xxx++) {
                String first=veriler_tablo[xxx-1].toString();
                // Each row is split as "code;name". Without a limit, trailing empty parts are
                // dropped, so a row with an empty name yields one part and filter[1] throws.
                String[] filter=first.split(";");
                String wAdi = filter[1].toString();
                String wKullanici_Kod = filter[0].toString();
                sp_text1[xxx]=wAdi;
                sp_value1[xxx]=wKullanici_Kod;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, R.layout.spinertext, sp_text1);

            adapter.setDropDownViewResource(R.layout.spinner_selector);
            final Spinner spinner = (Spinner) findViewById(R.id.spinnerKaynak);
            spinner.setAdapter(adapter);

    }

    /**
     * Builds the target spinner and its own arrays the same way as KullaniciCekKaynak, querying
     * the user list separately.
     */
    public void KullaniciCekHedef() {
            String[] veriler_tablo = null;
            DatabaseHelper db = new DatabaseHelper(this);
            veriler_tablo = db.getNode_TABLE_Kullanicilar_Cek();

            sp_text2=new String[veriler_tablo.length+1];
            sp_value2=new String[veriler_tablo.length+1];
            sp_text2[0] = "HEDEF KULLANICI SEÇİNİZ";
            sp_value2[0] = "0";

            for (int xxx = 1; xxx <= veriler_tablo.length; xxx++) {
                String first=veriler_tablo[xxx-1].toString();
                String[] filter=first.split(";");
                String wAdi = filter[1].toString();
                String wKullanici_Kod = filter[0].toString();
                sp_text2[xxx]=wAdi;
                sp_value2[xxx]=wKullanici_Kod;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, R.layout.spinertext, sp_text2);

            adapter.setDropDownViewResource(R.layout.spinner_selector);
            final Spinner spinner = (Spinner) findViewById(R.id.spinnerHedef);
            spinner.setAdapter(adapter);

    }
}
