/*
 * Lists recorded expenses between two dates and lets each one be deleted. onCreate sets up a
 * full-screen window, disables Back, fills both date fields with today's date as yyyy-MM-dd, and
 * wires the navigation buttons, two date pickers and two list buttons; the list stays empty until
 * a list button is pressed. The filter button requires both fields and passes them to
 * OdemeleriGetir, while the other passes empty strings. OdemeleriGetir queries
 * DatabaseHelper.getNode_TABLE_Gider, clears the StokListe container and adds one row per record
 * with ID, amount, date, shortened detail and a delete button that removes the record and redraws
 * with the same bounds.
 */
package com.obraren.yazarkasa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GiderlerActivity extends AppCompatActivity {

    /**
     * Formats the moment one day before now as yyyy-MM-dd.
     */
    private String getYesterdayDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(yesterday());
    }

    /**
     * Formats the current date as yyyy-MM-dd, the same shape the date pickers below write, e.g.
     * month 3 day 7 as year-03-07.
     */
    private String getTodayDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(today());
    }

    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over month and year, so on the first of a month this lands on the
        // last day of the previous month.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private Date today() {
        final Calendar cal = Calendar.getInstance();
        // Adding zero leaves the calendar at the current time.
        cal.add(Calendar.DATE, 0);
        return cal.getTime();
    }

    /**
     * Rebuilds the list for the given bounds, which reach the query as text unchanged. Each record
     * is a ";"-joined string read by position: 0 ID, 1 amount, 2 date and time, 3 detail.
     */
    public void OdemeleriGetir(String Tarih1,String Tarih2)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // width/100 is integer division done before the multiply, so a 1080-pixel screen gives
        // 10*20 = 200 pixels for a 20% column rather than 216.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        DatabaseHelper myDB = new DatabaseHelper(this);
        String[] HepsiGetir = myDB.getNode_TABLE_Gider(Tarih1.toString(),Tarih2.toString());
        final  LinearLayout layoutt = (LinearLayout) findViewById(R.id.StokListe);
        // Clearing first makes each call replace the list, so the reload after a delete does not
        // append a second copy of the rows.
        layoutt.removeAllViews();

        for(int i = 0;HepsiGetir.length>i; i++) {
            String[] vHepsi = HepsiGetir[i].toString().split(";");

            LinearLayout linearLayout = new LinearLayout(this);

            linearLayout.removeAllViews();

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            android.widget.LinearLayout.LayoutParams params=new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,90);
            params.setMargins(5,5,5,5);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(params);
            linearLayout.setBackgroundColor(Color.WHITE);

            linearLayout.setPadding(0, 0, 0, 0);

            linearLayout.setVisibility(View.VISIBLE);
            // Alternate row colors
            if(i%2==0)
            {
                linearLayout.setBackgroundColor(Color.WHITE);
            }else {
                linearLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }




            TextView txtKayitNo = new TextView(this);
            txtKayitNo.setId(i);
            txtKayitNo.setTextColor(Color.BLACK);
            txtKayitNo.setTextSize(15);
            String a = vHepsi[0].toString();
            txtKayitNo.setText("Kayıt NO : " + a.toString());
            txtKayitNo.setPadding(0, 30, 0, 0);
            // TableRow.LayoutParams extends LinearLayout.LayoutParams, so the horizontal row
            // accepts it; the width is the integer 20% computed above.
            txtKayitNo.setLayoutParams(new TableRow.LayoutParams(((width/100)*20),ViewGroup.LayoutParams.MATCH_PARENT));

            TextView txtTutar = new TextView(this);
            txtTutar.setId(i);
            txtTutar.setTextColor(Color.BLACK);
            txtTutar.setTextSize(15);
            txtTutar.setPadding(0, 30, 0, 0);
            txtTutar.setText(vHepsi[1].toString()+" TL");
            txtTutar.setLayoutParams(new TableRow.LayoutParams(((width/100)*20),ViewGroup.LayoutParams.MATCH_PARENT));

            String Tkvm = vHepsi[2].toString();
            // Only the part before the first space is shown, so a stored yyyy-MM-dd HH:mm value
            // displays as its date alone.
            String[] ZamanX = Tkvm.toString().split(" ");
            TextView txtTarih = new TextView(this);
            txtTarih.setId(i);
            txtTarih.setTextColor(Color.BLACK);
            txtTarih.setTextSize(15);
            txtTarih.setPadding(0, 30, 0, 0);
            txtTarih.setText(ZamanX[0].toString());

            txtTarih.setLayoutParams(new TableRow.LayoutParams(((width/100)*15),ViewGroup.LayoutParams.MATCH_PARENT));
            String detay = vHepsi[3].toString();
            // Details longer than 50 characters are cut to their first 50 plus " .."; a
            // 60-character text shows 50 characters and the marker, while exactly 50 is shown
            // whole.
            if(detay.length()>50)
            {
                String de = detay.substring(0, 50);
                detay = de.toString()+ " ..";
            }
            TextView txtDetay = new TextView(this);
            txtDetay.setId(i);
            txtDetay.setTextColor(Color.BLACK);
            txtDetay.setTextSize(15);
            txtDetay.setText(detay);
            txtDetay.setPadding(0, 30, 0, 0);
            // The weight of 1 lets the detail column take any width left over by the fixed columns
            // and the delete button.
            txtDetay.setLayoutParams(new TableRow.LayoutParams(((width/100)*35),ViewGroup.LayoutParams.MATCH_PARENT,1f));


            Button btnDuzenle = new Button(this);
            btnDuzenle.setId(i);
            btnDuzenle.setTextColor(Color.WHITE);
            btnDuzenle.setTextSize(15);
            btnDuzenle.setBackgroundColor(Color.RED);
            btnDuzenle.setText("DÜZENLE");
            btnDuzenle.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));

            TableRow.LayoutParams p = new TableRow.LayoutParams(150,ViewGroup.LayoutParams.MATCH_PARENT);
            p.setMargins(0, 0, 5, 0);
            btnDuzenle.setLayoutParams(p);

            Button btnSil = new Button(this);
            btnSil.setId(i);
            btnSil.setTextColor(Color.WHITE);
            btnSil.setTextSize(15);
            btnSil.setBackgroundColor(Color.RED);
            btnSil.setText("SİL");
            btnSil.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));

            // The delete button is a fixed 150 pixels wide with a 5-pixel right margin.
            TableRow.LayoutParams x = new TableRow.LayoutParams(150,ViewGroup.LayoutParams.MATCH_PARENT);
            x.setMargins(0, 0, 5, 0);
            btnSil.setLayoutParams(x);

            btnDuzenle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // perform click listener
            btnSil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // vHepsi, Tarih1 and Tarih2 are captured per row, so each button deletes its
                    // own record ID and redraws with the bounds of the list it belongs to, empty
                    // bounds included.
                    String id = vHepsi[0].toString();


                    DatabaseHelper myDB;
                    myDB = new DatabaseHelper(GiderlerActivity.this);

                    // Only "1" counts as success and triggers the redraw; any other status leaves
                    // the list as shown and reports an error.
                    String Durum =  myDB.deleteNote_TABLE_Gider(id.toString());
                    if(Durum.equals("1")) {

                        Toast toast;
                        toast = Toast.makeText(GiderlerActivity.this, "Başarıyla Silindi !", Toast.LENGTH_SHORT);
                        toast.show();

                        OdemeleriGetir(Tarih1.toString(),Tarih2.toString());
                    }else
                    {
                        Toast toast;
                        toast = Toast.makeText(GiderlerActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            });


            // Views are added left to right in this order: ID, amount, date, detail, delete.
            linearLayout.addView(txtKayitNo);
            linearLayout.addView(txtTutar);
            linearLayout.addView(txtTarih);
            linearLayout.addView(txtDetay);
            linearLayout.addView(btnSil );
            final  LinearLayout layout = (LinearLayout) findViewById(R.id.StokListe);
            layout.addView(linearLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; the screen runs full-screen, stays
        // awake and hides the action bar when one exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_giderler);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Back button is disabled
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The enabled callback with an empty body swallows Back, so the two image buttons are
            // the only way off this screen.
            @Override
            public void handleOnBackPressed() {
            }
        });

        // Both navigation buttons open their target and finish this screen, so it does not stay on
        // the back stack.
        final ImageButton button = (ImageButton) findViewById(R.id.btn1);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                Intent intent = new Intent(GiderlerActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();

            }
        });
        final ImageButton btnGeri = (ImageButton) findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                Intent intent = new Intent(GiderlerActivity.this, RaporActivity.class);
                startActivity(intent);
                finish();

            }
        });

        final Button buttonGetir = (Button) findViewById(R.id.buttonGetir);


        final Button buttonHepsiGetir = (Button) findViewById(R.id.buttonHepsiGetir);


        buttonGetir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final EditText edittext = (EditText) findViewById(R.id.editTextTarih1);
                final EditText edttxtTarih2 = (EditText) findViewById(R.id.editTextTarih2);
                String Tarih1 = edittext.getText().toString();
                String Tarih2 = edttxtTarih2.getText().toString();

                // Both bounds are required; since the fields start with today's date, this message
                // appears only after a field has been emptied.
                if(Tarih1.equals("") || Tarih2.equals(""))
                {
                    Toast toast;
                    toast = Toast.makeText(GiderlerActivity.this, "Tarih Belirtiniz !", Toast.LENGTH_SHORT);
                    toast.show();


                }else {
                    OdemeleriGetir(Tarih1.toString(), Tarih2.toString());
                }

            }
        });

        buttonHepsiGetir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Empty strings go straight to OdemeleriGetir, skipping the empty-field check the
                // filter button applies; the query decides how empty bounds are treated.
                OdemeleriGetir("","");

            }
        });
        // Fills the first field with the picked date in yyyy-MM-dd form.
        final ImageButton btnTarih = (ImageButton) findViewById(R.id.btnTarih);
        btnTarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int gun,yil,ay;
                final Calendar takvim = Calendar.getInstance();
                yil = takvim.get(Calendar.YEAR);
                ay = takvim.get(Calendar.MONTH);
                gun = takvim.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog tkvm = new DatePickerDialog(
                        GiderlerActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        final EditText edttxtTarih = (EditText) findViewById(R.id.editTextTarih1);

                        // DatePicker months are zero-based, so one is added; month and day are
                        // then padded to two digits, e.g. month index 2 and day 7 give year-03-07,
                        // matching the text from getTodayDateString.
                        int ay = (i1+1);
                        if(ay<10)
                        {
                            if(i2<10)
                            {
                                edttxtTarih.setText(i + "-0" + ay + "-0" + i2);
                            }
                            else
                            {
                                edttxtTarih.setText(i + "-0" + ay + "-" + i2);
                            }
                        }
                        else
                        {
                            if(i2<10)
                            {
                                edttxtTarih.setText(i + "-" + ay + "-0" +i2 );
                            }
                            else
                            {
                                edttxtTarih.setText(i + "-" + ay + "-" +i2);
                            }
                        }
                    }
                }, yil,ay,gun

                );
                tkvm.show();
            }
        });

        // Same picker and padding as the first one, writing to the second field.
        final ImageButton btnTarih2 = (ImageButton) findViewById(R.id.btnTarih2);
        btnTarih2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int gun,yil,ay;
                final Calendar takvim = Calendar.getInstance();
                yil = takvim.get(Calendar.YEAR);
                ay = takvim.get(Calendar.MONTH);
                gun = takvim.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog tkvm = new DatePickerDialog(
                        GiderlerActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        final EditText edttxtTarih2 = (EditText) findViewById(R.id.editTextTarih2);

                        int ay = (i1+1);
                        if(ay<10)
                        {
                            if(i2<10)
                            {
                                edttxtTarih2.setText(i + "-0" + ay + "-0" + i2);
                            }
                            else
                            {
                                edttxtTarih2.setText(i + "-0" + ay + "-" + i2);
                            }
                        }
                        else
                        {
                            if(i2<10)
                            {
                                edttxtTarih2.setText(i + "-" + ay + "-0" +i2 );
                            }
                            else
                            {
                                edttxtTarih2.setText(i + "-" + ay + "-" +i2);
                            }
                        }
                    }
                }, yil,ay,gun

                );
                tkvm.show();
            }
        });

        final EditText edittext1 = (EditText) findViewById(R.id.editTextTarih1);
        final EditText edttxtTarih2 = (EditText) findViewById(R.id.editTextTarih2);
        // Both fields start at today, so pressing the filter button right away asks for today's
        // range only.
        edittext1.setText(getTodayDateString().toString());
        edttxtTarih2.setText(getTodayDateString().toString());


    }
}
