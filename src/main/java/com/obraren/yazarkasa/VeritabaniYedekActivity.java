/*
 * Backs up and restores the app's SQLite database by copying the whole file between the database
 * path and one file in the external files folder, named after DatabaseHelper.DATABASE_NAME plus
 * ".yedek". YedekAl first runs a FULL write-ahead-log checkpoint through a fresh writable
 * connection and closes it, then copies the database out. YedekYukle copies the backup back and
 * deletes the -wal, -shm and -journal side files. Both methods show either the backup path or the
 * exception message in txtsonuc, along with a toast. onCreate wires two buttons to these methods
 * and registers an empty back-press callback.
 */
package com.obraren.yazarkasa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Database backup: copies the app's database file to one backup file in the app's external files
 * folder, and copies it back on restore.
 */
public class VeritabaniYedekActivity extends AppCompatActivity {

    /**
     * Each call builds the same path, so backup and restore always meet at one file, and each new
     * backup overwrites the previous one.
     */
    File YedekDosyasi() {
        return new File(getExternalFilesDir(null), DatabaseHelper.DATABASE_NAME + ".yedek");
    }

    static void Kopyala(File kaynak, File hedef) throws IOException {
        // REPLACE_EXISTING lets the copy overwrite an existing target; without it Files.copy
        // throws FileAlreadyExistsException whenever the backup or the database already exists.
        Files.copy(kaynak.toPath(), hedef.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public void YedekAl() {
        TextView txtsonuc = (TextView) findViewById(R.id.txtsonuc);
        try {
            // A write-ahead log, if any, is written into the database file before it is copied.
            SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
            Cursor c = db.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            c.moveToFirst();
            c.close();
            // This helper's connection is closed before the file copy begins.
            db.close();
            Kopyala(getDatabasePath(DatabaseHelper.DATABASE_NAME), YedekDosyasi());
            txtsonuc.setText(YedekDosyasi().getAbsolutePath());
            Toast.makeText(this, "YEDEK BAŞARIYLA ALINDI !", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            txtsonuc.setText(e.getMessage());
            Toast.makeText(this, "HATA OLUŞTU !", Toast.LENGTH_SHORT).show();
        }
    }

    public void YedekYukle() {
        TextView txtsonuc = (TextView) findViewById(R.id.txtsonuc);
        // When no backup exists, restore stops before touching anything, so the current database
        // stays as it was.
        if (!YedekDosyasi().exists()) {
            Toast.makeText(this, "YEDEK DOSYASI BULUNAMADI !", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File veritabani = getDatabasePath(DatabaseHelper.DATABASE_NAME);
            // Overwrites the live database file with the backup's bytes.
            Kopyala(YedekDosyasi(), veritabani);
            // A journal left from the replaced database must not be applied to the backup.
            new File(veritabani.getPath() + "-wal").delete();
            new File(veritabani.getPath() + "-shm").delete();
            new File(veritabani.getPath() + "-journal").delete();
            txtsonuc.setText(YedekDosyasi().getAbsolutePath());
            Toast.makeText(this, "YEDEK BAŞARIYLA YÜKLENDİ !", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            txtsonuc.setText(e.getMessage());
            Toast.makeText(this, "HATA OLUŞTU !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar can return null under a theme without an action bar, and the catch
        // lets that case pass silently.
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(R.layout.activity_veritabani_yedek);

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        // Navigation goes through StokYeniKayitActivity.Git, which is given this screen, a button
        // id and the target screen class.
        StokYeniKayitActivity.Git(this, R.id.btn1, MenuActivity.class);
        StokYeniKayitActivity.Git(this, R.id.btnGeri, AyarMenuActivity.class);
        Button yedekAl = (Button) findViewById(R.id.buttonVeritabaniYedekAl);
        // Both operations run on the main thread inside the click handler, so the UI waits until
        // the file copy is done.
        yedekAl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YedekAl();
            }
        });
        Button yedekYukle = (Button) findViewById(R.id.buttonVeritabaniYedekYukle);
        yedekYukle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YedekYukle();
            }
        });
    }
}
