/*
 * Shows stock entries as a scrolling table of rows built in code, lets the user search them by
 * name and barcode, and deletes an entry after confirmation only when no sales are recorded
 * against it. onCreate wires the buttons. The two search buttons clear the table, reset the record
 * limit to 50 and call StokVerileriGetir. That method stores the search in SorguAdi and
 * SorguBarkod, fetches up to the limit from DatabaseHelper and appends one row per record. Each
 * row's delete button opens alertdiyalogSIL, which reloads the first 50 rows of the same search
 * after a deletion, while reaching the bottom of the ScrollView raises the limit by 50 and
 * refetches with the stored search.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the paging and search state that the delete dialog, the search buttons and the scroll
 * listener share; database reads and writes run directly inside these listeners, on the main
 * thread.
 */
public class StokActivity extends AppCompatActivity {

    /**
     * Sum of the sold quantities found for the entry being deleted.
     */
    int ToplamMiktar=0;
    /**
     * Number of records the last StokVerileriGetir call returned; the scroll listener loads more
     * only while it is at least 50, and the search buttons zero it before refetching.
     */
    int ToplamKayitSayisi=0;
    /**
     * Record limit passed to the database: 50 after any search or deletion, plus 50 for each
     * bottom-of-list load.
     */
    int KayitSayisi=50;
    // The search of the list shown, empty for all records; scrolling and deleting keep to it.
    String SorguAdi="", SorguBarkod="";
    /**
     * Asks for confirmation, then sums the sold quantities that getNode_TABLE_SatisTanimlanmismi
     * reports for this entry's main product id, entry date and unit type id, and deletes the row
     * from table_stok by StokIDD only when that sum is 0. Each returned string is split on ';' and
     * field 0 parsed as an int, so for sale records "3;..." and "2;..." the total is 5 and the
     * entry stays. Integer.parseInt throws NumberFormatException if field 0 is not a whole number.
     */
    public  void alertdiyalogSIL(String StokIDD,String anaurunID,String miktar,String MiktarTurID,String extra4,String extra5,String StokGirisTarihi){
        AlertDialog.Builder alert = new AlertDialog.Builder(StokActivity.this);
        // Cancelable, so tapping outside the dialog dismisses it with no deletion, the same as
        // HAYIR.
        alert.setCancelable(true);
        alert.setTitle("Stok Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
        alert.setMessage("Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
        alert.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Reset before counting, since the field still holds the sum from the previous
                // dialog.
                ToplamMiktar=0;
                DatabaseHelper db = new DatabaseHelper(StokActivity.this);
                String[] StokGirisiSatilmismi=db.getNode_TABLE_SatisTanimlanmismi(anaurunID,StokGirisTarihi,MiktarTurID);

                if(StokGirisiSatilmismi.length > 0) {
                    for (int i = 0; i < StokGirisiSatilmismi.length; i++) {
                        String[] SatisVeriBolme = StokGirisiSatilmismi[i].toString().split(";");

                        String VSatilanMiktar=SatisVeriBolme[0].toString();
                        ToplamMiktar=ToplamMiktar+Integer.parseInt(VSatilanMiktar.toString());
                    }
                }

                // An empty result leaves the total at 0, so an entry with no matching sale records
                // can be deleted, and the list is rebuilt without it.
                if(ToplamMiktar==0) {
                    db.deleteNote_TABLE("table_stok", StokIDD);
                    Toast.makeText(StokActivity.this, "Stok Kaydı Başarıyla Silindi ! ", Toast.LENGTH_SHORT).show();
                    ((LinearLayout) findViewById(R.id.StokTablo)).removeAllViews();
                    // The reload returns to the first 50 records, so rows loaded by scrolling are
                    // gone until the user scrolls to the bottom again.
                    KayitSayisi=50;
                    StokVerileriGetir(SorguAdi,SorguBarkod,KayitSayisi);
                }
                else{
                    Toast.makeText(StokActivity.this, "Stok Kaydından Satış Yapılmıştır ! Silinemez ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The empty listener just lets the dialog close.
        alert.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.create().show();
    }
    /**
     * Fetches up to KayitSayisi records matching name Adi and barcode barkod and appends one row
     * per record to StokTablo; it never clears the table, so callers wanting a fresh list call
     * removeAllViews first. The KayitSayisi parameter hides the field of the same name. Each
     * record is a ';'-separated string of at least ten fields: id, barcode, name, purchase price,
     * KDV rate, quantity, unit type name, main product id, entry date and unit type id; fewer
     * fields throw ArrayIndexOutOfBoundsException.
     */
    public  void  StokVerileriGetir(String Adi,String barkod,int KayitSayisi){
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screnWidth = displayMetrics.widthPixels;
        int screnHEights = displayMetrics.heightPixels;

        // Stored so a deletion or a scroll load repeats this same search.
        SorguAdi=Adi; SorguBarkod=barkod;
        DatabaseHelper db = new DatabaseHelper(StokActivity.this);
        String[] StokKayitlari = db.getNode_TABLE_StokGetir(Adi.toString(),barkod.toString(),KayitSayisi);
        LinearLayout TabloSekli = (LinearLayout) findViewById(R.id.StokTablo);

        // Counts this fetch, not the rows on screen; with fewer than 50 the scroll listener stops
        // loading.
        ToplamKayitSayisi=StokKayitlari.length;
        for(int i=0;i<StokKayitlari.length;i++){
            String[] StokVeriBolme = StokKayitlari[i].toString().split(";");

            String ItemID=StokVeriBolme[0].toString();
            String Barkod=StokVeriBolme[1].toString();
            String UrunAdi=StokVeriBolme[2].toString();
            String AlisFiyati=StokVeriBolme[3].toString();
            String KDV=StokVeriBolme[4].toString();
            String ItemMiktar=StokVeriBolme[5].toString();
            String MiktarTuru=StokVeriBolme[6].toString();

            // Final copies captured by the delete button's listener, so each button acts on its
            // own record.
            final String wIDDD=ItemID;
            final String wMiktar=ItemMiktar;
            final String wanaurunID=StokVeriBolme[7].toString();
            final String wTarih=StokVeriBolme[8].toString();
            final String wMiktarTurID=StokVeriBolme[9].toString();



            LinearLayout layout1 = new LinearLayout(StokActivity.this);
            layout1.removeAllViews();
            layout1.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is 90 pixels high and fills the table's width.
            LinearLayout.LayoutParams layout1params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 90);
            layout1params.setMargins(5, 5, 5, 5);
            layout1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            layout1.setLayoutParams(layout1params);
            layout1.setBackgroundColor(Color.WHITE);
            layout1.setPadding(0, 0, 0, 0);
            layout1.setVisibility(View.VISIBLE);
            // Even indexes get white and odd ones light grey, so rows alternate; this overrides
            // the white set just above.
            if (i % 2 == 0) {
                layout1.setBackgroundColor(Color.WHITE);} else{
                layout1.setBackgroundColor(Color.parseColor("#F1F1F1"));}



            TableRow.LayoutParams params;

            TextView txtBarkod = new TextView(StokActivity.this);
            txtBarkod.setId(i);
            txtBarkod.setTextColor(Color.BLACK);
            txtBarkod.setTextSize(15);
            txtBarkod.setText(StokVeriBolme[1].toString());
            txtBarkod.setPadding(0,30,0,0);
            // Column widths are percentages of the screen width in pixels, with integer division
            // first: on a 1080-pixel screen 1080/100 is 10, so this column gets 10*20 = 200 pixels
            // and the remaining 80 are dropped.
            params= new TableRow.LayoutParams(((screnWidth/100)*20), TableRow.LayoutParams.MATCH_PARENT);
            txtBarkod.setLayoutParams(params);


            // Names longer than 15 characters are cut to their first 14 plus " ..", so a
            // 20-character name shows as 17 characters; a name of exactly 15 shows in full.
            String AdiSinirla= UrunAdi;
            if(AdiSinirla.length()>15){
                AdiSinirla=AdiSinirla.substring(0,14)+" ..";
            }
            TextView txtUrunAdi = new TextView(StokActivity.this);
            txtUrunAdi.setId(i);
            txtUrunAdi.setTextColor(Color.BLACK);
            txtUrunAdi.setTextSize(15);
            txtUrunAdi.setPadding(0,30,0,0);
            txtUrunAdi.setText(AdiSinirla);
            params = new TableRow.LayoutParams(((screnWidth/100)*25), TableRow.LayoutParams.MATCH_PARENT);
            // Weight 1 lets this column share leftover row width with the other weighted columns;
            // barcode, unit type and the button keep fixed widths.
            params.weight=1;
            txtUrunAdi.setLayoutParams(params);
            // Tapping the name shows the full, untruncated name.
            txtUrunAdi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(StokActivity.this,  StokVeriBolme[2].toString(), Toast.LENGTH_SHORT).show();
                }
            });

            TextView txtAlisFiyat = new TextView(StokActivity.this);
            txtAlisFiyat.setId(i);
            txtAlisFiyat.setTextColor(Color.BLACK);
            txtAlisFiyat.setTextSize(15);
            txtAlisFiyat.setText(StokVeriBolme[3].toString()+" TL");
            txtAlisFiyat.setPadding(0,30,0,0);
            params = new TableRow.LayoutParams(((screnWidth/100)*10), TableRow.LayoutParams.MATCH_PARENT);
            params.weight=1;
            txtAlisFiyat.setLayoutParams(params);

            TextView txtTarih = new TextView(StokActivity.this);
            txtTarih.setId(i);
            txtTarih.setTextColor(Color.BLACK);
            txtTarih.setTextSize(15);
            txtTarih.setText(wTarih);
            txtTarih.setPadding(0,30,0,0);
            params= new TableRow.LayoutParams(((screnWidth/100)*20), TableRow.LayoutParams.MATCH_PARENT);
            params.weight=1;
            txtTarih.setLayoutParams(params);

            TextView txtKDV = new TextView(StokActivity.this);
            txtKDV.setId(i);
            txtKDV.setTextColor(Color.BLACK);
            txtKDV.setTextSize(15);
            txtKDV.setPadding(0,30,0,0);
            txtKDV.setText(StokVeriBolme[4].toString()+"%");
            params = new TableRow.LayoutParams(((screnWidth/100)*10), TableRow.LayoutParams.MATCH_PARENT);
            params.weight=1;
            txtKDV.setLayoutParams(params);

            TextView txtMiktar = new TextView(StokActivity.this);
            txtMiktar.setId(i);
            txtMiktar.setTextColor(Color.BLACK);
            txtMiktar.setTextSize(15);
            txtMiktar.setPadding(0,30,0,0);
            txtMiktar.setText(StokVeriBolme[5].toString());
            params = new TableRow.LayoutParams(((screnWidth/100)*10), TableRow.LayoutParams.MATCH_PARENT);
            params.weight=1;
            txtMiktar.setLayoutParams(params);

            TextView txtMiktarTuru = new TextView(StokActivity.this);
            txtMiktarTuru.setId(i);
            txtMiktarTuru.setTextColor(Color.BLACK);
            txtMiktarTuru.setTextSize(15);
            txtMiktarTuru.setPadding(0,30,5,0);
            txtMiktarTuru.setText(StokVeriBolme[6].toString());
            params = new TableRow.LayoutParams(((screnWidth/100)*5), TableRow.LayoutParams.MATCH_PARENT);
            txtMiktarTuru.setLayoutParams(params);


            final Button btnSil = new Button(StokActivity.this);
            btnSil.setId(i);
            btnSil.setTextColor(Color.WHITE);
            btnSil.setTextSize(15);
            btnSil.setBackgroundColor(Color.RED);

            // The drawable replaces the plain red background set just above.
            btnSil.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));

            btnSil.setText("SİL");
            // Fixed 100-pixel width regardless of screen size.
            btnSil.setLayoutParams(new TableRow.LayoutParams(100, TableRow.LayoutParams.MATCH_PARENT));
            btnSil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's captured values; the dialog looks up sales by main product
                    // id, entry date and unit type id, and deletes by the row id.
                    alertdiyalogSIL(wIDDD,wanaurunID,wMiktar,wMiktarTurID,"","",wTarih);
                }
            });

            // Columns are added in screen order barcode, name, date, price, KDV, quantity, unit
            // type, delete, which puts the date before the price unlike the record's field order.
            layout1.addView(txtBarkod);
            layout1.addView(txtUrunAdi);
            layout1.addView(txtTarih);
            layout1.addView(txtAlisFiyat);
            layout1.addView(txtKDV);
            layout1.addView(txtMiktar);
            layout1.addView(txtMiktarTuru);
            layout1.addView(btnSil);

            TabloSekli.addView(layout1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the full-screen flag are set before setContentView, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar returns null when the theme has no action bar; the catch swallows
        // the resulting NullPointerException.
        try { getSupportActionBar().hide(); } catch (NullPointerException e) { };
        setContentView(R.layout.activity_stok);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Enabled with an empty body, this callback consumes the back press so back does nothing;
        // the screen is left through the home or new-record buttons, which both finish it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        final ImageButton btnAnaSayfa = (ImageButton)findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the menu and finishes this activity, so it is not left on the back stack.
                Intent i = new Intent(StokActivity.this, MenuActivity.class);
                startActivity(i);
                finish();
            }});

        Button buttonYeni=(Button)findViewById(R.id.buttonYeni);
        buttonYeni.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(StokActivity.this, StokYeniKayitActivity.class);
                startActivity(i);
                finish();
            }});


        //Ara çubuğu kısmı
        final EditText ett1=(EditText)findViewById(R.id.editTextAd);
        final EditText ett2= (EditText)findViewById(R.id.editTextBarkodNum);
        Button buttonGetir= (Button)findViewById(R.id.buttonGetir);
        Button buttonHepsiniGetir= (Button)findViewById(R.id.buttonHepsiGetir);
        Button buttonYeniStok= (Button)findViewById(R.id.buttonYeni);


        // Starts a new search from the typed name and barcode: clears the rows, zeroes the count
        // and resets the limit to 50 before fetching, since StokVerileriGetir only appends. The
        // list stays empty until this or the next button is pressed, because onCreate fetches
        // nothing.
        buttonGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout TabloSifirla = (LinearLayout) findViewById(R.id.StokTablo);
                TabloSifirla.removeAllViews();

                ToplamKayitSayisi=0;
                KayitSayisi=50;

                StokVerileriGetir(ett1.getText().toString(),ett2.getText().toString(),KayitSayisi);

            }
        });

        // Same reset as buttonGetir, but fetches with empty name and barcode.
        buttonHepsiniGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout TabloSifirla = (LinearLayout) findViewById(R.id.StokTablo);
                TabloSifirla.removeAllViews();

                ToplamKayitSayisi=0;
                KayitSayisi=50;

                StokVerileriGetir("","",KayitSayisi);

            }
        });




        final  ScrollView scrollView = (ScrollView) findViewById(R.id.StokListe);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // True when the child's bottom lies within the visible area: a child bottom of
                // 3000, a view height of 1000 and scrollY 2000 gives 3000 <= 3000. Every scroll
                // event that still meets this test raises the limit again.
                if (scrollView.getChildAt(0).getBottom() <= (scrollView.getHeight() + scrollView.getScrollY())) {
                    //scroll view is at bottom
                    if(ToplamKayitSayisi>=50) {
                        // The request limit grows by 50 each time (100, 150, ...) and reuses the
                        // search of the list shown. Loading continues only while the last fetch
                        // returned at least 50 records.
                        KayitSayisi+= 50;
                        StokVerileriGetir(SorguAdi,SorguBarkod,KayitSayisi);
                        // Shows the new limit, such as "100 Kayıt Yükleniyor .." after the first
                        // load.
                        Toast.makeText(StokActivity.this, KayitSayisi + " Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }



}
