/*
 * Checks the register report on one day made through the app. gunuDoldur logs in, opens the
 * register, sells one cash and one credit receipt and records an expense. toplamlar then asserts
 * every total and the VAT lines on a KasaActivity. The same totals are expected from the date
 * query and from the register-day query. A separate test checks that both queries refuse missing
 * input.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The register report (KasaActivity) on sales and an expense made through the app. */
@RunWith(RobolectricTestRunner.class)
public class KasaRaporTest extends Yardimci {

    static String bugun() {
        // Uses the default zone and the yyyy-MM-dd pattern, the same text KasaActivity puts in
        // editTextTarih1, as checked below.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** One cash sale of 2 × 5 TL (VAT 0) and 1 × 7.25 TL (VAT 20), one credit sale of 10 TL, an expense of 4.5 TL. */
    static void gunuDoldur() {
        girisYap("123");
        kasaAc();
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        fiyatGir("8690000000011", "Kalem", "7.25", "20");
        SatActivity sat = ac(SatActivity.class);
        // Cash receipt: 5 + 5 + 7.25 = 17.25.
        sepeteEkle(sat, "05"); sepeteEkle(sat, "05"); sepeteEkle(sat, "8690000000011");
        tikla(sat, R.id.buttonONAY2); evet();
        // The cart is cleared between receipts, so the credit receipt holds only 010.
        tikla(sat, R.id.buttonTEMIZLE);
        sepeteEkle(sat, "010");
        tikla(sat, R.id.buttonONAY1); evet();
        GiderYeniKayitActivity gider = ac(GiderYeniKayitActivity.class);
        // The expense is dated today at 12:00, so it falls inside today's report.
        yaz(gider, R.id.editTextTarih, bugun()); yaz(gider, R.id.editTextTarih2, "12:00");
        yaz(gider, R.id.editTextDetay, "Kira"); yaz(gider, R.id.editTextOdemeFiyat, "4.5");
        tikla(gider, R.id.buttonEkle);
    }

    static void toplamlar(KasaActivity k) {
        // Cash 17.25 plus credit 10.00 gives 27.25; the expense is 4.50, and 27.25 − 4.50 = 22.75.
        assertEquals("17.25 TL", metin(k, R.id.textViewTOPLAM));
        assertEquals("10.00 TL", metin(k, R.id.textViewTOPLAM2));
        assertEquals("27.25 TL", metin(k, R.id.textViewTOPLAMG));
        assertEquals("4.50 TL", metin(k, R.id.textViewTOPLAM3));
        assertEquals("22.75 TL", metin(k, R.id.textViewTOPLAM4));
        LinearLayout vergi = k.findViewById(R.id.VergiTablo);
        assertEquals(2, vergi.getChildCount());
        // Row order is not fixed, so both rows are joined with "|" separators and each line is
        // matched whole.
        String satirlar = "|" + ((TextView) vergi.getChildAt(0)).getText() + "|" + ((TextView) vergi.getChildAt(1)).getText() + "|";
        // 7.25 × 0.20 = 1.45 for the VAT-20 item; the 05 and 010 items are VAT 0, which gives the
        // 0.00 line.
        assertEquals(true, satirlar.contains("|%20   KDV 1.45 TL|"));
        assertEquals(true, satirlar.contains("|%0   KDV 0.00 TL|"));
    }

    @Test
    public void totalsForTheDayAndForTheRegisterDay() {
        gunuDoldur();
        RaporActivity rapor = ac(RaporActivity.class);
        tikla(rapor, R.id.buttonKasa);
        KasaActivity k = (KasaActivity) sonraki(rapor);
        assertEquals(bugun(), metin(k, R.id.editTextTarih1));
        tikla(k, R.id.buttonGetir);
        toplamlar(k);

        KasaActivity k2 = ac(KasaActivity.class);
        ((Spinner) k2.findViewById(R.id.spinnerKasa)).setSelection(1);
        // Position 1 of the register spinner is the day opened by kasaAc, and it yields the same
        // totals.
        tikla(k2, R.id.buttonGetirKasa);
        toplamlar(k2);
    }

    @Test
    public void missingDateAndMissingRegisterAreRefused() {
        girisYap("123");
        KasaActivity k = ac(KasaActivity.class);
        // With the end date cleared the date query refuses, with no register chosen the register
        // query refuses, and the net total stays "0".
        yaz(k, R.id.editTextTarih2, "");
        tikla(k, R.id.buttonGetir);
        assertEquals("Tarih Belirtiniz !", toast());
        tikla(k, R.id.buttonGetirKasa);
        assertEquals("Kasa Seçimi Yapınız !", toast());
        assertEquals("0", metin(k, R.id.textViewTOPLAM4));
    }
}
