/*
 * Tests the barcode scanner screens against Robolectric's camera. @Before registers a back camera
 * and grants the camera permission. tara makes the preview surface report a size so the scanner
 * starts previewing, then hands it a frame built by kare. A decoded frame finishes the scanner and
 * starts the screen it came from with the barcode filled in; a blank frame leaves it running.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/** The camera scanners: the host's camera (ShadowCamera) hands them preview frames. */
@RunWith(RobolectricTestRunner.class)
public class TarayiciTest extends Yardimci {

    @Before
    public void kamera() {
        // Registering camera 0 as back-facing and granting CAMERA gives the scanner a camera it
        // can open in the test host.
        Camera.CameraInfo arka = new Camera.CameraInfo();
        arka.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, arka);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** An NV21 frame of the camera's preview size; with a code, a CODE 128 barcode across its middle. */
    static byte[] kare(Camera kamera, String kod) throws Exception {
        Camera.Size boyut = kamera.getParameters().getPreviewSize();
        // NV21 is a full luminance plane followed by half as many chroma bytes: a 640×480 preview
        // needs 307200 + 153600 = 460800 bytes. Filling with 0xFF makes the picture white.
        byte[] kare = new byte[boyut.width * boyut.height * 3 / 2];
        Arrays.fill(kare, (byte) 0xFF);
        if (kod != null) {
            // The code is drawn at width × height/2 and shifted down by height/4, so it fills the
            // middle half of the rows. Every index stays inside the luminance plane, and dark
            // modules become 0.
            BitMatrix m = new MultiFormatWriter().encode(kod, BarcodeFormat.CODE_128, boyut.width, boyut.height / 2);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++)
                    if (m.get(x, y)) kare[(y + boyut.height / 4) * boyut.width + x] = 0;
        }
        return kare;
    }

    /** Shows the preview surface and feeds one frame to the open camera. */
    static void tara(SimpleScannerActivity t, String kod) throws Exception {
        // Reporting a 640×480 surface starts the scanner's preview, and the assertion checks this
        // before the frame is fed.
        shadowOf((SurfaceView) t.findViewById(R.id.previewView)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 480);
        assertTrue(shadowOf(t.kamera).isPreviewing());
        shadowOf(t.kamera).invokePreviewCallback(kare(t.kamera, kod));
    }

    @Test
    public void saleScreenGetsTheScannedBarcode() throws Exception {
        girisYap("123");
        SatActivity sat = ac(SatActivity.class);
        tikla(sat, R.id.buttonTara);
        SimpleScannerActivity t = (SimpleScannerActivity) sonraki(sat);
        tara(t, "050");
        // One decoded frame finishes the scanner. The next activity is a new SatActivity with 050
        // filled in, and adding it gives 50.0.
        assertTrue(t.isFinishing());
        Activity donus = sonraki(t);
        assertEquals(SatActivity.class, donus.getClass());
        assertEquals("050", metin(donus, R.id.editTextBarkodNum));
        tikla(donus, R.id.buttonYeni);
        assertEquals("50.0", metin(donus, R.id.textViewTOPLAM));
    }

    @Test
    public void priceCheckGetsTheScannedBarcode() throws Exception {
        girisYap("123");
        HizliFiyatActivity fiyat = ac(HizliFiyatActivity.class);
        tikla(fiyat, R.id.buttonTara);
        SimpleScannerActivity t = (SimpleScannerActivity) sonraki(fiyat);
        // The price check starts SimpleScannerActivity2, and the cast to SimpleScannerActivity
        // succeeds; the scanned barcode goes back to HizliFiyatActivity.
        assertEquals(SimpleScannerActivity2.class, t.getClass());
        tara(t, "0100");
        Activity donus = sonraki(t);
        assertEquals(HizliFiyatActivity.class, donus.getClass());
        tikla(donus, R.id.buttonGetir);
        assertEquals("100 TL", metin(donus, R.id.textViewUrunAd));
        assertEquals("FİYAT : 100 TL", metin(donus, R.id.textViewFiyat));
    }

    @Test
    public void frameWithoutBarcodeKeepsScanning() throws Exception {
        girisYap("123");
        SimpleScannerActivity t = ac(SimpleScannerActivity.class);
        tara(t, null);
        // A white frame decodes nothing: the scanner keeps running, and BARKODnumarasi in
        // BARKODveri stays empty.
        assertFalse(t.isFinishing());
        assertEquals("", t.getSharedPreferences("BARKODveri", 0).getString("BARKODnumarasi", ""));
    }
}
