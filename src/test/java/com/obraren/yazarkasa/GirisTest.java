/*
 * Checks the splash handoff, first-use seeding, PIN login and the admin gate on the main menu.
 * Robolectric gives each test a fresh application and storage, so each one starts as a first use.
 * Screens are driven through the Yardimci helpers and Robolectric shadows: started intents,
 * toasts, alert dialogs and shared preferences. Results are read back through a new DatabaseHelper
 * or the GIRISveri and YARDIM preference files.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GirisTest extends Yardimci {

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is started at once; only after 2100 ms, just past two seconds, is the login
        // screen started and the splash finishing.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GirisEkranActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstUseSeedsDefaults() {
        GirisEkranActivity giris = ac(GirisEkranActivity.class);
        // On first use the login screen shows a dialog that names the default PIN 123.
        assertTrue(sonDiyalogMesaji().contains("Standart Giriş şifresi '123'"));
        tikla(giris, R.id.btn01); tikla(giris, R.id.btn02); tikla(giris, R.id.btn03);
        tikla(giris, R.id.btnQ);
        DatabaseHelper db = new DatabaseHelper(giris);
        // The seeded user row is semicolon-separated: id 1, name, PIN 123, then 1 in the next
        // field.
        assertTrue(db.getNode_TABLE_Giris("123").startsWith("1;Standart Kullanıcı;123;1;"));
        // First use also seeds five units, six quick-menu entries, a price of 100.0 for 0100, 1000
        // Adet of stock for 05 and a product containing Ekmek.
        assertEquals(5, db.getNode_TABLE_MiktarTur().length);
        assertEquals(6, db.getNode_TABLE_Hizlimenu().length);
        assertEquals("100.0", db.getNode_TABLE_SatGetir_Fiseekle("", "0100")[0].split(";")[2]);
        assertEquals("1000;Adet", db.getNode_TABLE_StokDurumGetir2("05")[0]);
        assertEquals("100", db.getNode_TABLE_StokGetir("", "0100", 50)[0].split(";")[3]);
        assertTrue(db.getNode_TABLE_AnaUrun("200000000001").contains("Ekmek"));
        // Calling onUpgrade from 1 to 2 by hand empties the unit table while the AnaUrun rows
        // survive.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getNode_TABLE_MiktarTur().length);
        assertTrue(db.getNode_TABLE_AnaUrun("200000000001").contains("Ekmek"));
    }

    @Test
    public void rightPinOpensMenuAndStoresLogin() {
        GirisEkranActivity giris = ac(GirisEkranActivity.class);
        for (int id : new int[]{R.id.btn01, R.id.btn02, R.id.btn03}) tikla(giris, id);
        // Each digit button appends to the display, so 1, 2, 3 read "123".
        assertEquals("123", ((EditText) giris.findViewById(R.id.editTextEkran)).getText().toString());
        tikla(giris, R.id.btnQ);
        assertEquals(MenuActivity.class.getName(), shadowOf(giris).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the user's flag and name in GIRISveri, where later screens can
        // read them.
        assertEquals("1", giris.getSharedPreferences("GIRISveri", Context.MODE_PRIVATE).getString("GIRISadmin", ""));
        assertEquals("Standart Kullanıcı", giris.getSharedPreferences("GIRISveri", Context.MODE_PRIVATE).getString("GIRISuser", ""));
    }

    @Test
    public void wrongPinIsRefused() {
        GirisEkranActivity giris = ac(GirisEkranActivity.class);
        // 9, then delete, then 4 leaves "4", a wrong PIN; it is refused, the display is cleared
        // and nothing is started.
        tikla(giris, R.id.btn09); tikla(giris, R.id.btnSIL); tikla(giris, R.id.btn04);
        tikla(giris, R.id.btnQ);
        assertEquals("GEÇERSİZ ŞİFRE !", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) giris.findViewById(R.id.editTextEkran)).getText().toString());
        assertEquals(null, shadowOf(giris).getNextStartedActivity());
    }

    @Test
    public void menuGatesReportsAndSettingsToAdmins() {
        girisYap("123");
        MenuActivity menu = ac(MenuActivity.class);
        // For an admin the menu opens a help dialog; its negative button stores "1" under
        // YARDIMbit in YARDIM.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", menu.getSharedPreferences("YARDIM", Context.MODE_PRIVATE).getString("YARDIMbit", ""));
        assertTrue(menu.findViewById(R.id.btn7).isEnabled());
        tikla(menu, R.id.btn8);
        assertEquals(AyarMenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // A user with flag "0" and PIN 555 is added to check the non-admin path.
        new DatabaseHelper(menu).addNote_TABLE_Kullanicilar("Kasiyer", "555", "0");
        girisYap("555");
        ShadowAlertDialog.reset();
        MenuActivity menu2 = ac(MenuActivity.class);
        // For this user no help dialog appears, the buttons btn7 and btn8 are disabled, and a
        // toast reports the missing admin right.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(menu2.findViewById(R.id.btn7).isEnabled());
        assertFalse(menu2.findViewById(R.id.btn8).isEnabled());
        assertEquals("YÖNETİCİ GİRİŞ YETKİNİZ YOKTUR !", ShadowToast.getTextOfLatestToast());
    }
}
