/*
 * Creates, upgrades and queries one SQLite file of twelve tables, with one public method per read
 * or write the app needs. Writes strip ';' from most String arguments, parse numeric ones and
 * return a status string, an insert ID or a row count. Reads run a fixed query and pack each row
 * into a ';'-joined string, or totals into an '@'-joined one, so callers split by position and
 * each SELECT's column order is part of the contract. table_satisson lines join table_satis by
 * SatisID and name a table_fiskod row by FisKodID and FisKod, while the other tables meet through
 * Barkod, anaurunID and MiktarTurID. Most methods open the helper's database, run one statement
 * and close it.
 */
package com.obraren.yazarkasa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * As an SQLiteOpenHelper, the first getReadableDatabase or getWritableDatabase call creates the
 * file and runs onCreate. Later calls just open the file, and they run onUpgrade only when the
 * stored version is lower than DATABASE_VERSION.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the next open call onUpgrade, which drops every table and rebuilds
     * it, so all stored rows are lost.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * The file name in the app's database directory; a different name would make the helper create
     * a new empty file and leave the old one where it is.
     */
    public static final String DATABASE_NAME = "database_yazarkasa_1.db";

    /**
     * The readers depend on the column order in these CREATE statements. Many run SELECT * and
     * read by index; for example, getNode_TABLE_FiyatGetir takes SatisFiyat at index 3 and Tarih
     * at index 8 of table_satis. Adding or reordering a column shifts those reads.
     */
    public static final String TABLE_NOTE_CREATE_KASA =
            "CREATE TABLE table_kasa (ID INTEGER PRIMARY KEY AUTOINCREMENT,Kasa TEXT,TarihBaslangic DATETIME,TarihBitis DATETIME,Durum INTEGER)";
    /**
     * table_serino is written by addNote_TABLE_X_baslangic and updateNote_TABLE_X and read back by
     * getNode_TABLE_X. The update has no WHERE clause, so after it runs every row carries the same
     * SeriNo.
     */
    public static final String TABLE_NOTE_CREATE_X =
            "CREATE TABLE table_serino (ID INTEGER PRIMARY KEY AUTOINCREMENT, SeriNo TEXT,Tarih DATETIME)";
    /**
     * getNode_TABLE_Giris and getNode_TABLE_Kullanicilar return the columns in this order: ID,
     * User, Password, Admin, LastLogin, Durum. No method here writes LastLogin, so rows created by
     * this class read it as null, which string concatenation turns into the text "null".
     */
    public static final String TABLE_NOTE_CREATE_GIRIS =
            "CREATE TABLE table_giris (ID INTEGER PRIMARY KEY AUTOINCREMENT, User TEXT,Password TEXT,Admin INTEGER,LastLogin TEXT,Durum INTEGER)";
    /**
     * Barkod has no UNIQUE constraint, so the same code may appear on several rows.
     * getNode_TABLE_AnaUrun then takes the highest ID, while joins on Barkod return one result row
     * per duplicate.
     */
    public static final String TABLE_NOTE_CREATE_ANAURUN =
            "CREATE TABLE table_anaurun (ID INTEGER PRIMARY KEY AUTOINCREMENT, Barkod TEXT, Urun TEXT)";
    public static final String TABLE_NOTE_CREATE_MIKTARTUR =
            "CREATE TABLE table_miktartur (ID INTEGER PRIMARY KEY AUTOINCREMENT, MiktarTur TEXT, Durum INTEGER)";
    /**
     * table_stok and table_satis share most of their layout. addNote_TABLE_Stok and
     * addNote_TABLE_Satis store Tarih as "yyyy-MM-dd HH:mm" text without seconds, and the date
     * filters compare that text against bounds that do carry seconds.
     */
    public static final String TABLE_NOTE_CREATE_STOK =
            "CREATE TABLE table_stok (ID INTEGER PRIMARY KEY AUTOINCREMENT, anaurunID INTEGER, Barkod TEXT,AlisFiyat REAL,AlisKDV INTEGER,Miktar INTEGER,MiktarTurID INTEGER,StokDurum INTEGER,Tarih DATETIME)";
    /**
     * addNote_TABLE_Satis does not set Miktar, so its rows hold NULL there, and no read in this
     * class selects table_satis.Miktar. getNode_TABLE_FiyatGetir treats the newest row with
     * SatisDurum=1 for a Barkod as the current one.
     */
    public static final String TABLE_NOTE_CREATE_SATIS =
            "CREATE TABLE table_satis (ID INTEGER PRIMARY KEY AUTOINCREMENT, anaurunID INTEGER, Barkod TEXT,SatisFiyat REAL,SatisKDV INTEGER,Miktar INTEGER,MiktarTurID INTEGER,SatisDurum INTEGER,Tarih DATETIME)";
    /**
     * These rows are tied to table_anaurun only through Barkod. addNote_TABLE_HizliMenu fills
     * Barkod and Durum and leaves anaurunID and SatisID NULL.
     */
    public static final String TABLE_NOTE_CREATE_HIZLISATIS =
            "CREATE TABLE table_hizlisatis (ID INTEGER PRIMARY KEY AUTOINCREMENT, anaurunID INTEGER, Barkod TEXT,SatisID INTEGER,Durum INTEGER)";
    /**
     * Each line points to a table_satis row by SatisID and to a unit by MiktarTurID, and copies
     * the header's FisKod and FisKodID. There are no foreign keys, so deleting a table_satis or
     * table_fiskod row leaves its lines in place, and inner joins then skip those lines.
     */
    public static final String TABLE_NOTE_CREATE_SATISSON =
            "CREATE TABLE table_satisson (ID INTEGER PRIMARY KEY AUTOINCREMENT, FisKod INTEGER, FisKodID INTEGER,SatisID INTEGER,FisTarih DATETIME,Miktar INTEGER,MiktarTurID INTEGER,NakitKredi INTEGER,KasaID INTEGER)";
    /**
     * FisKod is declared INTEGER, but addNote_TABLE_OnceFisOlustur stores text like
     * "yyyyMMdd-HHmmss-r", which SQLite keeps as TEXT because it is not a number. OlusmaTarih is
     * "yyyy-MM-dd HH:mm:ss", and getNode_TABLE_GelirToplam splits NakitKredi on the values 1 and
     * 0.
     */
    public static final String TABLE_NOTE_CREATE_FISKOD =
            "CREATE TABLE table_fiskod (ID INTEGER PRIMARY KEY AUTOINCREMENT, FisKod INTEGER, Tutar REAL,NakitKredi INTEGER,OlusmaTarih DATETIME, UserID INTEGER,KasaID INTEGER)";
    /**
     * Used as a single-row table: updateNote_TABLE_FirmaBilgi rewrites all rows, and
     * getNode_TABLE_bilgicek returns the last row the cursor yields.
     */
    public static final String TABLE_NOTE_CREATE_BILGI =
            "CREATE TABLE table_bilgi (ID INTEGER PRIMARY KEY AUTOINCREMENT, Firma TEXT,Telefon TEXT,Adres TEXT,VergiNo TEXT,VergiDaire TEXT,Yetkili TEXT)";
    /**
     * getNode_TABLE_KasaToplam sums GiderTutar. Tarih is whatever text the caller passed to
     * addNote_TABLE_Gider, and KasaID allows per-KasaID totals.
     */
    public static final String TABLE_NOTE_CREATE_GIDER =
            "CREATE TABLE table_gider (ID INTEGER PRIMARY KEY AUTOINCREMENT, GiderTutar REAL,Tarih DATETIME,Detay TEXT,Durum INTEGER,KasaID INTEGER)";

    /**
     * A null CursorFactory means queries return the platform's default Cursor type.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Runs once, when the file is first created, inside a transaction the helper opens. An
     * exception from any statement therefore rolls back every table, and the next open tries
     * again. The twelve CREATE statements do not depend on one another. The AnaUrunEkle statements
     * come after them, so they run against tables that already exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_NOTE_CREATE_KASA);
        db.execSQL(TABLE_NOTE_CREATE_X);
        db.execSQL(TABLE_NOTE_CREATE_GIRIS);
        db.execSQL(TABLE_NOTE_CREATE_ANAURUN);
        db.execSQL(TABLE_NOTE_CREATE_MIKTARTUR);
        db.execSQL(TABLE_NOTE_CREATE_STOK);
        db.execSQL(TABLE_NOTE_CREATE_SATIS);
        db.execSQL(TABLE_NOTE_CREATE_HIZLISATIS);
        db.execSQL(TABLE_NOTE_CREATE_SATISSON);
        db.execSQL(TABLE_NOTE_CREATE_FISKOD);
        db.execSQL(TABLE_NOTE_CREATE_BILGI);
        db.execSQL(TABLE_NOTE_CREATE_GIDER);
        //isyeri urunleri
        db.execSQL(AnaUrunEkle.sqll);
        db.execSQL(AnaUrunEkle.sqll_2);
        db.execSQL(AnaUrunEkle.sqll_22);
        db.execSQL(AnaUrunEkle.sqll_3);
        db.execSQL(AnaUrunEkle.sqll_33);
        db.execSQL(AnaUrunEkle.sqll_4);
        db.execSQL(AnaUrunEkle.sqll_44);
        db.execSQL(AnaUrunEkle.sqll_5);
        db.execSQL(AnaUrunEkle.sqll_55);
        db.execSQL(AnaUrunEkle.sqll_6);
        db.execSQL(AnaUrunEkle.sqll_66);
        db.execSQL(AnaUrunEkle.sqll_7);
        db.execSQL(AnaUrunEkle.sqll_77);
        db.execSQL(AnaUrunEkle.sqll_8);
        db.execSQL(AnaUrunEkle.sqll_88);
        db.execSQL(AnaUrunEkle.sqll_9);
        db.execSQL(AnaUrunEkle.sqll_99);
    }
    /**
     * Ignores oldVersion and newVersion. It drops all twelve tables, with IF EXISTS so a missing
     * table does not make a drop fail, then calls onCreate. After any version bump the file holds
     * only what onCreate seeds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_kasa");
        db.execSQL("DROP TABLE IF EXISTS table_serino");
        db.execSQL("DROP TABLE IF EXISTS table_giris");
        db.execSQL("DROP TABLE IF EXISTS table_anaurun");
        db.execSQL("DROP TABLE IF EXISTS table_miktartur");
        db.execSQL("DROP TABLE IF EXISTS table_fiskod");
        db.execSQL("DROP TABLE IF EXISTS table_stok");
        db.execSQL("DROP TABLE IF EXISTS table_satis");
        db.execSQL("DROP TABLE IF EXISTS table_hizlisatis");
        db.execSQL("DROP TABLE IF EXISTS table_satisson");
        db.execSQL("DROP TABLE IF EXISTS table_bilgi");
        db.execSQL("DROP TABLE IF EXISTS table_gider");
        onCreate(db);
    }

//////////******************GELİŞMİŞ SORGULAR****************//////
    public void updateNote_TABLE_Giris_Sifirla() {
        // There is no WHERE clause, so every row of table_giris gets Password "0" and Admin "1".
        // With three users, all three end up sharing that password and Admin value. The method
        // reports nothing back.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Password","0");
        values.put("Admin","1");
        db.update("table_giris",values,null,null);
    }

    /**
     * Moves all table_fiskod rows from UserID to UserIDNew and returns how many rows changed, as
     * text. For example, two matching rows give "2", and an unknown UserID gives "0".
     */
    public String updateNote_TABLE_Kullanici_veri(String UserID,String UserIDNew) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("UserID",UserIDNew);
        long value_ = db.update("table_fiskod",values,"UserID=?",new String[]{UserID});
        return String.valueOf(value_);
    }

    /**
     * Copies BARKOD onto every table_satis row with this anaurunID; anaurunID is written back
     * unchanged. Several queries join table_satis to table_anaurun on Barkod, so after a product's
     * barcode changes, those rows keep matching only once the new value is copied here.
     */
    public void updateNote_TABLE_anaurun_SatisTable(String BARKOD,String AnaUrunID) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD);
        values.put("anaurunID",AnaUrunID);
        db.update("table_satis",values,"anaurunID=?",new String[]{AnaUrunID});
    }

    /**
     * Makes the same copy for table_stok, whose Barkod is what getNode_TABLE_StokGetir and the
     * StokDurumGetir queries filter on.
     */
    public void updateNote_TABLE_anaurun_StokTable(String BARKOD,String AnaUrunID) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD);
        values.put("anaurunID",AnaUrunID);
        db.update("table_stok",values,"anaurunID=?",new String[]{AnaUrunID});
    }

    /**
     * The returned long is the number of updated rows, not an ID: 1 when a row with this ID exists
     * and 0 when none does.
     */
    public long updateNote_TABLE_anaurun(String BARKOD,String URUN,String ID) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD);
        values.put("Urun",URUN);
        long id = db.update("table_anaurun",values,"ID=?",new String[]{ID});
        return id;
    }

    /**
     * TARIH is stored exactly as given. The date-range reads in getNode_TABLE_Gider and
     * getNode_TABLE_KasaToplam only match it when it begins with "yyyy-MM-dd".
     */
    public String addNote_TABLE_Gider(String TUTAR,String TARIH,String DETAY,String KASAID) {
        TARIH = TARIH.replace(";","");
        DETAY = DETAY.replace(";","");
        TUTAR = TUTAR.replace(";","");

        String localDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String localTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        // Float.parseFloat throws NumberFormatException on text it cannot read. "12.5" is stored,
        // but "12,5" or an empty string aborts before any insert.
        values.put("GiderTutar",Float.parseFloat(TUTAR));
        values.put("Tarih",TARIH);
        values.put("Detay",DETAY);
        values.put("Durum","1");
        values.put("KasaID",KASAID);

        long id = db.insert("table_gider",null,values);

        // Returns "1" after a successful insert and "0" when insert reported -1.
        String donut = "1";
        if(id <=-1){
            donut = "0";
        }

        db.close();
        return donut.toString();
    }

    /**
     * Inserts one table_fiskod row stamped with the current time. Returns "ID@FisKod@OlusmaTarih",
     * or an empty string when the insert fails. For example, a fifth row created at 14:30:05 with
     * random digit 1 gives "5@yyyyMMdd-143005-1@yyyy-MM-dd 14:30:05", with the current date in
     * place of the patterns. None of the three parts contains '@', so splitting on it yields
     * exactly three pieces.
     */
    public String addNote_TABLE_OnceFisOlustur(String NAKITKREDI,String TUTAR,String USERID,String KASAID) {
        NAKITKREDI = NAKITKREDI.replace(";","");
        TUTAR = TUTAR.replace(";","");

        String no_ ="";
        String localDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String localTime = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
        // The code joins the date, the time to the second and a random digit from nextInt(3) with
        // '-'; the digit is 0, 1 or 2.
        String uniqueBarkod = localDate+"-"+localTime+"-"+String.valueOf(new Random().nextInt(3));

        String localDate3 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String localTime3 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        // This "yyyy-MM-dd HH:mm:ss" form is what the range queries compare against their
        // "00:00:00" and "23:59:59" bounds.
        String tarihhh = localDate3+ " "+localTime3;

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FisKod",uniqueBarkod.toString());
        // Float.parseFloat throws on malformed TUTAR before anything is written.
        values.put("Tutar",Float.parseFloat(TUTAR));
        values.put("NakitKredi",NAKITKREDI);
        values.put("OlusmaTarih",tarihhh);
        values.put("UserID",USERID);
        values.put("KasaID",KASAID);
        long isid = db.insert("table_fiskod",null,values);

        if(isid > -1){
            no_ += String.valueOf(isid)+"@"+uniqueBarkod.toString()+"@"+tarihhh;
        }else{
            no_ += "";
        }
        db.close();
        return no_.toString();
    }

    /**
     * Inserts one line into table_satisson and returns its new ID as text, or "-1" when the insert
     * fails. FISTARIH is stored as given. getNode_TABLE_SatisTanimlanmismi and the Miktar,
     * StokDurum and Vergiler reports compare it as text against "yyyy-MM-dd HH:mm:ss" bounds.
     */
    public String addNote_TABLE_Satis_UrunEkle_tek(String FISKOD,String FISKODID,String FISTARIH,String SATISID,String MIKTAR,String MIKTARTURID,String NAKITKREDI,String KASAID) {
        FISKOD = FISKOD.replace(";","");
        FISKODID = FISKODID.replace(";","");
        FISTARIH= FISTARIH.replace(";","");
        SATISID = SATISID.replace(";","");
        MIKTAR= MIKTAR.replace(";","");
        MIKTARTURID= MIKTARTURID.replace(";","");
        NAKITKREDI= NAKITKREDI.replace(";","");

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("FisKod",FISKOD);
        values.put("FisKodID",FISKODID);
        values.put("FisTarih",FISTARIH);
        values.put("SatisID",SATISID);
        values.put("Miktar",MIKTAR);
        values.put("MiktarTurID",MIKTARTURID);
        values.put("NakitKredi",NAKITKREDI);
        values.put("KasaID",KASAID);
        long isid = db.insert("table_satisson",null,values);

        String yd = "";
        if(isid > -1){
            yd += String.valueOf(isid);
        }else{
            yd += String.valueOf(isid);
        }
        db.close();
        return yd.toString();
    }

    /**
     * Adds Barkod with Durum 1 to table_hizlisatis and returns the new ID, or "-1" on failure; it
     * also logs the outcome. getNode_TABLE_Hizlimenu only lists the row when table_anaurun has
     * that Barkod.
     */
    public String addNote_TABLE_HizliMenu(String BARKOD,String SATISID) {
        BARKOD = BARKOD.replace(";","");
        SATISID = SATISID.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD);
        values.put("Durum",1);
        long isid = db.insert("table_hizlisatis",null,values);

        if(isid > -1){
            Log.i("DatabaseHelper","İçerik başarıyla kaydedildi");
        }else{
            Log.i("DatabaseHelper","İçerik kaydedilemedi");
        }
        db.close();
        return String.valueOf(isid);
    }

    /**
     * Appends a table_serino row with an empty SeriNo and returns its ID, or "-1".
     * updateNote_TABLE_X later fills SeriNo on every row.
     */
    public String addNote_TABLE_X_baslangic(String TARIH) {
        TARIH = TARIH.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SeriNo","");
        values.put("Tarih",TARIH);
        long isid = db.insert("table_serino",null,values);
        db.close();
        return String.valueOf(isid);
    }

    /**
     * Inserts a user row with Admin 1, Durum 1 and a fixed name and password, logging the outcome.
     * Nothing checks for an existing row, so each call adds another. getNode_TABLE_Giris_verivarmi
     * reports whether table_giris has any row at all.
     */
    public void addNote_TABLE_Giris() {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Admin","1");
        values.put("User","Standart Kullanıcı");
        values.put("Password","123");
        values.put("Durum","1");
        long id = db.insert("table_giris",null,values);
        if(id > -1){
            Log.i("DatabaseHelper","Kaydedildi");
        }else{
            Log.i("DatabaseHelper","Hata Oluştu");
        }
        db.close();
    }

    /**
     * Inserts a product row and returns its ID, or "-1" on failure. It does not check for an
     * existing Barkod, so duplicates are accepted.
     */
    public String addNote_TABLE_AnaUrun(String BARKOD,String URUN) {
        BARKOD = BARKOD.replace(";","");
        URUN = URUN.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD);
        values.put("Urun",URUN);
        long isid = db.insert("table_anaurun",null,values);

        if(isid > -1){
            Log.i("DatabaseHelper","Not başarıyla kaydedildi");
        }else{
            Log.i("DatabaseHelper","Not kaydedilemedi");
        }
        db.close();
        return String.valueOf(isid);
    }

    /**
     * Inserts a unit with the given Durum and returns one of two fixed messages, depending on
     * whether insert reported -1. getNode_TABLE_MiktarTur lists only units stored with Durum 1.
     */
    public String addNote_TABLE_MiktarTur(String MIKTARTUR,Integer DURUM) {
        MIKTARTUR = MIKTARTUR.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("MiktarTur",MIKTARTUR);
        values.put("Durum",DURUM);
        long id = db.insert("table_miktartur",null,values);
        String done ="BAŞARIYLA KAYDEDİLDİ";
        if(id == -1){
            done ="HATA OLUŞTU";
        }
        db.close();
        return done;
    }

    /**
     * Executes the caller's SQL text as is on a writable connection, then closes it; nothing is
     * returned.
     */
    public void addNote_TABLE_BUTUNURUNLERIEKLE(String sql) {
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(sql);
        database.close();
    }

    /**
     * An empty TARIH or SAAT returns "0" without touching the database. Otherwise it creates a row
     * named "KASA " plus TARIH, starting at TARIH + " " + SAAT; with TARIH "D" and SAAT "09:00",
     * the name is "KASA D" and TarihBaslangic is "D 09:00". getNode_TABLE_KASA_acikmi and
     * getNode_TABLE_KASA_Gunu_Getir sort on that TarihBaslangic text.
     */
    public String addNote_TABLE_KASA_ac(String TARIH,String SAAT) {
        if(TARIH.equals("") || SAAT.equals(""))
        {
            return "0";
        }else {
            String kasaKod = "KASA " + TARIH;
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Kasa", kasaKod);
            values.put("TarihBaslangic", TARIH + " " + SAAT);
            // An empty TarihBitis marks a row that addNote_TABLE_KASA_kapa has not yet filled.
            values.put("TarihBitis", "");
            values.put("Durum","1");
            long id = db.insert("table_kasa", null, values);
            String rt ="1";
            // Returns "1" on a successful insert and "0" when insert reported -1.
            if(id == -1){
                rt ="0";
            }
            db.close();
            return rt;
        }
    }

    /**
     * Uses the same empty-input guard as addNote_TABLE_KASA_ac. Otherwise it writes TARIH + " " +
     * SAAT into TarihBitis of the row whose ID is KASAID and sets Durum to 1, the value the row
     * already got at creation.
     */
    public String addNote_TABLE_KASA_kapa(String TARIH,String SAAT,String KASAID) {
        if(TARIH.equals("") || SAAT.equals(""))
        {
            return "0";
        }else {
            String tarihtt = TARIH+" "+SAAT;
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("TarihBitis", tarihtt);
            values.put("Durum",1);
            long id = db.update("table_kasa",values,"ID=?", new String[]{KASAID});
            String rt ="1";
            if(id == -1){
                rt ="0";
            }
            db.close();
            return rt;
        }
    }

    /**
     * Inserts a user with Durum "1" and does not check whether the password is already in use.
     * getNode_SifreVarMi answers that, and getNode_TABLE_Giris finds a user by password alone.
     */
    public String addNote_TABLE_Kullanicilar(String USER,String PASS,String ADMIN) {
        USER = USER.replace(";","");
        PASS = PASS.replace(";","");
        ADMIN = ADMIN.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("User", USER);
        values.put("Password", PASS);
        values.put("Admin", ADMIN);
        values.put("Durum","1");
        long id = db.insert("table_giris", null, values);
        String rt ="1";
        if(id <= -1){
            rt ="0";
        }
        db.close();
        return rt;
    }

    /**
     * Flips the stored status: DURUM "1" writes "0", and any other value, such as "0" or "",
     * writes "1".
     */
    public String updateNote_TABLE_Kullanicilar_DURUM(String ID,String DURUM) {
        ID = ID.replace(";","");
        DURUM = DURUM.replace(";","");
        String perm="0";
        if(DURUM.equals("1")){
            perm="0";
        }else{perm="1";}
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Durum",perm);
        long id = db.update("table_giris",values,"ID=?",new String[]{ID});
        String rt ="1";
        if(id <= -1){
            rt ="0";
        }
        db.close();
        return rt;
    }

    /**
     * Strips '@' as well as ';', then writes SERINO into every table_serino row, since the update
     * has no WHERE clause.
     */
    public String updateNote_TABLE_X(String SERINO) {
        SERINO = SERINO.replace(";","");
        SERINO = SERINO.replace("@","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SeriNo",SERINO);
        long id = db.update("table_serino",values,null,null);
        String done ="1";
        if(id == -1){
            done ="0";
        }
        db.close();
        return done;
    }

    /**
     * Appends a row to table_bilgi and returns "1" or "0". A second call adds a second row, and
     * getNode_TABLE_bilgicek returns whichever row its cursor yields last.
     */
    public String addNote_TABLE_FirmaBilgi(String FIRMA,String TELEFON,String ADRES,String VERGINO,String VERGIDAIRE,String YETKILI) {
        FIRMA = FIRMA.replace(";","");
        TELEFON = TELEFON.replace(";","");
        ADRES = ADRES.replace(";","");
        VERGINO = VERGINO.replace(";","");
        VERGIDAIRE = VERGIDAIRE.replace(";","");
        YETKILI = YETKILI.replace(";","");

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Firma",FIRMA);
        values.put("Telefon",TELEFON);
        values.put("Adres",ADRES);
        values.put("VergiNo",VERGINO);
        values.put("VergiDaire",VERGIDAIRE);
        values.put("Yetkili",YETKILI);
        long id = db.insert("table_bilgi",null,values);
        String done ="1";
        if(id == -1){
            done ="0";
        }
        db.close();
        return done;
    }

    /**
     * Overwrites every row of table_bilgi. On an empty table it changes nothing, so a row must
     * first exist from addNote_TABLE_FirmaBilgi.
     */
    public String updateNote_TABLE_FirmaBilgi(String FIRMA,String TELEFON,String ADRES,String VERGINO,String VERGIDAIRE,String YETKILI) {
        FIRMA = FIRMA.replace(";","");
        TELEFON = TELEFON.replace(";","");
        ADRES = ADRES.replace(";","");
        VERGINO = VERGINO.replace(";","");
        VERGIDAIRE = VERGIDAIRE.replace(";","");
        YETKILI = YETKILI.replace(";","");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Firma",FIRMA);
        values.put("Telefon",TELEFON);
        values.put("Adres",ADRES);
        values.put("VergiNo",VERGINO);
        values.put("VergiDaire",VERGIDAIRE);
        values.put("Yetkili",YETKILI);
        long id = db.update("table_bilgi",values,null,null);
        String done ="1";
        if(id == -1){
            done ="0";
        }
        db.close();
        return done;
    }

    /**
     * Overwrites User, Password, Admin and Durum of the row with this ID, taking the values as
     * given.
     */
    public String updateNote_TABLE_Kullanicilar(String ID,String US,String PS,String ADMIN,String DURUM) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("User", US);
        values.put("Password", PS);
        values.put("Admin", ADMIN);
        values.put("Durum", DURUM);
        long id = db.update("table_giris",values,"ID=?",new String[]{ID});
        String rt ="1";
        if(id <= -1){
            rt ="0";
        }
        db.close();
        return rt;
    }

    /**
     * Inserts a table_stok row with StokDurum 1. ANAURUNID, MIKTAR, MIKTARTURID and ALISKDV go
     * through Integer.parseInt, and ALISFIYAT through Float.parseFloat, so any non-numeric text
     * throws before the insert. Returns the second message when insert gave an ID of 0 or more,
     * otherwise the initial one.
     */
    public String addNote_TABLE_Stok(String BARKOD,String ID,String ANAURUNID,String ALISFIYAT,String ALISKDV,String MIKTAR,String MIKTARTURID,String TARIH,String SAAT) {
        BARKOD = BARKOD.replace(";","");
        ID = ID.replace(";","");
        ANAURUNID = ANAURUNID.replace(";","");
        ALISFIYAT = ALISFIYAT.replace(";","");
        ALISKDV = ALISKDV.replace(";","");
        MIKTAR = MIKTAR.replace(";","");
        MIKTARTURID = MIKTARTURID.replace(";","");
        TARIH = TARIH.replace(";","");
        SAAT = SAAT.replace(";","");

        SQLiteDatabase db = getWritableDatabase();
        // Parsing and reformatting with "yyyy-MM-dd HH:mm" normalizes the stamp. The lenient
        // default parser reads SAAT "9:5", format writes it back as "09:05", and trailing seconds
        // are ignored. Every stored Tarih therefore has the same zero-padded layout for text
        // comparison.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateStr = null;
        try {
            dateStr = dateFormat.parse(TARIH + " " + SAAT);
        } catch (ParseException e) {
            // A ParseException, for example from an empty SAAT, is rethrown unchecked, so the
            // caller sees a RuntimeException instead of a status string.
            throw new RuntimeException(e);
        }
        String formmmts = dateFormat.format(dateStr);

        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD.toString());
        values.put("anaurunID",Integer.parseInt(ANAURUNID));
        values.put("Miktar",Integer.parseInt(MIKTAR));
        values.put("MiktarTurID",Integer.parseInt(MIKTARTURID));
        values.put("AlisFiyat",Float.parseFloat(ALISFIYAT));
        values.put("AlisKDV",Integer.parseInt(ALISKDV));
        values.put("StokDurum",1);
        values.put("Tarih",formmmts);
        long id = db.insert("table_stok",null,values);

        String done = "HATA OLUŞTU";
        if(id >= 0){
            done = "BAŞARIYLA EKLENDİ !" ;
        }
        return done.toString();
    }

    /**
     * Inserts a price row with SatisDurum 1, using the same date normalization as
     * addNote_TABLE_Stok. getNode_TABLE_FiyatGetir takes the highest-ID active row per Barkod, so
     * a new row for a barcode takes precedence over earlier ones. Non-numeric ANAURUNID,
     * SATISFIYAT, SATISKDV or MIKTARTURID throw before the insert.
     */
    public String addNote_TABLE_Satis(String BARKOD,String ID,String ANAURUNID,String SATISFIYAT,String SATISKDV,String TARIH,String SAAT,String MIKTARTURID) {
        BARKOD = BARKOD.replace(";","");
        ID = ID.replace(";","");
        ANAURUNID = ANAURUNID.replace(";","");
        SATISFIYAT = SATISFIYAT.replace(";","");
        SATISKDV = SATISKDV.replace(";","");
        TARIH = TARIH.replace(";","");
        SAAT = SAAT.replace(";","");
        MIKTARTURID = MIKTARTURID.replace(";","");

        SQLiteDatabase db = getWritableDatabase();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date dateStr = null;
        try {
            dateStr = dateFormat.parse(TARIH + " " + SAAT);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        String formmmts = dateFormat.format(dateStr);

        ContentValues values = new ContentValues();
        values.put("Barkod",BARKOD.toString());
        values.put("anaurunID",Integer.parseInt(ANAURUNID));
        values.put("SatisFiyat",Float.parseFloat(SATISFIYAT));
        values.put("SatisKDV",Integer.parseInt(SATISKDV));
        values.put("MiktarTurID",Integer.parseInt(MIKTARTURID));
        values.put("SatisDurum",1);
        values.put("Tarih",formmmts);
        long id = db.insert("table_satis",null,values);

        String done = "HATA OLUŞTU";
        if(id >= 0){
            done = "BAŞARIYLA EKLENDİ !" ;
        }
        return done.toString();
    }

    /**
     * Deletes the table_fiskod row with this ID; its table_satisson lines are left in place.
     */
    public String deleteNote_TABLE_Satis_Rapor(String ID) {
        SQLiteDatabase db = getWritableDatabase();
        boolean done = false;
        long result = db.delete("table_fiskod", "ID=?", new String[]{ID});
        if(result >= 0){done = true;}
        String gelenVeri = done ? "1" : "0";
        db.close();
        return gelenVeri.toString();
    }

    /**
     * Deletes one table_satis row. table_satisson lines whose SatisID pointed to it then drop out
     * of every inner join on that key.
     */
    public String deleteNote_TABLE_Satis_Urun_Rapor(String ID) {
        SQLiteDatabase db = getWritableDatabase();
        boolean done = false;
        long result = db.delete("table_satis", "ID=?", new String[]{ID});
        if(result >= 0){done = true;}
        String gelenVeri = done ? "1" : "0";
        db.close();
        return gelenVeri.toString();
    }

    /**
     * Deletes one table_gider row by ID, which removes its amount from the totals
     * getNode_TABLE_KasaToplam computes.
     */
    public String deleteNote_TABLE_Gider(String KESINID) {
        SQLiteDatabase db = getWritableDatabase();
        boolean done = false;
        long result = db.delete("table_gider", "ID=?", new String[]{KESINID});
        if(result >= 0){done = true;}
        String gelenVeri = done ? "1" : "0";
        db.close();
        return gelenVeri.toString();
    }

    /**
     * Deletes the row with ID KESINID from whichever table is named, passing the name straight to
     * delete.
     */
    public void deleteNote_TABLE(String TABLODAKI,String KESINID) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLODAKI, "ID=?", new String[]{KESINID});
        db.close();
    }

    /**
     * Removes every row of the named table. AUTOINCREMENT keeps its counter, so new rows continue
     * numbering after the highest ID ever used.
     */
    public void deleteNote_TABLE_ALL(String tablename) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(tablename,null,null);
        db.close();
    }

    /**
     * Deletes the user row with this ID. table_fiskod rows that still name it in UserID remain,
     * and updateNote_TABLE_Kullanici_veri can move them to another user.
     */
    public void deleteNote_TABLE_Kullanici(String ID) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("table_giris", "ID=?", new String[]{ID});
        db.close();
    }

    /**
     * Finds the user row with this password, taking the highest ID when several share it, and
     * returns all six columns, each followed by ';'. A match yields text like
     * "4;name;pw;1;null;1;", and no match yields "".
     */
    public String getNode_TABLE_Giris(String SIFRE) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT * FROM table_giris WHERE Password=? ORDER BY ID DESC LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SIFRE)});

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    dataa += cursor.getString(i)+";";
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Returns "1" when table_giris has at least one row and "0" when it is empty. The loop only
     * repeats the same assignment, so the number of rows does not matter.
     */
    public String getNode_TABLE_Giris_verivarmi() {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT * FROM table_giris";
        Cursor cursor = db.rawQuery(selectQuery, null);

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                dataa ="1";
            } while (cursor.moveToNext());
        }else{
            dataa ="0";
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Returns "1" when at least one table_fiskod row has this UserID, and "0" otherwise.
     */
    public String getNode_TABLE_FisKod_verivarmi(String id) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT * FROM table_fiskod WHERE UserID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {

                dataa ="1";
            } while (cursor.moveToNext());
        }else{
            dataa ="0";
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Returns up to 365 table_kasa rows as "ID;Kasa;TarihBaslangic;TarihBitis;Durum;", newest
     * first by TarihBaslangic. The sort is on text, which follows time order only while every
     * start stamp shares one zero-padded layout.
     */
    public String[] getNode_TABLE_KASA_Gunu_Getir() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_kasa ORDER BY TarihBaslangic DESC LIMIT 365";
        cursor = db.rawQuery(selectQuery, null);

        // Sizing the array from getCount means the loop fills every slot, and an empty result
        // gives a zero-length array rather than null. The other array readers follow the same
        // pattern.
        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+
                        cursor.getString(1)+";"+
                        cursor.getString(2)+";"+
                        cursor.getString(3)+";"+
                        cursor.getInt(4)+";";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataa;
    }

    /**
     * Lists table_hizlisatis rows in insertion order as "ID;Urun;Barkod", where ID is the
     * table_hizlisatis ID. The inner join drops entries whose Barkod has no product, and repeats
     * an entry once for each product row sharing that Barkod.
     */
    public String[] getNode_TABLE_Hizlimenu() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT table_hizlisatis.ID AS IDD, table_anaurun.Urun AS Urun, table_anaurun.Barkod AS Barkod FROM table_hizlisatis INNER JOIN table_anaurun ON table_anaurun.Barkod=table_hizlisatis.Barkod ORDER BY table_hizlisatis.ID ASC";
        cursor = db.rawQuery(selectQuery, null);

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = String.valueOf( cursor.getInt(0))+";"+cursor.getString(1)+";"+cursor.getString(2);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataa;
    }

    /**
     * Returns the newest product with this exact Barkod as "Barkod;Urun;ID", with ID moved last,
     * or "" when none exists. getNode_TABLE_Satislari_Getir_Detay reads the name at index 1 of the
     * split.
     */
    public String getNode_TABLE_AnaUrun(String BARKOD) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_anaurun WHERE Barkod=? ORDER BY ID DESC LIMIT 1";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD)});

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                dataa += cursor.getString(1)+";"+cursor.getString(2)+";"+cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Finds the latest table_satis row for BARKOD stamped before the current moment and joins its
     * unit and product. The first six fields are Barkod, Urun, SatisFiyat, KDV, the table_satis ID
     * and MiktarTurID. LIMIT 1 means at most one element comes back.
     */
    public String[] getNode_TABLE_SatGetir_Fiseekle(String ID,String BARKOD) {
        String localDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String localTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        SQLiteDatabase db = getReadableDatabase();

        // The cutoff is the current time as "yyyy-MM-dd HH:mm:ss", built into the SQL text and
        // compared as text with Tarih stored as "yyyy-MM-dd HH:mm". A row stamped "D 10:30" sorts
        // before "D 10:30:00", so a price entered in the current minute already counts.
        String selectQuery = "SELECT table_satis.Barkod AS Barkod, table_anaurun.Urun AS Urun, table_satis.SatisFiyat AS SatisFiyat, table_satis.SatisKDV AS KDV, table_satis.ID AS IDD, table_satis.MiktarTurID AS MiktarTurID, table_miktartur.MiktarTur AS MiktarTur  FROM table_satis " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_satis.MiktarTurID " +
                "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod " +
                "WHERE table_satis.Barkod=? AND table_satis.Tarih<'"+localDate+" "+localTime+"' "+
                "ORDER BY table_satis.Tarih DESC LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD)});

        String[]  dataa ;
        // No match returns a one-element array holding "" rather than an empty array, so callers
        // see length 1 either way and must test the element.
        if(cursor.getCount() != 0){
            dataa = new String[cursor.getCount()];

            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] =   cursor.getString(0)+";"+
                            cursor.getString(1)+";"+
                            cursor.getFloat(2)+";"+
                            cursor.getInt(3)+";"+
                            cursor.getInt(4)+";"+
                            cursor.getInt(5)+";"+
                            cursor.getInt(6)
                    ;
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            cursor.close();
            db.close();
            dataa = new String[]{""};
        }

        return dataa;
    }

    /**
     * Pages table_stok joined to product names, newest Tarih first, as
     * "ID;anaurunID;Barkod;AlisFiyat;AlisKDV;Miktar;MiktarTurID;StokDurum;Tarih;Urun". An empty
     * TARIH1 or TARIH2 drops the date filter. The inner join leaves out stock rows whose anaurunID
     * has no product.
     */
    public String[] getNode_TABLE_Stoklari_Getir(String TARIH1, String TARIH2, int SAYFA) {
        SQLiteDatabase db;
        Cursor cursor;

        String dataa[];
        if( (TARIH1.equals("")) || (TARIH2.equals("")) ){
            db = getReadableDatabase();
            // SAYFA is the index just past the page: LIMIT 50 OFFSET SAYFA-50 gives rows 1-50 for
            // SAYFA 50 and rows 51-100 for SAYFA 100. Every paged reader here uses the same
            // scheme.
            String selectQuery = "SELECT  table_stok.ID AS ID,table_stok.anaurunID AS anaurunID,table_stok.Barkod AS Barkod,table_stok.AlisFiyat AS AlisFiyat,table_stok.AlisKDV AS AlisKDV,table_stok.Miktar AS Miktar,table_stok.MiktarTurID AS MiktarTurID,table_stok.StokDurum AS StokDurum,table_stok.Tarih AS Tarih,table_anaurun.Urun AS Urun FROM table_stok INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID ORDER BY table_stok.Tarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, null);

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+
                            cursor.getInt(1)+";"+
                            cursor.getString(2)+";"+
                            cursor.getFloat(3)+";"+
                            cursor.getInt(4)+";"+
                            cursor.getInt(5)+";"+
                            cursor.getInt(6)+";"+
                            cursor.getInt(7)+";"+
                            cursor.getString(8)+";"+
                            cursor.getString(9)+"";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();

            String selectQuery = "SELECT table_stok.ID AS ID,table_stok.anaurunID AS anaurunID,table_stok.Barkod AS Barkod,table_stok.AlisFiyat AS AlisFiyat,table_stok.AlisKDV AS AlisKDV,table_stok.Miktar AS Miktar,table_stok.MiktarTurID AS MiktarTurID,table_stok.StokDurum AS StokDurum,table_stok.Tarih AS Tarih,table_anaurun.Urun AS Urun FROM table_stok " +
                    "INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID " +
                    "WHERE table_stok.Tarih>? AND  table_stok.Tarih<? ORDER BY table_stok.Tarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            // The bounds are TARIH1 + " 00:00:00" and TARIH2 + " 23:59:59", used with strict > and
            // < and compared as text. A stock row stamped "D 00:00" sorts before "D 00:00:00", so
            // it is excluded on the first day. "D 23:59" sorts before "D 23:59:59", so it is kept
            // on the last day.
            cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+
                            cursor.getInt(1)+";"+
                            cursor.getString(2)+";"+
                            cursor.getFloat(3)+";"+
                            cursor.getInt(4)+";"+
                            cursor.getInt(5)+";"+
                            cursor.getInt(6)+";"+
                            cursor.getInt(7)+";"+
                            cursor.getString(8)+";"+
                            cursor.getString(9)+"";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return dataa;
    }

    /**
     * Uses the same paging and date handling as getNode_TABLE_Stoklari_Getir, over table_satis.
     * Each element is "ID;anaurunID;Barkod;SatisFiyat;SatisKDV;MiktarTurID;SatisDurum;Tarih;Urun".
     */
    public String[] getNode_TABLE_Satis_Urunleri_Getir(String TARIH1, String TARIH2, int SAYFA) {
        SQLiteDatabase db;
        Cursor cursor;

        String dataa[];
        if( (TARIH1.equals("")) || (TARIH2.equals("")) ){
            db = getReadableDatabase();
            String selectQuery = "SELECT table_satis.ID AS ID,table_satis.anaurunID AS anaurunID,table_satis.Barkod AS Barkod,table_satis.SatisFiyat AS SatisFiyat,table_satis.SatisKDV AS SatisKDV,table_satis.MiktarTurID AS MiktarTurID,table_satis.SatisDurum AS SatisDurum,table_satis.Tarih AS Tarih,table_anaurun.Urun AS Urun FROM table_satis INNER JOIN table_anaurun ON table_anaurun.ID=table_satis.anaurunID ORDER BY table_satis.Tarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, null);

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+cursor.getInt(1)+";"+cursor.getString(2)+";"+cursor.getFloat(3)+";"+cursor.getInt(4)+";"+cursor.getInt(5)+";"+cursor.getInt(6)+";"+cursor.getString(7)+";"+cursor.getString(8)+"";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();

            String selectQuery = "SELECT table_satis.ID AS ID,table_satis.anaurunID AS anaurunID,table_satis.Barkod AS Barkod,table_satis.SatisFiyat AS SatisFiyat,table_satis.SatisKDV AS SatisKDV,table_satis.MiktarTurID AS MiktarTurID,table_satis.SatisDurum AS SatisDurum,table_satis.Tarih AS Tarih,table_anaurun.Urun AS Urun FROM table_satis " +
                    "INNER JOIN table_anaurun ON table_anaurun.ID=table_satis.anaurunID " +
                    "WHERE table_satis.Tarih>? AND  table_satis.Tarih<? ORDER BY table_satis.Tarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+cursor.getInt(1)+";"+cursor.getString(2)+";"+cursor.getFloat(3)+";"+cursor.getInt(4)+";"+cursor.getInt(5)+";"+cursor.getInt(6)+";"+cursor.getString(7)+";"+cursor.getString(8)+"";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return dataa;
    }

    /**
     * KASADURUMU "0" selects table_fiskod rows by OlusmaTarih range, or all rows when either date
     * is empty. Any other value selects rows with that KasaID and ignores both dates. Each element
     * is "ID;FisKod;Tutar;NakitKredi;OlusmaTarih;UserID;", newest OlusmaTarih first, 50 per page.
     */
    public String[] getNode_TABLE_Satislari_Getir(String TARIH1, String TARIH2, int SAYFA,String KASADURUMU) {
        SQLiteDatabase db;
        Cursor cursor;
        String[] dataa = null;

        if( (KASADURUMU.equals("0") ) ){
            db = getReadableDatabase();

            String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.OlusmaTarih>? AND  table_fiskod.OlusmaTarih<? ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            if (TARIH1.equals("") || TARIH2.equals("")) {
                cursor = db.rawQuery("SELECT * FROM table_fiskod ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET ?", new String[]{String.valueOf(SAYFA-50)});
            } else {
                cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});
            }

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+
                            cursor.getString(1)+";"+
                            cursor.getFloat(2)+";"+
                            cursor.getString(3)+";"+
                            cursor.getString(4)+";"+
                            cursor.getInt(5)+";";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{

            // Reached only when KASADURUMU is not "0", so this branch always runs there and dataa
            // is never returned as null.
            if(!KASADURUMU.equals("0")) {
                db = getReadableDatabase();

                String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.KasaID=? ORDER BY table_fiskod.OlusmaTarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
                cursor = db.rawQuery(selectQuery, new String[]{KASADURUMU});

                dataa = new String[cursor.getCount()];
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        dataa[i] = cursor.getInt(0) + ";" +
                                cursor.getString(1) + ";" +
                                cursor.getFloat(2) + ";" +
                                cursor.getString(3) + ";" +
                                cursor.getString(4) + ";" +
                                cursor.getInt(5) + ";";
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
                db.close();
            }

        }

        return dataa;
    }

    /**
     * Sums table_satisson.Miktar per pair of SatisID and MiktarTurID, giving one
     * "total;Barkod;MiktarTur;" element per pair. With both dates set, only lines whose FisTarih
     * lies inside the two days count. For example, lines of 2 and 3 against one table_satis row in
     * one unit produce a single "5;barcode;unit;" element.
     */
    public String[] getNode_TABLE_Satislari_Getir_Miktar(String TARIH1, String TARIH2, int SAYFA) {
        SQLiteDatabase db;
        Cursor cursor;

        String[] dataa;
        if( (TARIH1.equals("")) || (TARIH2.equals("")) ){
            db = getReadableDatabase();

            String selectQuery = "SELECT SUM(table_satisson.Miktar) AS Miktar, table_satis.Barkod, table_miktartur.MiktarTur FROM table_satisson " +
                    "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID " +
                    "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID " +
                    "GROUP BY table_satisson.SatisID, table_satisson.MiktarTurID ORDER BY table_satisson.FisTarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, null);

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+cursor.getString(1)+";"+cursor.getString(2)+";";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();

            String selectQuery = "SELECT SUM(table_satisson.Miktar) AS Miktar, table_satis.Barkod, table_miktartur.MiktarTur FROM table_satisson " +
                    "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID " +
                    "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID " +
                    "WHERE table_satisson.FisTarih>? AND  table_satisson.FisTarih<? " +
                    "GROUP BY table_satisson.SatisID, table_satisson.MiktarTurID ORDER BY table_satisson.FisTarih DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0)+";"+cursor.getString(1)+";"+cursor.getString(2)+";";
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return dataa;
    }

    /**
     * Lists every matching table_gider row, without paging, as "ID;GiderTutar;Tarih;Detay;Durum",
     * newest Tarih first. An empty TARIH1 or TARIH2 returns the whole table.
     */
    public String[] getNode_TABLE_Gider(String TARIH1, String TARIH2) {
        SQLiteDatabase db;
        Cursor cursor;

        String dataa[];
        if( (TARIH1.equals("")) || (TARIH2.equals("")) ){
            db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_gider ORDER BY table_gider.Tarih DESC";
            cursor = db.rawQuery(selectQuery, null);
            dataa = new String[cursor.getCount()];

            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getString(0)+";"+
                            cursor.getFloat(1)+";"+
                            cursor.getString(2)+";"+
                            cursor.getString(3)+";"+
                            cursor.getInt(4);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();

            String selectQuery = "SELECT * FROM table_gider WHERE table_gider.Tarih>? AND  table_gider.Tarih<? ORDER BY table_gider.Tarih DESC";
            cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getString(0)+";"+
                            cursor.getFloat(1)+";"+
                            cursor.getString(2)+";"+
                            cursor.getString(3)+";"+
                            cursor.getInt(4);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return dataa;
    }

    /**
     * Searches table_anaurun by barcode or name substring and returns "ID;Barkod;Urun" in ID
     * order, 50 per page. '%' || '' || '%' is '%%', so an empty argument matches every row, and
     * one empty term turns the OR into a full listing.
     */
    public String[] getNode_TABLE_AnaUrunGetir(String name, String barkod,int SAYFA) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_anaurun WHERE table_anaurun.Barkod LIKE '%' || ? || '%' OR  table_anaurun.Urun LIKE '%' || ? || '%' ORDER BY table_anaurun.ID ASC LIMIT 50 OFFSET "+(SAYFA-50);
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(barkod), String.valueOf(name)});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1)+";"+cursor.getString(2)+"";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Sums the quantities on table_satisson lines for one product and unit whose FisTarih is after
     * TARIH, returning "total;Barkod;ID;anaurunID;MiktarTurID". The WHERE fixes MiktarTurID, so
     * the GROUP BY yields at most one row, and an empty array means no such line exists. TARIH is
     * compared as text exactly as passed, with no time appended.
     */
    public String[] getNode_TABLE_SatisTanimlanmismi(String GELENAURUNID,String TARIH,String MIKTARTURID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT SUM(table_satisson.Miktar) AS MMIKTAR," +
                "table_satis.Barkod AS Barkod," +
                "table_satis.ID AS ID, " +
                "table_satis.anaurunID AS anaurunID, " +
                "table_satis.MiktarTurID AS MiktarTurID " +
                "FROM table_satis " +
                "INNER JOIN table_satisson ON table_satisson.SatisID=table_satis.ID " +
                "WHERE table_satis.anaurunID=? AND table_satisson.FisTarih>? AND table_satisson.MiktarTurID=? GROUP BY table_satisson.MiktarTurID ORDER BY table_satis.Tarih DESC";
        cursor = db.rawQuery(selectQuery, new String[]{GELENAURUNID, TARIH, MIKTARTURID});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+
                        cursor.getString(1)+";"+
                        cursor.getInt(2)+";"+
                        cursor.getInt(3)+";"+
                        cursor.getInt(4)+"";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns one "ID;" element per unit used by table_satisson lines with this SatisID. An empty
     * array means no line references that table_satis row yet.
     */
    public String[] getNode_TABLE_Satinalma_Gerceklesmismi(String GELENSATISID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT table_satisson.ID AS ID FROM table_satisson WHERE table_satisson.SatisID=? GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.FisTarih DESC";
        cursor = db.rawQuery(selectQuery, new String[]{GELENSATISID});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Lists table_stok rows whose Barkod contains barkod, newest ID first, as
     * "ID;Barkod;Urun;AlisFiyat;AlisKDV;Miktar;MiktarTur;anaurunID;Tarih;MiktarTurID". The two
     * inner joins drop rows whose unit or product no longer exists.
     */
    public String[] getNode_TABLE_StokGetir(String name, String barkod,int SAYFA) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT table_stok.ID AS wID, table_stok.Barkod AS wBarkod, table_anaurun.Urun AS wUrun, table_stok.AlisFiyat AS wAlisFiyat, table_stok.AlisKDV AS wAlisKDV, table_stok.Miktar AS wMiktar, table_miktartur.MiktarTur AS wMiktarTur, table_anaurun.ID AS anaurunID, table_stok.Tarih AS Tarih, table_stok.MiktarTurID AS MiktarTurID FROM table_stok " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_stok.MiktarTurID " +
                "INNER JOIN table_anaurun ON table_anaurun.ID=table_stok.anaurunID " +
                "WHERE table_stok.Barkod LIKE '%' || ? || '%' ORDER BY table_stok.ID DESC LIMIT 50 OFFSET "+(SAYFA-50);
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(barkod)});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getString(0)+";"+cursor.getString(1)+";"+cursor.getString(2)+";"+cursor.getString(3)+";"+cursor.getString(4)+";"+cursor.getString(5)+";"+cursor.getString(6)+";"+cursor.getInt(7)+";"+cursor.getString(8)+";"+cursor.getInt(9)+"";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Picks one of four queries depending on which search terms are empty. The four conditions
     * cover every combination, so cursor is always assigned. With both terms empty it lists
     * everything; with both set it matches on barcode or name.
     */
    public String[] getNode_TABLE_StokGetir_Ara(String urunAdi, String barkodNo,int SAYFA) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        if( (!urunAdi.equals("")) && (barkodNo.equals("")) ){
            // GROUP BY Barkod yields one element per barcode. Each element is
            // "ID;Barkod;Urun;SatisFiyat;SatisKDV", ordered by descending table_satis ID.
            String selectQuery = "SELECT table_satis.ID AS wID, table_satis.Barkod AS wBarkod, table_anaurun.Urun AS wUrun, table_satis.SatisFiyat AS wSatisFiyat, table_satis.SatisKDV AS wSatisKDV " +
                    "FROM table_satis " +
                    "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod " +
                    "WHERE table_anaurun.Urun LIKE '%' || ? || '%' " +
                    "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, new String[]{urunAdi});
        }else if( (urunAdi.equals("")) && (!barkodNo.equals("")) ){
            String selectQuery = "SELECT table_satis.ID AS wID, table_satis.Barkod AS wBarkod, table_anaurun.Urun AS wUrun, table_satis.SatisFiyat AS wSatisFiyat, table_satis.SatisKDV AS wSatisKDV " +
                    "FROM table_satis " +
                    "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod " +
                    "WHERE table_satis.Barkod LIKE '%' || ? || '%' " +
                    "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, new String[]{barkodNo});
        }else if( (!urunAdi.equals("")) && (!barkodNo.equals("")) ){
            String selectQuery = "SELECT table_satis.ID AS wID, table_satis.Barkod AS wBarkod, table_anaurun.Urun AS wUrun, table_satis.SatisFiyat AS wSatisFiyat, table_satis.SatisKDV AS wSatisKDV " +
                    "FROM table_satis " +
                    "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod " +
                    "WHERE (table_satis.Barkod LIKE '%' || ? || '%') OR (table_anaurun.Urun LIKE '%' || ? || '%') " +
                    "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, new String[]{barkodNo, urunAdi});
        }else if( (urunAdi.equals("")) && (barkodNo.equals("")) ){
            String selectQuery = "SELECT table_satis.ID AS wID, table_satis.Barkod AS wBarkod, table_anaurun.Urun AS wUrun, table_satis.SatisFiyat AS wSatisFiyat, table_satis.SatisKDV AS wSatisKDV " +
                    "FROM table_satis " +
                    "INNER JOIN table_anaurun ON table_anaurun.Barkod=table_satis.Barkod " +
                    "GROUP BY table_satis.Barkod ORDER BY table_satis.ID DESC LIMIT 50 OFFSET "+(SAYFA-50);
            cursor = db.rawQuery(selectQuery, null);
        }


        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getString(0)+";"+cursor.getString(1)+";"+cursor.getString(2)+";"+cursor.getString(3)+";"+cursor.getString(4)+"";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns the lines of one header, matched on both FisKodID and FisKod, in insertion order as
     * "Urun;Barkod;FisTarih;SatisFiyat;SatisKDV;Miktar;MiktarTur". Price, KDV and unit come from
     * the referenced table_satis row; quantity comes from the line itself.
     */
    public String[] getNode_TABLE_Satislari_Getir_Detay(String FISKODID,String FISKOD) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT table_satis.Barkod AS Barkod,  table_satisson.FisTarih AS FisTarih, table_satis.SatisFiyat AS SatisFiyat, table_satis.SatisKDV AS SatisKDV, table_satisson.Miktar AS Miktar, table_satis.MiktarTurID AS MiktarTurID FROM table_satisson " +
                "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID " +
                "WHERE table_satisson.FisKodID=? AND  table_satisson.FisKod=? ORDER BY table_satisson.ID ASC";
        cursor = db.rawQuery(selectQuery, new String[]{FISKODID, FISKOD});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                // Two further queries fetch the product name and unit name for each line. The name
                // is index 1 of "Barkod;Urun;ID", so every line's Barkod needs a table_anaurun
                // row: an empty result splits into a single element, and index 1 would then throw.
                String urunBilgi[] = getNode_TABLE_AnaUrun(cursor.getString(0)).split(";");
                String miktarTurAdi = getNode_MiktarTurAdiCek(String.valueOf(cursor.getInt(5)));

                dataa[i] = urunBilgi[1].toString()+";"+
                        cursor.getString(0)+";"+
                        cursor.getString(1)+";"+
                        cursor.getFloat(2)+";"+
                        cursor.getInt(3)+";"+
                        cursor.getInt(4)+";"+

                        miktarTurAdi
                ;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns the newest active price for the barcode as "SatisFiyat;Tarih;ID", read by position
     * from table_satis (indices 3, 8 and 0). Returns "" when no row with SatisDurum 1 exists.
     */
    public String getNode_TABLE_FiyatGetir(String BARKOD) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_satis WHERE Barkod=? AND SatisDurum=1 ORDER BY ID DESC LIMIT 1";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD)});

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                dataa += cursor.getString(3)+";"+cursor.getString(8)+";"+cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Totals the quantities on table_satisson lines whose table_satis row has this Barkod, one
     * "total;MiktarTur" element per unit, highest MiktarTurID first. getNode_TABLE_StokDurumGetir2
     * returns stocked totals in the same shape and order.
     */
    public String[] getNode_TABLE_StokDurumGetir1(String BARKOD) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT SUM(table_satisson.Miktar) AS ToplamMiktar, table_miktartur.MiktarTur " +
                "FROM table_satisson " +
                "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID " +
                "WHERE table_satis.Barkod=? " +
                "GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.MiktarTurID DESC";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD)});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Totals table_stok.Miktar for this Barkod over rows with StokDurum 1, per unit, ordered like
     * getNode_TABLE_StokDurumGetir1. For example, stock rows of 10 and 5 in one unit give a single
     * "15;unit" element.
     */
    public String[] getNode_TABLE_StokDurumGetir2(String BARKOD) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT SUM(table_stok.Miktar) AS ToplamMiktar2, table_miktartur.MiktarTur " +
                "FROM table_stok " +
                "INNER JOIN table_miktartur ON table_miktartur.ID = table_stok.MiktarTurID " +
                "WHERE table_stok.Barkod=? AND table_stok.StokDurum=1 " +
                "GROUP BY table_stok.MiktarTurID ORDER BY table_stok.MiktarTurID DESC";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD)});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Same as getNode_TABLE_StokDurumGetir1, limited to lines whose FisTarih falls strictly
     * between TARIH1 00:00:00 and TARIH2 23:59:59.
     */
    public String[] getNode_TABLE_StokDurumGetir1tarih(String BARKOD,String TARIH1,String TARIH2) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT SUM(table_satisson.Miktar) AS ToplamMiktar, table_miktartur.MiktarTur " +
                "FROM table_satisson " +
                "INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID " +
                "INNER JOIN table_miktartur ON table_miktartur.ID=table_satisson.MiktarTurID " +
                "WHERE table_satis.Barkod=? AND table_satisson.FisTarih>? AND table_satisson.FisTarih<? " +
                "GROUP BY table_satisson.MiktarTurID ORDER BY table_satisson.MiktarTurID DESC";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD), TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Same as getNode_TABLE_StokDurumGetir2, limited by table_stok.Tarih with the same strict
     * bounds. Stock stamped at 00:00 on TARIH1 is left out because "D 00:00" sorts before "D
     * 00:00:00".
     */
    public String[] getNode_TABLE_StokDurumGetir2tarih(String BARKOD,String TARIH1,String TARIH2) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT SUM(table_stok.Miktar) AS ToplamMiktar2, table_miktartur.MiktarTur " +
                "FROM table_stok " +
                "INNER JOIN table_miktartur ON table_miktartur.ID = table_stok.MiktarTurID " +
                "WHERE table_stok.Barkod=? AND table_stok.StokDurum=1 AND table_stok.Tarih>? AND table_stok.Tarih<? " +
                "GROUP BY table_stok.MiktarTurID ORDER BY table_stok.MiktarTurID DESC";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(BARKOD), TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    public String getNode_TABLE_KasaToplam(String TARIH1,String TARIH2,String KASA) {
        TARIH1 = TARIH1.replace(";","");
        TARIH2 = TARIH2.replace(";","");

        float gider_ = 0.0F,Gelir_ = 0.0F;
        if(KASA.equals("0")){
            SQLiteDatabase db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.OlusmaTarih>? AND table_fiskod.OlusmaTarih<? ORDER BY table_fiskod.OlusmaTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});
            float  TOPLAM=0;
            if (cursor.moveToFirst()) {  do { TOPLAM += cursor.getFloat(2); } while (cursor.moveToNext()); }
            cursor.close();
            db.close();
            Gelir_ = TOPLAM;

            SQLiteDatabase db2 = getReadableDatabase();
            String selectQuery2 = "SELECT * FROM table_gider WHERE table_gider.Tarih>? AND table_gider.Tarih<? ORDER BY table_gider.Tarih DESC";
            Cursor cursor2 = db2.rawQuery(selectQuery2, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});
            if (cursor2.moveToFirst()) {
                do {
                    gider_ += cursor2.getFloat(1);
                } while (cursor2.moveToNext());
            }
            cursor2.close();
            db2.close();
        }else{
            SQLiteDatabase db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.KasaID=? ORDER BY table_fiskod.OlusmaTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{KASA});
            float  TOPLAM=0;
            if (cursor.moveToFirst()) {  do { TOPLAM += cursor.getFloat(2); } while (cursor.moveToNext()); }
            cursor.close();
            db.close();
            Gelir_ = TOPLAM;

            SQLiteDatabase db2 = getReadableDatabase();
            String selectQuery2 = "SELECT * FROM table_gider WHERE table_gider.KasaID=? ORDER BY table_gider.Tarih DESC";
            Cursor cursor2 = db2.rawQuery(selectQuery2, new String[]{KASA});
            if (cursor2.moveToFirst()) {
                do {
                    gider_ += cursor2.getFloat(1);
                } while (cursor2.moveToNext());
            }
            cursor2.close();
            db2.close();
        }


        String hesapla = "";
        // String.valueOf(float) always prints at least one decimal, so whole sums appear as
        // "170.0" and callers parsing the halves must accept a fraction.
        hesapla += String.valueOf(Gelir_ - gider_)+"@"+String.valueOf(gider_);
        return hesapla;
    }

    public String getNode_TABLE_GelirToplam(String TARIH1,String TARIH2,String KASA) {
        TARIH1 = TARIH1.replace(";","");
        TARIH2 = TARIH2.replace(";","");

        float Gelirr_ = 0.0F, Giderr_ = 0.0F;
        if(KASA.equals("0")){
            SQLiteDatabase db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.OlusmaTarih>? AND table_fiskod.OlusmaTarih<? ORDER BY table_fiskod.OlusmaTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});
            if (cursor.moveToFirst()) {
                do {
                    if(cursor.getInt(3) == 1){
                        Gelirr_ += cursor.getFloat(2);
                    }else if(cursor.getInt(3) == 0){
                        Giderr_ += cursor.getFloat(2);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            SQLiteDatabase db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_fiskod WHERE table_fiskod.KasaID=? ORDER BY table_fiskod.OlusmaTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{KASA});
            if (cursor.moveToFirst()) {
                do {
                    if(cursor.getInt(3) == 1){
                        Gelirr_ += cursor.getFloat(2);
                    }else if(cursor.getInt(3) == 0){
                        Giderr_ += cursor.getFloat(2);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }

        String hesapla = "";
        hesapla += String.valueOf(Gelirr_)+"@"+String.valueOf(Giderr_);
        return hesapla;
    }

    /**
     * Returns at most one element: the table_kasa row with the greatest TarihBaslangic text, as
     * "ID;Kasa;TarihBaslangic;TarihBitis;Durum;". An empty TarihBitis there means
     * addNote_TABLE_KASA_kapa has not written it yet, and an empty array means no row exists.
     */
    public String[] getNode_TABLE_KASA_acikmi() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_kasa ORDER BY table_kasa.TarihBaslangic DESC LIMIT 1";
        cursor = db.rawQuery(selectQuery, null);

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+
                        cursor.getString(1)+";"+
                        cursor.getString(2)+";"+
                        cursor.getString(3)+";"+
                        cursor.getInt(4)+";";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Lists every user as "ID;User;" in table order, including rows whose Durum was toggled to 0.
     */
    public String[] getNode_TABLE_Kullanicilar_Cek() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_giris";
        cursor = db.rawQuery(selectQuery, null);

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                dataa[i] = cursor.getInt(0)+";"+cursor.getString(1)+";";
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns the User column of the row with this ID, or "" when none exists.
     */
    public String getNode_TABLE_Kullanicilar_Cek_idile(String ID) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_giris WHERE table_giris.ID=?";
        cursor = db.rawQuery(selectQuery, new String[]{ID});

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                dataa = cursor.getString(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * With both terms empty, lists all users. Otherwise User and Password must each contain their
     * term, and an empty term matches everything. Admin rows come first. Each element holds the
     * six columns joined by ';', with LastLogin printing as "null" for rows created here.
     */
    public String[] getNode_TABLE_Kullanicilar(String KULLANICI_ADI, String SIFRE) {
        SQLiteDatabase db;
        Cursor cursor;
        String[] dataa;
        if( (KULLANICI_ADI.equals("")) && (SIFRE.equals("")) ){
            db = getReadableDatabase();
            String selectQuery = "SELECT * FROM table_giris ORDER BY table_giris.Admin DESC";
            cursor = db.rawQuery(selectQuery, null);
            dataa = new String[cursor.getCount()];

            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0) + ";" +
                            cursor.getString(1) + ";" +
                            cursor.getString(2)+ ";" +
                            cursor.getInt(3) + ";" +
                            cursor.getString(4)+ ";" +
                            cursor.getInt(5);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();
            // Both terms are substring matches, so "12" for the password also finds a row whose
            // password merely contains "12".
            String selectQuery = "SELECT * FROM table_giris WHERE table_giris.User LIKE '%' || ? || '%' AND table_giris.Password LIKE '%' || ? || '%' ORDER BY table_giris.Admin DESC";
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(KULLANICI_ADI), String.valueOf(SIFRE)});
            dataa = new String[cursor.getCount()];

            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    dataa[i] = cursor.getInt(0) + ";" +
                            cursor.getString(1) + ";" +
                            cursor.getString(2)+ ";" +
                            cursor.getInt(3) + ";" +
                            cursor.getString(4)+ ";" +
                            cursor.getInt(5);
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return dataa;
    }

    /**
     * For each KDV rate, totals SatisFiyat × Miktar × SatisKDV / 100 over table_satisson lines,
     * either inside the date range (KASA "0") or for one KasaID. Each element ends in "rate;tax",
     * with the rate printed as a float such as "18.0".
     */
    public String[] getNode_TABLE_Vergiler(String TARIH1,String TARIH2,String KASA) {

        String[] vergiler;
        if(KASA.equals("0")) {
            TARIH1= TARIH1.replace(";","");
            TARIH2 = TARIH2.replace(";","");
            SQLiteDatabase db = getReadableDatabase();
            // SatisFiyat is REAL, so this is not integer division. A line with price 10.0,
            // quantity 3 and rate 18 adds 10.0 × 3 × 18 / 100 = 5.4 to the group for rate 18.
            String selectQuery = "SELECT table_satisson.Miktar AS Miktar, table_satisson.SatisID AS SatisID, table_satis.SatisFiyat AS SatisFiyat, table_satis.SatisKDV AS SatisKDV, SUM(((table_satis.SatisFiyat)*(table_satisson.Miktar)*table_satis.SatisKDV)/100) AS GercekKDV FROM table_satisson INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID WHERE table_satisson.FisTarih>? AND table_satisson.FisTarih<? GROUP BY table_satis.SatisKDV ORDER BY table_satisson.FisTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{TARIH1+" 00:00:00", TARIH2+" 23:59:59"});

            vergiler = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    float satisTutari = cursor.getFloat(2) * cursor.getInt(0);
                    float kdv_orani = cursor.getInt(3);
                    float toplam_kdv = cursor.getFloat(4);

                    vergiler[i]= String.valueOf(satisTutari) + ";" + String.valueOf(kdv_orani) + ";" + String.valueOf(toplam_kdv);
                    i++;

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            TARIH1= TARIH1.replace(";","");
            TARIH2 = TARIH2.replace(";","");
            SQLiteDatabase db = getReadableDatabase();
            String selectQuery3 = "SELECT table_satisson.Miktar AS Miktar, table_satisson.SatisID AS SatisID, table_satis.SatisFiyat AS SatisFiyat, table_satis.SatisKDV AS SatisKDV, SUM(((table_satis.SatisFiyat)*(table_satisson.Miktar)*table_satis.SatisKDV)/100) AS GercekKDV FROM table_satisson INNER JOIN table_satis ON table_satis.ID=table_satisson.SatisID WHERE table_satisson.KasaID=? GROUP BY table_satis.SatisKDV ORDER BY table_satisson.FisTarih DESC";
            Cursor cursor = db.rawQuery(selectQuery3, new String[]{KASA});

            vergiler = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    float satisTutari = cursor.getFloat(2) * cursor.getInt(0);
                    float kdv_orani = cursor.getInt(3);
                    float toplam_kdv = cursor.getFloat(4);

                    vergiler[i]= String.valueOf(satisTutari) + ";" + String.valueOf(kdv_orani) + ";" + String.valueOf(toplam_kdv);
                    i++;

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }

        return vergiler;
    }

    /**
     * Lists active units (Durum 1) alphabetically by name as "ID;MiktarTur".
     */
    public String[] getNode_TABLE_MiktarTur() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM table_miktartur WHERE Durum=1 ORDER BY MiktarTur ASC";
        cursor = db.rawQuery(selectQuery, null);

        String[] dataa = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                String dizi_idd = String.valueOf(cursor.getInt(0));
                String dizi_miktartur = cursor.getString(1);
                dataa[i] = dizi_idd+";"+dizi_miktartur;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns the last table_serino row the cursor yields as "ID;SeriNo;Tarih", or "" when the
     * table is empty.
     */
    public String getNode_TABLE_X() {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT * FROM table_serino";
        Cursor cursor = db.rawQuery(selectQuery, null);

        String dataa ="";
        if (cursor.moveToFirst()) {
            do {
                dataa = String.valueOf(cursor.getInt(0))+";"+cursor.getString(1)+";"+cursor.getString(2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa.toString();
    }

    /**
     * Returns a seven-element array of ID, Firma, Telefon, Adres, VergiNo, VergiDaire and Yetkili
     * from the last row the cursor yields. On an empty table all seven slots stay null.
     */
    public String[] getNode_TABLE_bilgicek() {
        String[] dataa = new String[7];
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT * FROM table_bilgi";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                        dataa[0] = String.valueOf(cursor.getInt(0));
                        dataa[1] = cursor.getString(1).toString();
                        dataa[2] = cursor.getString(2).toString();
                        dataa[3] = cursor.getString(3).toString();
                        dataa[4] = cursor.getString(4).toString();
                        dataa[5] = cursor.getString(5).toString();
                        dataa[6] = cursor.getString(6).toString();
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dataa;
    }

    /**
     * Returns the unit name for this ID, or "" when no row matches.
     * getNode_TABLE_Satislari_Getir_Detay calls it once per line.
     */
    public String getNode_MiktarTurAdiCek(String MIKTARTURID) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT table_miktartur.MiktarTur AS MiktarTur FROM table_miktartur WHERE table_miktartur.ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{MIKTARTURID});

        String[] dataa = new String[cursor.getCount()];
        String mkt = "";
        if (cursor.moveToFirst()) {
            do {
                mkt = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return mkt;
    }

    /**
     * Normalizes the name to a capital first letter and a lowercase rest before an exact lookup,
     * so "aBC" searches for "Abc"; the case mapping uses the device's default locale. An empty
     * argument throws from substring(0, 1). Returns the matching ID (the last one if several
     * match), or "0".
     */
    public String getNode_MiktarTurIDCek(String MIKTARTUR) {
        int uzunluk = MIKTARTUR.length();
        String kucukHarfli = MIKTARTUR.toLowerCase();
        String ilkHarf = kucukHarfli.substring(0, 1).toUpperCase();
        String kalanHarfler = kucukHarfli.substring(1, uzunluk);
        String miktarTurAdi = ilkHarf + kalanHarfler;

        SQLiteDatabase db = getReadableDatabase();
        String selectQuery = "SELECT table_miktartur.ID FROM table_miktartur WHERE table_miktartur.MiktarTur=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{miktarTurAdi});

        String[] dataa = new String[cursor.getCount()];
        String mkt = "0";
        if (cursor.moveToFirst()) {
            do {
                mkt = String.valueOf(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return mkt;
    }

    /**
     * Returns 1 when some user already has this password, and 0 otherwise. A non-empty ID excludes
     * that user's own row, so an edit that keeps the same password still returns 0.
     */
    public Integer getNode_SifreVarMi(String SIFRE,String ID) {
        SQLiteDatabase db;
        Cursor cursor;
        String selectQuery;
        String[] dataa;

        int donudegiskenim = 0;
        if(ID.equals("")) {
            db = getReadableDatabase();
            selectQuery = "SELECT * FROM table_giris WHERE table_giris.Password=?";
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SIFRE)});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                do {
                    donudegiskenim = 1;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }else{
            db = getReadableDatabase();
            selectQuery = "SELECT * FROM table_giris WHERE table_giris.Password=? AND table_giris.ID!=?";
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(SIFRE), ID});

            dataa = new String[cursor.getCount()];
            if (cursor.moveToFirst()) {
                do {
                    donudegiskenim = 1;
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        }
        return donudegiskenim;
    }

}
