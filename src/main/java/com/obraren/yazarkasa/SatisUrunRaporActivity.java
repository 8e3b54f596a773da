/*
 * Shows a sales report that lists sold products for a date range typed as yyyy-MM-dd, or for all
 * records, and adds further rows each time the list is scrolled to its bottom. OdemeleriGetir
 * queries DatabaseHelper and splits each semicolon-separated record. It builds a horizontal row of
 * text columns plus a delete button and appends that row to the StokListe container. It also
 * stores the dates and the row count in fields that the scroll listener reads later. The two query
 * buttons clear the container and reset the counters before the first fetch. The delete button
 * opens a confirmation dialog that refuses the delete when a purchase check returns rows.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SatisUrunRaporActivity extends AppCompatActivity {
    int ToplamMiktar=0;
    /**
     * Count passed as the third argument of each fetch; both query buttons reset it to 50, and
     * each bottom-of-list trigger raises it by 50.
     */
    int KayitSayisi =50;
    /**
     * Holds the number of rows returned by the latest fetch only, not a running total; the scroll
     * listener loads more only while this is at least 50.
     */
    int ToplamKayitSayisi =0;
    // The dates of the list shown, empty for all records; scrolling pages on with them.
    String SorguTarih1 ="", SorguTarih2 ="";
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }
    /**
     * Formats the current date as yyyy-MM-dd, the same shape the date pickers write, so the date
     * fields can start filled with today.
     */
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment, time of day included;
        // getTodayDateString keeps only the date part.
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }
    /**
     * Asks for confirmation before deleting the sale with the given id; HAYIR or cancelling the
     * dialog does nothing.
     */
    public void alertdiyalogSIL(String SatisIDD){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle("Satış Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
        alertDialogBuilder.setMessage("Silmek istediğinizden Emin misiniz ?"+"\n"+"Kayıtlar tamamen Silinecek!");
        alertDialogBuilder.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DatabaseHelper db = new DatabaseHelper(SatisUrunRaporActivity.this);
                // A non-empty result from this check blocks the delete: one toast is shown for
                // each returned row and nothing is removed.
                String[] sonuclar = db.getNode_TABLE_Satinalma_Gerceklesmismi(SatisIDD);
                if (sonuclar.length>0){
                    for (int i2 = 0; i2 <sonuclar.length ; i2++) {
                        Toast.makeText(SatisUrunRaporActivity.this, "Tanımlanan Fiyat verisi, Satış esnasında kullanılmıştır. Silinemedi !", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    String sonuc = db.deleteNote_TABLE_Satis_Urun_Rapor(SatisIDD);
                    // The delete call counts as successful only when it returns the string "1";
                    // any other value is reported as an error.
                    if(sonuc.equals("1")){
                        Toast.makeText(SatisUrunRaporActivity.this, "Satış Kaydı Başarıyla Silinmiştir.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(SatisUrunRaporActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        alertDialogBuilder.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) { }
        });
// create and show the alert dialog
        AlertDialog dialoog = alertDialogBuilder.create();
        dialoog.show();
    }
    /**
     * Appends one row per fetched record to StokListe without clearing it first, so callers that
     * start a new query clear the container themselves. The dates are stored here so the scroll
     * listener can repeat the same query.
     */
    public void OdemeleriGetir(String TARIH1,String TARIH2,int kayitsayicek){

        // Only the screen width is used below, to size the text columns.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels; // Ekran genişliği piksel cinsinden
        int height = displayMetrics.heightPixels; // Ekran yüksekliği piksel cinsinden

        DatabaseHelper db = new DatabaseHelper(this);
        SorguTarih1 = TARIH1; SorguTarih2 = TARIH2;
        String[] sonuclar = db.getNode_TABLE_Satis_Urunleri_Getir(TARIH1.toString(),TARIH2.toString(),kayitsayicek);
        ToplamKayitSayisi = sonuclar.length;
        LinearLayout stokListee = findViewById(R.id.StokListe);
        for (int i = 0; i <sonuclar.length ; i++) {
            String result = sonuclar[i].toString();
            // Each row is a semicolon-separated record read by position: 0 id, 1 anaurunID, 2 code,
            // 3 price, 4 VAT, 5 MiktarTurID, 6 SatisDurum, 7 Tarih, 8 Ad. A row with fewer than nine
            // fields throws ArrayIndexOutOfBoundsException. A non-numeric value in fields 0, 1, 4,
            // 5 or 6 throws NumberFormatException.
            String[] result2 = result.split(";");
            int SatisID = Integer.parseInt(result2[0].toString());
            int anaurunID = Integer.parseInt(result2[1].toString());
            String satis_urun_kod = result2[2].toString();
            float satisurunfiyat =  Float.parseFloat(result2[3].toString());
            int satisurunkdv = Integer.parseInt(result2[4].toString());
            int MiktarTurID = Integer.parseInt(result2[5].toString());
            int SatisDurum = Integer.parseInt(result2[6].toString());
            String Tarih = result2[7].toString();
            String Ad = result2[8].toString();//uzun ad
            String Ad_kisa = Ad;
            String silinecekSatisID = String.valueOf(SatisID);
            LinearLayout layoutHORIZONTAL = new LinearLayout(this);
            layoutHORIZONTAL.removeAllViews();
            layoutHORIZONTAL.setOrientation(LinearLayout.HORIZONTAL); // row yatay eklenecek
            // Each row is a fixed 90 px high, with 5 px margins on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90);
            params.setMargins(5, 5, 5, 5);
            layoutHORIZONTAL.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            layoutHORIZONTAL.setLayoutParams(params);
            // The stripe colour follows i, which restarts at zero on every call, so each appended
            // batch begins with a white row.
            if (i % 2 == 0) {
                layoutHORIZONTAL.setBackgroundColor(Color.WHITE);
            } else {
                layoutHORIZONTAL.setBackgroundColor(Color. parseColor("#F1F1F1"));
            }
            layoutHORIZONTAL.setPadding(0, 0, 0, 0);
            layoutHORIZONTAL.setVisibility(LinearLayout.VISIBLE);

            TextView textKOD = new TextView(this);
            textKOD.setId(i);
            textKOD.setTextColor(Color.BLACK);
            textKOD.setPadding(0, 30, 0, 0);
            textKOD.setTextSize(15);
            textKOD.setText(satis_urun_kod);
            // The integer division runs first. On a 1080 px screen, 1080/100 is 10 and times 20
            // gives 200 px. On a 1079 px screen the division is also 10, so the width only changes
            // when the screen width crosses a multiple of 100.
            TableRow.LayoutParams VeriHERSEY_params2 = new TableRow.LayoutParams(width/100*20, TableRow.LayoutParams.FILL_PARENT, 1.0f);
            textKOD.setLayoutParams(VeriHERSEY_params2);
            // Names longer than 15 characters keep their first 14 characters plus " .."; a name of
            // exactly 15 characters is shown unchanged.
            if (Ad.length()>15){ Ad_kisa = Ad.substring(0,14) + " .."; }
            TextView textAD = new TextView(this); textAD.setId(i); textAD.setTextColor(Color.BLACK); textAD.setTextSize(15);
            textAD.setPadding(0, 30, 0, 0); textAD.setText(Ad_kisa); textAD.setLayoutParams(VeriHERSEY_params2);
            String finalAd = Ad;
            // Tapping the name column shows the full, untruncated name in a toast.
            textAD.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {Toast.makeText(SatisUrunRaporActivity.this, finalAd, Toast.LENGTH_SHORT).show(); } });

            TextView textTARIH = new TextView(this); textTARIH.setId(i);
            textTARIH.setTextColor(Color.BLACK);
            textTARIH.setTextSize(15); textTARIH.setPadding(0, 30, 0, 0);
            textTARIH.setText(Tarih);
            textTARIH.setLayoutParams(VeriHERSEY_params2);

            // The narrower columns use the same integer math at 10 percent: a 1080 px screen gives
            // 100 px.
            TableRow.LayoutParams VeriHERSEY_params = new TableRow.LayoutParams(width/100*10, TableRow.LayoutParams.FILL_PARENT, 1.0f);
            TextView textFIYAT = new TextView(this); textFIYAT.setId(i); textFIYAT.setTextColor(Color.BLACK); textFIYAT.setTextSize(15);
            textFIYAT.setPadding(0, 30, 0, 0); textFIYAT.setText(satisurunfiyat+" TL"); textFIYAT.setLayoutParams(VeriHERSEY_params);

            // The lookup receives field 5, table_satis.MiktarTurID.
            String MiktarTurAdi = db.getNode_MiktarTurAdiCek(String.valueOf(MiktarTurID));
            TextView textMiktartur = new TextView(this); textMiktartur.setId(i); textMiktartur.setTextColor(Color.BLACK); textMiktartur.setTextSize(15);
            textMiktartur.setPadding(0, 30, 0, 0); textMiktartur.setText(MiktarTurAdi.toString()); textMiktartur.setLayoutParams(VeriHERSEY_params);

            Button SILbuton = new Button(this);
            SILbuton.setId(i);
            SILbuton.setTextColor(Color.WHITE);
            SILbuton.setTextSize(15);
            SILbuton.setBackgroundColor(Color.RED);
            SILbuton.setText("SİL");
            // This drawable replaces the red background colour set two lines above, so the
            // drawable is what appears.
            SILbuton.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            TableRow.LayoutParams LayoutButtonMIKTAR = new TableRow.LayoutParams(100,TableRow.LayoutParams.FILL_PARENT);
            LayoutButtonMIKTAR.setMargins(0,0,5,0);
            SILbuton.setLayoutParams(LayoutButtonMIKTAR);
            // silinecekSatisID is captured per row, so each delete button targets the SatisID of
            // its own row.
            SILbuton.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {alertdiyalogSIL(silinecekSatisID); }});

            Button DETAYbuton = new Button(this); DETAYbuton.setId(i);
            DETAYbuton.setTextColor(Color.WHITE); DETAYbuton.setTextSize(15);
            DETAYbuton.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            DETAYbuton.setBackgroundColor(Color.RED); DETAYbuton.setText("DETAY");
            TableRow.LayoutParams LayoutButtonFIYAT = new TableRow.LayoutParams(100,TableRow.LayoutParams.FILL_PARENT);
            LayoutButtonFIYAT.setMargins(0,0,5,0);DETAYbuton.setLayoutParams(LayoutButtonFIYAT);
            DETAYbuton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {                } });

            // Columns run left to right as code, name, date, price, unit name and then the delete
            // button.
            layoutHORIZONTAL.addView(textKOD); layoutHORIZONTAL.addView(textAD); layoutHORIZONTAL.addView(textTARIH);
            layoutHORIZONTAL.addView(textFIYAT); layoutHORIZONTAL.addView(textMiktartur); layoutHORIZONTAL.addView(SILbuton);
            stokListee.addView(layoutHORIZONTAL);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which this method calls two lines
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar returns null when the theme has no action bar; the catch lets layout
        // setup continue in that case.
        try { this.getSupportActionBar().hide(); } catch (NullPointerException e) {}setContentView(R.layout.activity_satisurunrapor);getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The enabled callback has an empty body, so the back key does nothing; leaving the screen
        // goes through btn1 or btnGeri.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {@Override                      public void handleOnBackPressed() {}});
        // Opens MenuActivity and finishes this screen, so it is not kept on the back stack.
        ImageButton btn1 = (ImageButton) findViewById(R.id.btn1);btn1.setOnClickListener(new View.OnClickListener() {@Override   public void onClick(View v) {Intent intent = new Intent(SatisUrunRaporActivity.this, MenuActivity.class);        startActivity(intent); finish();}});
        // Returns to RaporActivity and finishes this screen.
        ImageButton btn2 = (ImageButton) findViewById(R.id.btnGeri);btn2.setOnClickListener(new View.OnClickListener() {@Override   public void onClick(View v) {Intent intent = new Intent(SatisUrunRaporActivity.this, RaporActivity.class);startActivity(intent); finish();}});
        Button buttonGetir = findViewById(R.id.buttonGetir);
        Button buttonHepsiGetir = findViewById(R.id.buttonHepsiGetir);
        buttonGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout StokListe = findViewById(R.id.StokListe);
                StokListe.removeAllViews();
                EditText txt_edit1 = (EditText) findViewById(R.id.editTextTarih1);
                EditText txt_edit2 = (EditText) findViewById(R.id.editTextTarih2);
                String Tarih1 = txt_edit1.getText().toString();
                String Tarih2 = txt_edit2.getText().toString();
                // Both fields must be non-empty; their text is passed on as typed, with no further
                // check of its format.
                if(Tarih1.equals("") || Tarih2.equals("")){
                    Toast.makeText(SatisUrunRaporActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
                }else{
                    // Resetting both counters makes a new query start again from the first batch
                    // of 50.
                    ToplamKayitSayisi =0;
                    KayitSayisi =50;
                    OdemeleriGetir(Tarih1,Tarih2,KayitSayisi);
                }
            }
        });
        buttonHepsiGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout StokListe = findViewById(R.id.StokListe);
                StokListe.removeAllViews();
                ToplamKayitSayisi =0;
                KayitSayisi =50;
                // Uses the same reset as buttonGetir but passes empty dates, which SorguTarih1 and
                // SorguTarih2 then hold for later scroll loads.
                OdemeleriGetir("","",KayitSayisi);
            }
        });
        ImageButton btnTarih = (ImageButton) findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // The picker opens at today's date.
                int mYear = c.get(Calendar.YEAR); int mMonth = c.get(Calendar.MONTH); int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisUrunRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                EditText txt_edit = (EditText) findViewById(R.id.editTextTarih1);
                                // DatePicker months are zero-based, so 1 is added, and month and
                                // day are zero-padded to two digits: monthOfYear 2 with day 5
                                // gives year-03-05, matching getTodayDateString.
                                int _year = year ; int _ay =monthOfYear+1; int _gun = dayOfMonth;
                                if (_ay<10){ if (_gun < 10){ txt_edit.setText(_year+"-0"+_ay+"-0"+_gun);}else{ txt_edit.setText(_year+"-0"+_ay+"-"+_gun); } }
                                else{ if (_gun < 10){ txt_edit.setText(_year+"-"+_ay+"-0"+_gun);}else{ txt_edit.setText(_year+"-"+_ay+"-"+_gun); }}
                            }
                        }, mYear, mMonth, mDay); datePickerDialog.show(); }});
        ImageButton btnTarih2 = (ImageButton) findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); int mMonth = c.get(Calendar.MONTH); int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(SatisUrunRaporActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                EditText txt_edit = (EditText) findViewById(R.id.editTextTarih2);
                                // Same conversion as the first picker, but it writes the end date
                                // field.
                                int _year = year ; int _ay =monthOfYear+1; int _gun = dayOfMonth;
                                if (_ay<10){ if (_gun < 10){ txt_edit.setText(_year+"-0"+_ay+"-0"+_gun);}else{ txt_edit.setText(_year+"-0"+_ay+"-"+_gun); } }
                                else{ if (_gun < 10){ txt_edit.setText(_year+"-"+_ay+"-0"+_gun);}else{ txt_edit.setText(_year+"-"+_ay+"-"+_gun); }}
                            }
                        }, mYear, mMonth, mDay); datePickerDialog.show(); }});
        ScrollView scrollView = (ScrollView) findViewById(R.id.StokListeScc);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                // Measures the bottom edge of the scroll view's single child, the list content.
                int en_alt = scrollView.getChildAt(0).getBottom();
                int VisibleHeight = scrollView.getHeight();
                // The bottom is reached when the content's bottom fits within the scrolled view.
                // For example, content bottom 3000, view height 1000 and scrollY 2000 give 3000 <=
                // 3000, which triggers a load.
                if (en_alt <= (VisibleHeight + scrollY))
                {
                    // After a first fetch of 50 rows the check passes and the next fetch appends
                    // more rows. A fetch returning fewer than 50 rows sets ToplamKayitSayisi below
                    // 50, which stops further loading until a query button resets it.
                    if(ToplamKayitSayisi>=50){
                        // The requested count grows by 50 on each trigger: 50, 100, 150 and so on.
                        // It is passed as the third argument of the fetch, which returns the next
                        // 50 rows of the same query.
                        KayitSayisi = KayitSayisi +50;
                        OdemeleriGetir(SorguTarih1,SorguTarih2,KayitSayisi);
                        // Shows the new requested count, for example 100 after the first trigger.
                        Toast.makeText(SatisUrunRaporActivity.this, KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        EditText txt_edit1 = (EditText) findViewById(R.id.editTextTarih1);
        EditText txt_edit2 = (EditText) findViewById(R.id.editTextTarih2);
        // Both fields start at today's date, but no query runs until one of the two query buttons
        // is pressed.
        txt_edit1.setText(getTodayDateString());
        txt_edit2.setText(getTodayDateString());
    }
}
