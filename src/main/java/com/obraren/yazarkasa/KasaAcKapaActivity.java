/*
 * Drives the register opening and day-end closing screen. VeriGetir reads register records from
 * DatabaseHelper and decides from the first record whether a register is open. It then enables
 * either the opening or the closing fields and picker buttons, and stores the open record's ID in
 * the static AcikOlanKasaID. The open and close buttons each show a confirmation dialog; on
 * confirmation it writes a record stamped with the current date and time and calls VeriGetir again
 * so the screen follows the stored state. Closing relies on AcikOlanKasaID having been set by an
 * earlier VeriGetir, which onCreate runs before KasaGunuCek fills the day spinner.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class KasaAcKapaActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen and outlives a finished activity.
     * "0" means no open register is known; any other value is the ID string of the record
     * VeriGetir found open, which alertdiyalog_KASA_kapa passes to addNote_TABLE_KASA_kapa.
     */
    public static String AcikOlanKasaID = "0";
    /**
     * Parallel arrays filled by KasaGunuCek: sp_text holds the spinner labels and sp_value the
     * record ID at the same index, with index 0 reserved for the header entry.
     */
    String[] sp_text=null;
    String[] sp_value=null;

    /**
     * Asks for confirmation before opening a register. On EVET it rescans every record from
     * getNode_TABLE_KASA_acikmi and inserts an opening stamped with the current date and time only
     * when no record is still open.
     */
    public void alertdiyalog_KASA_acik() {
        final EditText acilisTarih = (EditText) findViewById(R.id.editTextTarih);
        final EditText acilisSaat = (EditText) findViewById(R.id.editTextTarih2);
        final EditText kapanisTarih = (EditText) findViewById(R.id.editTextTarih_);
        final EditText kapanisSaat = (EditText) findViewById(R.id.editTextTarih2_);

        AlertDialog.Builder dialogAlert = new AlertDialog.Builder(this);
        dialogAlert.setCancelable(true);
        dialogAlert.setTitle("KASA AÇILIYOR ! ");
        // The message shows today's date in the yyyy-MM-dd form that getTodayDateString produces.
        String txtBugun = "Bugün " + getTodayDateString() + ", Kasa Açılışını ONAYLIYORMUSUNUZ ? ";
        dialogAlert.setMessage(txtBugun);
        AlertDialog.Builder builder = dialogAlert.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int btn) {
                        String tt = getTodayDateString();
                        String sts = getTodayTimeString();

                        DatabaseHelper myDb = new DatabaseHelper(KasaAcKapaActivity.this);
                        String[] RecordsList = myDb.getNode_TABLE_KASA_acikmi();
                        // Starts at 1 and drops to 0 as soon as any record is open; later records
                        // cannot raise it again, so one open record anywhere in the list blocks
                        // the insert.
                        int devamEt = 1;

                        for (int i=0;i<RecordsList.length;i++) {
                            // String.split drops trailing empty strings, so each record must keep
                            // five fields with a non-empty last one; a record ending in an empty
                            // closing time and an empty DURUM would leave items[3] out of range.
                            String[] items = RecordsList[i].toString().split(";");
                            String ID = items[0].toString();
                            String BILGI = items[1].toString();
                            String TRH1 = items[2].toString();
                            String TRH2 = items[3].toString();
                            String DURUM = items[4].toString();

                            // A record counts as open when its opening timestamp is set and its
                            // closing timestamp is empty; VeriGetir applies the same rule to
                            // decide the screen state.
                            if (!TRH1.equals("") && TRH2.equals("")) {
                                devamEt = 0;
                            }
                        }


                        if (devamEt > 0) {
                            // addNote_TABLE_KASA_ac reports success as the string "1"; any other
                            // value leaves the screen as it was and shows no message.
                            String isInserted = myDb.addNote_TABLE_KASA_ac(tt, sts);
                            if (isInserted.equals("1")) {
                                // Refreshing makes VeriGetir find the new open record, lock the
                                // opening fields and set AcikOlanKasaID so a later close can
                                // target it.
                                VeriGetir(); //Liste Güncelle
                            }
                        }
                        else 	{
                            Toast.makeText(KasaAcKapaActivity.this,"GÜN SON, Kapanış Yapılmamış ! Açılış Yapılamaz !",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Both negative handlers are empty; the dialog dismisses itself on a button click, so
        // HAYIR just closes it without touching the database.
        dialogAlert.setNegativeButton("HAYIR",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,int btn) {

                    }
                });
        AlertDialog diyalog = dialogAlert.create();
        diyalog.show();
    }

    /**
     * Confirms the day-end close of the register whose ID VeriGetir stored in AcikOlanKasaID,
     * stamping it with the current date and time on EVET.
     */
    public void alertdiyalog_KASA_kapa() {
        final EditText acilisTarih = (EditText) findViewById(R.id.editTextTarih);
        final EditText acilisSaat = (EditText) findViewById(R.id.editTextTarih2);
        final EditText kapanisTarih = (EditText) findViewById(R.id.editTextTarih_);
        final EditText kapanisSaat = (EditText) findViewById(R.id.editTextTarih2_);

        AlertDialog.Builder dialogAlert = new AlertDialog.Builder(this);
        dialogAlert.setCancelable(true);
        dialogAlert.setTitle("KASA KAPANIYOR ! (Gün Sonu) ");
        dialogAlert.setMessage("Kasa Kapanışını ONAYLIYORMUSUNUZ ?\nBu İşlem Kesinlikle Geri Alınamaz !");
        AlertDialog.Builder builder = dialogAlert.setPositiveButton("EVET",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int btn) {
                        String tt = getTodayDateString();
                        String tt2 = getTodayTimeString();
                        // Date and time are joined with a single space for the format check below.
                        String tt_kapanis = tt + " " + tt2;

                        if (tt.equals("") || tt2.equals("")) {
                            Toast.makeText(KasaAcKapaActivity.this,"Kapanış Tarihi ve Saatini Belirtiniz !",Toast.LENGTH_SHORT).show();
                        }

                        else {
                            // A ParseException is wrapped in an unchecked RuntimeException and
                            // propagates out of onClick, so the database write below runs only
                            // when parsing succeeds.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

                            try {
                                Date date = sdf.parse(tt_kapanis.toString());
                            }	catch (ParseException e) {
                                throw new RuntimeException(e);
                            }

                            // Guard on the shared ID: if VeriGetir last saw no open record,
                            // nothing is written and the user is told there is no register to
                            // close.
                            if (!AcikOlanKasaID.equals("0")) {
                                DatabaseHelper myDb = new DatabaseHelper(KasaAcKapaActivity.this);
                                String isInserted = myDb.addNote_TABLE_KASA_kapa(tt, tt2, AcikOlanKasaID);
                                if (isInserted.equals("1")) {
                                    // Refreshing lets VeriGetir reread the records, so the layout
                                    // and AcikOlanKasaID follow the stored state after the close.
                                    VeriGetir(); //Liste Güncelle
                                }
                                else {
                                    Toast.makeText(KasaAcKapaActivity.this,"Hata Oluştu !",Toast.LENGTH_SHORT).show();
                                }

                            }
                            else {
                                Toast.makeText(KasaAcKapaActivity.this,"Kapatılacak Açık Kasa Bulunamadı !",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        dialogAlert.setNegativeButton("HAYIR",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,int btn) {

                    }
                });
        AlertDialog diyalog = dialogAlert.create();
        diyalog.show();
    }

    /**
     * Fills the register-day spinner from getNode_TABLE_KASA_Gunu_Getir, where each record is an
     * ID;day string. Both arrays get one slot more than there are records. With two records the
     * arrays have length 3: index 0 holds the "KASA GÜNLERİ" header with value "0", and indexes 1
     * and 2 hold the records in their returned order. With no records the spinner shows only the
     * header.
     */
    public void KasaGunuCek() {
        DatabaseHelper myDb = new DatabaseHelper(KasaAcKapaActivity.this);
        String[] RecordsList = myDb.getNode_TABLE_KASA_Gunu_Getir();

        sp_text = new String[RecordsList.length+1];
        sp_value = new String[RecordsList.length+1];

        sp_text[0] = "KASA GÜNLERİ";
        sp_value[0] = "0";

        if (RecordsList.length>0) {
            // The loop starts at 1 so that array index i takes record i-1, leaving slot 0 to the
            // header.
            for(int i=1;i<=RecordsList.length;i++) {
                // [0] ID   [1] KASA GÜNÜ
                String[] items = RecordsList[i-1].toString().split(";");
                String ITEMNAME = items[1].toString();
                String ITEMID = items[0].toString();

                sp_text[i] = ITEMNAME;
                sp_value[i] = ITEMID;
            }
        }

        // Only the labels go to the adapter; a selected position maps to its ID through sp_value
        // at the same index.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(KasaAcKapaActivity.this, R.layout.spinertext, sp_text);
        adapter.setDropDownViewResource(R.layout.spinner_selector);
        Spinner sp_dd = (Spinner) findViewById(R.id.spinnerKasa);
        sp_dd.setAdapter(adapter);
    }

    /**
     * Scans from the top and returns the first position whose item text contains myString
     * anywhere, not only as an exact match. With no hit it returns 0, which in the spinner
     * KasaGunuCek builds is the header row.
     */
    public int getIndex(Spinner spinner, String myString){
        int index=0;

        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).toString().indexOf(myString)>= 0)
            {
                index = i;
                return index;
            }
        }
        return 0;
    }

    /**
     * Both date helpers use the yyyy-MM-dd pattern in the device's default locale and time zone,
     * building a new formatter on each call.
     */
    private String getYesterdayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return dateFormat.format(yesterday());
    }

    private String getTodayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        return dateFormat.format(today());
    }

    /**
     * Formats 24-hour time with hours and minutes zero-padded to two digits, so five past nine in
     * the morning becomes "09:05".
     */
    private String getTodayTimeString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "HH:mm");
        return dateFormat.format(today());
    }

    /**
     * Returns one calendar day before the current instant with the same time of day; Calendar.add
     * rolls over month and year boundaries.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar unchanged, so this returns the current instant.
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up a full-screen window that keeps the screen on, wires every button, then calls
        // VeriGetir before KasaGunuCek so the open or closed state and the day list both show on
        // first display.
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // getSupportActionBar can return null, for example under a theme without an action
            // bar; the catch lets the screen continue in that case.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }

        setContentView(R.layout.activity_kasaackapa);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // An enabled callback with an empty body consumes every back press, so btn_Geri is the
        // only way out of this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Geri tuşu devre dışı
            }
        });

        final EditText acilisTarih = (EditText) findViewById(R.id.editTextTarih);
        final EditText acilisSaat = (EditText) findViewById(R.id.editTextTarih2);
        final EditText kapanisTarih = (EditText) findViewById(R.id.editTextTarih_);
        final EditText kapanisSaat = (EditText) findViewById(R.id.editTextTarih2_);
        //Geri Dön
        ImageButton btn_Geri = (ImageButton) findViewById(R.id.btn1);
        btn_Geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens MenuActivity and finishes this one so it leaves the back stack.
                Intent myIntent = new Intent(KasaAcKapaActivity.this, MenuActivity.class);
                startActivity(myIntent);
                finish();
            }
        });

        ImageButton btn_Tarih = (ImageButton) findViewById(R.id.btnTarih);
        btn_Tarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();

                int YIL = takvim.get(Calendar.YEAR);
                int AY = takvim.get(Calendar.MONTH);
                int GUN = takvim.get(Calendar.DAY_OF_MONTH);

                // DatePickerDialog months are zero-based, hence monthOfYear + 1. Months and days
                // below 10 get a leading zero so the text matches yyyy-MM-dd; monthOfYear 2 and
                // day 7 end in "-03-07".
                DatePickerDialog tarihSec = new DatePickerDialog(KasaAcKapaActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                        if ((monthOfYear + 1) < 10) {
                            if (dayOfMonth < 10) {
                                acilisTarih.setText(year + "-" + "0" +(monthOfYear + 1) + "-" + "0" + dayOfMonth);
                            }
                            else {
                                acilisTarih.setText(year + "-" + "0" +(monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                        else {
                            if (dayOfMonth < 10) {
                                acilisTarih.setText(year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                            }
                            else {
                                acilisTarih.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, YIL, AY, GUN);
                tarihSec.show();
            }
        });
        ImageButton btn_Tarih2 = (ImageButton) findViewById(R.id.btnTarih2);
        btn_Tarih2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int SAAT	= takvim.get(Calendar.HOUR_OF_DAY);
                int DAKIKA  = takvim.get(Calendar.MINUTE);

                TimePickerDialog dakikaSaatSec = new TimePickerDialog(KasaAcKapaActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hour and minute are joined without padding, so 9 and 5 give "9:5",
                        // whereas VeriGetir writes HH:mm text into the same field.
                        acilisSaat.setText(hourOfDay + ":" + minute);
                    }
                }, SAAT, DAKIKA, true);
                dakikaSaatSec.show();
            }
        });
        ImageButton btn_Tarih_ = (ImageButton) findViewById(R.id.btnTarih_);
        btn_Tarih_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();

                int YIL = takvim.get(Calendar.YEAR);
                int AY = takvim.get(Calendar.MONTH);
                int GUN = takvim.get(Calendar.DAY_OF_MONTH);

                // Same formatting as the opening-date picker, written into the closing-date field
                // instead.
                DatePickerDialog tarihSec = new DatePickerDialog(KasaAcKapaActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                        if ((monthOfYear + 1) < 10) {
                            if (dayOfMonth < 10) {
                                kapanisTarih.setText(year + "-" + "0" +(monthOfYear + 1) + "-" + "0" + dayOfMonth);
                            }
                            else {
                                kapanisTarih.setText(year + "-" + "0" +(monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                        else {
                            if (dayOfMonth < 10) {
                                kapanisTarih.setText(year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                            }
                            else {
                                kapanisTarih.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }

                    }
                }, YIL, AY, GUN);
                tarihSec.show();
            }
        });
        ImageButton btn_Tarih2_ = (ImageButton) findViewById(R.id.btnTarih2_);
        btn_Tarih2_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int SAAT	= takvim.get(Calendar.HOUR_OF_DAY);
                int DAKIKA  = takvim.get(Calendar.MINUTE);

                TimePickerDialog dakikaSaatSec = new TimePickerDialog(KasaAcKapaActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same unpadded hour:minute text as the opening-time picker, written into
                        // the closing-time field.
                        kapanisSaat.setText(hourOfDay + ":" + minute);
                    }
                }, SAAT, DAKIKA, true);
                dakikaSaatSec.show();
            }
        });

        final Button acilisButton = (Button) findViewById(R.id.buttonAcilis);
        final Button kapanisButton = (Button) findViewById(R.id.buttonKapanis);
        acilisButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertdiyalog_KASA_acik();
            }
        });
        kapanisButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertdiyalog_KASA_kapa();
            }
        });

        // VeriGetir must run first so AcikOlanKasaID is set before any close dialog can be
        // confirmed.
        VeriGetir();
        KasaGunuCek();
    }

    /**
     * Judges only the first record from getNode_TABLE_KASA_acikmi: an opening timestamp with no
     * closing one means open, and anything else, including an empty list, means closed. Each
     * branch sets AcikOlanKasaID and flips the enabled state of the fields and picker buttons
     * together, so only one side, opening or closing, is editable at a time.
     */
    public void VeriGetir() {
        DatabaseHelper myDb = new DatabaseHelper(KasaAcKapaActivity.this);
        String[] RecordsList = myDb.getNode_TABLE_KASA_acikmi();
        if (RecordsList.length > 0) {
            // Records are semicolon-separated strings read as ID, day, opening timestamp, closing
            // timestamp and status.
            String[] items = RecordsList[0].toString().split(";");
            String ID = items[0].toString();
            String KASAGUNU = items[1].toString();
            String TRH1 = items[2].toString();
            String TRH2 = items[3].toString();
            String DURUM = items[4].toString();

            if (!TRH1.equals("") && TRH2.equals("")) {
                EditText at = (EditText) findViewById(R.id.editTextTarih);
                EditText ast = (EditText) findViewById(R.id.editTextTarih2);

                at.setEnabled(false);
                ast.setEnabled(false);

                EditText kt = (EditText) findViewById(R.id.editTextTarih_);
                EditText kst = (EditText) findViewById(R.id.editTextTarih2_);
                kt.setEnabled(true);
                kst.setEnabled(true);

                // The closing fields are prefilled with the current date and time for the user to
                // confirm or change.
                kt.setText(getTodayDateString());
                kst.setText(getTodayTimeString());

                ImageButton acilisTarihBtn = (ImageButton) findViewById(R.id.btnTarih);
                ImageButton acilisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2);
                acilisTarihBtn.setEnabled(false);
                acilisSaatBtn.setEnabled(false);

                ImageButton kapanisTarihBtn = (ImageButton) findViewById(R.id.btnTarih_);
                ImageButton kapanisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2_);
                kapanisTarihBtn.setEnabled(true);
                kapanisSaatBtn.setEnabled(true);

                // The opening timestamp must hold a space between its date and time; without one,
                // items2[1] is out of range.
                String[] items2 = TRH1.toString().split(" ");
                String acilisT = items2[0].toString();
                String acilisS = items2[1].toString();

                at.setText(acilisT);
                ast.setText(acilisS);

                // Stored for alertdiyalog_KASA_kapa, which refuses to close while this is "0".
                AcikOlanKasaID = ID.toString();

                TextView kasaDurum = (TextView) findViewById(R.id.textViewKASAPANO);
                kasaDurum.setText("KASA AÇIK");
                kasaDurum.setTextColor(Color.WHITE);
                kasaDurum.setBackgroundColor(Color.GREEN);
            }
            else {
                // A closed first record resets the shared ID, so a value left from an earlier open
                // state cannot be used to close.
                AcikOlanKasaID = "0";
                EditText at = (EditText) findViewById(R.id.editTextTarih);
                EditText ast = (EditText) findViewById(R.id.editTextTarih2);
                at.setEnabled(true);
                ast.setEnabled(true);

                // The opening fields are prefilled with today's date and the current time.
                at.setText(getTodayDateString());
                ast.setText(getTodayTimeString());

                EditText kt = (EditText) findViewById(R.id.editTextTarih_);
                EditText kst = (EditText) findViewById(R.id.editTextTarih2_);

                kt.setEnabled(false);
                kst.setEnabled(false);

                ImageButton acilisTarihBtn = (ImageButton) findViewById(R.id.btnTarih);
                ImageButton acilisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2);
                acilisTarihBtn.setEnabled(true);
                acilisSaatBtn.setEnabled(true);

                ImageButton kapanisTarihBtn = (ImageButton) findViewById(R.id.btnTarih_);
                ImageButton kapanisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2_);
                kapanisTarihBtn.setEnabled(false);
                kapanisSaatBtn.setEnabled(false);

                TextView kasaDurum = (TextView) findViewById(R.id.textViewKASAPANO);
                kasaDurum.setText("KASA KAPALI");
                kasaDurum.setTextColor(Color.WHITE);
                kasaDurum.setBackgroundColor(Color.RED);
            }

        }
        else {
            // No records at all gives the same closed layout as above, except that the opening
            // fields keep whatever text they already had instead of being prefilled.
            AcikOlanKasaID = "0";
            EditText at = (EditText) findViewById(R.id.editTextTarih);
            EditText ast = (EditText) findViewById(R.id.editTextTarih2);

            at.setEnabled(true);
            ast.setEnabled(true);

            EditText kt = (EditText) findViewById(R.id.editTextTarih_);
            EditText kst = (EditText) findViewById(R.id.editTextTarih2_);

            kt.setEnabled(false);
            kst.setEnabled(false);

            ImageButton acilisTarihBtn = (ImageButton) findViewById(R.id.btnTarih);
            ImageButton acilisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2);
            acilisTarihBtn.setEnabled(true);
            acilisSaatBtn.setEnabled(true);

            ImageButton kapanisTarihBtn = (ImageButton) findViewById(R.id.btnTarih_);
            ImageButton kapanisSaatBtn = (ImageButton) findViewById(R.id.btnTarih2_);
            kapanisTarihBtn.setEnabled(false);
            kapanisSaatBtn.setEnabled(false);

            TextView kasaDurum = (TextView) findViewById(R.id.textViewKASAPANO);
            kasaDurum.setText("KASA KAPALI");
            kasaDurum.setTextColor(Color.WHITE);
            kasaDurum.setBackgroundColor(Color.RED);
        }
    }

}
