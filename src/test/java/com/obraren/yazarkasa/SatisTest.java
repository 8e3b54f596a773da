/*
 * Drives the sale, product list, price check and stock list screens under Robolectric. Each test
 * logs in with 123 on the data that login seeds, and most tests reach screens by menu clicks so
 * the menu's own intents are followed. Cart state is read from the rows under R.id.StokTablo, and
 * receipts from DatabaseHelper queries for today. A payment succeeds only after kasaAc; the one
 * test that skips it checks the closed-register refusal. Every test relies on Yardimci's @Before
 * clearing the static cart lists and register id that the screens share.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sale, product list, price check and stock list, reached from the menu on data made through the app. */
@RunWith(RobolectricTestRunner.class)
public class SatisTest extends Yardimci {

    /**
     * Goes through the menu's btn4 instead of building SatActivity directly, so the sale screen is
     * built from the intent the menu itself started.
     */
    static SatActivity satEkrani() {
        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn4);
        return (SatActivity) sonraki(menu);
    }

    static LinearLayout sepet(SatActivity s) {
        return s.findViewById(R.id.StokTablo);
    }

    /** Column of a cart line: 3 amount, 4 "+", 5 "-", 7 trash. */
    static View sepetHucresi(SatActivity s, int satir, int kolon) {
        // Each cart line is a LinearLayout child of StokTablo, in the order the lines were added,
        // as the totals below show; satir picks the line and kolon the view inside it.
        return ((LinearLayout) sepet(s).getChildAt(satir)).getChildAt(kolon);
    }

    static String[] fisler(SatActivity s) {
        // Both date bounds are today, taken from KasaRaporTest.bugun(). Each result is a
        // ';'-separated record: fields 0 and 1 feed the detail query, and field 1 is the receipt
        // number shown in the payment dialog.
        return new DatabaseHelper(s).getNode_TABLE_Satislari_Getir(KasaRaporTest.bugun(), KasaRaporTest.bugun(), 50, "0");
    }

    @Test
    public void cashSaleWritesReceiptAndLines() {
        girisYap("123");
        kasaAc();
        SatActivity s = satEkrani();
        EditText barkod = s.findViewById(R.id.editTextBarkodNum);
        barkod.setText("05");
        // Enter on the barcode field adds the product just as the add button does, so the total
        // becomes the single 5.0 line.
        barkod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("5.0", metin(s, R.id.textViewTOPLAM));
        // Adding 05 again raises its existing line to 2 instead of making a new line, so with 010
        // there are two lines and 5×2 + 10 = 20.0.
        sepeteEkle(s, "05");
        sepeteEkle(s, "010");
        assertEquals(2, sepet(s).getChildCount());
        assertEquals("2", ((EditText) sepetHucresi(s, 0, 3)).getText().toString());
        assertEquals("20.0", metin(s, R.id.textViewTOPLAM));

        // buttonONAY2 pays in cash. evet answers the question dialog, after which the newest
        // dialog is the completion notice checked below.
        tikla(s, R.id.buttonONAY2);
        evet();
        String[] fis = fisler(s);
        assertEquals(1, fis.length);
        String[] f = fis[0].split(";");
        // Field 2 is the total and field 3 the payment kind: 1 for this cash sale, 0 for the
        // credit sale in the next test.
        assertEquals("20.0", f[2]);
        assertEquals("1", f[3]);
        assertEquals("ÖDEME TAMAMLANDI ! FİŞ NUMARASI : " + f[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("20.0 TL NAKİT ile Ödeme Yapıldı", sonDiyalogMesaji());
        String[] satirlar = new DatabaseHelper(s).getNode_TABLE_Satislari_Getir_Detay(f[0], f[1]);
        assertEquals(2, satirlar.length);
        // The first detail line begins with the name and barcode and ends with the quantity 2 and
        // the unit Adet.
        assertEquals("5 TL;05;", satirlar[0].substring(0, 8));
        assertTrue(satirlar[0].endsWith(";0;2;Adet"));
    }

    @Test
    public void cartButtonsQuickMenuClearAndCreditSale() {
        girisYap("123");
        kasaAc();
        SatActivity s = satEkrani();
        GridLayout hizli = s.findViewById(R.id.hizliMenu);
        assertEquals(6, hizli.getChildCount());
        // The third quick button only fills the barcode and name; buttonYeni then adds 05 to the
        // cart.
        hizli.getChildAt(2).performClick();
        assertEquals("05", metin(s, R.id.editTextBarkodNum));
        assertEquals("5 TL", metin(s, R.id.editTextAd));
        tikla(s, R.id.buttonYeni);
        sepeteEkle(s, "050");
        sepetHucresi(s, 0, 4).performClick();
        sepetHucresi(s, 0, 4).performClick();
        assertEquals("65.0", metin(s, R.id.textViewTOPLAM));
        sepetHucresi(s, 0, 5).performClick();
        assertEquals("60.0", metin(s, R.id.textViewTOPLAM));
        ((EditText) sepetHucresi(s, 0, 3)).setText("");
        // With the amount field emptied, '+' still goes from 2 to 3 (65.0), and the next '-' with
        // 'x' typed goes back to 2 (60.0). The count that is changed does not come from parsing
        // the field.
        sepetHucresi(s, 0, 4).performClick();
        assertEquals("65.0", metin(s, R.id.textViewTOPLAM));
        ((EditText) sepetHucresi(s, 0, 3)).setText("x");
        sepetHucresi(s, 0, 5).performClick();
        assertEquals("60.0", metin(s, R.id.textViewTOPLAM));
        sepetHucresi(s, 1, 7).performClick();
        assertEquals(1, sepet(s).getChildCount());
        assertEquals("10.0", metin(s, R.id.textViewTOPLAM));
        sepetHucresi(s, 0, 7).performClick();
        assertEquals("0", metin(s, R.id.textViewTOPLAM));
        sepeteEkle(s, "05");
        ((EditText) sepetHucresi(s, 0, 3)).setText("");
        sepetHucresi(s, 0, 4).performClick();
        assertEquals("10.0", metin(s, R.id.textViewTOPLAM));
        sepeteEkle(s, "010");
        ((EditText) sepetHucresi(s, 1, 3)).setText("x");
        // The 010 line is at one; '-' with 'x' typed leaves the total at 20.0 = 05 ×2 + 010 ×1, so
        // the line stays at one.
        sepetHucresi(s, 1, 5).performClick();
        assertEquals("20.0", metin(s, R.id.textViewTOPLAM));
        tikla(s, R.id.buttonTEMIZLE);
        assertEquals(0, sepet(s).getChildCount());
        assertEquals("0", metin(s, R.id.textViewTOPLAM));

        sepeteEkle(s, "0100");
        // buttonONAY1 is the credit payment: field 3 of the receipt is 0 and the notice names
        // KREDİ.
        tikla(s, R.id.buttonONAY1);
        evet();
        String[] f = fisler(s)[0].split(";");
        assertEquals("100.0", f[2]);
        assertEquals("0", f[3]);
        assertEquals("100.0 TL KREDİ ile Ödeme Yapıldı", sonDiyalogMesaji());
    }

    @Test
    public void unpricedBarcodeClosedRegisterAndEmptyCartAreRefused() {
        girisYap("123");
        SatActivity s = satEkrani();
        // A barcode without a sale price gets a toast. A priced barcode is still accepted with the
        // register closed, and the refusal comes only at payment.
        sepeteEkle(s, "200000000001");
        assertEquals("Ürün Satış Fiyatı Belirlenmemiştir !", toast());
        sepeteEkle(s, "05");
        tikla(s, R.id.buttonONAY2);
        assertEquals("KASA KAPALIDIR ! ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        kasaAc();
        SatActivity s2 = satEkrani();
        // Clearing the new screen's cart first makes the cart empty whatever the earlier screen
        // left, so the refusal is the empty-cart one and no receipt is written.
        tikla(s2, R.id.buttonTEMIZLE);
        tikla(s2, R.id.buttonONAY1);
        assertEquals("SATILACAK ÜRÜN SEÇİLMEDİ ! ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, fisler(s2).length);
    }

    @Test
    public void productListFillsTheSaleScreen() {
        girisYap("123");
        stokGir("8690000000011", "Kurşun Kalem", "3.5", "20", "40");
        fiyatGir("8690000000011", "Kurşun Kalem", "7.25", "20");
        stokGir("8690000000028", "Silgi", "1", "20", "10");
        SatActivity s = satEkrani();
        // Only Kurşun Kalem matches the name part Kalem, so exactly one row is listed.
        yaz(s, R.id.editTextAd, "Kalem");
        tikla(s, R.id.buttonGetir);
        ListedenSecActivity l = (ListedenSecActivity) sonraki(s);
        LinearLayout liste = l.findViewById(R.id.StokTablo);
        assertEquals(1, liste.getChildCount());
        LinearLayout satir = (LinearLayout) liste.getChildAt(0);
        assertEquals("7.25 TL", ((TextView) satir.getChildAt(2)).getText().toString());
        // Column 4 picks the product and starts a sale screen with its barcode and name filled in.
        satir.getChildAt(4).performClick();
        SatActivity s2 = (SatActivity) sonraki(l);
        assertEquals("8690000000011", metin(s2, R.id.editTextBarkodNum));
        assertEquals("Kurşun Kalem", metin(s2, R.id.editTextAd));
    }

    @Test
    public void priceCheckShowsPriceSalesAndStock() {
        girisYap("123");
        kasaAc();
        SatActivity s = satEkrani();
        // Three 010 are sold in cash so that the price check can report a sales count of 3.
        sepeteEkle(s, "010"); sepeteEkle(s, "010"); sepeteEkle(s, "010");
        tikla(s, R.id.buttonONAY2); evet();
        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn6);
        HizliFiyatActivity h = (HizliFiyatActivity) sonraki(menu);
        yaz(h, R.id.editTextBarkodNum, "010");
        tikla(h, R.id.buttonGetir);
        assertEquals("10 TL", metin(h, R.id.textViewUrunAd));
        assertEquals("FİYAT : 10 TL", metin(h, R.id.textViewFiyat));
        assertEquals("Fiyat Güncelleme Tarih : 2025-01-01 00:01", metin(h, R.id.textView3));
        assertEquals("Satış : 3 Adet", metin(h, R.id.textView4));
        assertEquals("Stok : 1000 Adet", metin(h, R.id.textView5));
        // An unknown barcode resets all five labels to dashes, and the fourth label then shows the
        // stock status text instead of the sales line.
        yaz(h, R.id.editTextBarkodNum, "999");
        tikla(h, R.id.buttonGetir);
        assertEquals("-|FİYAT : - TL|Fiyat Güncelleme Tarih : -|Stok Durum : -|Stok : -", metinler(h, FIYAT_ETIKETLERI));
        // Looking up 010 again refills the labels first. The dashes after the Silgi lookup
        // therefore come from a reset, not from the 999 lookup: a stocked product without a price
        // shows only its name.
        yaz(h, R.id.editTextBarkodNum, "010");
        tikla(h, R.id.buttonGetir);
        stokGir("8690000000028", "Silgi", "1", "20", "10");
        yaz(h, R.id.editTextBarkodNum, "8690000000028");
        tikla(h, R.id.buttonGetir);
        assertEquals("Silgi|FİYAT : - TL|Fiyat Güncelleme Tarih : -|Stok Durum : -|Stok : -", metinler(h, FIYAT_ETIKETLERI));
    }

    /**
     * Label ids in the order metinler joins them: name, price, update time, sales or stock status,
     * stock.
     */
    static final int[] FIYAT_ETIKETLERI = {R.id.textViewUrunAd, R.id.textViewFiyat, R.id.textView3, R.id.textView4, R.id.textView5};

    @Test
    public void stockListSearchesDeletesUnsoldAndRefusesSold() {
        girisYap("123");
        kasaAc();
        kalemSat();

        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn5);
        StokActivity st = (StokActivity) sonraki(menu);
        LinearLayout tablo = st.findViewById(R.id.StokTablo);
        tikla(st, R.id.buttonHepsiGetir);
        assertEquals(8, tablo.getChildCount());
        yaz(st, R.id.editTextBarkodNum, "86900000000");
        tikla(st, R.id.buttonGetir);
        // The prefix search finds only the two products kalemSat entered.
        assertEquals(2, tablo.getChildCount());
        // newest first: Silgi (unsold), then Kalem (sold)
        ((LinearLayout) tablo.getChildAt(1)).getChildAt(7).performClick();
        evet();
        // Deleting the sold record is refused with a toast. The unsold one is deleted, and the
        // table is redrawn with one row.
        assertEquals("Stok Kaydından Satış Yapılmıştır ! Silinemez ", toast());
        ((LinearLayout) tablo.getChildAt(0)).getChildAt(7).performClick();
        evet();
        assertEquals("Stok Kaydı Başarıyla Silindi ! ", toast());
        assertEquals(1, tablo.getChildCount());

        tikla(st, R.id.buttonYeni);
        assertEquals(StokYeniKayitActivity.class, sonraki(st).getClass());
    }
}
