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

/**
 * Imports sales and stock rows from a CSV file the user picks. The back key is ignored, so the
 * screen can only be left through its buttons.
 */
public class IceAktarActivity extends AppCompatActivity {

    Uri p_path=null;
    Uri selectedfile=null;
    int count = 0;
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
            // An enabled callback with an empty body consumes every back press.
            @Override
            public void handleOnBackPressed() {
            }
        });
        ImageButton btnAnaSayfa = (ImageButton) findViewById(R.id.btn1);
        btnAnaSayfa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
                Alert_Bildirim();


            }
        });


    }//fonkiyononcreate

/**
 * Any file type can be picked. During the import, lines that split into fewer than seven fields
 * are skipped.
 */
public void Alert_Bildirim(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(true);
    builder.setTitle("BİLDİRİM");
    builder.setMessage("Ürünleri içe aktarmak için .CSV dosyasını seçiniz !");


    builder.setPositiveButton(
            "SEÇ ve İÇE AKTAR",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    // Request code 1001 must match the check in onActivityResult, or the picked
                    // file is ignored.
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
        // A cancelled pick is ignored, and only a non-null URI starts the import.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            selectedfile = uri;
            if (uri != null) {
                // readCSV returns "1" when it finishes and "0" if an exception stopped it. It
                // shows its own toast as well, so two messages appear.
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
     * Parses the file with opencsv as UTF-8 and only logs each row, so nothing is stored. Returns
     * "1" when the whole file was read and "0" after an exception.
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
     * Reads semicolon-separated lines as Windows-1254 text. The first line with at least seven
     * fields is treated as the header and skipped. Every later one with a non-empty barcode is
     * written to the database. An exception aborts the remaining lines, keeps the rows already
     * written and returns "0".
     */
    private String readCSV(Uri fileUri) {
        String readCSVres ="0";
        try {
            // ContentResolver ile stream aç
            InputStream is = getContentResolver().openInputStream(fileUri);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, Charset.forName("windows-1254"))); // Türkçe karakter desteği
            String line;
            int rowCounter = 0;
            int eklenen = 0;

            while ((line = reader.readLine()) != null) {
                // Satırı parçalara ayır (noktalı virgülle ayrılmış değerler)
                line = line.replaceAll("\"", ""); // tırnakları kaldır
                String[] values = line.split(";");
                // Skipped lines do not advance rowCounter, so they neither count as the header nor
                // appear in the total.
                if (values.length < 7) continue; // eksik kolon varsa atla

                if (rowCounter > 0) {
                    // Birinci satır başlık ise rowCounter 1 sonrası veri
                    // Sütun sırasına göre alanları ayır

                    String barkod = values[0].toString();
                    String kategori = values[1].toString();
                    String miktar = values[2].toString();
                    String stokmiktar = values[3].toString();
                    String fiyat = values[4].toString();
                    String odemeturu = values[5].toString();
                    String netfiyat = values[6].toString();

                    // Tarihi ve saati al

                        Calendar c = Calendar.getInstance();
                        // Date and time are taken per row at the moment of import, not read from
                        // the file.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
                        String formattedDate = df.format(c.getTime());
                        String formattedTime = tf.format(c.getTime());
                        String padisyonad = "";
                        String UrunId = "";
                        String KategoriId = "";
                        String OdemeTurId = "";
                        if (!barkod.equals("")) { //Barkod Varmı
                            DatabaseHelper db_ = new DatabaseHelper(IceAktarActivity.this);
                            //urunvarmı
                            String getURUNBilgi = db_.getNode_TABLE_AnaUrun(barkod.toString());
                            // An existing product supplies the name, category id and product id
                            // from fields 0, 1 and 2 of the lookup.
                            if( ! getURUNBilgi.equals("") ) { // ürün varsa
                                String[] separated2 = getURUNBilgi.toString().split(";");
                                padisyonad = separated2[0].toString();
                                KategoriId = separated2[1].toString(); //kategoriid çekildi.
                                UrunId = separated2[2].toString(); // tablo2 id
                            }else{ // ürün yoksa
                                //önceliğiniz tablo2ye ürünü ekleyin bilgileri çekin
                                padisyonad = barkod.toString();
                                // For an unknown barcode, the barcode itself becomes the product
                                // name and the category column is used directly as the category
                                // id. The new product's id is what the insert returns.
                                KategoriId = kategori.toString(); //kategori
                                UrunId = db_.addNote_TABLE_AnaUrun(padisyonad,KategoriId);
                            }


                            // If this lookup returns "0", the row is kept out of both tables
                            // below.
                            OdemeTurId =  db_.getNode_MiktarTurIDCek(odemeturu);


                            boolean yazildi = false;
                            // The sales insert and the stock insert are checked separately, so a
                            // row can land in one table without the other. For example, with an
                            // empty stock quantity only the sales record is written.
                            if(!padisyonad.equals("") && !KategoriId.equals("") && !UrunId.equals("") && !miktar.equals("") && !fiyat.equals("") && !OdemeTurId.equals("0") && !netfiyat.equals("")){ //urun kategoriid miktar tutar_bilgi
                                //tabloygunsatis tabloekle
                                db_.addNote_TABLE_Stok(padisyonad, KategoriId, UrunId, miktar, netfiyat, fiyat,OdemeTurId,formattedDate,formattedTime );
                                yazildi = true;
                            }

                            if(!padisyonad.equals("") && !KategoriId.equals("") && !UrunId.equals("") && !formattedDate.equals("") && !formattedTime.equals("") && !netfiyat.equals("") && !stokmiktar.equals("") && !OdemeTurId.equals("0"))
                            {
                                //stok tablo5 ekle
                                db_.addNote_TABLE_Satis(padisyonad, KategoriId,UrunId,stokmiktar,netfiyat,formattedDate, formattedTime,OdemeTurId);
                                yazildi = true;
                            }
                            if (yazildi) eklenen++;

                        }//barkod bilgileri var mı?


                }



                rowCounter++;
            }


            reader.close();

            // The total counts the lines whose stock or price was written; the header and skipped
            // lines are not counted.
            Toast.makeText(IceAktarActivity.this,"Toplam " + String.valueOf(eklenen) + " Kayıt Başarıyla Eklenmiştir !" , Toast.LENGTH_SHORT).show();
            readCSVres = "1";

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "CSV okunamadı: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        return readCSVres;
    }

}//actIceActar Class
