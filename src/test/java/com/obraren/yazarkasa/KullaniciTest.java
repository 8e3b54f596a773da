/*
 * Checks the users screen: adding a user who can then log in, refusals for a duplicate PIN, empty
 * fields and a user with receipts, and editing or deactivating a picked user. satir returns one
 * row of the StokTablo list. satirButonu presses a child of that row and drains the main looper.
 * Results are read from the row labels, toasts, the GIRISveri preferences and a new
 * DatabaseHelper.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The users screen (KullaniciActivity), reached from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class KullaniciTest extends Yardimci {

    /**
     * In a row, child 0 is the label and children 1 to 3 are buttons; the checks below show that 1
     * loads the user into the form, 2 switches active or passive, and 3 deletes.
     */
    static LinearLayout satir(KullaniciActivity k, int i) {
        return (LinearLayout) ((LinearLayout) k.findViewById(R.id.StokTablo)).getChildAt(i);
    }

    static void satirButonu(KullaniciActivity k, int satir, int buton) {
        satir(k, satir).getChildAt(buton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addedUserLogsInWithNewPassword() {
        girisYap("123");
        AyarMenuActivity ayar = ac(AyarMenuActivity.class);
        tikla(ayar, R.id.buttonKullanici);
        KullaniciActivity k = (KullaniciActivity) sonraki(ayar);
        assertEquals(1, ((LinearLayout) k.findViewById(R.id.StokTablo)).getChildCount());
        // The label is the name, a line break, then the role and the state.
        assertEquals("Standart Kullanıcı\nYÖNETİCİ - AKTİF", ((TextView) satir(k, 0).getChildAt(0)).getText().toString());
        yaz(k, R.id.editTextKullaniciAd, "Ayşe"); yaz(k, R.id.editTextSifre, "4567");
        tikla(k, R.id.buttonKaydet);
        assertEquals("BAŞARIYLA KAYDEDİLDİ !", toast());
        assertEquals("Ayşe\nKULLANICI - AKTİF", ((TextView) satir(k, 1).getChildAt(0)).getText().toString());

        // girisYap returns the login screen it used, so its started intent and stored preferences
        // can be inspected.
        GirisEkranActivity g = girisYap("4567");
        assertEquals(MenuActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ayşe", g.getSharedPreferences("GIRISveri", Context.MODE_PRIVATE).getString("GIRISuser", ""));
        // A user added this way is not an admin: the stored flag is "0".
        assertEquals("0", g.getSharedPreferences("GIRISveri", Context.MODE_PRIVATE).getString("GIRISadmin", ""));
    }

    @Test
    public void duplicatePasswordEmptyFieldsAndDeleteOfUserWithReceiptsAreRefused() {
        girisYap("123");
        KullaniciActivity k = ac(KullaniciActivity.class);
        yaz(k, R.id.editTextKullaniciAd, "Ali"); yaz(k, R.id.editTextSifre, "123");
        tikla(k, R.id.buttonKaydet);
        // PIN 123 already belongs to the standard user, so saving it again is refused.
        assertEquals("BU ŞİFRE BAŞKA BİR KULLANICIDA KAYITLI !", toast());
        yaz(k, R.id.editTextSifre, "");
        tikla(k, R.id.buttonKaydet);
        assertEquals("Boş Alanları Doldurunuz !", toast());
        // Neither refusal added a row.
        assertEquals(1, ((LinearLayout) k.findViewById(R.id.StokTablo)).getChildCount());

        new DatabaseHelper(k).addNote_TABLE_OnceFisOlustur("1", "5", "1", "1");
        // With a receipt created, deleting row 0 (the standard user) is refused and the row stays.
        satirButonu(k, 0, 3);
        assertEquals("KULLANICININ SATIŞ FİŞLERİ VAR, ÖNCE VERİ AKTAR İLE TAŞIYINIZ !", toast());
        assertEquals(1, ((LinearLayout) k.findViewById(R.id.StokTablo)).getChildCount());

        yaz(k, R.id.editTextKullaniciAd, "Ali"); yaz(k, R.id.editTextSifre, "999");
        tikla(k, R.id.buttonKaydet);
        // Ali, saved without receipts, is row 1; after his deletion PIN 999 no longer finds a
        // user.
        satirButonu(k, 1, 3);
        assertEquals("KULLANICI SİLİNDİ !", toast());
        assertTrue(new DatabaseHelper(k).getNode_TABLE_Giris("999").isEmpty());
    }

    @Test
    public void pickedUserIsEditedAndDisabled() {
        girisYap("123");
        KullaniciActivity k = ac(KullaniciActivity.class);
        yaz(k, R.id.editTextKullaniciAd, "Ali"); yaz(k, R.id.editTextSifre, "555");
        tikla(k, R.id.buttonKaydet);
        satirButonu(k, 1, 1);
        // Picking the row loads the user's PIN into the form.
        assertEquals("555", metin(k, R.id.editTextSifre));
        yaz(k, R.id.editTextKullaniciAd, "Ali Veli"); yaz(k, R.id.editTextSifre, "556");
        ((CheckBox) k.findViewById(R.id.chck)).setChecked(true);
        // Saving with a picked user updates that user instead of adding one: the count stays 2,
        // PIN 555 is gone, and the checked box shows as 1 after the PIN.
        tikla(k, R.id.buttonKaydet);
        DatabaseHelper db = new DatabaseHelper(k);
        assertTrue(db.getNode_TABLE_Giris("556").contains(";Ali Veli;556;1;"));
        assertEquals("", db.getNode_TABLE_Giris("555"));
        assertEquals(2, db.getNode_TABLE_Kullanicilar("", "").length);

        // The list order follows what getNode_TABLE_Kullanicilar returns; if its first row is id
        // 1, Ali is row 1, otherwise row 0.
        int ali = db.getNode_TABLE_Kullanicilar("", "")[0].startsWith("1;") ? 1 : 0;
        assertEquals("PASİF YAP", ((Button) satir(k, ali).getChildAt(2)).getText().toString());
        satirButonu(k, ali, 2);
        assertTrue(((TextView) satir(k, ali).getChildAt(0)).getText().toString().endsWith("PASİF"));
    }
}
