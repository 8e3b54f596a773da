/*
 * Shows a camera preview on a SurfaceView and decodes barcodes frame by frame with ZXing. The
 * camera opens in onResume once permission is held and is released in onPause, while the surface
 * callbacks supply the holder. The preview starts only when both the camera and the holder exist,
 * so OnizlemeBaslat is called from both sides. Subclasses change only the layout (Sayfa) and the
 * target screen (HedefEkran).
 */
package com.obraren.yazarkasa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Camera barcode scanner of the sale screen. The camera's preview shows in previewView and each
 * preview frame goes to ZXing; the first code read is stored under BARKODveri / BARKODnumarasi and
 * the screen that asked (ScanYonlendirme / Yonlen "2": the sale screen) opens.
 */
public class SimpleScannerActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    Camera kamera = null;
    SurfaceHolder yuzey = null;
    /**
     * Set on the first decode so that later frames, which keep arriving until onPause, are ignored
     * and the target screen starts only once.
     */
    boolean okundu = false;

    /** The screen that gets the code, and the one that btn1 returns to. */
    protected Class<?> HedefEkran() {
        String yonlen = getSharedPreferences("ScanYonlendirme", Context.MODE_PRIVATE).getString("Yonlen", "");
        // Any value other than "2", including a missing one, leads to the menu.
        return yonlen.equals("2") ? SatActivity.class : MenuActivity.class;
    }

    /**
     * Subclasses override this to use a different layout, which must still contain btn1 and
     * previewView.
     */
    protected int Sayfa() {
        return R.layout.activity_simple_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try { getSupportActionBar().hide(); } catch (NullPointerException e) {}
        setContentView(Sayfa());

        // Geri tuşu devre dışı
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        ImageButton btn1 = (ImageButton) findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(SimpleScannerActivity.this, HedefEkran()));
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.previewView)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            KameraAc();
        } else {
            // Uses request code 1; the result handler below looks only at the first grant.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result leaves the camera closed and the preview black.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            KameraAc();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared and the preview stopped before release, so no frame arrives for
        // a released camera. Setting kamera to null lets KameraAc open it again on the next
        // resume.
        if (kamera != null) {
            kamera.setPreviewCallback(null);
            kamera.stopPreview();
            kamera.release();
            kamera = null;
        }
    }

    void KameraAc() {
        // Guards against opening the camera twice, for example when both onResume and the
        // permission result call this method.
        if (kamera != null) return;
        kamera = Camera.open();
        // Camera.open returns null on a device without a back-facing camera, and then nothing more
        // happens.
        if (kamera == null) return;
        kamera.setPreviewCallback(this);
        OnizlemeBaslat();
    }

    void OnizlemeBaslat() {
        // Whichever of the camera and the surface arrives last is the one that actually starts the
        // preview.
        if (kamera == null || yuzey == null) return;
        try {
            kamera.setPreviewDisplay(yuzey);
            kamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The holder is stored here rather than in surfaceCreated, so the preview starts once the
        // surface has its size.
        yuzey = holder;
        OnizlemeBaslat();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Set to null so that a camera opened later waits for a new surface.
        yuzey = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (okundu) return;
        Camera.Size boyut = camera.getParameters().getPreviewSize();
        // The whole frame is the crop and is not mirrored. ZXing reads only the luminance plane,
        // which the default NV21 preview format stores first.
        PlanarYUVLuminanceSource kaynak = new PlanarYUVLuminanceSource(data, boyut.width, boyut.height, 0, 0, boyut.width, boyut.height, false);
        Result sonuc;
        try {
            sonuc = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(kaynak)));
        } catch (ReaderException e) {
            return; // no barcode in this frame
        }
        // The flag is set before saving and leaving, so a frame already queued cannot save or
        // start a second time.
        okundu = true;
        SharedPreferences.Editor barkod = getSharedPreferences("BARKODveri", Context.MODE_PRIVATE).edit();
        barkod.putString("BARKODnumarasi", sonuc.getText());
        // apply updates the in-memory preferences at once, so the next screen in this process sees
        // the new code even before it is written to disk.
        barkod.apply();
        startActivity(new Intent(this, HedefEkran()));
        finish();
    }
}
