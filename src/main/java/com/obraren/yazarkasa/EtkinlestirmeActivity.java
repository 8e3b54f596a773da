/*
 * Activation screen. The user types a code, and it is accepted only if it is exactly 29 characters
 * and equals one entry of the ';'-separated list SeriNUMARASI. An accepted code is passed to
 * DatabaseHelper.updateNote_TABLE_X. On open, the stored value is read through getNode_TABLE_X and
 * checked the same way as in AyarMenuActivity's gated buttons. If it matches, the input and button
 * show the activated state and the button is disabled. Otherwise the button is shown red and
 * enabled. The system back action is swallowed, and the image buttons lead to MenuActivity or
 * AyarMenuActivity.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class EtkinlestirmeActivity extends AppCompatActivity {

    /**
     * Entries are separated by ';' and each has five groups of five characters joined by four
     * dashes, 5×5+4 = 29 characters, which is the length the click handler requires.
     * AyarMenuActivity reads this same static field.
     */
    public static String SeriNUMARASI = "J4L5X-9F7VK-3MHQ8-BG9YD-2SP4E;T6M4K-3YR8Q-PD2XN-5G7LZ-1J9WV;N8V3F-Q5KT9-X4Y6M-L8CZ7-J2R1G;F2C6L-M8Z7N-1PJ5W-H4BQ9-T7K3Y;Z7G1H-5K9LQ-X2V4M-Y8P6R-3W3FB;B3Y6X-P9M7K-2LQ8D-4F5H1-V9R2J;H4F8L-J2G7V-9M3WQ-K6P5T-1Y8ZN;Q5T7X-3M8WZ-B2L9H-Y4G6P-1K2RF;P9V4G-2Y7M5-Q1K3T-L8F6Z-J3D8N;L1H5N-9F3KQ-2M8V7-B6P4Y-T7G2J;W8Q3M-5Y6T1-K9L2H-J4F7P-2G9VZ;T2P5K-3Y8Q9-L6M4V-B7H1G-J9F2N;H9L7V-Q5K1G-2M8W4-J3F6T-Y8P2D;X3V6Q-5Y7P9-B2L1T-M8G4F-J6H2N;D4F1K-9M7YQ-L5V8T-2G6P3-J2H8W;Q7H2L-K9T5P-8M3V4-Y1G6N-J4F8Z;J8V3N-5Y7LQ-M2H6G-K4P9T-1F2D5;P9G4F-2Y7K6-Q1M8L-V5H3N-J3T2Z;M8Y5T-9F3Q7-B2K4L-G1P6H-V7N9D;K3P1G-5Y8T9-L4M7Q-J2H6F-V9D2N";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {this.getSupportActionBar().hide();
        }
        catch (NullPointerException e){}
        setContentView(R.layout.activity_etkinlestirme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // BOŞ HANDLE 4 BACK İÇİN =>> BU SAYEDE GERİ TUŞUNA BASIMI
                //ENGELLEMİŞ OLUDUK.
            }
        });

        // Declared final so the click listener below can read it and the startup check at the end
        // of onCreate can overwrite its text.
        final EditText txtetk = (EditText) this.findViewById(R.id.editTextEtkin);

        /**
         * ACİVTİ ANA MENÜ WİDGET BAŞLANGIÇ ***********************************************************************************************************************
         */
        final ImageButton buton_anasayfa = (ImageButton) this.findViewById(R.id.btn1);
        buton_anasayfa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(com.obraren.yazarkasa.EtkinlestirmeActivity.this, MenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        final ImageButton buton_geri = (ImageButton) this.findViewById(R.id.btnGeri);
        buton_geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(com.obraren.yazarkasa.EtkinlestirmeActivity.this, AyarMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        /**
         * ACİVTİ ANA MENÜ WİDGET BİTİŞ *****************************************************************************************************************************
         */
        final Button btn_etk=(Button) findViewById(R.id.buttonEtkin);
        btn_etk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String seri = txtetk.getText().toString();
                // Rejects unless the text is non-empty and exactly 29 characters long. Length 29
                // already rules out the empty string. A 28-character entry, or one with a trailing
                // space making 30, gets the toast.
                if(!((!seri.equals("")) && seri.length() == 29)){
                    Toast.makeText(com.obraren.yazarkasa.EtkinlestirmeActivity.this, "Etkinleştirme Kodu Boş Olmamalı, 29 Karekterden Oluşmalıdır !", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The comparison is exact and case-sensitive with no trimming, so a code typed
                    // in lower case does not match.
                    String[] dizitekrar =  SeriNUMARASI.toString().split(";");
                    String kontrolet="0";
                    for (int i1=0;i1<dizitekrar.length;i1++){
                        if (dizitekrar[i1].equals(seri)){
                            kontrolet="1";
                        }

                    }
                    if (kontrolet.equals("1")) {
                        DatabaseHelper dbHelper=new DatabaseHelper(com.obraren.yazarkasa.EtkinlestirmeActivity.this);
                        // Only the typed code is passed to the helper. The startup check later
                        // reads the second ';' field of whatever getNode_TABLE_X returns.
                        String note_TABLE_KurlarUpdateRESULT=dbHelper.updateNote_TABLE_X(
                                seri
                        );
                        // As elsewhere in the app, only "1" means the update succeeded.
                        if (note_TABLE_KurlarUpdateRESULT.equals("1")){
                            Toast.makeText(com.obraren.yazarkasa.EtkinlestirmeActivity.this, "Başarıyla Etkinleştirildi !", Toast.LENGTH_SHORT).show();

                        }
                        else{
                            Toast.makeText(com.obraren.yazarkasa.EtkinlestirmeActivity.this, "Hata Oluştu !", Toast.LENGTH_SHORT).show();
                        }

                    } else{ Toast.makeText(com.obraren.yazarkasa.EtkinlestirmeActivity.this, "Seri Numarası Yanlıştır !", Toast.LENGTH_SHORT).show(); }

                }
            }
        });

        // The button's look is set only here in onCreate, so after a successful click it changes
        // the next time the screen is opened. If the stored value is empty or has no ';' after its
        // first character, the button keeps its layout appearance.
        String seri = new DatabaseHelper(com.obraren.yazarkasa.EtkinlestirmeActivity.this).getNode_TABLE_X();

        if ((!seri.equals("")))
        {
            if (seri.indexOf(";") > 0) {
                String[] seri2 = seri.split(";");

                String ayir1a = seri2[0].toString();
                String ayir2a = seri2[1].toString();
                String ayir3a = seri2[2].toString();

                // Same lookup as the click handler, but on the second field of the stored value
                // instead of on typed text.
                String[] dizitekrar =  SeriNUMARASI.toString().split(";");
                String kontrolet="0";
                for (int i1=0; i1<dizitekrar.length; i1++){
                    if (dizitekrar[i1].equals(ayir2a)){
                        kontrolet="1";
                    }
                }
                if (kontrolet.equals("1")) {
                    // Writes the status word into the input field itself, so the field shows the
                    // state instead of the code.
                    txtetk.setText("ETKİNLEŞTİRİLDİ");

                    btn_etk.setText("ETKİNLEŞTİRİLDİ");
                    btn_etk.setTextColor(Color.WHITE);
                    btn_etk.setBackgroundColor(Color.GREEN);

                    // Disabling the button prevents activating again once the stored value
                    // matches.
                    btn_etk.setEnabled(false);
                } else{ txtetk.setText("");

                    // Red background and an enabled button mark the stored value as not matching
                    // any listed code.
                    btn_etk.setBackgroundColor(Color.RED);
                    btn_etk.setText("ETKİNLEŞTİR");
                    btn_etk.setTextColor(Color.WHITE);
                    btn_etk.setEnabled(true);

                }
            }
        }



    }
}
