package com.obraren.yazarkasa;

public final class R {

    public static final class id {
        public static int StokListe = 2131230732;
        public static int StokListeScc = 2131230733;
        public static int StokListeScroll = 2131230734;
        public static int StokTablo = 2131230735;
        public static int VergiTablo = 2131230738;
        public static int aciklama = 2131230774;
        public static int btn00 = 2131230829;
        public static int btn01 = 2131230830;
        public static int btn02 = 2131230831;
        public static int btn03 = 2131230832;
        public static int btn04 = 2131230833;
        public static int btn05 = 2131230834;
        public static int btn06 = 2131230835;
        public static int btn07 = 2131230836;
        public static int btn08 = 2131230837;
        public static int btn09 = 2131230838;
        public static int btn1 = 2131230839;
        public static int btn2 = 2131230840;
        public static int btn3 = 2131230841;
        public static int btn4 = 2131230842;
        public static int btn5 = 2131230843;
        public static int btn6 = 2131230844;
        public static int btn7 = 2131230845;
        public static int btn8 = 2131230846;
        public static int btnGeri = 2131230847;
        public static int btnQ = 2131230848;
        public static int btnSIL = 2131230849;
        public static int btnTarih = 2131230850;
        public static int btnTarih1 = 2131230851;
        public static int btnTarih2 = 2131230852;
        public static int btnTarih2_ = 2131230853;
        public static int btnTarih_ = 2131230854;
        public static int btngeri = 2131230855;
        public static int buttonAcilis = 2131230856;
        public static int buttonAnaUrunAdDuzenle = 2131230857;
        public static int buttonBilgi = 2131230858;
        public static int buttonDuzenle = 2131230859;
        public static int buttonEkle = 2131230860;
        public static int buttonEtkin = 2131230861;
        public static int buttonEtkinlestirme = 2131230862;
        public static int buttonGetir = 2131230863;
        public static int buttonGetirKasa = 2131230864;
        public static int buttonGiderYap = 2131230865;
        public static int buttonGiderler = 2131230866;
        public static int buttonGitSat = 2131230867;
        public static int buttonGitStok = 2131230868;
        public static int buttonHepsiGetir = 2131230869;
        public static int buttonHizliMenu = 2131230870;
        public static int buttonImport = 2131230871;
        public static int buttonKapanis = 2131230872;
        public static int buttonKasa = 2131230873;
        public static int buttonKasaAcKapa = 2131230874;
        public static int buttonKaydet = 2131230875;
        public static int buttonKullanici = 2131230876;
        public static int buttonMiktarRapor = 2131230877;
        public static int buttonONAY1 = 2131230878;
        public static int buttonONAY2 = 2131230879;
        public static int buttonSatisGit = 2131230881;
        public static int buttonSatisMiktarRapor = 2131230882;
        public static int buttonSatisRapor = 2131230883;
        public static int buttonSatisislemRapor = 2131230884;
        public static int buttonSec = 2131230885;
        public static int buttonSimdiAktar = 2131230886;
        public static int buttonStokRapor = 2131230887;
        public static int buttonTEMIZLE = 2131230888;
        public static int buttonTara = 2131230889;
        public static int buttonTemizle = 2131230890;
        public static int buttonTxtTemiz = 2131230891;
        public static int buttonVT = 2131230892;
        public static int buttonVeriAktar = 2131230893;
        public static int buttonVeritabaniYedekAl = 2131230894;
        public static int buttonVeritabaniYedekYukle = 2131230895;
        public static int buttonYeni = 2131230896;
        public static int chck = 2131230909;
        public static int editTextAd = 2131230972;
        public static int editTextAlisFiyat = 2131230973;
        public static int editTextBarkod = 2131230974;
        public static int editTextBarkodNum = 2131230975;
        public static int editTextDetay = 2131230976;
        public static int editTextEkran = 2131230977;
        public static int editTextEtkin = 2131230978;
        public static int editTextFirma = 2131230979;
        public static int editTextFirmaAdres = 2131230980;
        public static int editTextKDVyuzde = 2131230981;
        public static int editTextKayitNo = 2131230982;
        public static int editTextKullaniciAd = 2131230983;
        public static int editTextMiktar = 2131230984;
        public static int editTextOdemeFiyat = 2131230985;
        public static int editTextSatisFiyat = 2131230986;
        public static int editTextSifre = 2131230987;
        public static int editTextTarih = 2131230988;
        public static int editTextTarih1 = 2131230989;
        public static int editTextTarih2 = 2131230990;
        public static int editTextTarih2_ = 2131230991;
        public static int editTextTarih_ = 2131230992;
        public static int editTextTel = 2131230993;
        public static int editTextUrunAdi = 2131230994;
        public static int editTextUrunID = 2131230995;
        public static int editTextVergiD = 2131230996;
        public static int editTextVergiNo = 2131230997;
        public static int editTextYetkili = 2131230998;
        public static int hizliMenu = 2131231042;
        public static int ic = 2131231048;
        public static int imageView = 2131231056;
        public static int layy = 2131231069;
        public static int linn = 2131231077;
        public static int panell = 2131231179;
        public static int panell1 = 2131231180;
        public static int panell1satir = 2131231181;
        public static int panell2satir = 2131231182;
        public static int panell3satir = 2131231183;
        public static int panell4satir = 2131231184;
        public static int panellx = 2131231185;
        public static int pnl = 2131231198;
        public static int previewView = 2131231202;
        public static int scrll = 2131231221;
        public static int scrnsht = 2131231222;
        public static int spinnerHedef = 2131231258;
        public static int spinnerKasa = 2131231259;
        public static int spinnerKaynak = 2131231260;
        public static int spinnerMiktarTur = 2131231261;
        public static int spinnerText = 2131231262;
        public static int textView = 2131231305;
        public static int textView2 = 2131231306;
        public static int textView3 = 2131231307;
        public static int textView4 = 2131231308;
        public static int textView5 = 2131231309;
        public static int textViewBaslik = 2131231310;
        public static int textViewFiyat = 2131231311;
        public static int textViewG = 2131231312;
        public static int textViewKASAPANO = 2131231313;
        public static int textViewKalanMiktar = 2131231314;
        public static int textViewSatisMiktar = 2131231315;
        public static int textViewStokMiktar = 2131231316;
        public static int textViewT = 2131231317;
        public static int textViewT2 = 2131231318;
        public static int textViewT3 = 2131231319;
        public static int textViewT4 = 2131231320;
        public static int textViewTOPLAM = 2131231321;
        public static int textViewTOPLAM2 = 2131231322;
        public static int textViewTOPLAM3 = 2131231323;
        public static int textViewTOPLAM4 = 2131231324;
        public static int textViewTOPLAMCINS = 2131231325;
        public static int textViewTOPLAMCINS2 = 2131231326;
        public static int textViewTOPLAMCINS3 = 2131231327;
        public static int textViewTOPLAMCINS4 = 2131231328;
        public static int textViewTOPLAMCINSG2 = 2131231329;
        public static int textViewTOPLAMG = 2131231330;
        public static int textViewUrunAd = 2131231331;
        public static int textViewVergiBaslik = 2131231332;
        public static int txtsonuc = 2131231361;
        public static int urunliste = 2131231366;
        public static int ust = 2131231368;
        public static int ustmenu = 2131231369;
        public static int zin = 2131231390;
        public static int zout = 2131231391;

        private id() {
        }
    }

    public static final class string {
        public static int aciklama = 2131689499;
        public static int app_name = 2131689501;
        public static int deletee = 2131689538;

        private string() {
        }
    }

    public static final class style {
        public static int Button_Mavii = 2131755295;
        public static int Button_Orangey = 2131755296;
        public static int Button_Yesill = 2131755297;
        public static int Theme_YazarKasa = 2131755639;

        private style() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_ayar = 2131427356;
        public static int activity_ayarmenu = 2131427357;
        public static int activity_detay = 2131427358;
        public static int activity_etkinlestirme = 2131427359;
        public static int activity_gider_yenikayit = 2131427360;
        public static int activity_giderler = 2131427361;
        public static int activity_girisekran = 2131427362;
        public static int activity_hizli_menu = 2131427363;
        public static int activity_hizlifiyat = 2131427364;
        public static int activity_iceaktar = 2131427365;
        public static int activity_kasa = 2131427366;
        public static int activity_kasaackapa = 2131427367;
        public static int activity_kullanici = 2131427368;
        public static int activity_kullanici_islem = 2131427369;
        public static int activity_listedensec = 2131427370;
        public static int activity_main = 2131427371;
        public static int activity_menu = 2131427372;
        public static int activity_miktarrapor = 2131427373;
        public static int activity_rapor = 2131427374;
        public static int activity_sat = 2131427375;
        public static int activity_satis_yenikayit = 2131427376;
        public static int activity_satismiktar = 2131427377;
        public static int activity_satisrapor = 2131427378;
        public static int activity_satisrapordetay = 2131427379;
        public static int activity_satisurunrapor = 2131427380;
        public static int activity_simple_scanner = 2131427381;
        public static int activity_simple_scanner2 = 2131427382;
        public static int activity_stok = 2131427383;
        public static int activity_stok_kayitduzenle = 2131427384;
        public static int activity_stok_yenikayit = 2131427385;
        public static int activity_stokrapor = 2131427386;
        public static int activity_urunadduzenle = 2131427387;
        public static int activity_veriaktar = 2131427388;
        public static int activity_veritabani_yedek = 2131427389;
        public static int spinertext = 2131427468;
        public static int spinner_selector = 2131427469;

        private layout() {
        }
    }

    public static final class drawable {
        public static int bluebutton = 2131165306;
        public static int cerceve = 2131165315;
        public static int date = 2131165335;
        public static int geri = 2131165341;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int in = 2131165364;
        public static int logo = 2131165366;
        public static int m1 = 2131165367;
        public static int m2 = 2131165368;
        public static int m3 = 2131165369;
        public static int m4 = 2131165381;
        public static int m5 = 2131165382;
        public static int m6 = 2131165383;
        public static int m7 = 2131165384;
        public static int m8 = 2131165385;
        public static int menutip = 2131165396;
        public static int out = 2131165448;
        public static int redbutton = 2131165449;
        public static int screenshot = 2131165450;
        public static int time = 2131165452;
        public static int trash = 2131165455;
        public static int turuncubutton = 2131165456;

        private drawable() {
        }
    }

    public static final class color {
        public static int arkaplanRenk = 2131034141;
        public static int arkaplanRenk2 = 2131034142;
        public static int black = 2131034147;
        public static int fonRenk = 2131034217;
        public static int green = 2131034220;
        public static int grey = 2131034221;
        public static int lightblue = 2131034224;
        public static int lightblue2 = 2131034225;
        public static int purple_200 = 2131034890;
        public static int purple_500 = 2131034891;
        public static int purple_700 = 2131034892;
        public static int red = 2131034893;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int turuc = 2131034910;
        public static int white = 2131034911;

        private color() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }

    private R() {
    }
}
