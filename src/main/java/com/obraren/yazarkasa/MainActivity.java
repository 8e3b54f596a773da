/*
 * Splash screen that hides the system bars, ignores the back key, and after a short delay opens
 * the login screen and finishes itself.
 */
package com.obraren.yazarkasa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {


    Handler handle = null;
    Runnable runnable = null;

    int zaman;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            getSupportActionBar().hide();   // AppCompat ActionBar'ı gizle
        } catch (NullPointerException e) {}

        setContentView(R.layout.activity_main);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Geri tuşu devre dışı
            }
        });

        // zaman counts runs of the runnable. The direct run() below is the first tick, so zaman is
        // 1 at once, 2 after 1000 ms and 3 after 2000 ms. At 3 the login screen opens, about two
        // seconds after onCreate.
        zaman = 0;
        handle = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                // Zaman sayacı arttır
                zaman++;

                // The return skips the repost, so the chain of delayed runs ends once the login
                // screen is started.
                if (zaman == 3){
                    handle.removeCallbacks(runnable);
                    Intent myIntent = new Intent(MainActivity.this, GirisEkranActivity.class);
                    startActivity(myIntent);
                    MainActivity.this.finish();
                    return;
                }



                // Bir saniye sonra tekrar çalıştır
                handle.postDelayed(runnable, 1000);
            }
        };
        runnable.run();
    }

    // A splash destroyed before the delay ends, as on rotation, leaves the next screen to the new one.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handle.removeCallbacks(runnable);
    }


}
