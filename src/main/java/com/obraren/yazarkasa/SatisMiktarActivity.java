/*
 * Shows a scrollable report of sold quantities per product, filtered by a start and an end date
 * that are typed or picked into two text fields. Either query button clears the list container,
 * resets the paging fields and calls OdemeleriGetir. That method asks DatabaseHelper for sale
 * rows, looks up each barcode's product name and appends one four-cell row per record. The query
 * dates are kept in fields so the scroll listener can repeat the same filter with a larger limit
 * once the list reaches its bottom. The system back action is swallowed, and two image buttons
 * leave for the menu or the report screen.
 */
package com.obraren.yazarkasa;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SatisMiktarActivity extends AppCompatActivity {
    /**
     * Row limit passed to the query; it starts at 50, is reset to 50 by both query buttons and
     * grows by 50 on each bottom-of-list load.
     */
    int KayitSayisi = 50;
    /**
     * Number of rows the last query call returned; scroll loading continues only while this is 50
     * or more, so a call that returns fewer rows stops further paging.
     */
    int ToplamKayitSayisi = 0;
    // The dates of the list shown, empty for all records; scrolling pages on with them.
    String SorguTarih1 = "", SorguTarih2 = "";
    /**
     * Formats the day before the current moment as yyyy-MM-dd, matching the text the date pickers
     * write into the fields.
     */
    private String getYesterdayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }
    /**
     * Same yyyy-MM-dd format as the pickers produce; onCreate uses it to prefill both date fields.
     */
    private String getTodayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment.
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }
    @SuppressLint("WrongConstant")
    public void OdemeleriGetir(String S_Baslama, String S_Bitis, int KayitSayisi ) {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int ekranGenişliği = displayMetrics.widthPixels;
        int ekranYüksekliği = displayMetrics.heightPixels;
        // Each call fetches the 50 rows that end at KayitSayisi. Rows are appended to StokListe,
        // which this method never clears, so callers that want a fresh list clear it first, as the
        // Getir buttons do.
        SorguTarih1 = S_Baslama; SorguTarih2 = S_Bitis;
        // A new helper is created for this query and again for every product lookup inside the
        // loop.
        String [] Kayitlar =new DatabaseHelper(this).getNode_TABLE_Satislari_Getir_Miktar(S_Baslama.toString(),S_Bitis.toString(),KayitSayisi);
        LinearLayout ch1 = findViewById(R.id.StokListe);
        // Recorded before the loop so the scroll listener can tell whether this batch was a full
        // 50.
        ToplamKayitSayisi = Kayitlar.length;
        for(int k=0; k< Kayitlar.length; k++) {
            String Kayit = Kayitlar[k].toString();
            // Each record holds at least three ';'-separated fields: total quantity, barcode,
            // quantity type. A record with fewer fields throws ArrayIndexOutOfBoundsException and
            // aborts the rest of the batch.
            String[] KayitBolme = Kayit.split(";");
            String ToplamMiktar = KayitBolme[0].toString();
            String Barkod = KayitBolme[1].toString();
            String MiktarTur = KayitBolme[2].toString();
            // The product record is also ';'-separated, and its second field (index 1) is shown as
            // the product name.
            String satirlar  =new DatabaseHelper(this).getNode_TABLE_AnaUrun(Barkod).toString();
            String[] satir = satirlar.split(";");

            LinearLayout ll = new LinearLayout(this);
            ll.removeAllViews();
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lpSatir = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 90);
            lpSatir.setMargins(5, 5, 5, 5);
            ll.setWeightSum(4);
            ll.setGravity(Gravity.LEFT);
            ll.setLayoutParams(lpSatir);

            // k restarts at 0 on every call, so the white/grey striping is counted per batch; with
            // batches of exactly 50 (an even count) the pattern carries on unbroken.
            if (k % 2 == 0) {
                ll.setBackgroundColor(Color.WHITE);
            } else {
                ll.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
            ll.setPadding(0,0,0,0);
            ll.setVisibility(View.VISIBLE);

            final TextView txtBarkod = new TextView(this);
            // All four cells of a row get the row index as their id, so ids repeat within a row
            // and across batches.
            txtBarkod.setId(k);
            txtBarkod.setPadding(0,30,0,0);
            txtBarkod.setTextColor(Color.BLACK);
            txtBarkod.setTextSize(15f);
            txtBarkod.setText(Barkod);
            txtBarkod.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            // Widths are integer shares of the screen width: 30, 40, 15 and 15 percent. The
            // division truncates first, so a 1080 px screen gives 1080/100 = 10, times 30 = 300
            // px.
            TableRow.LayoutParams lpTxtBarkod = new TableRow.LayoutParams(ekranGenişliği/100*30, LinearLayout.LayoutParams.MATCH_PARENT);
            // Each cell has weight 1 against the row's weightSum of 4, so any leftover width is
            // split equally among the four cells.
            lpTxtBarkod.weight = 1;
            txtBarkod.setLayoutParams(lpTxtBarkod);

            final TextView txtUrunAdi = new TextView(this);
            txtUrunAdi.setId(k);
            txtUrunAdi.setTextColor(Color.BLACK);
            txtUrunAdi.setTextSize(15f);
            txtUrunAdi.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtUrunAdi.setPadding(0,30,0,0);
            txtUrunAdi.setText(satir[1].toString());
            TableRow.LayoutParams lptxtUrunAdi = new TableRow.LayoutParams(ekranGenişliği/100*40, LinearLayout.LayoutParams.MATCH_PARENT);
            lptxtUrunAdi.weight = 1;
            txtUrunAdi.setLayoutParams(lptxtUrunAdi);

            final TextView txtMiktar = new TextView(this);
            txtMiktar.setId(k);
            txtMiktar.setTextColor(Color.BLACK);
            txtMiktar.setTextSize(15f);
            txtMiktar.setPadding(0,30,0,0);
            txtMiktar.setText(ToplamMiktar);
            txtMiktar.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            TableRow.LayoutParams lptxtMiktar = new TableRow.LayoutParams(ekranGenişliği/100*15, LinearLayout.LayoutParams.MATCH_PARENT);
            lptxtMiktar.weight = 1;
            txtMiktar.setLayoutParams(lptxtMiktar);

            final TextView txtMiktarTuru = new TextView(this);
            txtMiktarTuru.setId(k);
            txtMiktarTuru.setTextColor(Color.BLACK);
            txtMiktarTuru.setTextSize(15f);
            txtMiktarTuru.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtMiktarTuru.setPadding(0,30,0,0);
            txtMiktarTuru.setText(MiktarTur);
            TableRow.LayoutParams lptxtMiktarTuru = new TableRow.LayoutParams(ekranGenişliği/100*15, LinearLayout.LayoutParams.MATCH_PARENT);
            lptxtMiktarTuru.weight = 1;
            txtMiktarTuru.setLayoutParams(lptxtMiktarTuru);

            ll.addView(txtBarkod);
            ll.addView(txtUrunAdi);
            ll.addView(txtMiktar);
            ll.addView(txtMiktarTuru);
            // Rows are only ever appended here; clearing StokListe is left to the callers.
            ch1.addView(ll);
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags are set before setContentView, because a title feature cannot
        // be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // getSupportActionBar can return null, for example when no action bar is present; the
            // catch block ignores that case.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e)
        {
        }
        setContentView(R.layout.activity_satismiktar);
        // Keeps the soft keyboard hidden when the screen gains focus, even though the date fields
        // are EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // An enabled callback with an empty body consumes the back action, so the screen can be
        // left only through the two image buttons.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });

        ImageButton bf = findViewById(R.id.btn1);
        bf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SatisMiktarActivity.this, MenuActivity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack after the menu is opened.
                finish();
            }
        });

        ImageButton btnGeri = findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SatisMiktarActivity.this, RaporActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Button getir = findViewById(R.id.buttonGetir);
        Button getirtumu = findViewById(R.id.buttonHepsiGetir);
        getir.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // The list is cleared before the dates are checked, so a click with an empty field
                // still empties the list and then shows the toast.
                LinearLayout ch1 = findViewById(R.id.StokListe);
                ch1.removeAllViews();
                EditText StartTarih = findViewById(R.id.editTextTarih1);
                EditText BitisTarih = findViewById(R.id.editTextTarih2);
                String S_Baslama = StartTarih.getText().toString();
                String S_Bitis = BitisTarih.getText().toString();
                // Only emptiness is checked; the text is passed to the query as typed, whatever
                // its format.
                if (!S_Baslama.equals("") && !S_Bitis.equals("")) {
                    ToplamKayitSayisi = 0;
                    KayitSayisi = 50;
                    OdemeleriGetir(S_Baslama, S_Bitis, KayitSayisi);
                } else
                    Toast.makeText(com.obraren.yazarkasa.SatisMiktarActivity.this, "Tarih Belirtiniz !", 0).show();
            }
        });
        getirtumu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                LinearLayout ch1 = findViewById(R.id.StokListe);
                ch1.removeAllViews();
                // Paging fields are reset so that scroll loading for the new query starts again
                // from a limit of 50.
                ToplamKayitSayisi = 0;
                KayitSayisi = 50;
                // Empty strings are passed in place of the date fields, and later scroll loads
                // keep to them.
                OdemeleriGetir("", "", KayitSayisi);
            }
        });

        ImageButton btnTarih = findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(com.obraren.yazarkasa.SatisMiktarActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int secilenYil, int secilenAy, int secilenGun) {
                        EditText edtXTarih = findViewById(R.id.editTextTarih1);
                        // DatePicker months are zero-based, so 1 is added; the branches then
                        // zero-pad the month and the day. For example, month index 2 and day 5
                        // give the year followed by "-03-05".
                        secilenAy = secilenAy + 1;
                        if(secilenAy<10)
                        {
                            if(secilenGun < 10){
                                edtXTarih.setText(secilenYil + "-0" + secilenAy + "-0" + secilenGun);
                            }
                            else {
                                edtXTarih.setText(secilenYil + "-0" + secilenAy + "-" + secilenGun);
                            }
                        }
                        else
                        {
                            if(secilenGun < 10){
                                edtXTarih.setText(secilenYil + "-" + secilenAy + "-0" + secilenGun);
                            }
                            else {
                                edtXTarih.setText(secilenYil + "-" + secilenAy + "-" + secilenGun);
                            }
                        }

                    }
                },yil,ay,gun);
                // The dialog opens on the current date and writes only the start-date field.
                datePickerDialog.show();
            }
        });
        ImageButton btnTarih2 = findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(com.obraren.yazarkasa.SatisMiktarActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int secilenYil, int secilenAy, int secilenGun) {
                        // Identical to the start picker, except that the result goes to the
                        // end-date field.
                        EditText edtXTarih = findViewById(R.id.editTextTarih2);
                        secilenAy = secilenAy + 1;
                        if(secilenAy<10)
                        {
                            if(secilenGun < 10){
                                edtXTarih.setText(secilenYil + "-0" + secilenAy + "-0" + secilenGun);
                            }
                            else {
                                edtXTarih.setText(secilenYil + "-0" + secilenAy + "-" + secilenGun);
                            }
                        }
                        else
                        {
                            if(secilenGun < 10){
                                edtXTarih.setText(secilenYil + "-" + secilenAy + "-0" + secilenGun);
                            }
                            else {
                                edtXTarih.setText(secilenYil + "-" + secilenAy + "-" + secilenGun);
                            }
                        }

                    }
                },yil,ay,gun);
                datePickerDialog.show();
            }
        });

        EditText StartTarih = findViewById(R.id.editTextTarih1);
        EditText BitisTarih = findViewById(R.id.editTextTarih2);
        // Both fields start at today's date, but no query runs until a button is pressed, so the
        // list starts empty.
        StartTarih.setText(getTodayDateString());
        BitisTarih.setText(getTodayDateString());

        final ScrollView scrollView = findViewById(R.id.StokListeScc);
        // Load 50 more records once the list is scrolled to the bottom
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // getChildAt(0) assumes the scroll view holds one content child. The bottom is
                // reached when that child's bottom edge is no lower than the scroll offset plus
                // the visible height. The listener fires on every scroll change, so each firing
                // that meets both conditions starts another load.
                if (scrollView.getChildAt(0).getBottom() <= scrollView.getHeight() + scrollView.getScrollY() && ToplamKayitSayisi>= 50) {
                    // The limit grows by 50 each time (50, 100, 150...), and the next 50 rows of
                    // the same query are appended.
                    KayitSayisi = KayitSayisi + 50;
                    // The stored dates are reused so that a load triggered by scrolling keeps the
                    // filter of the last query, including the empty dates used by the all-records
                    // button.
                    OdemeleriGetir(SorguTarih1, SorguTarih2, KayitSayisi);
                    Toast.makeText(com.obraren.yazarkasa.SatisMiktarActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
