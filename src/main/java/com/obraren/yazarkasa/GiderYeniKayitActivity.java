/*
 * Records a new expense against the cash register that is open when the screen starts. onCreate
 * sets up a full-screen window, disables Back, calls VeriGetir to store the open register's ID in
 * the static AcikOlanKasaID, and wires the navigation buttons and the date and time pickers that
 * fill two text fields. The add button runs YeniOdemeYap. It refuses to save when no register is
 * open, a field is empty or the detail is too long. Otherwise it joins date and time, parses and
 * reformats them as yyyy-MM-dd HH:mm, and passes amount, time, detail and register ID to
 * DatabaseHelper.addNote_TABLE_Gider, reporting the returned status in a toast.
 */
package com.obraren.yazarkasa;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GiderYeniKayitActivity extends AppCompatActivity {


    /**
     * Holds "0" when no register is open, otherwise the open register's ID, which is saved with
     * each expense. Being static, it is shared by all instances and outlives the screen; when the
     * register query returns no records, VeriGetir leaves the previous value in place.
     */
    public static String AcikOlanKasaID = "0";
    /**
     * Sets AcikOlanKasaID from the first register record. Each record is a ";"-joined string of
     * ID, register name, opening time, closing time and status. split drops trailing empty fields,
     * so a record needs a non-empty last field to give all five indexes.
     */
    public void VeriGetir()
    {
        DatabaseHelper myDB = new DatabaseHelper(this);
        String[] HepsiGetir = myDB.getNode_TABLE_KASA_acikmi();
        if(HepsiGetir.length>0)
        {
            // Only the first record is checked: the register is open if it has an opening time and no closing time
            String[] vHepsi =  HepsiGetir[0].toString().split(";");
            String vID = vHepsi[0].toString();
            String vKasaAdi = vHepsi[1].toString();
            String vAcilisSaati = vHepsi[2].toString();
            String vKapanisSaati = vHepsi[3].toString();
            String vDurum = vHepsi[4].toString();

            if(!vAcilisSaati.equals("") && vKapanisSaati.equals(""))
            {
                String[] zaman = vAcilisSaati.toString().split(" ");
                AcikOlanKasaID = vID.toString();
            }
            else {
                // A closed or never-opened register resets the ID to "0", which makes YeniOdemeYap
                // show the closed-register dialog instead of saving.
                AcikOlanKasaID = "0";
            }
        }



    }

    /**
     * Shows a cancellable notice that the register is closed and expenses cannot be entered; the
     * TAMAM button has an empty handler, so pressing it only dismisses the dialog.
     */
    public void alertdiyalog_KASA_DURUM() {
        android.app.AlertDialog dialog = null;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("KASA KAPALIDIR ! ");
        builder.setMessage("Kasa Kapalıdır, Gider yapabilmedik için, Rapor Bölümünden Kasayı AÇINIZ");

        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog = builder.create();
        dialog.show();
    }
    /**
     * Checks run in a fixed order and each failure shows one message and stops, so nothing reaches
     * the database: open register first, then that all four fields are non-empty, then detail
     * length, then date parsing.
     */
    public void YeniOdemeYap()
    {


        final EditText edttxtTarih = (EditText) findViewById(R.id.editTextTarih);
        final EditText edttxtTarih2 = (EditText) findViewById(R.id.editTextTarih2);
        final EditText editTextDetay = (EditText) findViewById(R.id.editTextDetay);
        final EditText editTextOdemeFiyat= (EditText) findViewById(R.id.editTextOdemeFiyat);

        String Tarih = ""+edttxtTarih.getText().toString();
        String Saat = ""+edttxtTarih2.getText().toString();
        String Detay = ""+editTextDetay.getText().toString();
        String OdemeFiyat = ""+editTextOdemeFiyat.getText().toString();
        // Checked before the fields, so even a fully filled form is refused while AcikOlanKasaID
        // is "0".
        if(AcikOlanKasaID.equals("0"))
        {
            alertdiyalog_KASA_DURUM();

        }else
        {
            // Only exact emptiness is rejected; text made of spaces passes, and the amount is not
            // checked as a number here.
            if(Tarih.equals("") || Saat.equals("") || Detay.equals("")|| OdemeFiyat.equals(""))
            {
                Toast toast;
                toast = Toast.makeText(this,"Boş Alanları Doldurunuz !",Toast.LENGTH_SHORT);
                toast.show();



            }else
            {
                // Strictly less than 255, so the longest accepted detail is 254 characters, as the
                // message below says.
                if(Detay.length() < 255)
                {
                    //Veri Ekle
                    SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = null;
                    try {
                        // The pickers write unpadded values, such as month 3 or time 9:5:00.
                        // Parsing accepts short numbers between separators and stops once the
                        // pattern is matched, so the trailing seconds are ignored and 9:5:00 reads
                        // as 09:05.
                        date = dateFormat.parse(""+Tarih.toString()+" "+Saat.toString().toString());
                    } catch (ParseException e) {
                        // Text that does not parse is refused with a message, and nothing is saved.
                        Toast.makeText(this, "Tarih veya Saat Hatalı !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Formatting the parsed value pads every part, so the stored text always has
                    // the yyyy-MM-dd HH:mm shape; month 3 becomes 03 and hour 9, minute 5 become
                    // 09:05.
                    Tarih = dateFormat.format(date);

                    DatabaseHelper myDB;
                    myDB = new DatabaseHelper(GiderYeniKayitActivity.this);
                    String Durum =  myDB.addNote_TABLE_Gider(OdemeFiyat, Tarih.toString(), Detay.toString(),AcikOlanKasaID.toString());
                    // The helper reports "1" for success and "0" for failure; any other value
                    // shows no message at all.
                    if(Durum.equals("1")) {

                        Toast toast;
                        toast = Toast.makeText(this, "Ödeme Başarıyla Kaydedildi !", Toast.LENGTH_SHORT);
                        toast.show();
                    }else if(Durum.equals("0"))
                    {
                        Toast toast;
                        toast = Toast.makeText(this, "Hata Oluştu !", Toast.LENGTH_SHORT);
                        toast.show();

                    }
                }else
                {

                    Toast toast;
                    toast = Toast.makeText(this,"Metin Uzunluğu 254 karekterden uzun olamaz !",Toast.LENGTH_SHORT);
                    toast.show();

                }
            }

        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws; the window
        // is then made full-screen and kept awake.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar returns null when the theme has no action bar; the empty catch lets
        // the screen open anyway.
        try {
            getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_gider_yenikayit);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Back button is disabled
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Registered as enabled with an empty body, so Back is consumed and does nothing; the
            // screen is left only through the two image buttons.
            @Override
            public void handleOnBackPressed() {
            }
        });




        // Runs before any button is wired, so AcikOlanKasaID reflects the database as of opening
        // this screen; a register opened or closed later is not seen until the screen is created
        // again.
        VeriGetir();

        // Opens MenuActivity and finishes this screen, so it is not left under the menu on the
        // back stack; btnGeri below does the same toward RaporActivity.
        final ImageButton button = (ImageButton) findViewById(R.id.btn1);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                Intent intent = new Intent(GiderYeniKayitActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();

            }
        });

        final ImageButton btnGeri = (ImageButton) findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click

                Intent intent = new Intent(GiderYeniKayitActivity.this, RaporActivity.class);
                startActivity(intent);
                finish();

            }
        });


        final Button buttonEkle = (Button) findViewById(R.id.buttonEkle);
        buttonEkle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YeniOdemeYap();

            }
        });
        // Opens a 24-hour time picker at the current hour and minute; the chosen time goes into
        // the second field as hour:minute:00 without zero padding, e.g. 9:5:00, which YeniOdemeYap
        // later normalizes.
        final ImageButton btnTarih2 = (ImageButton) findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {



                final Calendar takvim = Calendar.getInstance();
                int saat = takvim.get(Calendar.HOUR_OF_DAY);
                int dakika = takvim.get(Calendar.MINUTE);




                TimePickerDialog tpd = new TimePickerDialog(GiderYeniKayitActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute)
                    {
                        final EditText edttxtTarih = (EditText) findViewById(R.id.editTextTarih2);
                        edttxtTarih.setText(hour + ":" + minute + ":00");
                    }
                },saat, dakika, true);
                tpd.show();
            }
        });




        // Opens a date picker at today's date. Only the day is zero-padded; the month, which
        // DatePicker gives zero-based and the code raises by one, is written as is, so month index
        // 2 and day 7 give year-3-07.
        final ImageButton btnTarih = (ImageButton) findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click


                int gun,yil,ay;
                final Calendar takvim = Calendar.getInstance();
                yil = takvim.get(Calendar.YEAR);
                ay = takvim.get(Calendar.MONTH);
                gun = takvim.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog tkvm = new DatePickerDialog(
                        GiderYeniKayitActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String Tarih = null;
                        if(i2<10)
                        {
                            Tarih = "0"+String.valueOf(i2);
                        }else {
                            Tarih = String.valueOf(i2);
                        }

                        final EditText edttxtTarih = (EditText) findViewById(R.id.editTextTarih);
                        edttxtTarih.setText(i + "-" + (i1 + 1) + "-" + Tarih);

                    }
                }, yil, ay, gun


                );

                tkvm.show();
            }
        });

    }
}
