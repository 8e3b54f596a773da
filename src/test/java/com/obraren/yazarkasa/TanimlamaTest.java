/*
 * Checks the stock entry and sale price screens, then reads their effects back through
 * DatabaseHelper, the stock list, the sale screen and the price check. Each test logs in first so
 * that the seeded products such as 05 exist. The refusal tests check the toast, and the
 * empty-field test also checks that no product was stored.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock entry (StokYeniKayitActivity) and sale price definition (SatisYeniKayitActivity). */
@RunWith(RobolectricTestRunner.class)
public class TanimlamaTest extends Yardimci {

    @Test
    public void stockEntryFromMenuReachesStockListAndPriceCheck() {
        girisYap("123");
        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn2);
        StokYeniKayitActivity s = (StokYeniKayitActivity) sonraki(menu);
        // The date field opens already filled in yyyy-MM-dd form, so the test types only the other
        // fields.
        assertTrue(metin(s, R.id.editTextTarih).matches("\\d{4}-\\d{2}-\\d{2}"));
        yaz(s, R.id.editTextBarkodNum, "8690000000011"); yaz(s, R.id.editTextAd, "Kalem");
        yaz(s, R.id.editTextAlisFiyat, "3.5"); yaz(s, R.id.editTextKDVyuzde, "20"); yaz(s, R.id.editTextMiktar, "40");
        tikla(s, R.id.buttonKaydet);
        assertEquals("BAŞARIYLA EKLENDİ !", toast());

        // a known barcode: leaving the field fills the product's name, and no second product row is made
        StokYeniKayitActivity s2 = ac(StokYeniKayitActivity.class);
        EditText barkod = s2.findViewById(R.id.editTextBarkodNum);
        barkod.setText("05");
        // Calling the focus listener with false simulates leaving the field; it looks up 05 and
        // fills in its name.
        barkod.getOnFocusChangeListener().onFocusChange(barkod, false);
        assertEquals("5 TL", metin(s2, R.id.editTextAd));
        yaz(s2, R.id.editTextAlisFiyat, "5"); yaz(s2, R.id.editTextKDVyuzde, "0"); yaz(s2, R.id.editTextMiktar, "25");
        tikla(s2, R.id.buttonKaydet);

        DatabaseHelper db = new DatabaseHelper(s);
        String[] yeni = db.getNode_TABLE_StokGetir("", "8690000000011", 50);
        assertEquals(1, yeni.length);
        // Stock rows are ';'-separated: field 2 name, 3 purchase price, 5 amount, 6 unit. Adet is
        // the spinner's first entry.
        String[] satir = yeni[0].split(";");
        assertEquals("Kalem", satir[2]); assertEquals("3.5", satir[3]); assertEquals("40", satir[5]); assertEquals("Adet", satir[6]);
        // Field 7 of the new 05 stock row equals field 2 of the existing product row, so the stock
        // was tied to that product.
        assertEquals(db.getNode_TABLE_AnaUrun("05").split(";")[2], db.getNode_TABLE_StokGetir("", "05", 50)[0].split(";")[7]);

        StokActivity stok = ac(StokActivity.class);
        yaz(stok, R.id.editTextBarkodNum, "8690000000011");
        tikla(stok, R.id.buttonGetir);
        assertEquals(1, ((android.widget.LinearLayout) stok.findViewById(R.id.StokTablo)).getChildCount());

        HizliFiyatActivity fiyat = ac(HizliFiyatActivity.class);
        yaz(fiyat, R.id.editTextBarkodNum, "05");
        tikla(fiyat, R.id.buttonGetir);
        // The 25 entered above are counted in the 1025 shown for 05.
        assertEquals("Stok : 1025 Adet", metin(fiyat, R.id.textView5));
    }

    @Test
    public void stockEntryRefusesEmptyFields() {
        girisYap("123");
        StokYeniKayitActivity s = ac(StokYeniKayitActivity.class);
        yaz(s, R.id.editTextBarkodNum, "8690000000028");
        // With only the barcode typed, the save is refused and the product lookup returns an empty
        // result.
        tikla(s, R.id.buttonKaydet);
        assertEquals("Boş Alanları Doldurunuz !", toast());
        assertEquals("", new DatabaseHelper(s).getNode_TABLE_AnaUrun("8690000000028"));
    }

    @Test
    public void pricedProductSellsAtThatPrice() {
        girisYap("123");
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn3);
        SatisYeniKayitActivity f = (SatisYeniKayitActivity) sonraki(menu);
        yaz(f, R.id.editTextBarkodNum, "8690000000011"); yaz(f, R.id.editTextAd, "Kalem");
        yaz(f, R.id.editTextSatisFiyat, "7.25"); yaz(f, R.id.editTextKDVyuzde, "20");
        tikla(f, R.id.buttonKaydet);
        assertEquals("BAŞARIYLA EKLENDİ !", toast());

        // The sale screen is built directly and no register is opened; adding to the cart needs
        // neither, and one 7.25 line totals 7.25.
        SatActivity sat = ac(SatActivity.class);
        sepeteEkle(sat, "8690000000011");
        assertEquals("7.25", metin(sat, R.id.textViewTOPLAM));

        HizliFiyatActivity fiyat = ac(HizliFiyatActivity.class);
        yaz(fiyat, R.id.editTextBarkodNum, "8690000000011");
        tikla(fiyat, R.id.buttonGetir);
        assertEquals("FİYAT : 7.25 TL", metin(fiyat, R.id.textViewFiyat));
    }

    @Test
    public void priceForUnknownBarcodeIsRefused() {
        girisYap("123");
        // Setting a price for a barcode that has no stock entry is refused with a toast.
        fiyatGir("8690000000035", "Silgi", "2", "20");
        assertEquals("ÜRÜN BULUNAMADI, ÖNCE STOK GİRİŞİ YAPINIZ !", toast());
    }
}
