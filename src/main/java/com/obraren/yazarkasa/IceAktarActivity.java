/*
 * Imports products from a semicolon-separated CSV file chosen through the system picker. The
 * select button opens a dialog whose positive button launches the picker with request code 1001.
 * onActivityResult matches that code, passes the returned Uri to readCSV and keeps its "1" or "0"
 * result in the result field to choose a success or error toast. readCSV skips a header line,
 * creates unknown products in the product table, and writes stock and sale-price records through
 * DatabaseHelper one line at a time. getUrlContents is a separate reader that only logs each
 * parsed row.
 */
package com.obraren.yazarkasa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class IceAktarActivity extends AppCompatActivity {

    Uri p_path=null;
    Uri selectedfile=null;
    int count = 0;
    /**
     * Holds the outcome of the last import, "1" for success or "0" for failure; it starts as "0".
     */
    String result = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            getSupportActionBar().hide(); }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_iceaktar);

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
                Intent anaSayfaIntentGit = new Intent(IceAktarActivity.this,MenuActivity.class);
                startActivity(anaSayfaIntentGit);
                finish();
            }
        });
        //GERİ
        ImageButton btnGeri = (ImageButton) findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes to the settings menu, not to the previous screen, and finishes this
                // activity.
                Intent anaSayfaIntentGit = new Intent(IceAktarActivity.this,AyarMenuActivity.class);
                startActivity(anaSayfaIntentGit);
                finish();
            }
        });

        //SEC
        Button btnsec = (Button) findViewById(R.id.buttonSec);
        btnsec.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Importing does not start here; the dialog asks first, and its positive button
                // opens the picker.
                Alert_Bildirim();


            }
        });


    }//fonkiyononcreate

public void Alert_Bildirim(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(true);
    builder.setTitle("BİLDİRİM");
    builder.setMessage("Ürünleri içe aktarmak için .CSV dosyasını seçiniz !");


    builder.setPositiveButton(
            "SEÇ ve İÇE AKTAR",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // CATEGORY_OPENABLE limits the picker to content that can be opened as a
                    // stream, which readCSV needs. The type filter accepts any file, so an
                    // unsuitable choice is only caught by the field checks in readCSV.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    // The code 1001 must match the check in onActivityResult, or the chosen file
                    // is ignored.
                    startActivityForResult(Intent.createChooser(intent, "CSV Dosyası Seç"), 1001);
                }
            });

    builder.setNegativeButton(
            android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();

}

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or a different request code, leaves result unchanged and shows
        // nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            selectedfile = uri;
            if (uri != null) {
                // readCSV shows its own count toast, so a successful import shows two toasts one
                // after the other.
                result = readCSV(selectedfile);


                if (result.equals("1")) {
                    Toast.makeText(IceAktarActivity.this, "VERİLER BAŞARIYLA İÇEAKTARILDI !", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(IceAktarActivity.this, "HATA OLUŞTU !", Toast.LENGTH_SHORT).show();
                }



            }//uri
        }
    }//onactivityresult

    /**
     * Parses the file as UTF-8 with opencsv's default comma-separated parser and only logs each
     * row. It returns "1" once the whole file was read, or "0" after showing an error toast.
     */
    public String getUrlContents(Uri fileUri) {
        String resreadCSV = "0";
        try {
            // ContentResolver üzerinden InputStream al
            InputStream is = getContentResolver().openInputStream(fileUri);
            InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8);

            CSVReader csvReader = new CSVReader(reader);
            String[] nextLine;

            while ((nextLine = csvReader.readNext()) != null) {
                // nextLine[] is an array of values from the line
                Log.d("CSV", "Row: " + Arrays.toString(nextLine));
            }

            csvReader.close();
            resreadCSV = "1";

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Dosya okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return resreadCSV;
    }//getUrlContents


/**
 * Builds a confirmation dialog for importing all data; both of its buttons only close it.
 */
public void Alert_Hepsiniiceaktar(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(true);
    builder.setTitle("BİLDİRİM");
    builder.setMessage("Tüm Veriler İçeaktarılacak Onaylıyor musunuz?");
    builder.setPositiveButton(
            "İÇE AKTAR",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });

    builder.setNegativeButton(
            android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
}

    /**
     * Reads the file line by line and returns "1" on reaching the end. If any exception stops it,
     * it shows the message in a toast and returns "0"; records written for earlier lines are not
     * undone here.
     */
    private String readCSV(Uri fileUri) {
        String readCSVres ="0";
        try {
            // ContentResolver ile stream aç
            InputStream is = getContentResolver().openInputStream(fileUri);

            // Decodes with the windows-1254 code page, the Turkish single-byte encoding, so the
            // file is expected to be saved in that encoding.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, Charset.forName("windows-1254"))); // Türkçe karakter desteği
            String line;
            int rowCounter = 0;
            int eklenen = 0;

            while ((line = reader.readLine()) != null) {
                // Satırı parçalara ayır (noktalı virgülle ayrılmış değerler)
                line = line.replaceAll("\"", ""); // tırnakları kaldır
                // Splitting without a limit drops trailing empty fields. A line such as
                // "123;Tea;5;8;10;Adet;" with an empty last column yields 6 values and is skipped
                // by the next check.
                String[] values = line.split(";");
                // Skipped lines do not advance rowCounter, so the line treated as the header is
                // the first one with at least 7 fields, not necessarily the first line of the
                // file.
                if (values.length < 7) continue; // eksik kolon varsa atla

                if (rowCounter > 0) {
                    // Birinci satır başlık ise rowCounter 1 sonrası veri
                    // Sütun sırasına göre alanları ayır

                    String barkod = values[0].toString();
                    // Column order is fixed: barcode, name, purchase price, sale price, stock
                    // quantity, quantity-type name and kdv; any columns after the seventh are
                    // ignored.
                    String urunAdiCsv = values[1].toString();
                    String alisFiyat = values[2].toString();
                    String satisFiyat = values[3].toString();
                    String stokMiktar = values[4].toString();
                    String miktarTur = values[5].toString();
                    String kdv = values[6].toString();

                    // Tarihi ve saati al

                        Calendar c = Calendar.getInstance();
                        // Each written record is stamped with the moment of import, formatted as
                        // year-month-day and 24-hour hours:minutes. The time is read again for
                        // every line.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
                        String formattedDate = df.format(c.getTime());
                        String formattedTime = tf.format(c.getTime());
                        String urunBarkod = "";
                        String UrunId = "";
                        String urunAdi = "";
                        String MiktarTurId = "";
                        // Lines with an empty barcode get no write, but they still advance
                        // rowCounter.
                        if (!barkod.equals("")) { //Barkod Varmı
                            DatabaseHelper db_ = new DatabaseHelper(IceAktarActivity.this);
                            //urunvarmı
                            String getURUNBilgi = db_.getNode_TABLE_AnaUrun(barkod.toString());
                            // An existing product supplies the barcode, name and product id from
                            // fields 0, 1 and 2 of the lookup.
                            if( ! getURUNBilgi.equals("") ) { // ürün varsa
                                String[] separated2 = getURUNBilgi.toString().split(";");
                                urunBarkod = separated2[0].toString();
                                urunAdi = separated2[1].toString();
                                UrunId = separated2[2].toString();
                            }else{ // ürün yoksa
                                //önce ürünü anaurun tablosuna ekleyin
                                urunBarkod = barkod.toString();
                                // An unknown barcode is added as a new product with the name
                                // column. The new product's id is what the insert returns.
                                urunAdi = urunAdiCsv.toString();
                                UrunId = db_.addNote_TABLE_AnaUrun(urunBarkod,urunAdi);
                            }


                            // Converts the quantity-type name from column 5 into its id. The
                            // checks below treat "0" as an unknown type, and an unknown type
                            // blocks both writes.
                            MiktarTurId =  db_.getNode_MiktarTurIDCek(miktarTur);


                            boolean yazildi = false;
                            // The stock record needs the product fields, purchase price, stock
                            // quantity, a known quantity type and kdv; the sale price is not
                            // required for it.
                            if(!urunBarkod.equals("") && !urunAdi.equals("") && !UrunId.equals("") && !alisFiyat.equals("") && !stokMiktar.equals("") && !MiktarTurId.equals("0") && !kdv.equals("")){
                                //stok tablosuna ekle
                                db_.addNote_TABLE_Stok(urunBarkod, urunAdi, UrunId, alisFiyat, kdv, stokMiktar,MiktarTurId,formattedDate,formattedTime );
                                yazildi = true;
                            }

                            // The sale-price record is checked on its own, so a line with an empty
                            // purchase price can still have its sale price written, and the other
                            // way round.
                            if(!urunBarkod.equals("") && !urunAdi.equals("") && !UrunId.equals("") && !formattedDate.equals("") && !formattedTime.equals("") && !kdv.equals("") && !satisFiyat.equals("") && !MiktarTurId.equals("0"))
                            {
                                //satış fiyatı tablosuna ekle
                                db_.addNote_TABLE_Satis(urunBarkod, urunAdi,UrunId,satisFiyat,kdv,formattedDate, formattedTime,MiktarTurId);
                                yazildi = true;
                            }
                            // yazildi makes a line count once even when both records were written
                            // for it.
                            if (yazildi) eklenen++;

                        }//barkod bilgileri var mı?


                }



                rowCounter++;
            }


            reader.close();

            // The total counts the lines whose stock or price was written; the header and skipped
            // lines are not counted.
            Toast.makeText(IceAktarActivity.this,"Toplam " + String.valueOf(eklenen) + " Kayıt Başarıyla Eklenmiştir !" , Toast.LENGTH_SHORT).show();
            // The function reports success once the whole file has been read, even if no line was
            // written.
            readCSVres = "1";

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "CSV okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return readCSVres;
    }

}//actIceActar Class
