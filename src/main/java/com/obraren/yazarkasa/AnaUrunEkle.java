/*
 * Seventeen fixed SQL INSERT statements, each adding one row of barcode and product name to
 * table_anaurun; the class has no methods and is read only through these constants.
 */
package com.obraren.yazarkasa;

/**
 * The shop's default products (isyeri urunleri). DatabaseHelper.onCreate runs each constant once,
 * when the database is first created. The barcodes are in-store codes (prefix 200).
 */
public class AnaUrunEkle {
    /**
     * Only Barkod and Urun are given, so any other column of table_anaurun takes the table's
     * default. The barcodes run from 200000000001 to 200000000017 in declaration order, so each
     * one is distinct. The name values sit inside single quotes in the SQL text, so a name
     * containing an apostrophe would end the literal early and break the statement.
     */
    public static final String sqll = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000001', 'Ekmek')";
    public static final String sqll_2 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000002', 'Süt 1 L')";
    public static final String sqll_22 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000003', 'Yumurta 10 Lu')";
    public static final String sqll_3 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000004', 'Beyaz Peynir 500 G')";
    public static final String sqll_33 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000005', 'Domates 1 Kg')";
    public static final String sqll_4 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000006', 'Patates 1 Kg')";
    public static final String sqll_44 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000007', 'Soğan 1 Kg')";
    public static final String sqll_5 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000008', 'Ayçiçek Yağı 1 L')";
    public static final String sqll_55 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000009', 'Toz Şeker 1 Kg')";
    public static final String sqll_6 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000010', 'Çay 500 G')";
    public static final String sqll_66 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000011', 'Makarna 500 G')";
    public static final String sqll_7 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000012', 'Pirinç 1 Kg')";
    public static final String sqll_77 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000013', 'Un 1 Kg')";
    public static final String sqll_8 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000014', 'Su 1.5 L')";
    public static final String sqll_88 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000015', 'Tuz 750 G')";
    public static final String sqll_9 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000016', 'Yoğurt 1 Kg')";
    /**
     * This is the last code in the sequence; an added product would take 200000000018 to keep the
     * codes distinct.
     */
    public static final String sqll_99 = "INSERT INTO table_anaurun (Barkod, Urun) VALUES ('200000000017', 'Zeytin 500 G')";
}
