/*
 * Shows stock records as a scrollable table in which each row has a SEÇ button; the button stores
 * that row's barcode and name in static fields and then opens the sale screen. onCreate hides the
 * title, status and action bars, keeps the screen on, swallows the back key and wires two image
 * buttons to the menu and sale screens. StokVerileriGetir queries the database helper with the
 * static name and barcode plus a record count, splits each returned string on ';' and appends one
 * row per record to the StokTablo layout. A scroll listener on StokListe raises the count by 50
 * and calls StokVerileriGetir again once the bottom of the list is reached.
 */
package com.obraren.yazarkasa;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class ListedenSecActivity extends AppCompatActivity {

    /**
     * Both fields are static, so their values outlive this activity. onCreate passes them to the
     * query as the filter, and the SEÇ handler overwrites them. After a pick, the next opening of
     * this screen therefore searches by the picked barcode and name.
     */
    public static  String vvvBarkod = "";
    public static  String vvvUrunAd = "";


    /**
     * Holds the number of strings the last query returned. The scroll listener loads more only
     * when this is at least 50.
     */
    int ToplamKayitSayisi = 0;
    /**
     * Record count passed to the query. It starts at 50 and grows by 50 on each qualifying
     * bottom-of-scroll event, and it is never lowered while the activity lives.
     */
    int KayitSayisi = 50;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getSupportActionBar() may return null when the theme has no action bar; the catch turns
        // that case into a no-op.
        try {
            getSupportActionBar().hide();   // AppCompat ActionBar'ı gizle
        } catch (NullPointerException e) {}

        setContentView(R.layout.activity_listedensec);


        // Keeps the soft keyboard from appearing when this screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);




        // An enabled callback with an empty body consumes every back press, so the hardware back
        // key does nothing here. The btnGeri and btn1 image buttons are the ways out.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Geri tuşu devre dışı
            }
        });



        // Each navigation button starts its target and then finishes this activity, so this screen
        // does not stay on the back stack.
        final ImageButton imbtn1 =  findViewById(R.id.btn1);
        imbtn1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(ListedenSecActivity.this, MenuActivity.class);
                ListedenSecActivity.this.startActivity(myIntent);
                ListedenSecActivity.this.finish();

            }
        });

        final ImageButton imbtnGeri =  findViewById(R.id.btnGeri);
        // Returns to the sale screen without touching vvvBarkod or vvvUrunAd, so they keep
        // whatever was last picked.
        imbtnGeri.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(ListedenSecActivity.this, SatActivity.class);
                ListedenSecActivity.this.startActivity(myIntent);
                ListedenSecActivity.this.finish();

            }
        });





        final ScrollView scrollView = (ScrollView) findViewById(R.id.StokListe);
        // A listener on the view tree observer runs after any scroll position change in the
        // window's hierarchy. The check below reads only StokListe's own position.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // ScrollView'ın en altına gelindiğinde 50 kayıt daha yükle
                View view = scrollView.getChildAt(0);
                // diff is how far the content's bottom lies below the visible bottom edge. For
                // example, with a child bottom of 3000, a view height of 1200 and scrollY of 1800,
                // diff is 0, which counts as reaching the end.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                if (diff <= 0) {
                    // The count is raised by 50 and the query rerun only when the last query
                    // returned 50 or more strings. The check compares against the constant 50, not
                    // the current KayitSayisi. The listener fires on every scroll change, so each
                    // change that leaves the view at the bottom repeats this step and shows the
                    // toast with the new count.
                    if(ToplamKayitSayisi>=50){KayitSayisi =KayitSayisi +50; StokVerileriGetir(vvvUrunAd, vvvBarkod,KayitSayisi); Toast.makeText(ListedenSecActivity.this,  KayitSayisi+" Kayıt Yükleniyor .." , Toast.LENGTH_SHORT).show();}
                }
            }
        });
        // Initial load with the static filter values and a count of 50. Later loads come only from
        // the scroll listener.
        StokVerileriGetir(vvvUrunAd, vvvBarkod,KayitSayisi); // Verileri getir
    }


    /**
     * Builds a header row with the same 120-pixel height, 3-pixel margins and row layout as the
     * data rows, then appends it to StokTablo. The first three labels share width by weight 1,
     * while the last two get a fixed 70 pixels. An invisible button takes the place of the row
     * buttons' column.
     */
    public void icerikMenusunuGetir() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.StokTablo);
        // Başlık satırı için yeni LinearLayout oluştur
        LinearLayout vbtn_toolbarICERIK = new LinearLayout(ListedenSecActivity.this);
        vbtn_toolbarICERIK.removeAllViews();
        vbtn_toolbarICERIK.setOrientation(LinearLayout.HORIZONTAL);
        // LinearLayout için layout parametrelerini ayarla
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                120);
        lp.setMargins(3, 3, 3, 3);
        // LinearLayout hizalaması
        vbtn_toolbarICERIK.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        vbtn_toolbarICERIK.setLayoutParams(lp);
        vbtn_toolbarICERIK.setBackgroundColor(Color.WHITE);
        vbtn_toolbarICERIK.setPadding(0, 0, 0, 0);
        vbtn_toolbarICERIK.setVisibility(View.VISIBLE);
        // This second call replaces the white background set just above, so the header shows
        // #F1F1F1.
        vbtn_toolbarICERIK.setBackgroundColor(Color.parseColor("#F1F1F1"));


        // TextView oluştur
        TextView textView01 = new TextView(ListedenSecActivity.this);
        // TextView rengini ayarla
        textView01.setTextColor(Color.BLACK);

        textView01.setTextSize(16);
        // TextView metnini ayarla
        textView01.setText("BARKOD");
        textView01.setPadding(0, 30, 0, 0);
        // TextView genişliğini ayarla
        LinearLayout.LayoutParams params0 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT, 1);
        textView01.setLayoutParams(params0);







        // TextView oluştur
        TextView textView02 = new TextView(ListedenSecActivity.this);
        // TextView rengini ayarla
        textView02.setTextColor(Color.BLACK);
        textView02.setTextSize(16);
        // TextView metnini ayarla
        textView02.setPadding(0, 30, 0, 0);
        textView02.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        textView02.setText("ÜRÜN AD");
        // TextView genişliğini ayarla
        LinearLayout.LayoutParams params1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT, 1);
        textView02.setLayoutParams(params1);


        // TextView oluştur
        TextView textView03 = new TextView(ListedenSecActivity.this);
        // TextView rengini ayarla
        textView03.setTextColor(Color.BLACK);
        textView03.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        textView03.setTextSize(16);
        // TextView metnini ayarla
        textView03.setPadding(0, 30, 0, 0);
        textView03.setText("FİYAT");
        // TextView genişliğini ayarla
        LinearLayout.LayoutParams params2 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT, 1);
        textView03.setLayoutParams(params2);


        // TextView oluştur
        TextView textView04 = new TextView(ListedenSecActivity.this);
        // TextView rengini ayarla
        textView04.setTextColor(Color.BLACK);
        textView04.setTextSize(16);
        // TextView metnini ayarla
        textView04.setText("PARA CİNSİ");
        textView04.setPadding(0, 30, 0, 0);
        textView04.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // TextView genişliğini ayarla
        LinearLayout.LayoutParams params3 = new TableRow.LayoutParams(70, TableRow.LayoutParams.MATCH_PARENT);
        textView04.setLayoutParams(params3);



        // TextView oluştur
        TextView textView06 = new TextView(ListedenSecActivity.this);
        // TextView rengini ayarla
        textView06.setTextColor(Color.BLACK);
        textView06.setTextSize(16);

        textView06.setPadding(0, 30, 0, 0);
        textView06.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // TextView metnini ayarla
        textView06.setText("KDV ORANI");
        // TextView genişliğini ayarla
        LinearLayout.LayoutParams params5 = new TableRow.LayoutParams(70, TableRow.LayoutParams.MATCH_PARENT);
        textView06.setLayoutParams(params5);

        // Sütun hizası için görünmez buton
        Button vbtn_Sec = new Button(ListedenSecActivity.this);
        vbtn_Sec.setTextColor(Color.WHITE);
        vbtn_Sec.setTextSize(15);
        vbtn_Sec.setBackgroundColor(Color.RED);
        vbtn_Sec.setPadding(3, 3, 3, 3);
        vbtn_Sec.setText("");
        // INVISIBLE, unlike GONE, keeps the button's measured space in the layout, so it still
        // takes up width at the end of the header.
        vbtn_Sec.setVisibility(Button.INVISIBLE);

        vbtn_toolbarICERIK.addView(textView01);
        vbtn_toolbarICERIK.addView(textView02);
        vbtn_toolbarICERIK.addView(textView03);
        vbtn_toolbarICERIK.addView(textView04);
        vbtn_toolbarICERIK.addView(textView06);
        vbtn_toolbarICERIK.addView(vbtn_Sec);

        // Ana LinearLayout'a başlık satırını ekle
        linearLayout.addView(vbtn_toolbarICERIK);


    }

    /**
     * Asks the helper for records matching the name and barcode, passing vKayitSayisi through, and
     * adds a row to StokTablo for every returned string. Each string must hold at least five
     * ';'-separated fields: index 1 is shown and stored as the barcode, 2 as the name, 3 as the
     * price and 4 as the VAT rate, while index 0 is not displayed. Fewer fields throw
     * ArrayIndexOutOfBoundsException while the row is built.
     */
    public void StokVerileriGetir(String vUrunAd, String vBarkod, int vKayitSayisi) {

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Full display width in pixels; the text column widths below are fixed percentages of it.
        int ekranX = metrics.widthPixels;
        int ekranY = metrics.heightPixels;

        DatabaseHelper vt = new DatabaseHelper(this);
        // Calling toString() on the arguments means a null name or barcode throws
        // NullPointerException here. The static fields start as empty strings and are only ever
        // set from split results, so they are not null.
        String []listemVeri = vt.getNode_TABLE_StokGetir_Ara(vUrunAd.toString(), vBarkod.toString(), vKayitSayisi );
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.StokTablo);

        // The scroll listener compares this value against 50.
        ToplamKayitSayisi = listemVeri.length;
        // Her bir veri için döngü oluştur
        for (int i = 0; i < listemVeri.length; i++) {
            // String.split drops trailing empty strings, so a record ending in empty fields can
            // yield fewer than five parts.
            String[] vHepsi = listemVeri[i].toString().split(";");


            LinearLayout vbtn_toolbarICERIK = new LinearLayout(ListedenSecActivity.this);
            vbtn_toolbarICERIK.removeAllViews();
            vbtn_toolbarICERIK.setOrientation(LinearLayout.HORIZONTAL);
            // LinearLayout için layout parametrelerini ayarla
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    120);
            lp.setMargins(3, 3, 3, 3);
            // LinearLayout hizalaması
            vbtn_toolbarICERIK.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            vbtn_toolbarICERIK.setLayoutParams(lp);
            vbtn_toolbarICERIK.setBackgroundColor(Color.WHITE);
            vbtn_toolbarICERIK.setPadding(0, 0, 0, 0);
            vbtn_toolbarICERIK.setVisibility(View.VISIBLE);

            // Satırları sırayla beyaz ve gri renklendir
            if (i % 2 == 0) {
                vbtn_toolbarICERIK.setBackgroundColor(Color.WHITE);

            } else {
                vbtn_toolbarICERIK.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }


            // TextView oluştur
            TextView textView01 = new TextView(ListedenSecActivity.this);
            // All views of row i share id i. The SEÇ handler does not look views up by id; it uses
            // the captured vHepsi array instead.
            textView01.setId(i);
            // TextView rengini ayarla
            textView01.setTextColor(Color.BLACK);

            textView01.setTextSize(15);
            // TextView metnini ayarla
            textView01.setText(vHepsi[1].toString());
            textView01.setPadding(0, 30, 0, 0);
            textView01.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            // TextView genişliğini ayarla
            LinearLayout.LayoutParams params0 = new TableRow.LayoutParams(ekranX / 100 * 25, TableRow.LayoutParams.MATCH_PARENT);
            textView01.setLayoutParams(params0);







            // TextView oluştur
            TextView textView02 = new TextView(ListedenSecActivity.this);
            textView02.setId(i);
            // TextView rengini ayarla
            textView02.setTextColor(Color.BLACK);
            textView02.setTextSize(15);
            // TextView metnini ayarla
            textView02.setPadding(0, 30, 0, 0);
            textView02.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            textView02.setText(vHepsi[2].toString());
            // TextView genişliğini ayarla
            LinearLayout.LayoutParams params1 = new TableRow.LayoutParams(ekranX / 100 * 40, TableRow.LayoutParams.MATCH_PARENT);
            textView02.setLayoutParams(params1);




            // TextView oluştur
            TextView textView03 = new TextView(ListedenSecActivity.this);
            textView03.setId(i);
            // TextView rengini ayarla
            textView03.setTextColor(Color.BLACK);
            textView03.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            textView03.setTextSize(15);
            // TextView metnini ayarla
            textView03.setPadding(0, 30, 50, 0);
            // The price field is shown exactly as stored, with " TL" appended; no number
            // formatting is applied.
            textView03.setText(vHepsi[3].toString()+" TL");
            // TextView genişliğini ayarla
            LinearLayout.LayoutParams params2 = new TableRow.LayoutParams(ekranX / 100 * 10, TableRow.LayoutParams.MATCH_PARENT);
            textView03.setLayoutParams(params2);


            // TextView oluştur
            TextView textView04 = new TextView(ListedenSecActivity.this);
            textView04.setId(i);
            // TextView rengini ayarla
            textView04.setTextColor(Color.BLACK);
            textView04.setTextSize(15);
            // TextView metnini ayarla
            textView04.setText("TL");
            textView04.setPadding(0, 30, 0, 0);
            textView04.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            // TextView genişliğini ayarla
            LinearLayout.LayoutParams params3 = new TableRow.LayoutParams(ekranX / 100 * 15, TableRow.LayoutParams.MATCH_PARENT);
            textView04.setLayoutParams(params3);



            // TextView oluştur
            TextView textView06 = new TextView(ListedenSecActivity.this);
            textView06.setId(i);
            // TextView rengini ayarla
            textView06.setTextColor(Color.BLACK);
            textView06.setTextSize(15);

            textView06.setPadding(0, 30, 40, 0);
            textView06.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            // TextView metnini ayarla
            textView06.setText(vHepsi[4].toString() + "% KDV");
            // TextView genişliğini ayarla
            LinearLayout.LayoutParams params5 = new TableRow.LayoutParams(ekranX / 100 * 10, TableRow.LayoutParams.MATCH_PARENT);
            textView06.setLayoutParams(params5);



            Button vbtn_Sec = new Button(ListedenSecActivity.this);
            vbtn_Sec.setId(i);
            vbtn_Sec.setTextColor(Color.WHITE);
            vbtn_Sec.setTextSize(15);
            vbtn_Sec.setBackgroundColor(Color.RED);
            vbtn_Sec.setPadding(3, 3, 3, 3);
            vbtn_Sec.setText(" SEÇ ");
            // This drawable replaces the red colour set above as the button's background.
            vbtn_Sec.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            // A fixed 150-pixel width, unlike the screen-relative text columns.
            vbtn_Sec.setLayoutParams(new android.widget.TableRow.LayoutParams(150, android.widget.TableRow.LayoutParams.MATCH_PARENT));
            vbtn_Sec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // vHepsi is a fresh array on each loop pass, so each button writes its own
                    // row's name and barcode into the static fields before the sale screen opens.
                    vvvUrunAd=vHepsi[2].toString();
                    vvvBarkod=vHepsi[1].toString();

                    Intent myIntent = new Intent(ListedenSecActivity.this, SatActivity.class);
                    startActivity(myIntent);
                    ListedenSecActivity.this.finish();}
            });

            // The order of addView calls sets the column order: barcode, name, price, VAT, then
            // the button.
            vbtn_toolbarICERIK.addView(textView01);
            vbtn_toolbarICERIK.addView(textView02);
            vbtn_toolbarICERIK.addView(textView03);
            vbtn_toolbarICERIK.addView(textView06);
            vbtn_toolbarICERIK.addView(vbtn_Sec);

            // Ana LinearLayout'a satırı ekle
            linearLayout.addView(vbtn_toolbarICERIK);





        }
    }}
