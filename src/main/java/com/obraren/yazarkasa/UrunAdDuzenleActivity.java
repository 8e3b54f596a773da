/*
 * Lists product records that match a name and barcode search, lets the user copy one into three
 * edit fields, and saves the edited name and barcode after a confirmation dialog. The Getir button
 * starts a new list, and the scroll listener appends further pages through the same
 * StokVerileriGetir, using the search it remembered. Each row's select button fills the fields,
 * and Duzenle opens SorguPencere only when a record number is present. Its EVET choice runs
 * OnaylaKayit, which updates the main product row and, only when that succeeds, the barcode in the
 * stock and sales tables.
 */
package com.obraren.yazarkasa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class UrunAdDuzenleActivity extends AppCompatActivity
{
    /**
     * KayitSayisi is the count passed to the query; it starts at 50 and rises by 50 for each page
     * loaded on scroll. ToplamKayitSayisi holds how many results the last query returned, and
     * scrolling loads another page only while it is at least 50.
     */
    int KayitSayisi=50,ToplamKayitSayisi=0;
    // The search of the list shown; scrolling pages on with it, whatever the fields hold later.
    String SorguAdi="", SorguBarkod="";

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getSupportActionBar() returns null when the theme has no action bar, and the catch lets
        // onCreate go on in that case.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }

        setContentView(R.layout.activity_urunadduzenle);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The system back action is disabled on this screen
        getOnBackPressedDispatcher().addCallback(UrunAdDuzenleActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed()
            {
            }
        });

        // Both image buttons start another screen and finish this one, so it is not left under the
        // screen it opens.
        ImageButton btn_g = (ImageButton) findViewById(R.id.btn1);
        btn_g.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(UrunAdDuzenleActivity.this, MenuActivity.class);
                startActivity(intent);
                UrunAdDuzenleActivity.this.finish();
            }
        });

        ImageButton btn_g1 = (ImageButton) findViewById(R.id.btnGeri);
        btn_g1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(UrunAdDuzenleActivity.this, AyarMenuActivity.class);
                startActivity(intent);
                UrunAdDuzenleActivity.this.finish();
            }
        });

        EditText  ettNo=(EditText)findViewById(R.id.editTextKayitNo);
        EditText  ett1=(EditText)findViewById(R.id.editTextAd);
        EditText  ett2=(EditText)findViewById(R.id.editTextBarkodNum);
        Button btnhGetir=(Button)findViewById(R.id.buttonGetir);
        Button btnhTemizle=(Button)findViewById(R.id.buttonTemizle);
        Button btnhDuzenle=(Button)findViewById(R.id.buttonDuzenle);

        btnhGetir.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Getir starts a fresh list: existing rows are removed and both counters are
                // reset, because StokVerileriGetir only appends rows.
                LinearLayout   layout = (LinearLayout)findViewById(R.id.StokTablo);
                layout.removeAllViews();

                ToplamKayitSayisi=0;
                KayitSayisi=50;

                StokVerileriGetir(ett1.getText().toString(), ett2.getText().toString(), KayitSayisi);
            }
        });

        btnhTemizle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
              // Temizle empties the three fields and resets KayitSayisi, but it leaves the rows
              // already listed and ToplamKayitSayisi as they are.
              ettNo.setText("");
              ett1.setText("");
              ett2.setText("");
              KayitSayisi=50;
            }
        });

        btnhDuzenle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // OnaylaKayit updates by record number, so the confirmation dialog opens only when
                // one is filled in.
                if(!ettNo.getText().toString().equals("")) {SorguPencere();}
                else{ Toast.makeText(UrunAdDuzenleActivity.this, "Kayıt Numarası ile Ürün Seçiniz !", Toast.LENGTH_SHORT).show();}
            }
        });

        final ScrollView scrollView = (ScrollView) findViewById(R.id.StokListe);
        ViewTreeObserver vto = scrollView.getViewTreeObserver();

        // Loads 50 more records when the list is scrolled to the bottom
        vto.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged()
            {
                View view = scrollView.getChildAt(0);
                // This is the distance from the visible bottom to the end of the content. With a
                // content bottom of 2000, a view height of 800 and scrollY 1200 it is 0, so the
                // next page is requested.
                int bottomDetector = view.getBottom()
                        - (scrollView.getHeight() + scrollView.getScrollY());
                if (bottomDetector <= 0)
                {
                    // A last result shorter than 50 is taken as the end of the data, so no further
                    // query runs.
                    if(ToplamKayitSayisi>=50)
                    {
                        KayitSayisi+=50;
                        // The search of the list shown is kept, so a row's select button, which
                        // fills the fields, does not change what the next page queries.
                        StokVerileriGetir(SorguAdi, SorguBarkod, KayitSayisi);
                        Toast.makeText(UrunAdDuzenleActivity.this, KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * Runs the query for the given search and count, stores the search in SorguAdi and
     * SorguBarkod, and appends one row per result to StokTablo without clearing it. Callers that
     * start a new list must clear it first.
     */
    public void StokVerileriGetir(String ara1,String ara2, int KayitSayi)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        String[] sttt;

        SorguAdi=ara1; SorguBarkod=ara2;
        DatabaseHelper db = new DatabaseHelper(this);
        sttt = db.getNode_TABLE_AnaUrunGetir(ara1.toString(), ara2.toString(), KayitSayi);

        LinearLayout table = (LinearLayout) findViewById(R.id.StokTablo);

        // An empty result sets this to 0, which stops further paging on scroll.
        ToplamKayitSayisi=sttt.length;

        for(int i = 0 ; i < sttt.length; i++)
        {
            String first=sttt[i].toString();
            // Each result is "recordNo;barcode;name". The limit of -1 keeps an empty name as an
            // empty third part. A name containing ';' is cut at that character.
            String[] filter=first.split(";", -1);
            // Each result must hold at least two ';' separators, or filter[2] throws
            // ArrayIndexOutOfBoundsException.
            String wUrunAd = filter[2].toString();
            String wBarkod = filter[1].toString();
            final String wKayitNo = filter[0].toString();

            LinearLayout row=new LinearLayout(this);
            row.removeAllViews();
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is 90 pixels high with 5-pixel margins. These values are raw pixels, not
            // density-independent units.
            LinearLayout.LayoutParams buttonShapeDrawableParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    90);
            buttonShapeDrawableParams.setMargins( 5, 5, 5, 5 );
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            row.setLayoutParams(buttonShapeDrawableParams);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(0,0,0,0);
            row.setVisibility(View.VISIBLE);

            TextView txtKayitNo = new TextView(this);
            txtKayitNo.setId(i);
            txtKayitNo.setTextColor(Color.BLACK);
            txtKayitNo.setTextSize(15);
            txtKayitNo.setPadding(0,30,0,0);
            txtKayitNo.setText("Kayıt NO : "+wKayitNo);
            // The division runs first, as integer division: on a 1080-pixel screen, 1080 / 100 *
            // 20 gives 10 * 20 = 200 pixels for this column, and the name column gets 10 * 40 =
            // 400.
            txtKayitNo.setLayoutParams(new TableRow.LayoutParams(screenWidth / 100*20, TableRow.LayoutParams.MATCH_PARENT));

            TextView txtBarkod = new TextView(this);
            txtBarkod.setId(i);
            txtBarkod.setTextColor(Color.BLACK);
            txtBarkod.setTextSize(15);
            txtBarkod.setPadding(0,30,0,0);
            txtBarkod.setText(wBarkod);
            txtBarkod.setLayoutParams(new TableRow.LayoutParams(screenWidth / 100*20, TableRow.LayoutParams.MATCH_PARENT));

            TextView txtUrunAd = new TextView(this);
            txtUrunAd.setId(i);
            txtUrunAd.setTextColor(Color.BLACK);
            txtUrunAd.setTextSize(15);
            txtUrunAd.setPadding(0,30,0,0);
            txtUrunAd.setText(wUrunAd);
            txtUrunAd.setLayoutParams(new TableRow.LayoutParams(screenWidth / 100*40, TableRow.LayoutParams.MATCH_PARENT));

            Button buton = new Button(this);
            buton.setId(i);
            buton.setTextColor(Color.WHITE);
            buton.setTextSize(15);
            buton.setBackgroundColor(Color.RED);
            buton.setText("DÜZENLEMEK İÇİN SEÇ");
            buton.setPadding(10,5,10,5);

            // The select button only copies this row's number, name and barcode into the edit
            // fields. Nothing is saved until Duzenle is confirmed.
            buton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EditText  ettNo=(EditText)findViewById(R.id.editTextKayitNo);
                    EditText  ett1=(EditText)findViewById(R.id.editTextAd);
                    EditText  ett2=(EditText)findViewById(R.id.editTextBarkodNum);

                    ettNo.setText(wKayitNo);
                    ett1.setText(wUrunAd);
                    ett2.setText(wBarkod);
                }
            });

            row.addView(txtKayitNo);
            row.addView(txtBarkod);
            row.addView(txtUrunAd);
            row.addView(buton);

            table.addView(row);
        }

    }

    public void SorguPencere( )
    {
        // Builds a cancelable confirmation in which only EVET saves; HAYIR or cancelling just
        // closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setTitle("Barkod Numarasındaki yapacağınız değişiklik, BÜTÜN kayıtları Etkileyecektir !");
        alert.setMessage("O ürün için artık o Barkod Numarası kullanılacaktır, İşlemi Onaylıyor musunuz?");
        alert.setPositiveButton("EVET", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Any exception from OnaylaKayit is printed to the stack trace and is not shown to
                // the user.
                try
                {
                    OnaylaKayit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alert.setNegativeButton("HAYIR", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        alert.create().show();
    }

    /**
     * Saves the name and barcode in the fields for the record number in the fields; the return
     * value is always an empty string.
     */
    public String OnaylaKayit()
    {
        EditText ett0 = (EditText) findViewById(R.id.editTextKayitNo);
        EditText ett1 = (EditText) findViewById(R.id.editTextAd);
        EditText ett2 = (EditText) findViewById(R.id.editTextBarkodNum);

        long durumUrun=-1;

        String urunbarkod=ett2.getText().toString();
        String urunad=ett1.getText().toString();
        String urunkayitno=ett0.getText().toString();

        DatabaseHelper db = new DatabaseHelper(UrunAdDuzenleActivity.this);

        // The main product row is updated first. Its result decides whether the barcode is also
        // rewritten in the stock and sales tables for the same record number, and a result of -1
        // skips both.
        durumUrun = db.updateNote_TABLE_anaurun(urunbarkod,urunad, urunkayitno);

        if(durumUrun>-1)
        {
            db.updateNote_TABLE_anaurun_StokTable(urunbarkod, urunkayitno);
            db.updateNote_TABLE_anaurun_SatisTable(urunbarkod, urunkayitno);

            Toast.makeText(this, "Ürün Kaydı Başarıyla Düzenlendi !", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(this, "Hata Oluştu", Toast.LENGTH_SHORT).show();
        }
    return "";
    }
}
