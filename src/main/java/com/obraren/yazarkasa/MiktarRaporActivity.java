/*
 * Shows a quantity report for one barcode between two dates, typed or picked as yyyy-MM-dd text.
 * Leaving the barcode field looks the product up through UrunBilgiCek and fills the name field.
 * The fetch button passes the barcode, name and both dates to MiktarGetir, which builds a new
 * DatabaseHelper, checks the product and fills the name, sales and stock labels from its lookups.
 * Two date buttons each open a picker that writes into its own date field, and the home and back
 * buttons replace this screen with the menu or the report list.
 */
package com.obraren.yazarkasa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MiktarRaporActivity extends AppCompatActivity {

    /**
     * Builds a new SimpleDateFormat on each call and formats yesterday() as yyyy-MM-dd in the
     * device's default time zone.
     */
    private String getYesterdayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(yesterday());

    }
    /**
     * Formats today() with the same pattern; each call gets its own formatter, so no
     * SimpleDateFormat instance is shared between calls.
     */
    private String getTodayDateString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today());

    }
    /**
     * Rolls a Calendar for the current instant back by one day; Calendar.add also moves the month
     * and year when needed, so the first day of a month yields the last day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the current instant unchanged, so today() returns the current
        // date and time of day.
        cal.add(Calendar.DATE, +0);
        return cal.getTime();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the title bar has to come before setContentView below, since window features
        // cannot be requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar() is null when the theme provides no action bar; the resulting
        // NullPointerException is swallowed so the screen opens either way.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_miktarrapor);
        // Keeps the soft keyboard hidden when the window gains focus, even though the screen opens
        // with text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // An enabled callback consumes every back press and does nothing, so the system never
        // finishes this activity on back; leaving goes only through the home and back image
        // buttons.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Yok sayıyoruz
            }
        });

        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //İsimli bir Intent oluşturuldu (ıslem), menü ekranına geçecez

                Intent ıslem = new Intent(MiktarRaporActivity.this, MenuActivity.class );

                startActivity(ıslem);
                // finish() removes this screen from the back stack, so going back from the menu
                // does not return here.
                finish();
            }
        });
        EditText editTextBarkodNum =  findViewById(R.id.editTextBarkodNum);
        EditText editTextAd =  findViewById(R.id.editTextAd);
        EditText editTextTarih1 =  findViewById(R.id.editTextTarih1);
        EditText editTextTarih2 =  findViewById(R.id.editTextTarih2);
        Button buttonTara = (Button) findViewById(R.id.buttonGetir);



        // When the barcode field loses focus, its text is looked up; if a record comes back, the
        // field after the first ';' is copied into the name field, and an empty result leaves the
        // name as it was.
        editTextBarkodNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    String sonuc = UrunBilgiCek(editTextBarkodNum.getText().toString());

                    //ileyenleri kontrol edeceğiz
                    if(!sonuc.equals("")){
                        String[] sonuc1 = sonuc.split(";");
                        editTextAd.setText(sonuc1[1].toString());

                    }
                    editTextBarkodNum.getText().toString().length();

                }
            }
        });
        // Reads the four fields at click time and passes them on as raw text; the dates are not
        // checked here, so typed text reaches the database helper exactly as entered.
        buttonTara.setOnClickListener(view -> {
            String su= editTextBarkodNum.getText().toString();
            String ad= editTextAd.getText().toString();
            String tar1= editTextTarih1.getText().toString();
            String tar2= editTextTarih2.getText().toString();
            MiktarGetir(su,ad,tar1,tar2);

        });
        ImageButton btnGeri =  findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vi) {
                //İsimli bir Intent oluşturuldu (ıslem), rapor ekranına geçecez

                Intent ıslem = new Intent(MiktarRaporActivity.this, RaporActivity.class );

                startActivity(ıslem);
                finish();
            }


        });
        // Opens a date picker preset to the current date; the chosen date goes into
        // editTextTarih1, the start date that MiktarGetir receives as tar1.
        ImageButton btnTarih =  findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vi) {
                Calendar calendar = Calendar.getInstance();

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // onDateSet gets a zero-based month, so it is incremented and both month and day
                // are padded to two digits by hand; for example, month index 0 and day 7 produce
                // the suffix -01-07, and month index 10 with day 25 produce -11-25.
                DatePickerDialog datePickerDialog = new DatePickerDialog(MiktarRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Date selected
                        // You can update your UI with the selected date
                        EditText editTextTarih = (EditText) findViewById(R.id.editTextTarih1);
                        // OnDateSetListener içinde
                        month++;   //ay 0'dan sayıldığı için bir ekliyoruz
                        //tarih yyyy-MM-dd biçiminde yazılıyor
                        if (month < 10) {
                            //ay içindeki sıfır önemlidir ve arada bulunmalıdır
                            if (dayOfMonth < 10) {
                                //gün içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-0" + month + "-0" + dayOfMonth);
                            } else {
                                //ay içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-0" + month + "-" + dayOfMonth);
                            }

                        } else {
                            if (dayOfMonth < 10) {
                                //gün içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-" + month + "-0" + dayOfMonth);
                            } else {
                                editTextTarih.setText(year + "-" + month + "-" + dayOfMonth);
                            }

                        }

                    }
                }, year, month, day);

                datePickerDialog.show();
            }


        });
        // Same picker as above, but it writes into editTextTarih2, which becomes tar2; the two
        // handlers differ only in their target field, so a format change must be made in both.
        ImageButton btnTarih2 =  findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vi) {
                Calendar calendar = Calendar.getInstance();

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(MiktarRaporActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Date selected
                        // You can update your UI with the selected date
                        EditText editTextTarih = (EditText) findViewById(R.id.editTextTarih2);
                        // OnDateSetListener içinde
                        month++;   //ay 0'dan sayıldığı için bir ekliyoruz
                        //tarih yyyy-MM-dd biçiminde yazılıyor
                        if (month < 10) {
                            //ay içindeki sıfır önemlidir ve arada bulunmalıdır
                            if (dayOfMonth < 10) {
                                //gün içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-0" + month + "-0" + dayOfMonth);
                            } else {
                                //ay içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-0" + month + "-" + dayOfMonth);
                            }

                        } else {
                            if (dayOfMonth < 10) {
                                //gün içindeki sıfır önemlidir
                                editTextTarih.setText(year + "-" + month + "-0" + dayOfMonth);
                            } else {
                                editTextTarih.setText(year + "-" + month + "-" + dayOfMonth);
                            }

                        }

                    }
                }, year, month, day);

                datePickerDialog.show();
            }


        });



    }


    /**
     * Clears three result labels, then fills them only as far as the lookups allow: with no
     * product record nothing more is shown, with a product but an empty price only the name
     * appears, and otherwise the sales and stock lines follow. Both quantity lookups run whenever
     * the product exists, even when the price check then hides their results.
     */
    public void MiktarGetir(String barkod,String ad,String tar1,String tar2) {


        // A new DatabaseHelper is created on each call; nothing is kept in fields between presses.
        DatabaseHelper databaseHelper =new DatabaseHelper(this);
        //BARKOD VARSA ÜRÜNÜ GETİR

        String kodSonuc ="";kodSonuc = databaseHelper.getNode_TABLE_AnaUrun(barkod);


        // Every label starts as "-", so results from a previous barcode never stay on screen.
        TextView labelFname = (TextView) findViewById(R.id.textViewUrunAd);
        TextView labelFname2 = (TextView) findViewById(R.id.textViewStokMiktar);
        TextView labelFname3 = (TextView) findViewById(R.id.textViewSatisMiktar);
        TextView labelFname4 = (TextView) findViewById(R.id.textViewKalanMiktar);
        labelFname.setText("-");
        labelFname2.setText("-");
        labelFname3.setText("-");
        if(!kodSonuc.equals("")){
            String[] urunBilgisi = kodSonuc.toString().split(";");

            // The product name is the field after the first ';' of the product record.
            String urunAdi = urunBilgisi[1].toString();

            labelFname.setText("ÜRÜN ADI : "+urunAdi );


            String Fiyat ="";Fiyat = databaseHelper.getNode_TABLE_FiyatGetir(barkod);

            // The first dated lookup feeds the sales line and the second feeds the stock line;
            // both take the barcode and the two date strings as typed.
            String[] satisMiktarlari = databaseHelper.getNode_TABLE_StokDurumGetir1tarih(barkod,tar1,tar2);
            String[] stokMiktarlari = databaseHelper.getNode_TABLE_StokDurumGetir2tarih(barkod,tar1,tar2);



            // The sales and stock lines are filled only when the price lookup returns text.
            if(!Fiyat.equals("")){





                String satisSatiri="SATIŞ MİKTAR : ";
                // Joins the entries with '-' and turns each entry's own ';' separators into
                // spaces; for entries a;1 and b;2 the label reads SATIŞ MİKTAR : a 1-b 2, and an
                // empty array leaves only the prefix.
                for (int i = 0; i < satisMiktarlari.length; i++) {
                    if(i!=0) {

                        satisSatiri=satisSatiri+"-";

                    }
                    satisSatiri+=satisMiktarlari[i].toString().replace(";"," ");
                }
                labelFname3.setText(satisSatiri);


                // Built the same way as the sales line, from the second lookup's entries.
                String stokSatiri="STOK MİKTAR : ";
                for (int i = 0; i < stokMiktarlari.length; i++) {
                    if(i!=0) {

                        stokSatiri=stokSatiri+"-";

                    }
                    stokSatiri+=stokMiktarlari[i].toString().replace(";"," ");
                }
                labelFname2.setText(stokSatiri);
            }
        }


    }



    /**
     * Runs the same product lookup that MiktarGetir starts with and returns its raw text; the
     * focus listener treats an empty string as no product.
     */
    public String UrunBilgiCek(String barkod){

        DatabaseHelper databaseHelper =new DatabaseHelper(this);
        String kodSonuc = "";kodSonuc = databaseHelper.getNode_TABLE_AnaUrun(barkod.toString());//Barkoda göre ürün bilgilerini çekecek

        return kodSonuc;
    }

}
