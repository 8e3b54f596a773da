/*
 * Checks the report screens opened from RaporActivity on data made through the app. rapordan opens
 * the reports menu, presses a button and returns the screen that started; liste, satirTikla and
 * satirMetni address rows and cells of StokListe. elliBesUrun inserts 55 products, and
 * hepsiVeSonrakiSayfa checks that an "all" listing shows 50 rows and then loads the rest when
 * scrolled to the end. Other tests cover opening and closing the register, expense entry and
 * listing, receipts and their detail, and the rules for deleting price and stock records. They
 * also cover the amount reports.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The report screens, reached from the reports menu, on sales, stock and expenses made through the app. */
@RunWith(RobolectricTestRunner.class)
public class RaporTest extends Yardimci {

    /**
     * Computed once when the class loads, with the same yyyy-MM-dd pattern as KasaRaporTest.
     */
    static final String BUGUN = KasaRaporTest.bugun();

    static Activity rapordan(int buton) {
        RaporActivity rapor = ac(RaporActivity.class);
        tikla(rapor, buton);
        // Returns the activity that the button started, taken from the reports menu's started
        // intents.
        return sonraki(rapor);
    }

    static ViewGroup liste(Activity a) {
        return a.findViewById(R.id.StokListe);
    }

    /**
     * Like AyarTest.satirTikla, but for any ViewGroup list, since these screens list rows in
     * StokListe.
     */
    static void satirTikla(ViewGroup liste, int satir, int kolon) {
        ((ViewGroup) liste.getChildAt(satir)).getChildAt(kolon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String satirMetni(ViewGroup liste, int satir, int kolon) {
        return ((TextView) ((ViewGroup) liste.getChildAt(satir)).getChildAt(kolon)).getText().toString();
    }

    /** By dates 2 rows, all 8; SİL (column silKolon) refuses Kalem, which sold, and deletes Silgi. */
    static void listeleVeSil(Activity r, int silKolon, String reddedildi, String silindi) {
        tikla(r, R.id.buttonGetir);
        assertEquals(2, liste(r).getChildCount());
        tikla(r, R.id.buttonHepsiGetir);
        assertEquals(8, liste(r).getChildCount());
        tikla(r, R.id.buttonGetir);
        // Row order is not assumed: the row whose column 1 starts with Kalem is found, and the
        // other row is taken as Silgi.
        int kalem = satirMetni(liste(r), 0, 1).startsWith("Kalem") ? 0 : 1;
        satirTikla(liste(r), kalem, silKolon);
        evet();
        assertEquals(reddedildi, toast());
        satirTikla(liste(r), 1 - kalem, silKolon);
        evet();
        assertEquals(silindi, toast());
    }

    /** 55 products with stock and a price dated 2025-01-01, each sold once today on a receipt of its own. */
    static void elliBesUrun(Activity a) {
        DatabaseHelper db = new DatabaseHelper(a);
        // i runs from 10 to 64, giving 55 products with 13-digit barcodes from 8690000000110 to
        // 8690000000164.
        for (int i = 10; i < 65; i++) {
            String b = "86900000001" + i, id = db.addNote_TABLE_AnaUrun(b, "Ürün " + i);
            // Stock and price are dated 2025-01-01, so the 2020 search range used later matches
            // none of them.
            db.addNote_TABLE_Stok(b, "Ürün " + i, id, "1", "20", "5", "1", "2025-01-01", "10:00");
            db.addNote_TABLE_Satis(b, "Ürün " + i, id, "2", "20", "2025-01-01", "10:00", "1");
            // The new receipt's "@"-separated result supplies its parts in the order 1, 0, 2;
            // field 4 of the product's price row goes in with them to add one line.
            String[] fis = db.addNote_TABLE_OnceFisOlustur("1", "2", "1", "1").split("@");
            db.addNote_TABLE_Satis_UrunEkle_tek(fis[1], fis[0], fis[2], db.getNode_TABLE_SatGetir_Fiseekle("", b)[0].split(";")[4], "1", "1", "1", "1");
        }
    }

    /** "All" while the search fields match nothing, then a scroll to the bottom: the next page is of all records too. */
    static void hepsiVeSonrakiSayfa(Activity a, int kaydirma, ViewGroup liste, int toplam) {
        tikla(a, R.id.buttonHepsiGetir);
        // The first page holds 50 rows.
        assertEquals(50, liste.getChildCount());
        sonaKaydir(a, kaydirma);
        assertEquals(toplam, liste.getChildCount());
    }

    static void sonaKaydir(Activity a, int kaydirma) {
        ScrollView sv = a.findViewById(kaydirma);
        // 1 << 20 (1,048,576 px) is beyond any list height, so this reaches the bottom.
        // Scroll-changed is dispatched on the tree observer by reflection so that its listeners
        // run, and the looper is then drained for the next page.
        sv.scrollTo(0, 1 << 20);
        ReflectionHelpers.callInstanceMethod(sv.getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listAllPagesOnPastFiftyRows() {
        girisYap("123");
        elliBesUrun(ac(MenuActivity.class));
        // Expected totals after the second page: 61 = 55 + 6 rows that existed before elliBesUrun
        // for sales by product and for stock, and 55 for sold amounts and for receipts.
        for (int[] rapor : new int[][]{{R.id.buttonSatisRapor, 61}, {R.id.buttonStokRapor, 61},
                {R.id.buttonSatisMiktarRapor, 55}, {R.id.buttonSatisislemRapor, 55}}) {
            Activity r = rapordan(rapor[0]);
            // A 2020 range matches nothing, so the rows come only from "all".
            yaz(r, R.id.editTextTarih1, "2020-01-01"); yaz(r, R.id.editTextTarih2, "2020-01-02");
            hepsiVeSonrakiSayfa(r, R.id.StokListeScc, liste(r), rapor[1]);
        }
        StokActivity st = ac(StokActivity.class);
        yaz(st, R.id.editTextBarkodNum, "999");
        // Barcode 999 matches nothing, yet "all" still pages through 61 stock rows.
        hepsiVeSonrakiSayfa(st, R.id.StokListe, st.findViewById(R.id.StokTablo), 61);
        UrunAdDuzenleActivity u = ac(UrunAdDuzenleActivity.class);
        tikla(u, R.id.buttonGetir);
        // Picking the first product row and then scrolling to the end makes the list grow to 78
        // rows.
        AyarTest.satirTikla(u, 0, 3);
        sonaKaydir(u, R.id.StokListe);
        assertEquals(78, ((ViewGroup) u.findViewById(R.id.StokTablo)).getChildCount());
    }

    @Test
    public void registerOpensRefusesSecondOpeningAndCloses() {
        girisYap("123");
        KasaAcKapaActivity k = (KasaAcKapaActivity) rapordan(R.id.buttonKasaAcKapa);
        assertEquals("KASA KAPALI", metin(k, R.id.textViewKASAPANO));
        tikla(k, R.id.buttonAcilis);
        evet();
        // After a confirmed opening the panel reads open.
        assertEquals("KASA AÇIK", metin(k, R.id.textViewKASAPANO));
        tikla(k, R.id.buttonAcilis);
        evet();
        // A second opening before any closing is refused, and only one register day exists.
        assertEquals("GÜN SON, Kapanış Yapılmamış ! Açılış Yapılamaz !", toast());
        assertEquals(1, new DatabaseHelper(k).getNode_TABLE_KASA_Gunu_Getir().length);
        tikla(k, R.id.buttonKapanis);
        evet();
        assertEquals("KASA KAPALI", metin(k, R.id.textViewKASAPANO));
        SatActivity s = ac(SatActivity.class);
        sepeteEkle(s, "05");
        tikla(s, R.id.buttonONAY2);
        // With the register closed, confirming a sale raises a dialog with this title instead of
        // completing it.
        assertEquals("KASA KAPALIDIR ! ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void expenseChecksSaveListAndDelete() {
        girisYap("123");
        GiderYeniKayitActivity g = (GiderYeniKayitActivity) rapordan(R.id.buttonGiderYap);
        tikla(g, R.id.buttonEkle);
        // An expense is refused with the same dialog while the register is closed.
        assertEquals("KASA KAPALIDIR ! ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        kasaAc();
        g = ac(GiderYeniKayitActivity.class);
        tikla(g, R.id.buttonEkle);
        // With the register open, empty fields are the next refusal.
        assertEquals("Boş Alanları Doldurunuz !", toast());
        yaz(g, R.id.editTextTarih, BUGUN); yaz(g, R.id.editTextTarih2, "9:5:00");
        yaz(g, R.id.editTextOdemeFiyat, "12.5");
        // 255 'a' characters, one over the 254 limit.
        yaz(g, R.id.editTextDetay, new String(new char[255]).replace('\0', 'a'));
        tikla(g, R.id.buttonEkle);
        assertEquals("Metin Uzunluğu 254 karekterden uzun olamaz !", toast());
        yaz(g, R.id.editTextDetay, "Elektrik");
        // "öğle" is not a time, so the date-or-time check fails.
        yaz(g, R.id.editTextTarih2, "öğle");
        tikla(g, R.id.buttonEkle);
        assertEquals("Tarih veya Saat Hatalı !", toast());
        yaz(g, R.id.editTextTarih2, "9:5:00");
        tikla(g, R.id.buttonEkle);
        assertEquals("Ödeme Başarıyla Kaydedildi !", toast());

        GiderlerActivity l = (GiderlerActivity) rapordan(R.id.buttonGiderler);
        tikla(l, R.id.buttonGetir);
        assertEquals(1, liste(l).getChildCount());
        assertEquals("12.5 TL", satirMetni(liste(l), 0, 1));
        // The stored field joins the date and a zero-padded HH:mm: "9:5:00" becomes 09:05 and the
        // seconds are dropped.
        assertEquals(BUGUN + " 09:05", new DatabaseHelper(l).getNode_TABLE_Gider("", "")[0].split(";")[2]);
        yaz(l, R.id.editTextTarih1, "2020-01-01"); yaz(l, R.id.editTextTarih2, "2020-01-02");
        tikla(l, R.id.buttonGetir);
        // A 2020 range excludes today's expense, while "all" shows it again.
        assertEquals(0, liste(l).getChildCount());
        tikla(l, R.id.buttonHepsiGetir);
        assertEquals(1, liste(l).getChildCount());
        // Column 4 deletes without a confirmation dialog.
        satirTikla(liste(l), 0, 4);
        assertEquals("Başarıyla Silindi !", toast());
        assertEquals(0, new DatabaseHelper(l).getNode_TABLE_Gider("", "").length);
    }

    @Test
    public void receiptsByDatesRegisterDayAllDetailAndDelete() {
        girisYap("123");
        kasaAc();
        SatActivity s = ac(SatActivity.class);
        // The cash receipt is 5 + 5 + 10 = 20.0, and the credit receipt holds the 050 item.
        sepeteEkle(s, "05"); sepeteEkle(s, "05"); sepeteEkle(s, "010");
        tikla(s, R.id.buttonONAY2); evet();
        tikla(s, R.id.buttonTEMIZLE);
        sepeteEkle(s, "050");
        tikla(s, R.id.buttonONAY1); evet();

        SatisRaporActivity r = (SatisRaporActivity) rapordan(R.id.buttonSatisislemRapor);
        tikla(r, R.id.buttonGetir);
        // The date range, "all" and the register day each list the same two receipts.
        assertEquals(2, liste(r).getChildCount());
        tikla(r, R.id.buttonHepsiGetir);
        assertEquals(2, liste(r).getChildCount());
        ((Spinner) r.findViewById(R.id.spinnerKasa)).setSelection(1);
        tikla(r, R.id.buttonGetirKasa);
        assertEquals(2, liste(r).getChildCount());
        // Row order is not assumed; the cash receipt is the row whose column 2 reads "20.0 TL".
        String nakit = satirMetni(liste(r), 0, 2).equals("20.0 TL") ? "0" : "1";
        int nakitSatir = Integer.parseInt(nakit);
        assertEquals("20.0 TL", satirMetni(liste(r), nakitSatir, 2));
        assertEquals("NAKİT", satirMetni(liste(r), nakitSatir, 3));

        // Column 5 opens the detail screen; three items become two lines, with both 05 items on
        // one line.
        satirTikla(liste(r), nakitSatir, 5);
        SatisRaporDetayActivity d = (SatisRaporDetayActivity) sonraki(r);
        LinearLayout satirlar = d.findViewById(R.id.StokTablo);
        assertTrue(metin(d, R.id.textViewBaslik).endsWith(" NOLU SATIŞ FİŞİ"));
        assertEquals(2, satirlar.getChildCount());
        assertEquals("05", satirMetni(satirlar, 0, 0));
        assertEquals("5 TL", satirMetni(satirlar, 0, 1));

        // Column 6 deletes the other, credit, receipt after confirmation, leaving one row.
        satirTikla(liste(r), 1 - nakitSatir, 6);
        evet();
        assertEquals("Başarıyla Silindi !", toast());
        assertEquals(1, liste(r).getChildCount());
    }

    @Test
    public void priceRecordsListAndDeleteUnlessUsed() {
        girisYap("123");
        kasaAc();
        kalemSat();
        // The Silgi price is made today and never used in a sale, so it can be deleted.
        fiyatGir("8690000000028", "Silgi", "2", "20");

        SatisUrunRaporActivity r = (SatisUrunRaporActivity) rapordan(R.id.buttonSatisRapor);
        listeleVeSil(r, 5, "Tanımlanan Fiyat verisi, Satış esnasında kullanılmıştır. Silinemedi !", "Satış Kaydı Başarıyla Silinmiştir.");
        // After the deletion no price is found for Silgi's barcode.
        assertEquals("", new DatabaseHelper(r).getNode_TABLE_FiyatGetir("8690000000028"));
    }

    @Test
    public void stockReportListsAndDeletesUnlessSold() {
        girisYap("123");
        kasaAc();
        kalemSat();

        StokRaporActivity r = (StokRaporActivity) rapordan(R.id.buttonStokRapor);
        // Column 7 deletes in the stock report; afterwards one row is left and Silgi has no stock
        // rows.
        listeleVeSil(r, 7, "Stok Kaydından Satış Yapılmıştır ! Silinemez ", "Stok Kaydı Başarıyla Silindi ! ");
        assertEquals(1, liste(r).getChildCount());
        assertEquals(0, new DatabaseHelper(r).getNode_TABLE_StokGetir("", "8690000000028", 50).length);
    }

    @Test
    public void amountReportAndSoldAmounts() {
        girisYap("123");
        kasaAc();
        // Today 05 gets a stock record of 25, then two 05 items and one 010 are sold on a cash
        // receipt.
        stokGir("05", "5 TL", "5", "0", "25");
        SatActivity s = ac(SatActivity.class);
        sepeteEkle(s, "05"); sepeteEkle(s, "05"); sepeteEkle(s, "010");
        tikla(s, R.id.buttonONAY2); evet();

        MiktarRaporActivity m = (MiktarRaporActivity) rapordan(R.id.buttonMiktarRapor);
        yaz(m, R.id.editTextBarkodNum, "05");
        yaz(m, R.id.editTextTarih1, BUGUN); yaz(m, R.id.editTextTarih2, BUGUN);
        tikla(m, R.id.buttonGetir);
        assertEquals("ÜRÜN ADI : 5 TL", metin(m, R.id.textViewUrunAd));
        // Only the two 05 items count for barcode 05; the 010 item is another barcode.
        assertEquals("SATIŞ MİKTAR : 2 Adet", metin(m, R.id.textViewSatisMiktar));
        assertEquals("STOK MİKTAR : 25 Adet", metin(m, R.id.textViewStokMiktar));
        yaz(m, R.id.editTextBarkodNum, "999");
        tikla(m, R.id.buttonGetir);
        // An unknown barcode resets all three labels to "-".
        assertEquals("-|-|-", metinler(m, R.id.textViewUrunAd, R.id.textViewSatisMiktar, R.id.textViewStokMiktar));
        yaz(m, R.id.editTextBarkodNum, "05");
        tikla(m, R.id.buttonGetir);
        stokGir("8690000000028", "Silgi", "1", "20", "10");
        yaz(m, R.id.editTextBarkodNum, "8690000000028");
        tikla(m, R.id.buttonGetir);
        // Silgi was never sold: its name shows, and both amount labels read "-".
        assertEquals("ÜRÜN ADI : Silgi|-|-", metinler(m, R.id.textViewUrunAd, R.id.textViewSatisMiktar, R.id.textViewStokMiktar));

        SatisMiktarActivity sm = (SatisMiktarActivity) rapordan(R.id.buttonSatisMiktarRapor);
        tikla(sm, R.id.buttonGetir);
        // Today's two sold barcodes give two rows; a 2020 range gives none, and "all" gives the
        // two again.
        assertEquals(2, liste(sm).getChildCount());
        yaz(sm, R.id.editTextTarih1, "2020-01-01"); yaz(sm, R.id.editTextTarih2, "2020-01-02");
        tikla(sm, R.id.buttonGetir);
        assertEquals(0, liste(sm).getChildCount());
        tikla(sm, R.id.buttonHepsiGetir);
        assertEquals(2, liste(sm).getChildCount());
    }
}
