package com.obraren.yazarkasa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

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

    static String sonDiyalogMesaji() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(d).getMessage().toString();
    }

    /** Logs in on the login screen with the keypad, seeding the defaults on first use. */
    static GirisEkranActivity girisYap(String pin) {
        GirisEkranActivity g = ac(GirisEkranActivity.class);
        for (char c : pin.toCharArray()) tikla(g, g.getResources().getIdentifier("btn0" + c, "id", g.getPackageName()));
        tikla(g, R.id.btnQ);
        return g;
    }
}
