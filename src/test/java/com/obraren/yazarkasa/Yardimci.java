package com.obraren.yazarkasa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: fresh static state, login, clicks and typing. */
public abstract class Yardimci {

    @Before
    public void statikleriSifirla() {
        SatActivity.AcikOlanKasaID = "0";
        MenuActivity.listeSATISID.clear(); MenuActivity.listeBARKOD.clear(); MenuActivity.listeMIKTAR.clear();
        MenuActivity.listeSATISFIYAT.clear(); MenuActivity.listeURUNAD.clear(); MenuActivity.listeMIKTARTURID.clear();
        MenuActivity.indexi = 0; MenuActivity.ToplamTutar = 0;
        ListedenSecActivity.vvvBarkod = ""; ListedenSecActivity.vvvUrunAd = "";
    }

    static <T extends Activity> T ac(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** Starts the activity that a finished screen handed on to, as Android would. */
    static Activity sonraki(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    static void tikla(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void yaz(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String metin(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of several views, joined with '|'. */
    static String metinler(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() == 0 ? "" : "|").append(metin(a, id));
        return s.toString();
    }

    static String sonDiyalogMesaji() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(d).getMessage().toString();
    }

    /** Presses the positive button (EVET, TAMAM) of the newest dialog. */
    static void evet() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the register on its screen, as the reports menu does. */
    static KasaAcKapaActivity kasaAc() {
        KasaAcKapaActivity k = ac(KasaAcKapaActivity.class);
        tikla(k, R.id.buttonAcilis);
        evet();
        return k;
    }

    /** Records stock on the stock entry screen (unit: the spinner's first, Adet). */
    static StokYeniKayitActivity stokGir(String barkod, String ad, String alis, String kdv, String miktar) {
        StokYeniKayitActivity s = ac(StokYeniKayitActivity.class);
        yaz(s, R.id.editTextBarkodNum, barkod); yaz(s, R.id.editTextAd, ad); yaz(s, R.id.editTextAlisFiyat, alis);
        yaz(s, R.id.editTextKDVyuzde, kdv); yaz(s, R.id.editTextMiktar, miktar);
        tikla(s, R.id.buttonKaydet);
        return s;
    }

    /** Sets a sale price on the price screen, dated now. */
    static SatisYeniKayitActivity fiyatGir(String barkod, String ad, String fiyat, String kdv) {
        SatisYeniKayitActivity s = ac(SatisYeniKayitActivity.class);
        yaz(s, R.id.editTextBarkodNum, barkod); yaz(s, R.id.editTextAd, ad);
        yaz(s, R.id.editTextSatisFiyat, fiyat); yaz(s, R.id.editTextKDVyuzde, kdv);
        tikla(s, R.id.buttonKaydet);
        return s;
    }

    /** Stock of Kalem (priced 7.25) and Silgi (no price yet), then one Kalem sold by cash. */
    static void kalemSat() {
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        fiyatGir("8690000000011", "Kalem", "7.25", "20");
        stokGir("8690000000028", "Silgi", "1", "20", "10");
        SatActivity s = ac(SatActivity.class);
        sepeteEkle(s, "8690000000011");
        tikla(s, R.id.buttonONAY2);
        evet();
    }

    /** Adds a barcode to the cart of a sale screen with its add button. */
    static void sepeteEkle(SatActivity s, String barkod) {
        yaz(s, R.id.editTextBarkodNum, barkod);
        tikla(s, R.id.buttonYeni);
    }

    /** Logs in on the login screen with the keypad, seeding the defaults on first use. */
    static GirisEkranActivity girisYap(String pin) {
        GirisEkranActivity g = ac(GirisEkranActivity.class);
        for (char c : pin.toCharArray()) tikla(g, g.getResources().getIdentifier("btn0" + c, "id", g.getPackageName()));
        tikla(g, R.id.btnQ);
        return g;
    }
}
