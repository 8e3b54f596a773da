package com.obraren.yazarkasa;

/** Camera barcode scanner of the price check: the code read goes to HizliFiyatActivity. */
public class SimpleScannerActivity2 extends SimpleScannerActivity {

    @Override
    protected Class<?> HedefEkran() {
        return HizliFiyatActivity.class;
    }

    @Override
    protected int Sayfa() {
        return R.layout.activity_simple_scanner2;
    }
}
