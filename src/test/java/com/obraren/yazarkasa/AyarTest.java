/*
 * Robolectric checks of the settings screens: the activation gate on the settings menu, firm
 * details, activation key checks, the quick menu, product rename, moving receipts between users,
 * and CSV import. Each test logs in with girisYap, opens screens with ac, clicks view ids, and
 * reads results from toasts, view texts and a new DatabaseHelper on the same database. satirTikla
 * presses one cell of a StokTablo row and then drains the main looper, so posted work and dialogs
 * settle before the next assertion. The quick-menu and rename tests also open SatActivity to
 * confirm that their changes reach the sale screen.
 */
package com.obraren.yazarkasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** The settings screens; the gated ones are started directly, behind the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class AyarTest extends Yardimci {

    /**
     * Row and column are indexes into nested LinearLayouts: child satir of StokTablo is a row, and
     * its child kolon is the pressed view. An index past the end yields null and a
     * NullPointerException.
     */
    static void satirTikla(Activity a, int satir, int kolon) {
        ((LinearLayout) ((LinearLayout) a.findViewById(R.id.StokTablo)).getChildAt(satir)).getChildAt(kolon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsMenuGatesFeaturesOnCopyThatIsNotActivated() {
        girisYap("123");
        MenuActivity menu = ac(MenuActivity.class);
        tikla(menu, R.id.btn8);
        AyarMenuActivity ayar = (AyarMenuActivity) sonraki(menu);
        // getNextStartedActivity pops one intent per call, so this loop empties the queue; after
        // it, the null checks below see only intents caused by the gated buttons.
        while (shadowOf(ayar).getNextStartedActivity() != null) { }
        // Each of the four buttons must show the activation toast and start nothing. The toast
        // record is reset per button so that toast() reads this click's message.
        for (int buton : new int[]{R.id.buttonHizliMenu, R.id.buttonAnaUrunAdDuzenle, R.id.buttonVT, R.id.buttonVeriAktar}) {
            org.robolectric.shadows.ShadowToast.reset();
            tikla(ayar, buton);
            assertEquals("Bu Özelliği Kullanmak için Lütfen Uygulamayı Etkinleştirin !", toast());
            assertEquals(null, shadowOf(ayar).getNextStartedActivity());
        }
        // The info button is not gated and opens AyarActivity even on a copy that is not
        // activated.
        tikla(ayar, R.id.buttonBilgi);
        assertEquals(AyarActivity.class, sonraki(ayar).getClass());
    }

    @Test
    public void firmDetailsLoadAndSave() {
        girisYap("123");
        AyarActivity a = ac(AyarActivity.class);
        // A fresh database has an empty firm name.
        assertEquals("", metin(a, R.id.editTextFirma));
        yaz(a, R.id.editTextFirma, "Obraren Market"); yaz(a, R.id.editTextTel, "02120000000");
        yaz(a, R.id.editTextFirmaAdres, "Kadıköy"); yaz(a, R.id.editTextVergiNo, "1234567890");
        yaz(a, R.id.editTextVergiD, "Kadıköy VD"); yaz(a, R.id.editTextYetkili, "Ayşe");
        tikla(a, R.id.buttonKaydet);
        assertEquals("Başarıyla Güncellendi !", toast());
        // A second instance reads the values back from storage, showing the save persisted and did
        // not just stay in the first screen's views.
        AyarActivity b = ac(AyarActivity.class);
        assertEquals("Obraren Market", metin(b, R.id.editTextFirma));
        assertEquals("Kadıköy VD", metin(b, R.id.editTextVergiD));
    }

    @Test
    public void activationRefusesWrongLengthAndUnknownKeys() {
        girisYap("123");
        EtkinlestirmeActivity e = ac(EtkinlestirmeActivity.class);
        // Eleven characters fail the length check before any key lookup. The message asks for 29
        // characters, which is five groups of five plus four dashes: 25 + 4.
        yaz(e, R.id.editTextEtkin, "ABCDE-12345");
        tikla(e, R.id.buttonEtkin);
        assertEquals("Etkinleştirme Kodu Boş Olmamalı, 29 Karekterden Oluşmalıdır !", toast());
        String yanlis = "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA";
        // The key is first shown to be absent from SeriNUMARASI, so the refusal below comes from
        // the lookup and not from the format.
        assertFalse(EtkinlestirmeActivity.SeriNUMARASI.contains(yanlis));
        yaz(e, R.id.editTextEtkin, yanlis);
        tikla(e, R.id.buttonEtkin);
        assertEquals("Seri Numarası Yanlıştır !", toast());
        // A limit of -1 keeps trailing empty fields, so index 1 exists even when it is empty; a
        // refused key leaves that field of the X table row empty.
        assertEquals("", new DatabaseHelper(e).getNode_TABLE_X().split(";", -1)[1]);
    }

    @Test
    public void quickMenuAddsListsDeletesAndFeedsTheSaleScreen() {
        girisYap("123");
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        HizliMenuActivity h = ac(HizliMenuActivity.class);
        LinearLayout liste = h.findViewById(R.id.StokTablo);
        // A fresh database holds six quick-menu entries (GirisTest checks the same six), so the
        // list starts at 6 and reaches 7 after one add.
        assertEquals(6, liste.getChildCount());
        EditText barkod = h.findViewById(R.id.editTextBarkodNum);
        barkod.setText("8690000000011");
        // Losing focus on the barcode field triggers the name lookup, so the listener is called
        // directly with hasFocus false.
        barkod.getOnFocusChangeListener().onFocusChange(barkod, false);
        assertEquals("Kalem", metin(h, R.id.editTextAd));
        tikla(h, R.id.buttonYeni);
        assertEquals(7, liste.getChildCount());
        // Column 2 of row 0 is the remove button of the first listed entry; removing it brings the
        // count back to 6.
        satirTikla(h, 0, 2);
        assertEquals("Başarıyla Kaldırıldı !", toast());
        assertEquals(6, liste.getChildCount());

        SatActivity s = ac(SatActivity.class);
        GridLayout hizli = s.findViewById(R.id.hizliMenu);
        assertEquals(6, hizli.getChildCount());
        // The sale grid ends with Kalem at position 5 of 6, so the added entry stayed and sits
        // last.
        assertEquals("Kalem", ((TextView) hizli.getChildAt(5)).getText().toString());
    }

    @Test
    public void productRenameMovesStockAndPricesToTheNewBarcode() {
        girisYap("123");
        kasaAc();
        stokGir("8690000000011", "Kalem", "3.5", "20", "40");
        fiyatGir("8690000000011", "Kalem", "7.25", "20");
        UrunAdDuzenleActivity u = ac(UrunAdDuzenleActivity.class);
        yaz(u, R.id.editTextAd, "Kalem"); yaz(u, R.id.editTextBarkodNum, "8690000000011");
        tikla(u, R.id.buttonGetir);
        assertEquals(1, ((LinearLayout) u.findViewById(R.id.StokTablo)).getChildCount());
        // Column 3 loads the row into the form. editTextKayitNo must then match field 2 of the
        // stored AnaUrun row for that barcode.
        satirTikla(u, 0, 3);
        assertEquals(new DatabaseHelper(u).getNode_TABLE_AnaUrun("8690000000011").split(";")[2], metin(u, R.id.editTextKayitNo));
        yaz(u, R.id.editTextAd, "Kurşun Kalem"); yaz(u, R.id.editTextBarkodNum, "8690000000099");
        tikla(u, R.id.buttonDuzenle);
        // evet confirms the dialog that the edit button raises.
        evet();
        assertEquals("Ürün Kaydı Başarıyla Düzenlendi !", toast());

        DatabaseHelper db = new DatabaseHelper(u);
        // The old barcode has no AnaUrun row any more, while its stock row and price now belong to
        // the new barcode.
        assertEquals("", db.getNode_TABLE_AnaUrun("8690000000011"));
        assertEquals(1, db.getNode_TABLE_StokGetir("", "8690000000099", 50).length);
        SatActivity s = ac(SatActivity.class);
        sepeteEkle(s, "8690000000099");
        // The total is 7.25, the price set through fiyatGir, and not the 3.5 given to stokGir.
        assertEquals("7.25", metin(s, R.id.textViewTOPLAM));
        assertEquals("Kurşun Kalem", ((TextView) ((LinearLayout) ((LinearLayout) s.findViewById(R.id.StokTablo)).getChildAt(0)).getChildAt(1)).getText().toString());

        // a product left with no name and no barcode still lists, and feeds the quick menu
        yaz(u, R.id.editTextAd, ""); yaz(u, R.id.editTextBarkodNum, "");
        tikla(u, R.id.buttonDuzenle);
        evet();
        tikla(u, R.id.buttonGetir);
        // An empty name and barcode match every product, and the one now without name or barcode
        // is still among the 24 rows.
        assertEquals(24, ((LinearLayout) u.findViewById(R.id.StokTablo)).getChildCount());
        HizliMenuActivity h = ac(HizliMenuActivity.class);
        tikla(h, R.id.buttonYeni);
        // The nameless product can still be added: 6 seeded entries + 1 = 7, both in the
        // quick-menu list and in the sale grid.
        assertEquals(7, ((LinearLayout) h.findViewById(R.id.StokTablo)).getChildCount());
        assertEquals(7, ((GridLayout) ac(SatActivity.class).findViewById(R.id.hizliMenu)).getChildCount());
    }

    @Test
    public void receiptsMoveToTheChosenUserById() {
        girisYap("123");
        kasaAc();
        DatabaseHelper db = new DatabaseHelper(ac(AyarActivity.class));
        // With the standard user as id 1, these three users get ids 2, 3 and 4; the assertion on
        // "4" below depends on this.
        db.addNote_TABLE_Kullanicilar("Ali", "200", "0");
        db.addNote_TABLE_Kullanicilar("Ece Tan", "300", "0");
        db.addNote_TABLE_Kullanicilar("Ece", "400", "0");
        // Deleting id 2 leaves a gap, so a spinner position and a user id no longer coincide: Ece
        // is id 4 but sits at position 3.
        db.deleteNote_TABLE_Kullanici("2");
        girisYap("400");
        SatActivity s = ac(SatActivity.class);
        sepeteEkle(s, "05");
        // Logged in as Ece (PIN 400), two receipts are confirmed, so both belong to id 4.
        tikla(s, R.id.buttonONAY2); evet();
        tikla(s, R.id.buttonONAY2); evet();

        VeriAktarActivity v = ac(VeriAktarActivity.class);
        tikla(v, R.id.buttonSimdiAktar);
        // Pressing transfer before choosing both users is refused.
        assertEquals("Hedef ve Kaynak Kullanıcıları Seçmelisiniz", toast());
        ((Spinner) v.findViewById(R.id.spinnerKaynak)).setSelection(3);
        ((Spinner) v.findViewById(R.id.spinnerHedef)).setSelection(1);
        assertEquals("Ece", ((Spinner) v.findViewById(R.id.spinnerKaynak)).getSelectedItem());
        tikla(v, R.id.buttonSimdiAktar);
        assertEquals("Veriler Başarıyla Aktarıldı !", toast());
        // After the transfer id 4 has no receipts left, and both receipts carry "1" in field 5.
        assertEquals("0", db.getNode_TABLE_FisKod_verivarmi("4"));
        assertEquals(2, db.getNode_TABLE_Satislari_Getir("", "", 50, "0").length);
        for (String fis : db.getNode_TABLE_Satislari_Getir("", "", 50, "0")) assertEquals("1", fis.split(";")[5]);
    }

    @Test
    public void csvImportAddsProductsStockAndPricesAndReportsUnreadableFile() throws Exception {
        girisYap("123");
        File csv = File.createTempFile("urunler", ".csv");
        // The file is written in windows-1254, so Turkish letters exercise the importer's
        // decoding. Of the four data rows the import reports 2 added; the checks below show that
        // the 0042 row is fully readable.
        Files.write(csv.toPath(), ("Barkod;Urun;AlisFiyat;SatisFiyat;Miktar;MiktarTur;KDV\n"
                + "8690000000042;Çay Bardağı;4.5;7.25;40;Adet;20\n"
                + ";Boş;1;2;3;Adet;0\n"
                + "8690000000059;Çuval Un;1;2;3;Çuval;0\n"
                + "05;5 TL;5;5;10;Adet;0\n").getBytes(Charset.forName("windows-1254")));
        IceAktarActivity i = ac(IceAktarActivity.class);
        tikla(i, R.id.buttonSec);
        evet();
        // The picker intent is answered by hand with a file Uri, standing in for the system
        // chooser's reply.
        Intent secim = shadowOf(i).getNextStartedActivityForResult().intent;
        shadowOf(i).receiveResult(secim, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        assertEquals("VERİLER BAŞARIYLA İÇEAKTARILDI !", toast());
        assertTrue(ShadowToast.showedToast("Toplam 2 Kayıt Başarıyla Eklenmiştir !"));

        HizliFiyatActivity h = ac(HizliFiyatActivity.class);
        yaz(h, R.id.editTextBarkodNum, "8690000000042");
        tikla(h, R.id.buttonGetir);
        assertEquals("Çay Bardağı", metin(h, R.id.textViewUrunAd));
        assertEquals("FİYAT : 7.25 TL", metin(h, R.id.textViewFiyat));
        assertEquals("Stok : 40 Adet", metin(h, R.id.textView5));
        yaz(h, R.id.editTextBarkodNum, "05");
        tikla(h, R.id.buttonGetir);
        // 05 starts with the seeded 1000 Adet (see GirisTest), and the CSV row adds 10, giving
        // 1010.
        assertEquals("Stok : 1010 Adet", metin(h, R.id.textView5));

        tikla(i, R.id.buttonSec);
        evet();
        secim = shadowOf(i).getNextStartedActivityForResult().intent;
        // A path that does not exist makes reading fail, and the screen shows the error toast.
        shadowOf(i).receiveResult(secim, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(csv.getPath() + ".yok"))));
        assertEquals("HATA OLUŞTU !", toast());
    }
}
