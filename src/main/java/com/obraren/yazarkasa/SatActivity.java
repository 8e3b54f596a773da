/*
 * Runs a point-of-sale sales screen: a product is found by barcode or name through DatabaseHelper,
 * added to a cart and paid for in cash or by credit card. The cart lives in six parallel static
 * lists in MenuActivity, one entry per line at the same index in each, with MenuActivity.indexi as
 * the position for the next addition. SatisListeEkle adds or merges an item, and
 * SatisListeEkleDIZIBAS redraws the whole table and recomputes ToplamTutar from those lists.
 * Payment needs AcikOlanKasaID, read by VeriGetir, to differ from "0" and the total to be
 * non-zero. It then writes a receipt header first and one sale line per cart entry.
 */
package com.obraren.yazarkasa;

import static com.obraren.yazarkasa.MenuActivity.listeBARKOD;
import static com.obraren.yazarkasa.MenuActivity.listeMIKTAR;
import static com.obraren.yazarkasa.MenuActivity.listeMIKTARTURID;
import static com.obraren.yazarkasa.MenuActivity.listeSATISFIYAT;
import static com.obraren.yazarkasa.MenuActivity.listeSATISID;
import static com.obraren.yazarkasa.MenuActivity.listeURUNAD;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps per-instance screen state in its own fields, while the cart lists and the open register id
 * are static and outlive an instance that finishes to open another screen.
 */
public class SatActivity extends AppCompatActivity {
    /**
     * Barcode read from the BARKODveri preferences in onCreate; it is empty when none is stored.
     */
    String BARKOD="";
    /**
     * Cart total as a float, the sum of quantity × price over the lines. The pay buttons treat 0
     * as an empty cart, so a cart whose lines all cost 0 cannot be paid.
     */
    float ToplamTutar = 0;
    int zz=0;
    /**
     * Sets up a full-screen window that stays on, reads the user and the help flag, blocks the
     * back key, and loads the register state and the quick menu. It then wires every button, fills
     * the input fields from earlier screens and finally draws the cart from the static lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//title bar büstür.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//notifications bar büstür.
        // Keeps the display awake while the sales screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //anyaxui gizliyoruz
        try {
            // getSupportActionBar can return null; the catch covers that case so the screen still
            // opens.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        setContentView(R.layout.activity_sat);

        SharedPreferences prefs = getSharedPreferences("GIRISveri", Context.MODE_PRIVATE);
        // An absent key gives "", which replaces the field's default "0"; this value goes into the
        // receipt header as the user.
        UserID = prefs.getString("GIRISid", "");//No name defined, then include the else result.

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SharedPreferences prefsyardm2 = getSharedPreferences("YARDIM2", Context.MODE_PRIVATE);
        String yardimda2= prefsyardm2.getString("YARDIMbit2", "");
        // The help dialog appears on every creation until its TEKRAR GÖSTERME button stores "1"
        // under YARDIMbit2.
        if(!yardimda2.equals("1")){
            //yardım ekranını göstür alessin..
            alertdiyalogYARDIM();
        }

        // An enabled callback with an empty body swallows the system back press, so the way back
        // to MenuActivity is the btn1 button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                //do disabli back buttonu
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Reads the register state before any pay button can be pressed, so AcikOlanKasaID
        // reflects the database as it was when this screen opened.
        VeriGetir();
        //zoom out in
        LinearLayout ustPLL=(LinearLayout)findViewById(R.id.ust);
        ImageView ZoomIN=findViewById(R.id.zin);
        ImageView ZoomOUT=findViewById(R.id.zout);
        // The two icons toggle the upper panel: each click hides the clicked icon and shows the
        // other, so one of them is visible at a time.
        ZoomIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ustPLL.setVisibility(View.VISIBLE);
                ZoomOUT.setVisibility(View.VISIBLE);
                ZoomIN.setVisibility(View.GONE);
            }
        });
        ZoomOUT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ustPLL.setVisibility(View.GONE);
                ZoomIN.setVisibility(View.VISIBLE);
                ZoomOUT.setVisibility(View.GONE);
            }
        });
        //zoom out in

        ImageButton BtnGeri= (ImageButton)findViewById(R.id.btn1);
        BtnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Opens the menu and finishes this activity, leaving the static cart lists as
                    // they are.
                    Intent intent = new Intent(SatActivity.this, MenuActivity.class);
                    startActivity(intent);
                    finish();
            }
        });
        HizliMenuyuGetir();
        EditText editTextAD = (EditText) findViewById(R.id.editTextAd);
        EditText editTextBARKOD = (EditText) findViewById(R.id.editTextBarkodNum);
        // Both static fields must be non-empty for a chooser selection to be shown; buttonGetir2
        // sets them from the input fields before opening the chooser.
        if(!ListedenSecActivity.vvvUrunAd.equals("") && !ListedenSecActivity.vvvBarkod.equals("")){
            editTextBARKOD.setText(ListedenSecActivity.vvvBarkod);
            editTextAD.setText(ListedenSecActivity.vvvUrunAd);
        }
        // Focus starts on the barcode field so key input lands there.
        editTextBARKOD.requestFocus();
        // Enter on the barcode field adds the product at once. Only ACTION_DOWN is acted on, so
        // one key press adds one item although the key also sends ACTION_UP. Returning true
        // consumes that down event.
        editTextBARKOD.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    SatisListeEkle();
                    return true;
                }
            }
            return false;
        });
        editTextBARKOD.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // When the barcode field loses focus, the product record is looked up and field 1
                // of the ';'-separated result fills the name. An empty result leaves the name as
                // it is; a non-empty one must have at least two fields.
                if (!hasFocus) {
                    String urunbilgi=UrunBilgiCek(editTextBARKOD.getText().toString());
                    if(!urunbilgi.equals("")){
                        String[] arrbilgi = urunbilgi.split(";");
                        editTextAD.setText(arrbilgi[1].toString());
                    }
                }
            }
        });
        Button buttonONAY1=(Button)findViewById(R.id.buttonONAY1);
        buttonONAY1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" in AcikOlanKasaID means no register is open. That check comes before the
                // empty-cart check, so a closed register is reported even when the cart holds
                // items.
                if(!AcikOlanKasaID.equals("0")) {
                    if (ToplamTutar != 0) {
                        // ONAY1 leads to the credit-card confirmation and ONAY2 below to the cash
                        // one. The amount shown is String.valueOf of the float total, e.g. "17.0".
                        alertdiyalog1(String.valueOf(ToplamTutar));
                    } else {
                        alertdiyalog_KASA_BOS();
                    }
                }else{
                    alertdiyalog_KASA_DURUM();
                }
            }
        });
        Button buttonONAY2=(Button)findViewById(R.id.buttonONAY2);
        buttonONAY2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AcikOlanKasaID.equals("0")) {
                    if (ToplamTutar != 0) {
                        alertdiyalog2(String.valueOf(ToplamTutar));
                    } else {
                        alertdiyalog_KASA_BOS();
                    }
                }else{
                    alertdiyalog_KASA_DURUM();
                }
            }
        });
        Button buttonYeni=(Button)findViewById(R.id.buttonYeni);
        Button buttonGetir=(Button)findViewById(R.id.buttonTara);
        Button buttonGetir2=(Button)findViewById(R.id.buttonGetir);
        Button buttonTemizle=(Button)findViewById(R.id.buttonTEMIZLE);
        Button buttonTxtTemiz=(Button)findViewById(R.id.buttonTxtTemiz);
        // Clears only the two input fields; the cart is untouched.
        buttonTxtTemiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextAD.setText("");
                editTextBARKOD.setText("");
                editTextBARKOD.requestFocus();
            }
        });
        buttonTemizle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six lists are cleared together so their indexes stay aligned, and indexi
                // returns to 0 so the next item goes to position 0.
                listeMIKTARTURID.clear();
                listeSATISID.clear();
                listeMIKTAR.clear();
                listeBARKOD.clear();
                listeSATISFIYAT.clear();
                listeURUNAD.clear();
                MenuActivity.indexi=0;
                ToplamTutar=0;
                // The redraw with empty lists empties the table and sets the total label to "0".
                SatisListeEkleDIZIBAS();
                editTextAD.setText("");
                editTextBARKOD.setText("");
            }
        });
        buttonGetir2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current field text is handed to the chooser through its static fields before
                // this activity finishes.
                ListedenSecActivity.vvvBarkod=editTextBARKOD.getText().toString();
                ListedenSecActivity.vvvUrunAd =editTextAD.getText().toString();
                Intent intent = new Intent(SatActivity.this, ListedenSecActivity.class);
                startActivity(intent);
                finish();
            }
        });
        buttonGetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editValue7 = getSharedPreferences("ScanYonlendirme", Context.MODE_PRIVATE).edit();
                // The clear is applied first so the file holds only Yonlen, and the value 2 is
                // written before SimpleScannerActivity is opened.
                editValue7.clear();
                editValue7.apply();
                editValue7.putString("Yonlen","2");//burada tara yonleniz edildi
                editValue7.apply();
                Intent intent = new Intent(SatActivity.this, SimpleScannerActivity.class);
                startActivity(intent);
                finish();
            }
        });
        buttonYeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds only if the name or the barcode field has text.
                if (!editTextAD.getText().toString().equals("") || !editTextBARKOD.getText().toString().equals("")){
                    SatisListeEkle();
                }
            }
        });
        SharedPreferences prefsBARKODveri = getSharedPreferences("BARKODveri",Context.MODE_PRIVATE);
        BARKOD= prefsBARKODveri.getString("BARKODnumarasi", "");//No name defined, then include the else result.
        // Runs after the chooser values were applied, so a stored barcode replaces the chooser's
        // barcode and blanks the name. Nothing here removes the stored value, so it is shown again
        // on the next creation.
        if(!BARKOD.equals("")){
            //barkodu barkod edittexte göstürelim sadece yani yukarıya
            editTextBARKOD.setText(BARKOD.toString());
            editTextAD.setText("");
        }
        // Draws whatever the static lists hold when this screen is created.
        SatisListeEkleDIZIBAS();
    }
    /**
     * Static, so the open register id is shared by every instance and kept between visits; "0"
     * stands for no open register.
     */
    public static String AcikOlanKasaID = "0";
    /**
     * Only the first row of the open-register query is read, in the form
     * id;register;opening;closing;status. The register counts as open when an opening time is set and
     * the closing time is empty, and its id then becomes AcikOlanKasaID. With no rows the static
     * value is left as it was.
     */
    public void VeriGetir() {
        DatabaseHelper dbVeri = new DatabaseHelper(this);
        String[] VeriListesi = dbVeri.getNode_TABLE_KASA_acikmi();
        if (VeriListesi.length >  0) {//Eğer listede veri varsa
            String[] TMP = VeriListesi[0].toString().split(";");//ilk değer neyse onu aldık
            String vvvID = TMP[0].toString();
            String vvvKASA = TMP[1].toString();
            String vvvDACILIS = TMP[2].toString();
            String vvvDKAPANIS = TMP[3].toString();
            String vvvDURUM = TMP[4].toString();
            if (!vvvDACILIS.equals("") && vvvDKAPANIS.equals("")) {
                String[] SPLITTT = vvvDACILIS.toString().split(" ");
                AcikOlanKasaID = vvvID.toString();
            } else {
                AcikOlanKasaID = "0";
            }
        }
    }
    /**
     * Replaced in onCreate by the stored GIRISid, or by "" when none is stored.
     */
    public String UserID = "0";
    /**
     * Shows the start-up help. TAMAM ANLADIM only closes it, so the help returns on the next
     * creation.
     */
    public void alertdiyalogYARDIM() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);
        dialog.setCancelable(true);
        dialog.setTitle("Ornek Yazar Kasa Uygulamasına Hoşgeldiniz!\nBaşlarken yapılması gerekenler aşağıda sıralanmıştır.");
        dialog.setMessage("1 - Ürün barkod numarasını veya ürün adını bir kısmını yazıp 'GETİR' butonu ile ürün seçimi yapabilirsiniz \n2 - 'TARAMA' butonu ile Kamera Barkod okuması yapabilirsiniz (Ortamın aydınlık ve ışığın yeterli olması gerekmektedir.) \n3 - Bluetooth Barkod Okuyucu ile gene direkt ürünü ekleyebilirsiniz.\n4 - Satış işlemini gerçekleştirmek için (Nakit Ödemelerde) NAKİT, (Kredi Kartı ve Bankacılık işlemleriyle) KREDİ yi seçebilirsiniz.");
        dialog.setPositiveButton("TAMAM ANLADIM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setNegativeButton("TEKRAR GÖSTERME", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //sıfırla ve yaz bir daha gösterme
                SharedPreferences.Editor editValue6 = getSharedPreferences("YARDIM2",Context.MODE_PRIVATE).edit();
                // clear wipes the whole YARDIM2 file before the flag "1" is written, and "1" is
                // the value onCreate checks.
                editValue6.clear();
                editValue6.apply();
                editValue6.putString("YARDIMbit2","1");
                editValue6.apply();
            }
        });
        dialog.create().show();
    }
    /**
     * Credit-card sale: payment type "0" goes into the receipt header and into every line.
     */
    public void OdemeOnayla1(){//KREDI KARTI İLE ÖDEME YAPILIYOR
        String value1 = "0";/*nakit kredi 1 0 arasında seçim yapılan değişken*/
        DatabaseHelper db1=new DatabaseHelper(this);
        // The arguments are the payment type, the total as text (e.g. "17.0"), the user id and the
        // open register id.
        String fisBilgisi = db1.addNote_TABLE_OnceFisOlustur("0",String.valueOf(ToplamTutar),UserID,AcikOlanKasaID);
        // addNote_TABLE_OnceFisOlustur is expected to return id@number@date, and a result
        // without "@" is treated as a failure. A result with fewer than three parts throws here;
        // the confirm dialog catches that and only prints it.
        if(fisBilgisi.contains("@") && !fisBilgisi.equals("") ) {
            String[] arr =fisBilgisi.split("@");
            String fiskodid=arr[0].toString();
            String fisnumarasi=arr[1].toString();
            String fistarihi=arr[2].toString();
            // The receipt header is created first because every line written here needs its
            // receipt number, id and date. Lines are written one by one in cart order.
            for (int i= 0; i < listeSATISID.size(); i++) {
                String id = listeSATISID.get(i).toString();
                String miktar = listeMIKTAR.get(i).toString();
                String barkod = listeBARKOD.get(i).toString();
                String miktarturid = listeMIKTARTURID.get(i).toString();
                // Each call passes the receipt number, receipt id, date, product id, quantity
                // text, quantity type id, payment type and register id.
                db1.addNote_TABLE_Satis_UrunEkle_tek(fisnumarasi, fiskodid, fistarihi, id.toString(), miktar.toString(),miktarturid.toString(), value1.toString(),AcikOlanKasaID);
            }
            // The cart lists and ToplamTutar are not reset here; they stay on screen until TEMIZLE
            // is pressed.
            Toast.makeText(SatActivity.this,"Satis Gerçekleşti ! Fiş Numarası : "+fisnumarasi, Toast.LENGTH_SHORT).show();
            alertdiyalog_satissonuc(String.valueOf(ToplamTutar),value1,fisnumarasi);
        }else{
            Toast.makeText(SatActivity.this, "Fiş Oluşturulurken Hata Oluştu, Tekrar deneyiz !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Cash sale: the same steps as OdemeOnayla1, except that payment type "1" goes into the header
     * and into every line.
     */
    public void OdemeOnayla2(){//NAKIT İLE ÖDEME YAPILIYOR
        String value2 = "1";/*nakit kredi 1 0 arasında seçim yapılan değişken*/
        DatabaseHelper db1=new DatabaseHelper(this);
        String fisBilgisi = db1.addNote_TABLE_OnceFisOlustur("1",String.valueOf(ToplamTutar),UserID,AcikOlanKasaID);
        // A result without "@" leads to no line writes and only the error toast.
        if(fisBilgisi.contains("@") && !fisBilgisi.equals("")) {
            String[] arr =fisBilgisi.split("@");
            String fiskodid=arr[0].toString();
            String fisnumarasi=arr[1].toString();
            String fistarihi=arr[2].toString();
            for (int i = 0; i < listeSATISID.size(); i++) {
                String id = listeSATISID.get(i).toString();
                String miktar = listeMIKTAR.get(i).toString();
                String barkod = listeBARKOD.get(i).toString();
                String miktarturid = listeMIKTARTURID.get(i).toString();
                db1.addNote_TABLE_Satis_UrunEkle_tek(fisnumarasi, fiskodid, fistarihi, id.toString(), miktar.toString(),miktarturid.toString(), value2.toString(),AcikOlanKasaID);
            }
            Toast.makeText(SatActivity.this,"Satis Gerçekleşti ! Fiş Numarası : "+fisnumarasi, Toast.LENGTH_SHORT).show();
            alertdiyalog_satissonuc(String.valueOf(ToplamTutar),value2,fisnumarasi);
        }else{
            Toast.makeText(SatActivity.this, "Fiş Oluşturulurken Hata Oluştu, Tekrar deneyiz !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Maps payment code "1" to NAKİT and "0" to KREDİ; any other code is shown unchanged. Tutar is
     * shown as passed, e.g. "17.0 TL NAKİT ile Ödeme Yapıldı".
     */
    public void alertdiyalog_satissonuc(String Tutar,String NKediger, String fisnum) {
        String ODEMETURU=NKediger;
        if(NKediger.equals("1")){
            ODEMETURU="NAKİT";
        }else if(NKediger.equals("0")){
            ODEMETURU="KREDİ";
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);
        dialog.setCancelable(true);
        dialog.setTitle("ÖDEME TAMAMLANDI ! FİŞ NUMARASI : " + fisnum);
        dialog.setMessage(Tutar + " TL " + ODEMETURU + " ile Ödeme Yapıldı");
        dialog.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();

    }
    /**
     * Shown by a pay button when ToplamTutar is 0.
     */
    public void alertdiyalog_KASA_BOS() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);

        dialog.setCancelable(true);
        dialog.setTitle("SATILACAK ÜRÜN SEÇİLMEDİ ! ");
        dialog.setMessage("Lütfen Önce Satılacak Ürünü Seçiniz !");


        dialog.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = dialog.create();
        alert.show();

    }
    /**
     * Shown by a pay button when AcikOlanKasaID is "0", before the total is checked.
     */
    public void alertdiyalog_KASA_DURUM() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);

        dialog.setCancelable(true);
        dialog.setTitle("KASA KAPALIDIR ! ");
        dialog.setMessage("Kasa Kapalıdır, Satış yapabilmedik için, Rapor Bölümünden Kasayı AÇINIZ");


        dialog.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = dialog.create();
        alert.show();

    }
    /**
     * Asks for confirmation of a credit payment of Tutar. Only EVET writes the sale; HAYIR or
     * cancelling leaves the cart and the database unchanged.
     */
    public void alertdiyalog1(String Tutar) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);
        dialog.setCancelable(true);
        dialog.setTitle("Kredi ile Ödeme Yapılacak, Onaylıyor musunuz?");
        dialog.setMessage(Tutar + " TL Kredi ile Ödeme Yapılacak, Onaylıyor musunuz?");
        dialog.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    OdemeOnayla1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Cash counterpart of alertdiyalog1, running OdemeOnayla2 on EVET.
     */
    public void alertdiyalog2(String Tutar) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(SatActivity.this);
        dialog.setCancelable(true);
        dialog.setTitle("Nakit ile Ödeme Yapılacak, Onaylıyor musunuz?");
        dialog.setMessage(Tutar + " TL Nakit ile Ödeme Yapılacak, Onaylıyor musunuz?");
        dialog.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    OdemeOnayla2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Returns the product record for a barcode exactly as getNode_TABLE_AnaUrun gives it. onCreate
     * treats "" as not found and takes field 1 of the ';'-separated text as the name.
     */
    public String UrunBilgiCek(String urunBarkod) {
        String returndata="";
        DatabaseHelper dbVeri = new DatabaseHelper(this);
        returndata = dbVeri.getNode_TABLE_AnaUrun(urunBarkod.toString());
        return returndata;
    }

    /**
     * The quantity typed on a cart line. Text that is not a whole number falls back on the line's
     * quantity in listeMIKTAR.
     */
    int SatirMiktari(EditText txtMiktar, int indexi) {
        try { return Integer.parseInt(txtMiktar.getText().toString()); }
        catch (NumberFormatException e) { return Integer.parseInt(listeMIKTAR.get(indexi)); }
    }

    /**
     * Rebuilds the quick-menu grid from database rows of the form id;name;barcode, with one red
     * button per row. A button only copies its barcode and name into the input fields; adding to
     * the cart still needs Enter or the YENİ button.
     */
    public void HizliMenuyuGetir() {
        DatabaseHelper dbVeri = new DatabaseHelper(this);
        String[] VeriListesi = dbVeri.getNode_TABLE_Hizlimenu();
        GridLayout hizliMenu=(GridLayout)findViewById(R.id.hizliMenu);
        // Cleared first so that a second call does not append a second set of buttons.
        hizliMenu.removeAllViews();
        // With no rows, a hint text takes the grid's place.
        if(VeriListesi.length<1){
            TextView txtBrk = new TextView(SatActivity.this);
            txtBrk.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtBrk.setPadding(10, 30, 10, 30);
            txtBrk.setText("AYARLARDAN\nHIZLI MENÜYÜ\nEKLEYEBİLİRSİNİZ !");
            txtBrk.setTextSize(24f);
            hizliMenu.addView(txtBrk);
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        for (int i = 0; i < VeriListesi.length; i++) {
            // The -1 limit keeps trailing empty fields, so a row with an empty barcode still
            // yields three parts and TMP[2] exists.
            String[] TMP = VeriListesi[i].toString().split(";", -1);
            String vvvID = TMP[0].toString();//ID
            String vvvURUNAD = TMP[1].toString();//UrunAD
            String vvvBARKOD = TMP[2].toString();//UrunBarkodu
            // Names longer than 21 characters are cut to 20 characters plus "..", so a
            // 25-character name becomes 22 characters. A name of exactly 21 characters stays
            // whole.
            if(vvvURUNAD.length()>21){
                vvvURUNAD=vvvURUNAD.substring(0, 20)+"..";
            }
            String productName = vvvURUNAD.toString();
            Button myButton = new Button(this);           // dynamically creating a new button in android
            myButton.setId(i);
            myButton.setTextColor(-1);
            myButton.setBackgroundColor(android.graphics.Color.RED);
            myButton.setTextSize(12);
            myButton.setText(vvvURUNAD);
            // Buttons are 150×150 px on displays wider than 1500 px and 100×100 px otherwise, each
            // with a 3 px margin.
            if(width>1500){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(150, 150);
                layoutParams.setMargins(3,3,3,3);
                myButton.setLayoutParams(layoutParams);
            }else{
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
                layoutParams.setMargins(3,3,3,3);
                myButton.setLayoutParams(layoutParams);
            }
            myButton.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    EditText editTextBARKOD = (EditText) findViewById(R.id.editTextBarkodNum);
                    EditText editTextAD = (EditText) findViewById(R.id.editTextAd);
                    // The name field gets the shortened label, not the full name.
                    editTextBARKOD.setText(vvvBARKOD.toString());
                    editTextAD.setText(productName.toString());
                }
            });
            hizliMenu.addView(myButton);
        }
    }

    /**
     * Rebuilds the whole cart table from the six lists and recomputes ToplamTutar from zero as the
     * sum of quantity × price. Example: 2 × 3.5 and 1 × 10 give 17.0. With empty lists no row is
     * drawn and textViewTOPLAM shows "0".
     */
    public void SatisListeEkleDIZIBAS() {
        LinearLayout ss = (LinearLayout) findViewById(R.id.urunliste);
        int ss2 = ss.getWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        ToplamTutar = 0;
        ((TextView) findViewById(R.id.textViewTOPLAM)).setText("0");
        LinearLayout parentView = (LinearLayout) findViewById(R.id.StokTablo);
        // The whole table is redrawn from the lists, so the old rows are removed first.
        parentView.removeAllViews();
        for (int i = 0; i < listeSATISID.size(); i++) {
            // Entries with an empty id are skipped and add nothing to the total.
            if(!listeSATISID.get(i).equals(null) && !listeSATISID.get(i).equals("")) {
                final String id = listeSATISID.get(i).toString();
                final String barkod = listeBARKOD.get(i).toString();
                final String miktar = listeMIKTAR.get(i).toString();
                final String fiyat = listeSATISFIYAT.get(i).toString();
                String urunad = listeURUNAD.get(i).toString();
                final String miktarturid = listeMIKTARTURID.get(i).toString();
                String MiktarTuruAdi = "";
                DatabaseHelper dbVeri = new DatabaseHelper(this);
                // Each row makes its own database lookup for its quantity type name.
                MiktarTuruAdi = dbVeri.getNode_MiktarTurAdiCek(miktarturid.toString());
                if (!id.equals("") && !id.equals(null)) {
                    LinearLayout myLayout = new LinearLayout(SatActivity.this);
                    myLayout.removeAllViews();
                    myLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Rows are 120 px high. Columns get percentages of the screen width through
                    // integer division: on a 1080 px screen (width/100)*15 is 10*15 = 150 px, and
                    // on a 1919 px screen it is 19*15 = 285 px.
                    LinearLayout.LayoutParams myLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120);
                    myLayoutParam.setMargins(5, 5, 5, 5);
                    myLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    myLayout.setLayoutParams(myLayoutParam);
                    myLayout.setPadding(0, 0, 0, 0);//sol sağ üst alt
                    myLayout.setVisibility(View.VISIBLE);
                    // The row's list position, captured for the listeners. It stays valid because
                    // every change to the lists ends in a full redraw with fresh positions.
                    final int indexi = i;
                    myLayout.setId(indexi);
                    final TextView txtBrk = new TextView(SatActivity.this);
                    txtBrk.setId(indexi);
                    txtBrk.setTextColor(android.graphics.Color.BLACK);
                    txtBrk.setTextSize(15f);
                    txtBrk.setPadding(0, 30, 0, 0);
                    txtBrk.setText(barkod.toString());
                    txtBrk.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    txtBrk.setLayoutParams(new LinearLayout.LayoutParams((width / 100) * 15, LinearLayout.LayoutParams.MATCH_PARENT));
                    if (urunad.length() > 21) {
                        urunad = urunad.substring(0, 20) + "..";
                    }
                    final TextView txtAd = new TextView(SatActivity.this);
                    txtAd.setId(indexi);
                    txtAd.setTextColor(android.graphics.Color.BLACK);
                    txtAd.setTextSize(15f);
                    txtAd.setText(urunad.toString());
                    txtAd.setPadding(0, 30, 0, 0);
                    txtAd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    txtAd.setLayoutParams(new TableRow.LayoutParams((width / 100) * 15, LinearLayout.LayoutParams.MATCH_PARENT));
                    final TextView txtSFiyat = new TextView(SatActivity.this);
                    txtSFiyat.setId(indexi);
                    txtSFiyat.setTextColor(android.graphics.Color.BLACK);
                    txtSFiyat.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    txtSFiyat.setTextSize(15f);
                    txtSFiyat.setPadding(0, 30, 0, 0);
                    txtSFiyat.setBackgroundColor(android.graphics.Color.GREEN);
                    txtSFiyat.setText(fiyat.toString() + " TL");
                    txtSFiyat.setLayoutParams(new TableRow.LayoutParams((width / 100) * 10, LinearLayout.LayoutParams.MATCH_PARENT));
                    final TextView txtSFiyat2 = new TextView(SatActivity.this);
                    txtSFiyat2.setId(indexi);
                    txtSFiyat2.setTextColor(android.graphics.Color.BLACK);
                    txtSFiyat2.setTextSize(15f);
                    txtSFiyat2.setPadding(0, 30, 0, 0);
                    // Rebuilt rows show only the sign, since the lists keep no value for this
                    // column; rows drawn directly by SatisListeEkle show the lookup's field 3
                    // before it.
                    txtSFiyat2.setText("%");
                    txtSFiyat2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    txtSFiyat2.setLayoutParams(new LinearLayout.LayoutParams((width / 100) * 10, LinearLayout.LayoutParams.MATCH_PARENT));
                    final EditText txtMiktar = new EditText(SatActivity.this);
                    // Text typed here is not saved on its own; it reaches listeMIKTAR only when +
                    // or − is pressed.
                    txtMiktar.setText(miktar.toString());
                    txtMiktar.setId(indexi);
                    txtMiktar.setTextColor(android.graphics.Color.BLACK);
                    txtMiktar.setTextSize(15f);
                    txtMiktar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    txtMiktar.setBackground(getDrawable(R.drawable.cerceve));
                    txtMiktar.setLayoutParams(new LinearLayout.LayoutParams((width / 100) * 5, LinearLayout.LayoutParams.MATCH_PARENT));
                    final Button myButton3 = new Button(this);           // dynamically creating a new button in android
                    myButton3.setId(indexi);
                    myButton3.setTextColor(-1);
                    myButton3.setTextSize(21f);
                    myButton3.setBackgroundColor(android.graphics.Color.RED);
                    myButton3.setText("+");
                    myButton3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    myButton3.setPadding(0, 0, 0, 0);
                    // The + and − buttons are 75 px high inside the 120 px row, and the row's
                    // vertical centring places them in the middle.
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((width / 100) * 5, 75);
                    layoutParams3.setMargins(0, 0, 10, 0);
                    myButton3.setLayoutParams(layoutParams3);
                    myButton3.setOnClickListener(new Button.OnClickListener() {
                        public void onClick(View v) {
                            // The new quantity is based on the text in the quantity field, so a
                            // number typed in by hand is the starting point.
                            int qty = SatirMiktari(txtMiktar, indexi);
                            qty += 1;
                            // Any result above 0 is stored and the table redrawn. A typed "-5"
                            // gives -4, which is dropped and leaves the list as it was.
                            if (qty > 0) {
                                listeMIKTAR.set(indexi, String.valueOf(qty));
                                SatisListeEkleDIZIBAS();
                            }
                        }
                    });
                    final Button myButton2 = new Button(this);           // dynamically creating a new button in android
                    myButton2.setId(indexi);
                    myButton2.setTextColor(-1);
                    myButton2.setTextSize(21f);
                    myButton2.setBackgroundColor(android.graphics.Color.RED);
                    myButton2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    myButton2.setText("-");
                    myButton2.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((width / 100) * 5, 75);
                    layoutParams2.setMargins(0, 0, 10, 0);
                    myButton2.setLayoutParams(layoutParams2);
                    myButton2.setOnClickListener(new Button.OnClickListener() {
                        public void onClick(View v) {
                            int qty = SatirMiktari(txtMiktar, indexi);
                            // The check keeps a line at 1 or more: from 1 the result is 0, nothing
                            // is stored and no redraw happens. A line is removed with the trash
                            // button instead.
                            qty -= 1;
                            if (qty > 0) {
                                listeMIKTAR.set(indexi, String.valueOf(qty));
                                SatisListeEkleDIZIBAS();
                            }
                        }
                    });
                    final TextView txtMiktarTuru = new TextView(SatActivity.this);
                    txtMiktarTuru.setId(MenuActivity.indexi);
                    txtMiktarTuru.setTextColor(android.graphics.Color.BLACK);
                    txtMiktarTuru.setTextSize(15f);
                    txtMiktarTuru.setText(MiktarTuruAdi.toString());
                    txtMiktarTuru.setPadding(0, 30, 0, 0);
                    txtMiktar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    txtMiktarTuru.setLayoutParams(new TableRow.LayoutParams((width / 100) * 5, LinearLayout.LayoutParams.MATCH_PARENT));
                    final ImageButton myButtonSil = new ImageButton(this);           // dynamically creating a new button in android
                    myButtonSil.setId(indexi);
                    myButtonSil.setImageResource(R.drawable.trash);
                    myButtonSil.setLayoutParams(new TableRow.LayoutParams((width / 100) * 5, 75));
                    myButtonSil.setOnClickListener(new ImageButton.OnClickListener() {
                        public void onClick(View v) {
                            // The same index is removed from all six lists so they stay aligned,
                            // and the redraw then renumbers the remaining rows.
                            listeSATISID.remove(indexi);
                            listeBARKOD.remove(indexi);
                            listeMIKTAR.remove(indexi);
                            listeSATISFIYAT.remove(indexi);
                            listeURUNAD.remove(indexi);
                            listeMIKTARTURID.remove(indexi);
                            SatisListeEkleDIZIBAS();
                            // Set after removal so the next added item goes to the end: with three
                            // lines, deleting one leaves a size of 2 and indexi of 2.
                            MenuActivity.indexi = listeSATISID.size();
                        }
                    });
                    myLayout.addView(txtBrk);//1.kolon
                    myLayout.addView(txtAd);//2.kolon
                    myLayout.addView(txtSFiyat);//3.kolon
                    myLayout.addView(txtMiktar);//4.kolon
                    myLayout.addView(myButton3);//5.kolon
                    myLayout.addView(myButton2);//6.kolon
                    myLayout.addView(txtMiktarTuru);//7.kolon
                    myLayout.addView(myButtonSil);//8.kolon
                    parentView.addView(myLayout);
                    TextView editTextTOPLAM = (TextView) findViewById(R.id.textViewTOPLAM);
                    // The total grows row by row and the label is rewritten each time, so after
                    // the last row it shows the full sum.
                    ToplamTutar = ToplamTutar + (Float.parseFloat(miktar) * Float.parseFloat(fiyat));
                    editTextTOPLAM.setText(String.valueOf(ToplamTutar));
                }
            }
        }
    }

    /**
     * Looks up the product from the name and barcode fields. A new product is appended as a cart
     * line with quantity 1 and its row is drawn directly. When its product id is already in the
     * cart, that line's quantity rises by one and the line moves to the end before a full redraw.
     */
    public void SatisListeEkle() {

        LinearLayout ss=(LinearLayout)findViewById(R.id.urunliste);
        int ss2=ss.getWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        zz++;
        EditText editTextADSTOKADI=(EditText)findViewById(R.id.editTextAd);
        EditText editTextBARKOD=(EditText)findViewById(R.id.editTextBarkodNum);
        TextView editTextTOPLAM=(TextView)findViewById(R.id.textViewTOPLAM);
        String SQLsearch = editTextADSTOKADI.getText().toString();
        String BarkodSearch = editTextBARKOD.getText().toString();
        DatabaseHelper dbVeri =new DatabaseHelper(this);
        // From the first result, field 0 is shown as the barcode, 1 as the name, 2 as the price
        // and 3 with a percent sign. Field 4 is the product id kept in listeSATISID and field 5 is
        // the quantity type id.
        String[] VeriListesi = dbVeri.getNode_TABLE_SatGetir_Fiseekle(SQLsearch.toString(),BarkodSearch.toString());
        LinearLayout parentView = (LinearLayout)findViewById(R.id.StokTablo);
        // An empty first entry adds nothing and shows a toast; any other entry needs at least six
        // ';'-separated fields.
        if(!VeriListesi[0].equals("")) {
            String[] TMP = VeriListesi[0].toString().split(";");

            String MiktarTuruAdi="";
            MiktarTuruAdi = dbVeri.getNode_MiktarTurAdiCek(TMP[5].toString());

            // Every newly scanned line starts at quantity 1.
            final String miktar = "1";

            final String id=TMP[4].toString();

            // The position this entry takes in the lists when it is appended as a new line; the
            // row's listeners use it.
            final int indexi = MenuActivity.indexi;
            LinearLayout myLayout = new LinearLayout(SatActivity.this);
            myLayout.removeAllViews();
            myLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams myLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120);
            myLayoutParam.setMargins(5,5,5,5);
            myLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            myLayout.setLayoutParams(myLayoutParam);
            myLayout.setPadding(0, 0, 0, 0);//sol sağ üst alt
            myLayout.setVisibility(View.VISIBLE);
            myLayout.setId(MenuActivity.indexi);
            final TextView txtBrk = new TextView(SatActivity.this);
            txtBrk.setId(MenuActivity.indexi);
            txtBrk.setTextColor(android.graphics.Color.BLACK);
            txtBrk.setTextSize(15f);
            txtBrk.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtBrk.setPadding(5, 30, 0, 0);
            txtBrk.setText(TMP[0].toString());
            txtBrk.setLayoutParams(new LinearLayout.LayoutParams((width/100)*15, LinearLayout.LayoutParams.MATCH_PARENT));

            String urunadiza=TMP[1].toString();
            // Uses the same 21-character rule as the quick menu, applied only to the displayed
            // name; the full name goes into listeURUNAD.
            if(urunadiza.length()>21) {
                urunadiza = urunadiza.substring(0, 20) + "..";
            }
            final TextView txtAd = new TextView(SatActivity.this);
            txtAd.setId(MenuActivity.indexi);
            txtAd.setTextColor(android.graphics.Color.BLACK);
            txtAd.setTextSize(15f);
            txtAd.setText(urunadiza);
            txtAd.setPadding(0, 30, 0, 0);
            txtAd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtAd.setLayoutParams(new TableRow.LayoutParams((width/100)*15, LinearLayout.LayoutParams.MATCH_PARENT));

            final TextView txtSFiyat = new TextView(SatActivity.this);
            txtSFiyat.setId(MenuActivity.indexi);
            txtSFiyat.setTextColor(android.graphics.Color.BLACK);
            txtSFiyat.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtSFiyat.setTextSize(15f);
            txtSFiyat.setPadding(0, 30, 0, 0);
            txtSFiyat.setBackgroundColor(android.graphics.Color.GREEN);
            txtSFiyat.setText(TMP[2].toString()+" TL");
            txtSFiyat.setLayoutParams(new TableRow.LayoutParams((width/100)*10, LinearLayout.LayoutParams.MATCH_PARENT));


            final TextView txtSFiyat2 = new TextView(SatActivity.this);
            txtSFiyat2.setId(MenuActivity.indexi);
            txtSFiyat2.setTextColor(android.graphics.Color.BLACK);
            txtSFiyat2.setTextSize(15f);
            txtSFiyat2.setPadding(0, 30, 0, 0);
            txtSFiyat2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txtSFiyat2.setText(TMP[3].toString()+"%");
            txtSFiyat2.setLayoutParams(new LinearLayout.LayoutParams((width/100)*10, LinearLayout.LayoutParams.MATCH_PARENT));


            final EditText txtMiktar = new EditText(SatActivity.this);
            txtMiktar.setText(miktar.toString());
            txtMiktar.setId(MenuActivity.indexi);
            txtMiktar.setTextColor(android.graphics.Color.BLACK);
            txtMiktar.setTextSize(15f);
            txtMiktar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtMiktar.setBackground(getDrawable(R.drawable.cerceve));
            txtMiktar.setLayoutParams(new LinearLayout.LayoutParams((width/100)*5, LinearLayout.LayoutParams.MATCH_PARENT));


            final Button myButton3 = new Button(this);           // dynamically creating a new button in android
            myButton3.setId(MenuActivity.indexi);
            myButton3.setTextColor(-1);
            myButton3.setTextSize(21f);
            myButton3.setBackgroundColor(android.graphics.Color.RED);
            myButton3.setText("+");
            myButton3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            myButton3.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((width/100)*5, 75);
            layoutParams3.setMargins(0,0,10,0);
            myButton3.setLayoutParams(layoutParams3);
            myButton3.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    int qty = SatirMiktari(txtMiktar, indexi);
                    qty += 1;
                    if (qty > 0) {
                        listeMIKTAR.set(indexi,String.valueOf(qty));
                        SatisListeEkleDIZIBAS();
                    }
                }
            });

            final Button myButton2 = new Button(this);           // dynamically creating a new button in android
            myButton2.setId(MenuActivity.indexi);
            myButton2.setTextColor(-1);
            myButton2.setTextSize(21f);
            myButton2.setBackgroundColor(android.graphics.Color.RED);
            myButton2.setText("-");
            myButton2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            myButton2.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((width/100)*5, 75);
            layoutParams2.setMargins(0,0,10,0);
            myButton2.setLayoutParams(layoutParams2);
            myButton2.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {

                    int qty = SatirMiktari(txtMiktar, indexi);
                    qty -= 1;
                    if (qty > 0) {
                        listeMIKTAR.set(indexi,String.valueOf(qty));
                        SatisListeEkleDIZIBAS();
                    }

                }
            });

            final TextView txtMiktarTuru = new TextView(SatActivity.this);
            txtMiktarTuru.setId(MenuActivity.indexi);
            txtMiktarTuru.setTextColor(android.graphics.Color.BLACK);
            txtMiktarTuru.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtMiktarTuru.setTextSize(15f);
            txtMiktarTuru.setPadding(0, 30, 0, 0);
            txtMiktarTuru.setText(MiktarTuruAdi.toString());
            txtMiktarTuru.setLayoutParams(new TableRow.LayoutParams((width/100)*5, LinearLayout.LayoutParams.MATCH_PARENT));


            final ImageButton myButtonSil = new ImageButton(this);           // dynamically creating a new button in android
            myButtonSil.setId(MenuActivity.indexi);
            myButtonSil.setImageResource(R.drawable.trash);
            myButtonSil.setLayoutParams(new TableRow.LayoutParams((width/100)*5, 75));
            myButtonSil.setOnClickListener(new ImageButton.OnClickListener() {
                public void onClick(View v) {
                    listeSATISID.remove(indexi);
                    listeBARKOD.remove(indexi);
                    listeMIKTAR.remove(indexi);
                    listeSATISFIYAT.remove(indexi);
                    listeURUNAD.remove(indexi);
                    listeMIKTARTURID.remove(indexi);
                    SatisListeEkleDIZIBAS();
                    MenuActivity.indexi= listeSATISID.size();
                }
            });
            //kontrol listede var mı ?
            if (listeSATISID.contains(id.toString())) {
                final int INDEXX = listeSATISID.indexOf(id);
                int listelenenmiktar =
                        Integer.parseInt(listeMIKTAR.get(INDEXX))+1;
                txtMiktar.setText(String.valueOf(listelenenmiktar));
                // The old line value is taken off the total; the redraw below then recomputes
                // ToplamTutar from the lists, and the total shown comes from that.
                float P1= Float.parseFloat(listeSATISFIYAT.get(INDEXX));
                float Q1= Float.parseFloat(listeMIKTAR.get(INDEXX));
                ToplamTutar=ToplamTutar-(P1*Q1);
                //Eski ürünü sil yerine yenisini yaz.
                listeSATISID.remove(INDEXX);
                listeBARKOD.remove(INDEXX);
                listeMIKTAR.remove(INDEXX);
                listeSATISFIYAT.remove(INDEXX);
                listeURUNAD.remove(INDEXX);
                listeMIKTARTURID.remove(INDEXX);
                MenuActivity.indexi = MenuActivity.indexi - 1;
                listeSATISID.add(MenuActivity.indexi, TMP[4].toString());
                listeBARKOD.add(MenuActivity.indexi,TMP[0].toString());
                listeMIKTAR.add(MenuActivity.indexi, txtMiktar.getText().toString());
                listeSATISFIYAT.add(MenuActivity.indexi,TMP[2].toString());
                listeURUNAD.add(MenuActivity.indexi,TMP[1].toString());
                listeMIKTARTURID.add(MenuActivity.indexi,TMP[5].toString());
                MenuActivity.indexi=MenuActivity.indexi+1;
                SatisListeEkleDIZIBAS();
            } else {
                // Appends at indexi, which must not exceed the list size. The clear and delete
                // handlers set it to the size, so each new line lands at the end.
                listeSATISID.add(MenuActivity.indexi, TMP[4].toString());
                listeBARKOD.add(MenuActivity.indexi,TMP[0].toString());
                listeMIKTAR.add(MenuActivity.indexi, txtMiktar.getText().toString());
                listeSATISFIYAT.add(MenuActivity.indexi,TMP[2].toString());
                listeURUNAD.add(MenuActivity.indexi,TMP[1].toString());
                listeMIKTARTURID.add(MenuActivity.indexi,TMP[5].toString());
                MenuActivity.indexi=MenuActivity.indexi+1;
                // Only a new line is drawn here without a full redraw; the merged case above uses
                // SatisListeEkleDIZIBAS instead.
                myLayout.addView(txtBrk);//1.kolon
                myLayout.addView(txtAd);//2.kolon
                myLayout.addView(txtSFiyat);//3.kolon
                myLayout.addView(txtMiktar);//4.kolon
                myLayout.addView(myButton3);//5.kolon
                myLayout.addView(myButton2);//6.kolon
                myLayout.addView(txtMiktarTuru);//7.kolon
                myLayout.addView(myButtonSil);//8.kolon
                parentView.addView(myLayout);
                // Adds quantity 1 times the price to the running total, e.g. a price of "12.5"
                // raises 17.0 to 29.5.
                ToplamTutar = ToplamTutar + (Float.parseFloat(txtMiktar.getText().toString()) * Float.parseFloat(TMP[2].toString()));
                editTextTOPLAM.setText(String.valueOf(ToplamTutar));
            }
        }else{
            Toast.makeText(SatActivity.this, "Ürün Satış Fiyatı Belirlenmemiştir !", Toast.LENGTH_SHORT).show();
        }

    }

}
