package com.obraren.yazarkasa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VeritabaniYedekActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veritabani_yedek);
    }
}
