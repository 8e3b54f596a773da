/*
 * Runs the PIN login screen. The digit buttons build a code in EkranVeri and mirror it into the
 * edit text. The login button checks the field's text through DatabaseHelper. On a fresh database,
 * the first login press seeds default units, six price products and their stock, sale and
 * quick-menu rows before that check. A match stores the user's id, name and admin flag in the
 * "GIRISveri" preferences and moves to MenuActivity. onCreate also reads the start-date record in
 * table X to decide whether to show the limited-use notice.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GirisEkranActivity extends AppCompatActivity {
    /**
     * Digits typed so far; every keypad listener appends to it and rewrites the whole field from
     * it, and both SİL and a failed login reset it.
     */
    String EkranVeri = "";




    public void TanitimDialog(){
        AlertDialog.Builder mesaj = new AlertDialog.Builder(this);
        mesaj.setCancelable(true);
        mesaj.setTitle("");
        mesaj.setMessage("");
        mesaj.setPositiveButton("ANLADIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        mesaj.create().show();
    }

    /**
     * Formats as yyyy-MM-dd in the default time zone; on the first day of a month, Calendar.add
     * rolls back to the last day of the previous month, and the year too in January.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Adding zero days leaves the current moment unchanged, so this is simply now.
     */
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

    /**
     * Shows the limited-use notice with the given first-login date inserted; the dialog is
     * cancelable, DEVAM ET only dismisses it, and KAPAT ends the whole process through
     * System.exit.
     */
    public void alertdiyalog(String GetirTaih) {
        AlertDialog.Builder mesaj = new AlertDialog.Builder(this);
        mesaj.setCancelable(true);
        mesaj.setTitle("Demo Yazılım Yazar Kasa Uygulamasından Merhaba !");
        mesaj.setMessage(GetirTaih+" tarihinde uygulamaya ilk girişinizi yaptınız, Şu anda 'Sınırlandırılmış Kullanım' yapıyorsunuz.\nAyarlar menüsünden 'ETKİNLEŞTİRME' yapabilirsiniz.\nStandart Giriş şifresi '123' dür.");
        mesaj.setPositiveButton("DEVAM ET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        mesaj.setNegativeButton("KAPAT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                System.exit(0);
                finish();

            }
        });
        mesaj.create().show();
    }


    /**
     * Called only from the SİL handler when the buffer holds the special code; the reset itself is
     * done by DatabaseHelper and is followed by a short toast.
     */
    protected void ButunSifreleriSifirla(){
        DatabaseHelper db = new DatabaseHelper(GirisEkranActivity.this);
        db.updateNote_TABLE_Giris_Sifirla();
        Toast.makeText(GirisEkranActivity.this,"ŞİFRELER SIFIRLANDI !",Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar can return null when the theme has no action bar; the empty catch
        // lets the screen open anyway.
        try {
            this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_girisekran);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // An enabled callback with an empty body consumes every back press, so the user cannot
        // leave the login screen with the back key.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* KAPAT BUTONU AKTIFMI */) {
            @Override
            public void handleOnBackPressed() {
                // GERİ TUŞU DEVRE DIŞI
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        EditText ett = findViewById(R.id.editTextEkran);

        Button GirisButon = (Button) findViewById(R.id.btnQ);
        GirisButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The typed value comes from the field text, not from EkranVeri, so any text that
                // reaches the field is what gets checked.
                String Giris = ett.getText().toString();

                DatabaseHelper db = new DatabaseHelper(GirisEkranActivity.this);
                // Any answer other than "1" counts as an unseeded database; seeding runs here, on
                // the press, so the default login row exists before the lookup below.
                if (!db.getNode_TABLE_Giris_verivarmi().equals("1")) {
                    // İLK KULLANIM - VARSAYILAN VERİLER
                    db.addNote_TABLE_Giris();
                    db.addNote_TABLE_FirmaBilgi("","","","","","");
                    db.addNote_TABLE_MiktarTur("Adet",1);
                    db.addNote_TABLE_MiktarTur("Paket",1);
                    db.addNote_TABLE_MiktarTur("Koli",1);
                    db.addNote_TABLE_MiktarTur("Kutu",1);
                    db.addNote_TABLE_MiktarTur("Poşet",1);

                    // Each insert returns the new product row id as a string; it is passed into
                    // the matching stock and sale rows so all three tables point at the same
                    // product.
                    String FiyatEklenenID1 = db.addNote_TABLE_AnaUrun("00025","0.25 TL");
                    String FiyatEklenenID2 = db.addNote_TABLE_AnaUrun("01","1 TL");
                    String FiyatEklenenID3 = db.addNote_TABLE_AnaUrun("05","5 TL");
                    String FiyatEklenenID4 = db.addNote_TABLE_AnaUrun("010","10 TL");
                    String FiyatEklenenID5 = db.addNote_TABLE_AnaUrun("050","50 TL");
                    String FiyatEklenenID6 = db.addNote_TABLE_AnaUrun("0100","100 TL");

                    db.addNote_TABLE_Stok("00025","0.25 TL",FiyatEklenenID1,"0.25","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_Stok("01","1 TL",FiyatEklenenID2,"1","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_Stok("05","5 TL",FiyatEklenenID3,"5","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_Stok("010","10 TL",FiyatEklenenID4,"10","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_Stok("050","50 TL",FiyatEklenenID5,"50","0","1000","1","2025-01-01","00:01:00");
                    db.addNote_TABLE_Stok("0100","100 TL",FiyatEklenenID6,"100","0","1000","1","2025-01-01","00:01:00");

                    db.addNote_TABLE_Satis("00025","0.25 TL",FiyatEklenenID1,"0.25","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_Satis("01","1 TL",FiyatEklenenID2,"1","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_Satis("05","5 TL",FiyatEklenenID3,"5","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_Satis("010","10 TL",FiyatEklenenID4,"10","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_Satis("050","50 TL",FiyatEklenenID5,"50","0","2025-01-01","00:01:00","1");
                    db.addNote_TABLE_Satis("0100","100 TL",FiyatEklenenID6,"100","0","2025-01-01","00:01:00","1");

                    db.addNote_TABLE_HizliMenu("00025","0.25 TL");
                    db.addNote_TABLE_HizliMenu("01","1 TL");
                    db.addNote_TABLE_HizliMenu("05","5 TL");
                    db.addNote_TABLE_HizliMenu("010","10 TL");
                    db.addNote_TABLE_HizliMenu("050","50 TL");
                    db.addNote_TABLE_HizliMenu("0100","100 TL");
                }

                // A match comes back as a semicolon-joined record; indexOf(";") > 0 treats any
                // string with a semicolon after the first character as success, and an empty or
                // semicolon-free result as a wrong PIN.
                String GET_ID_USER_POSICION=db.getNode_TABLE_Giris(Giris);
                if (GET_ID_USER_POSICION.indexOf(";")>0){
                    Toast.makeText(GirisEkranActivity.this,"BAŞARIYLA GİRİŞ YAPILDI !",Toast.LENGTH_SHORT).show();
                    // Fields 0, 1 and 3 are used and field 2 is skipped, so the record needs at
                    // least four fields. For example, "7;u;x;0" stores GIRISid 7, GIRISuser u and
                    // GIRISadmin 0.
                    String[] KULLANICIsplit=GET_ID_USER_POSICION.split(";");
                    SharedPreferences oku = getSharedPreferences("GIRISveri", Context.MODE_PRIVATE);
                    SharedPreferences.Editor duzenle = oku.edit();
                    // Clearing and applying first drops every key left from an earlier session
                    // before the new user's values are written.
                    duzenle.clear();
                    duzenle.apply();

                    duzenle.putString("GIRISid", KULLANICIsplit[0].toString());
                    duzenle.putString("GIRISuser", KULLANICIsplit[1].toString());
                    duzenle.putString("GIRISadmin", KULLANICIsplit[3].toString());
                    duzenle.apply();
                    Intent GirisEkranIntent = new Intent(GirisEkranActivity.this, MenuActivity.class);
                    startActivity(GirisEkranIntent);
                    // finish removes the login screen from the back stack after MenuActivity
                    // starts.
                    finish();
                }else{
                    // A failed attempt empties both the buffer and the field, so the next PIN
                    // starts from nothing.
                    EkranVeri="";
                    ett.setText(EkranVeri);
                    Toast.makeText(GirisEkranActivity.this,"GEÇERSİZ ŞİFRE !",Toast.LENGTH_SHORT).show();
                }
            }
        });







        Button btn00 = (Button)findViewById(R.id.btn00);
        Button btn01 = (Button)findViewById(R.id.btn01);
        Button btn02 = (Button)findViewById(R.id.btn02);
        Button btn03 = (Button)findViewById(R.id.btn03);
        Button btn04 = (Button)findViewById(R.id.btn04);
        Button btn05 = (Button)findViewById(R.id.btn05);
        Button btn06 = (Button)findViewById(R.id.btn06);
        Button btn07 = (Button)findViewById(R.id.btn07);
        Button btn08 = (Button)findViewById(R.id.btn08);
        Button btn09 = (Button)findViewById(R.id.btn09);
        Button btnSIL = (Button)findViewById(R.id.btnSIL);


        // All ten digit listeners follow the same pattern: append one character and rewrite the
        // field; nothing limits the length.
        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="1";
                ett.setText(EkranVeri);
            }
        });
        btn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="2";
                ett.setText(EkranVeri);
            }
        });
        btn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="3";
                ett.setText(EkranVeri);
            }
        });
        btn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="4";
                ett.setText(EkranVeri);
            }
        });
        btn05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="5";
                ett.setText(EkranVeri);
            }
        });
        btn06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="6";
                ett.setText(EkranVeri);
            }
        });
        btn07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="7";
                ett.setText(EkranVeri);
            }
        });
        btn08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="8";
                ett.setText(EkranVeri);
            }
        });
        btn09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="9";
                ett.setText(EkranVeri);
            }
        });
        btn00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EkranVeri+="0";
                ett.setText(EkranVeri);
            }
        });
        btnSIL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Özel kod girilip SİL'e basılırsa tüm şifreler sıfırlanır
                if (EkranVeri.equals("RESET_CODE_PLACEHOLDER")){
                    ButunSifreleriSifirla();
                }
                EkranVeri="";
                ett.setText(EkranVeri);
            }
        });


        DatabaseHelper db = new DatabaseHelper(GirisEkranActivity.this);
        // An empty string means no table X record exists; otherwise the record is id, serial
        // number and start date joined by semicolons.
        String GiristarihTagiris=db.getNode_TABLE_X();

        if (GiristarihTagiris.equals("")){ // İLK GİRİŞ
            db.addNote_TABLE_X_baslangic(getTodayDateString());
            alertdiyalog(getTodayDateString());
        }else {
            // The -1 limit keeps trailing empty fields. For example, "3;;" splits into three
            // elements rather than one, so indexes 1 and 2 always exist for a three-field record.
            String[] FIRMAsplit0 = GiristarihTagiris.split(";", -1);
            String TAB_X_ID = FIRMAsplit0[0].toString();
            String TAB_X_SeriNO = FIRMAsplit0[1].toString();
            String TAB_X_BaslangicTarihi = FIRMAsplit0[2].toString();

            // A record without a start date is treated like a first run: today is stored and the
            // notice shows that date.
            if (TAB_X_BaslangicTarihi.equals("")){
                db.addNote_TABLE_X_baslangic(getTodayDateString());
                alertdiyalog(getTodayDateString());
            }
            else if (!TAB_X_BaslangicTarihi.equals("") && TAB_X_SeriNO.equals("")) {
                alertdiyalog(TAB_X_BaslangicTarihi);
            }
            // Kayıtlı seri numarası etkinleştirme listesinde yoksa uyarı göster
            if (!TAB_X_SeriNO.equals("")) {
                String STATUSsayfa = EtkinlestirmeActivity.SeriNUMARASI.toString();
                boolean quesTriSTATUS=false;
                String[] etkinlestirmeSTATUSsplit = STATUSsayfa.split(";");
                for (int quesTriST2 = 0; quesTriST2 < etkinlestirmeSTATUSsplit.length; quesTriST2++) {
                    if (etkinlestirmeSTATUSsplit[quesTriST2].equals(TAB_X_SeriNO)){
                        quesTriSTATUS = true;
                    }
                }
                if (quesTriSTATUS!=true){
                    alertdiyalog(TAB_X_BaslangicTarihi);
                }
            }
        }
    }
}
