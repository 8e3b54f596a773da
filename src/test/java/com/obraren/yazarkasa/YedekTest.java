/*
 * Robolectric tests of the backup screen, driven through inherited helpers. One test saves a
 * backup after entering a stock item, adds an expense afterwards, restores, and checks that the
 * expense is gone while the stock item remains. The other test deletes the backup file and checks
 * that restore is refused.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Database backup and restore (VeritabaniYedekActivity), started directly behind the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class YedekTest extends Yardimci {

    @Test
    public void restoreBringsBackTheDataOfTheBackup() {
        girisYap("123");
        kasaAc();
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        VeritabaniYedekActivity y = ac(VeritabaniYedekActivity.class);
        tikla(y, R.id.buttonVeritabaniYedekAl);
        assertEquals("YEDEK BAŞARIYLA ALINDI !", toast());

        // The expense is added only after the backup, so a successful restore must remove it.
        GiderYeniKayitActivity gider = ac(GiderYeniKayitActivity.class);
        yaz(gider, R.id.editTextTarih, "2026-01-02"); yaz(gider, R.id.editTextTarih2, "12:00");
        yaz(gider, R.id.editTextDetay, "Kira"); yaz(gider, R.id.editTextOdemeFiyat, "4.5");
        tikla(gider, R.id.buttonEkle);
        DatabaseHelper db = new DatabaseHelper(y);
        // Exactly one expense before restoring gives the later zero count its meaning.
        assertEquals(1, db.getNode_TABLE_Gider("", "").length);

        tikla(y, R.id.buttonVeritabaniYedekYukle);
        assertEquals("YEDEK BAŞARIYLA YÜKLENDİ !", toast());
        assertEquals(0, new DatabaseHelper(y).getNode_TABLE_Gider("", "").length);
        assertEquals(1, new DatabaseHelper(y).getNode_TABLE_StokGetir("", "8690000000011", 50).length);
    }

    @Test
    public void restoreWithoutBackupIsRefused() {
        girisYap("123");
        VeritabaniYedekActivity y = ac(VeritabaniYedekActivity.class);
        // Deleting the file guarantees no backup exists, whatever an earlier run left behind.
        y.YedekDosyasi().delete();
        tikla(y, R.id.buttonVeritabaniYedekYukle);
        assertEquals("YEDEK DOSYASI BULUNAMADI !", toast());
        // An empty result text shows the refused restore wrote no outcome.
        assertEquals("", metin(y, R.id.txtsonuc));
    }
}
