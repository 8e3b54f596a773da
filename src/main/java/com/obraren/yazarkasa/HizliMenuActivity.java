/*
 * Manages the quick-menu list, where each entry pairs a barcode with a display name and is stored
 * through DatabaseHelper. onCreate sets up the navigation and add buttons. It fills the name field
 * from the product table when the barcode field loses focus, and it ends by calling
 * ButunVerileriGoster to draw the list. Adding an entry, or deleting one with a row's button,
 * writes to the database first and then calls ButunVerileriGoster. That method clears the
 * container and rebuilds every row from a fresh query, so after each change the screen shows what
 * the query returns.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class HizliMenuActivity extends AppCompatActivity {

    /**
     * Rebuilds the StokTablo container from scratch. Each record from getNode_TABLE_Hizlimenu is a
     * semicolon-separated string whose fields 0, 1 and 2 are the id, name and barcode. Each record
     * becomes one horizontal row showing the barcode, then the name, then a delete button.
     * Removing the old views first lets the add and delete handlers call this again without
     * duplicating rows.
     */
    public void ButunVerileriGoster(){

        int idk;

        DatabaseHelper myDB = new DatabaseHelper(HizliMenuActivity.this);



        String[] myData = myDB.getNode_TABLE_Hizlimenu();
        LinearLayout stokListesi=(LinearLayout)findViewById(R.id.StokTablo);
        stokListesi.removeAllViews();

        for (idk = 0; idk < myData.length; idk++) {

            // The -1 limit keeps trailing empty fields, so a record like "7;Tea;" still yields
            // three fields with an empty barcode. Without the limit it would yield only two, and
            // reading field 2 would throw.
            String[] separated = myData[idk].toString().split(";", -1);
            // Final because the delete listener below captures it, so each row's button deletes
            // the record that row was built from.
            final String IDD = separated[0].toString();
            String ad = separated[1].toString();
            String barkod = separated[2].toString();


            LinearLayout satir=new LinearLayout(this);
            satir.removeAllViews();//varsa
            satir.setOrientation(LinearLayout.HORIZONTAL);
            // Rows are 90 pixels high with 5-pixel margins on every side; these values are raw
            // pixels, not density-independent units.
            LinearLayout.LayoutParams params_db1= new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 90);
            params_db1.setMargins(5, 5, 5, 5);
            satir.setGravity(Gravity.LEFT| Gravity.CENTER);
            satir.setLayoutParams(params_db1);
            satir.setBackgroundColor(Color.WHITE);
            satir.setPadding(0, 0, 0 ,0);
            satir.setVisibility(View.VISIBLE);
            // Alternates the background by position: rows 0, 2 and 4 stay white, while rows 1, 3
            // and 5 get light grey, replacing the white set above.
            if (idk % 2 == 0){
                satir.setBackgroundColor(Color.WHITE);
            }else{
                satir.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }


            TextView t7=new TextView(this);
            t7.setId(idk);
            t7.setTextColor(Color.BLACK);
            t7.setTextSize(15);
            t7.setPadding(5, 30, 0, 0);
            t7.setText(barkod); //Barkod
            // TableRow.LayoutParams is a subclass of LinearLayout.LayoutParams, so the weight of 1
            // takes effect in this LinearLayout. The barcode and name views share the width left
            // after the button equally.
            t7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));

            TextView t7b=new TextView(this);
            t7b.setId(idk);
            t7b.setTextColor(Color.BLACK);
            t7b.setTextSize(15);
            t7b.setText(ad); //Ad
            t7b.setPadding(5, 30, 0, 0);
            t7b.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));



            Button stksil=new Button(this);
            stksil.setId(idk);
            stksil.setTextColor(Color.WHITE);
            stksil.setTextSize(15);
            stksil.setBackgroundColor(Color.RED);
            // This drawable replaces the plain red background set on the previous line.
            stksil.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
            stksil.setText("SİL");
            // The delete button has a fixed width of 100 pixels and fills the row height.
            stksil.setLayoutParams(new TableRow.LayoutParams(100, TableRow.LayoutParams.MATCH_PARENT));

            stksil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tablename="table_hizlisatis";
                    String id = String.valueOf(IDD);
                    DatabaseHelper db = new DatabaseHelper(HizliMenuActivity.this);
                    // Deletes by the captured id from the table named above, then rebuilds the
                    // list from a fresh query.
                    db.deleteNote_TABLE(tablename,id);
                    Toast.makeText(HizliMenuActivity.this,"Başarıyla Kaldırıldı !",Toast.LENGTH_SHORT).show();

                    ButunVerileriGoster();

                }
            });


            satir.addView(t7);
            satir.addView(t7b);

            satir.addView(stksil);

            stokListesi.addView(satir);


        }//for

    }//funcButunVerileriGoster

    /**
     * Returns the product-table lookup for a barcode as one string. The focus handler in onCreate
     * treats an empty string as no match and otherwise reads the name from field 1.
     */
    public String UrunBilgiCek(String barkod) {
        DatabaseHelper DBao = new DatabaseHelper(HizliMenuActivity.this);
        return DBao.getNode_TABLE_AnaUrun(barkod.toString());
    }//UrunBilgiCek

    /**
     * Reads the current barcode and name text and passes them unchanged to
     * addNote_TABLE_HizliMenu. The add button redraws the list right after this.
     */
    public void HizliMenuIcerikEkle(){
        EditText editTextBarkodNum=(EditText)findViewById(R.id.editTextBarkodNum);
        EditText editTextAd=(EditText)findViewById(R.id.editTextAd);

        String str_barkodNo = editTextBarkodNum.getText().toString();
        String str_ad = editTextAd.getText().toString();

        DatabaseHelper myDB = new DatabaseHelper(HizliMenuActivity.this);
        myDB.addNote_TABLE_HizliMenu(str_barkodNo,str_ad);

    }//HizliMenuIcerikEkle


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView below; requesting it
        // afterwards makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // getSupportActionBar returns null when the theme has no action bar, and the catch
            // keeps that from stopping the screen.
            getSupportActionBar().hide(); }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_hizli_menu);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this ,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the main menu and finishes this activity so it is not kept on the back
                // stack.
                Intent anaSayfaIntentGit = new Intent(HizliMenuActivity.this,MenuActivity.class);
                startActivity(anaSayfaIntentGit);
                finish();
            }
        });
        //GERİ
        ImageButton btnGeri = (ImageButton) findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button goes to the settings menu, not to whichever screen came before,
                // and also finishes this activity.
                Intent anaSayfaIntentGit = new Intent(HizliMenuActivity.this,AyarMenuActivity.class);
                startActivity(anaSayfaIntentGit);
                finish();
            }
        });

        //EKLE
        Button btnekle = (Button) findViewById(R.id.buttonYeni);
        btnekle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Saving happens before the redraw so the new entry is part of the rebuilt list.
                HizliMenuIcerikEkle();
                ButunVerileriGoster();
            }
        });

        //HEPSİNİNGETİR
        Button btngetir = (Button) findViewById(R.id.buttonHepsiGetir);
        btngetir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ButunVerileriGoster();

            }
        });



        final EditText ett1=(EditText)findViewById(R.id.editTextBarkodNum);
        final EditText ett2=(EditText)findViewById(R.id.editTextAd);

        String ip1 = ett1.getText().toString();
        String ip2 = ett2.getText().toString();

        // Barkod alanından çıkıldığında ürün adını doldur
        ett1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                    // Only losing focus triggers the lookup. For a result "A1;Tea;12", field 1
                    // ("Tea") is copied into the name field; an empty result leaves the name
                    // unchanged.
                    if (!hasfocus) {
                        String EanNo = ett1.getText().toString();
                        String responseString = UrunBilgiCek(EanNo);

                        if (!responseString.equals("")) {
                            String[] separated2 = responseString.split(";");
                            ett2.setText(separated2[1].toString());
                        }

                 }

            }
        });


        // Draws the stored entries once when the screen opens.
        ButunVerileriGoster();

    }
}
