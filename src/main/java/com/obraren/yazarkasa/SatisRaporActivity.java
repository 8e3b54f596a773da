/*
 * Shows a paged list of sales receipts filtered by a chosen cash register, by a date range, or not
 * at all. It reads them from DatabaseHelper as semicolon-joined strings and builds each row in
 * code. Every filter button clears the list, resets the page size to 50 and calls OdemeleriGetir.
 * OdemeleriGetir stores the query dates so the scroll listener can repeat the query with a limit
 * 50 higher. A row's DETAY button hands the receipt id and number to the detail screen through
 * static fields on RaporActivity. Its SİL button asks for confirmation, deletes, then rebuilds the
 * list with the same dates and register.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SatisRaporActivity extends AppCompatActivity {
    // Data
    public String SecilenKasaID = "0";
    /**
     * Parallel arrays behind the register spinner: sp_text holds the labels shown and sp_value the
     * ids, so spinner position i maps to sp_value[i]. Both stay null until KasaGunuCek runs.
     */
    String[] sp_text = null;
    String[] sp_value = null;
    
    // Pagination
    int KayitSayisi = 50;
    /**
     * KayitSayisi is the row limit passed to the query, growing by 50 per scroll-to-bottom.
     * ToplamKayitSayisi is how many rows the last query returned, and further pages are only
     * requested while it is at least 50.
     */
    int ToplamKayitSayisi = 0;
    // The dates of the list shown, empty for all records; scrolling pages on with them.
    String SorguTarih1 = "", SorguTarih2 = "";

        /**
         * Each entry from the database is split on ';', with field 0 taken as the id and field 1
         * as the label, so "7;Kasa A" gives sp_value[1] = "7" and sp_text[1] = "Kasa A". Every
         * entry needs at least one ';' or reading field 1 throws.
         */
        public void KasaGunuCek() {
        DatabaseHelper nDatabaseHelper = new DatabaseHelper(this);

        String[] KasaGunleri;
        KasaGunleri = nDatabaseHelper.getNode_TABLE_KASA_Gunu_Getir();

        // One slot longer than the data so index 0 can hold the "KASA SEÇİNİZ" placeholder with
        // value "0", which the register button treats as no selection.
        sp_text = new String[KasaGunleri.length + 1];
        sp_value = new String[KasaGunleri.length + 1];

        sp_text[0] = "KASA SEÇİNİZ";
        sp_value[0] = "0";

        for (int a = 1; a <= KasaGunleri.length; a++) {
            String[] Node_Text = KasaGunleri[a - 1].toString().split(";");
            String Txt = Node_Text[1].toString();
            String Vlu = Node_Text[0].toString();

            sp_text[a] = Txt;
            sp_value[a] = Vlu;
        }

        ArrayAdapter<String> adaptere = new ArrayAdapter<String>(this, R.layout.spinertext, sp_text);
        adaptere.setDropDownViewResource(R.layout.spinner_selector);

        Spinner spinnere = findViewById(R.id.spinnerKasa);
        spinnere.setAdapter(adaptere);

    }

    /**
     * Returns the first position whose item text contains myString as a substring, not an exact
     * match, or 0 when nothing matches. For items "KASA SEÇİNİZ", "Kasa 12", the search "1"
     * already returns 1. An empty myString matches position 0.
     */
    public int getIndex(Spinner spinner, String myString) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().indexOf(myString) >= 0) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Formats yesterday as yyyy-MM-dd, using the default locale and time zone.
     */
    private String getYesterdayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

	 /**
	  * Same yyyy-MM-dd format as the date pickers produce; onCreate uses it to prefill both date
	  * fields.
	  */
	 private String getTodayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());
    }

    /**
     * Calendar.add rolls over month and year boundaries, so the first of a month yields the last
     * day of the previous month.
     */
    private Date yesterday() {

        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();

    }

    /**
     * Adding zero days leaves the current moment unchanged, time of day included.
     */
    private Date today() {

        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return cal.getTime();

    }

    /**
     * Tarih1 and Tarih2 are the dates of the query that produced the row, so after a delete the
     * list is rebuilt for the same range. It also keeps the current register filter and restarts
     * at 50 rows. Cancelling or choosing HAYIR does nothing.
     */
    public void alertdiyalogSIL(String fis_no, final String IDD, final String Tarih1, final String Tarih2){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Satış Fişini Silmek istediğinizden Emin misiniz ?");
        builder.setMessage(fis_no +" numaralı Satış Fişini Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
        builder.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        DatabaseHelper nDatabaseHelper = new DatabaseHelper(SatisRaporActivity.this);
                        String retur;
                        // Only the string "1" counts as success; any other result shows the error
                        // toast and leaves the list as it was.
                        retur = nDatabaseHelper.deleteNote_TABLE_Satis_Rapor(IDD);
                        if(retur.equals("1")){
                            Toast.makeText(SatisRaporActivity.this, "Başarıyla Silindi !", Toast.LENGTH_SHORT).show();
                            LinearLayout StokListelayouta = findViewById(R.id.StokListe);
                            // OdemeleriGetir only appends rows, so the old rows are removed first,
                            // otherwise the rebuilt list would follow them.
                            StokListelayouta.removeAllViews();
                            KayitSayisi = 50;
                            OdemeleriGetir(Tarih1, Tarih2, KayitSayisi, SecilenKasaID);
                        }else{
                            Toast.makeText(SatisRaporActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        builder.setNegativeButton("HAYIR",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Queries with the given dates, limit and register id, then appends one row per returned
     * record to StokListe without clearing it; callers clear it first. Fields after splitting on
     * ';' are used as 0 id, 1 receipt number, 2 amount, 3 payment type, 4 date and 5 user id. A
     * record with fewer than six fields throws.
     */
    public void OdemeleriGetir(final String Tarih1, final String Tarih2, int KayitS, String KasID) {
        DatabaseHelper nDatabaseHelper = new DatabaseHelper(this);

        // Stored so the scroll listener can rerun the same date query with a larger limit.
        SorguTarih1 = Tarih1; SorguTarih2 = Tarih2;
        String[] Veriler = nDatabaseHelper.getNode_TABLE_Satislari_Getir(Tarih1.toString(), Tarih2.toString(), KayitS, KasID);
        LinearLayout StokListelayouta = findViewById(R.id.StokListe);
        // Compared against 50 by the scroll listener; a first query that returns 30 rows stops any
        // further page loads.
        ToplamKayitSayisi = Veriler.length;

        for (int a = 0; a < Veriler.length; a++) {

            // Final so the DETAY and SİL listeners created below can capture this row's fields.
            final String[] Node_Text;
            Node_Text = Veriler[a].toString().split(";");

            LinearLayout pLayout = new LinearLayout(SatisRaporActivity.this);

            pLayout.removeAllViews();
            pLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 90);
            param.setMargins(5,5,5,5);
            pLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            pLayout.setLayoutParams(param);



            // Alternating background, white on even rows and light grey on odd, so neighbouring
            // receipts are easy to tell apart.
            if (a % 2 == 0) {
                pLayout.setBackgroundColor(Color.WHITE);
            } else {
                pLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }

            pLayout.setPadding(0, 0, 0, 0);
            pLayout.setVisibility(LinearLayout.VISIBLE);

            TextView textView = new TextView(SatisRaporActivity.this);
            textView.setId(a);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15);
            textView.setPadding(0,30,0,0);
            textView.setText("Fiş NO : " + Node_Text[1].toString());
            pLayout.addView(textView, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));

            TextView textViewTarih = new TextView(SatisRaporActivity.this);
            textViewTarih.setId(a);
            textViewTarih.setPadding(0,30,0,0);
            textViewTarih.setTextColor(Color.BLACK);
            textViewTarih.setTextSize(15);
            textViewTarih.setText(Node_Text[4].toString());
            pLayout.addView(textViewTarih, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));


            TextView textView2 = new TextView(SatisRaporActivity.this);
            textView2.setId(a);
            textView2.setTextColor(Color.BLACK);
            textView2.setTextSize(15);
            textView2.setPadding(0,30,0,0);
            textView2.setText(Node_Text[2].toString() +" TL");
            pLayout.addView(textView2, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));

            String OdemeTuru = "";
            // Only "1" is shown as cash; every other value, empty included, is shown as KREDİ.
            if(Node_Text[3].toString().equals("1")){
                OdemeTuru = "NAKİT";
            }else{
                OdemeTuru = "KREDİ";
            }

            TextView textViewOdemeTuru = new TextView(SatisRaporActivity.this);
            textViewOdemeTuru.setId(a);
            textViewOdemeTuru.setTextColor(Color.BLACK);
            textViewOdemeTuru.setTextSize(15);
            textViewOdemeTuru.setPadding(0,30,0,0);
            textViewOdemeTuru.setText(OdemeTuru);
            pLayout.addView(textViewOdemeTuru, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));

            // One extra database lookup per row to turn the stored user id into a name.
            String KullaniciAdi = nDatabaseHelper.getNode_TABLE_Kullanicilar_Cek_idile(Node_Text[5].toString());
            // Names longer than 16 characters are cut to their first 15 plus " ..", so a
            // 20-character name shows 15 characters and the suffix. A name of exactly 16 stays
            // whole.
            if(KullaniciAdi.length() > 16){
                KullaniciAdi = KullaniciAdi.substring(0,15)+" ..";
            }

            TextView textViewPkn = new TextView(SatisRaporActivity.this);
            textViewPkn.setId(a);
            textViewPkn.setTextColor(Color.BLACK);
            textViewPkn.setTextSize(15);
            textViewPkn.setPadding(0,30,0,0);
            textViewPkn.setText(KullaniciAdi);
            pLayout.addView(textViewPkn, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));

            Button btnDetay = new Button(SatisRaporActivity.this);
            btnDetay.setId(a);
            btnDetay.setTextColor(Color.WHITE);
            btnDetay.setTextSize(15);
            btnDetay.setBackgroundColor(Color.RED);
            btnDetay.setText("DETAY");
            btnDetay.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            // Fixed width of 100 pixels, not density-scaled, with a 5-pixel right margin
            // separating the two buttons.
            TableRow.LayoutParams trowParamsTV2 = new TableRow.LayoutParams(100, TableRow.LayoutParams.MATCH_PARENT);
            trowParamsTV2.setMargins(0,0,5,0);
            btnDetay.setLayoutParams(trowParamsTV2);
            btnDetay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // SatisRaporDetayActivity reads these static fields in its onCreate, so they
                    // must be set before startActivity. Finishing here means the detail screen's
                    // back button creates a fresh list screen.
                    RaporActivity.xxFISID = Node_Text[0].toString();
                    RaporActivity.xxFISKOD = Node_Text[1].toString();

                    Intent i = new Intent(SatisRaporActivity.this, SatisRaporDetayActivity.class);
                    startActivity(i);
                    finish();
                }
            });

            Button btnSil = new Button(SatisRaporActivity.this);
            btnSil.setId(a);
            btnSil.setTextColor(Color.WHITE);
            btnSil.setTextSize(15);
            btnSil.setBackgroundColor(Color.RED);
            btnSil.setText("SİL");
            btnSil.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            TableRow.LayoutParams trowParamsTV = new TableRow.LayoutParams(100, TableRow.LayoutParams.MATCH_PARENT);
            trowParamsTV.setMargins(0,0,5,0);
            btnSil.setLayoutParams(trowParamsTV);
            btnSil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Captures this row's id and receipt number, along with the dates of the query
                    // that built it, for the confirmation dialog.
                    String IDD = Node_Text[0].toString();

                    String FisNo = Node_Text[1].toString();

                    alertdiyalogSIL(FisNo, IDD, Tarih1, Tarih2);

                }
            });

            pLayout.addView(btnDetay);
            pLayout.addView(btnSil);
            StokListelayouta.addView(pLayout);

        }

    }

    /**
     * Sets up the full-screen window, fills the register spinner, wires the navigation, filter and
     * date buttons, prefills both dates with today and adds the scroll pager. The list starts
     * empty until a filter button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // getSupportActionBar can return null, for example when the theme has no action bar;
            // the resulting NullPointerException is swallowed.
            this.getSupportActionBar().hide();
        }
        catch (NullPointerException ignored) {
        }

        setContentView(R.layout.activity_satisrapor);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // An enabled callback that does nothing swallows the system back press, so the screen is
        // left only through the home and back buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // nothing todo
            }
        });

        // Must run before the register button can be pressed, because that handler indexes
        // sp_value.
        KasaGunuCek();

        ImageButton btnHome = findViewById(R.id.btn1);
        btnHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SatisRaporActivity.this, MenuActivity.class);
                startActivity(i);
                finish();
            }
        });

        ImageButton btnGeri = findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SatisRaporActivity.this, RaporActivity.class);
                startActivity(i);
                finish();
            }
        });

        Button ButtonGetir = findViewById(R.id.buttonGetir);
        Button ButtonHepsiGetir = findViewById(R.id.buttonHepsiGetir);

        Button btnGetirKasa = findViewById(R.id.buttonGetirKasa);
        btnGetirKasa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                LinearLayout StokListelayouta = findViewById(R.id.StokListe);
                StokListelayouta.removeAllViews();

                Spinner spinnerKasax = findViewById(R.id.spinnerKasa);
                int spinPosition = spinnerKasax.getSelectedItemPosition();
                // Parsing to int and back normalises the id, so "007" becomes "7". A non-numeric
                // value throws NumberFormatException, and the placeholder gives "0", which leads
                // to the toast below.
                int SZ = Integer.valueOf(sp_value[spinPosition]);

                SecilenKasaID = String.valueOf(SZ);

                if(!SecilenKasaID.equals("0")){
                    ToplamKayitSayisi = 0;
                    KayitSayisi = 50;
                    // Register filter with empty dates, so the query is not limited by date.
                    OdemeleriGetir("","", KayitSayisi, SecilenKasaID);
                }else{
                    Toast.makeText(SatisRaporActivity.this, "Kasa Seçimi Yapınız !", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ButtonGetir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                LinearLayout StokListelayouta = findViewById(R.id.StokListe);
                StokListelayouta.removeAllViews();

                EditText editTextTarih1 = findViewById(R.id.editTextTarih1);
                EditText editTextTarih2 = findViewById(R.id.editTextTarih2);

                String tarih1 = editTextTarih1.getText().toString();
                String tarih2 = editTextTarih2.getText().toString();

                // Both dates must be non-empty; their format and order are passed through
                // unchecked.
                if (tarih1.equals("") || tarih2.equals("")) {
                    Toast.makeText(SatisRaporActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
                } else {
                    // A date query drops any register filter chosen earlier.
                    SecilenKasaID = "0";
                    ToplamKayitSayisi = 0;
                    KayitSayisi = 50;
                    OdemeleriGetir(tarih1,tarih2, KayitSayisi, SecilenKasaID);
                }

            }
        });

        ButtonHepsiGetir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                LinearLayout StokListelayouta = findViewById(R.id.StokListe);
                StokListelayouta.removeAllViews();

                ToplamKayitSayisi = 0;
                KayitSayisi = 50;
                // No dates and register "0" together request records without either filter.
                SecilenKasaID = "0";
                OdemeleriGetir("", "", KayitSayisi, SecilenKasaID);

            }
        });

        ImageButton btnTarih = findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(SatisRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        EditText etTarih1 = findViewById(R.id.editTextTarih1);
                        int secilenAy = (selectedmonth + 1);
                        // DatePicker months are zero-based, hence the +1 above. Month and day are
                        // zero-padded to match getTodayDateString's yyyy-MM-dd, so month index 2
                        // and day 5 give "-03-05" after the year.
                        if(secilenAy < 10) {
                            if (selectedday < 10) {
                                etTarih1.setText(selectedyear + "-0" + (secilenAy) + "-0" + selectedday);
                            } else {
                                etTarih1.setText(selectedyear + "-0" + (secilenAy) + "-" + selectedday);
                            }
                        } else {
                            if (selectedday < 10) {
                                etTarih1.setText(selectedyear + "-" + (secilenAy) + "-0" + selectedday);
                            } else {
                                etTarih1.setText(selectedyear + "-" + (secilenAy) + "-" + selectedday);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);

                mDatePicker.show();

            }
        });

        ImageButton btnTarih2 = findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(SatisRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // Same padding logic as the start-date picker, but writes into the end-date
                    // field despite the local variable name.
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        EditText etTarih1 = findViewById(R.id.editTextTarih2);
                        int secilenAy = (selectedmonth + 1);
                        if(secilenAy < 10) {
                            if (selectedday < 10) {
                                etTarih1.setText(selectedyear + "-0" + (secilenAy) + "-0" + selectedday);
                            } else {
                                etTarih1.setText(selectedyear + "-0" + (secilenAy) + "-" + selectedday);
                            }
                        } else {
                            if (selectedday < 10) {
                                etTarih1.setText(selectedyear + "-" + (secilenAy) + "-0" + selectedday);
                            } else {
                                etTarih1.setText(selectedyear + "-" + (secilenAy) + "-" + selectedday);
                            }
                        }

                    }
                }, mYear, mMonth, mDay);

                mDatePicker.show();

            }
        });

        final EditText tt1 = findViewById(R.id.editTextTarih1);
        final EditText tt2 = findViewById(R.id.editTextTarih2);

		// Both fields default to today, so the date button works immediately and lists today's
		// receipts.
		tt1.setText(getTodayDateString());
        tt2.setText(getTodayDateString());

        final ScrollView scrollView = (ScrollView) findViewById(R.id.StokListeScc);
        // Load the next page once the list is scrolled to its bottom
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // diff is the child's bottom minus the visible bottom edge; zero or less means the
                // list is scrolled to its end.
                View view = scrollView.getChildAt(0);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                if (diff <= 0) {
                    // Each bottom reach raises the limit by 50 (50, then 100, then 150) and
                    // repeats the stored query. This only happens while the previous query
                    // returned at least 50 rows.
                    if (ToplamKayitSayisi >= 50) {
                        KayitSayisi = KayitSayisi + 50;
                        OdemeleriGetir(SorguTarih1, SorguTarih2, KayitSayisi, SecilenKasaID);
                        Toast.makeText(SatisRaporActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

}
