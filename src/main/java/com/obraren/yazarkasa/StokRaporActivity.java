/*
 * Shows stock entries as a scrollable, date-filtered table built in code, and lets a stock entry
 * be deleted only when no sales draw on it. onCreate wires the buttons. Two date pickers fill
 * yyyy-MM-dd fields, one button queries that range, another queries with empty dates, and reaching
 * the bottom of the scroll view re-queries with a limit 50 rows larger. OdemeleriGetir reads rows
 * from DatabaseHelper, remembers the range in SorguTarih1/SorguTarih2 and appends one row view per
 * record to the StokListe layout. Each row's delete button goes through alertdiyalogSIL, which
 * sums sold quantities before deleting and reloading, while KayitSayisi and ToplamKayitSayisi
 * carry paging state between these paths.
 */
package com.obraren.yazarkasa;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StokRaporActivity extends AppCompatActivity {

	/**
	 * Number of rows the last OdemeleriGetir query returned; the scroll listener asks for more
	 * only when it is at least 50.
	 */
	int ToplamKayitSayisi=0;
	/**
	 * Row limit passed to the query: 50 at start, raised by 50 on each scroll to the bottom, and
	 * set back to 50 by a new search, a show-all or a successful delete.
	 */
	int KayitSayisi=50;
	/**
	 * Sum of sold quantities used by the delete confirmation; as a field it outlives each call, so
	 * the confirmation zeroes it before summing.
	 */
	int ToplamMiktar=0;
	// The dates of the list shown, empty for all records; scrolling pages on with them.
	String SorguTarih1="", SorguTarih2="";
	
	private String getYesterdayDateString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(yesterday());
	}

	/**
	 * Uses the same yyyy-MM-dd pattern the date pickers write, so onCreate can prefill both date
	 * fields with today in the form the query receives unchanged.
	 */
	private String getTodayDateString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(today());
	}

	/**
	 * Calendar.add with -1 days rolls back across month and year boundaries, so the first of a
	 * month gives the last day of the previous month.
	 */
	private Date yesterday() {
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -1);
		return cal.getTime();
	}
	/**
	 * Adding 0 days leaves the calendar at the current moment, so this returns the current date
	 * and time.
	 */
	private Date today() {
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 0);
		return cal.getTime();
	}


	/**
	 * Asks before deleting stock entry StokIDD. The sales lookup matches by main product id, stock
	 * entry date and unit id, so only sales tied to this entry block deletion; tarih1 and tarih2
	 * are the range the list was built with, reused to rebuild it.
	 */
	public void alertdiyalogSIL(final String StokIDD, final String anaurunID,final String miktar,final String MiktarTurID,
								final String tarih1,final String tarih2,final String StokGirisTarihi) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);
		alert.setTitle("Stok Giriş Kaydını Silmek istediğinizden Emin misiniz ?");
		alert.setMessage("Silmek istediğinizden Emin misiniz ?\nKayıtlar tamamen Silinecek!");
		alert.setPositiveButton("EVET", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				ToplamMiktar=0;
				DatabaseHelper db=new DatabaseHelper(StokRaporActivity.this);
				String[] SatislarVeriKayit = db.getNode_TABLE_SatisTanimlanmismi(anaurunID,StokGirisTarihi,MiktarTurID);

				// Bu stok girişinden yapılan satışların toplam miktarı
				if (SatislarVeriKayit.length>0){
					for (int a=0;a<(SatislarVeriKayit.length); a++) {
						String[] satirsplit = SatislarVeriKayit[a].toString().split(";");
						String miktari=satirsplit[0].toString();
						String fiyat=satirsplit[2].toString();
						String kar=satirsplit[1].toString();
						String urunMiktarTurID=satirsplit[3].toString();
						String urunMiktarTur=satirsplit[4].toString();

						// Only the first ';'-separated field of each sale row feeds the decision;
						// a non-numeric value throws NumberFormatException out of the click
						// handler. Example: rows with quantities 3 and 2 give 5, which blocks
						// deletion.
						ToplamMiktar=ToplamMiktar+Integer.parseInt(miktari.toString());
					}}


				// The decision uses the summed quantity, not the row count: an empty lookup gives
				// 0 and deletes, and so would rows whose quantities add up to 0.
				if (ToplamMiktar==0){
					db.deleteNote_TABLE("table_stok",StokIDD);
					Toast.makeText(StokRaporActivity.this,"Stok Kaydı Başarıyla Silindi ! ", Toast.LENGTH_SHORT).show();
					((LinearLayout) findViewById(R.id.StokListe)).removeAllViews();
					// The list is cleared first because OdemeleriGetir only appends; the reload
					// starts again from the first 50 rows of the same range.
					KayitSayisi=50;
					OdemeleriGetir(tarih1,tarih2,KayitSayisi);
				}else{
					Toast.makeText(StokRaporActivity.this,"Stok Kaydından Satış Yapılmıştır ! Silinemez ", Toast.LENGTH_SHORT).show();
				}


			}
		});
		alert.setNegativeButton("HAYIR", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {


			}
		});
		alert.create().show();
	}



	/**
	 * Queries up to kayitSayisi stock rows for Tarih1..Tarih2 and appends one horizontal row per
	 * record to StokListe without removing existing children, so callers that want a fresh view
	 * clear the list first.
	 */
	public void OdemeleriGetir(String Tarih1,String Tarih2,int kayitSayisi){

		DisplayMetrics metrics=getResources().getDisplayMetrics();
		int widthOfscreen=metrics.widthPixels; // Ekran Genişliği
		int heightOfScreen=metrics.heightPixels; // Ekran Yüksekliği

		DatabaseHelper db=new DatabaseHelper(StokRaporActivity.this);
		// Stored so the scroll listener can repeat the same range with a larger limit.
		SorguTarih1=Tarih1; SorguTarih2=Tarih2;
		String[] StoklariCekVeri = db.getNode_TABLE_Stoklari_Getir(Tarih1.toString(),Tarih2.toString(),kayitSayisi);

		LinearLayout ll = (LinearLayout) findViewById(R.id.StokListe);
		// Read by the scroll listener to decide whether another page may exist.
		ToplamKayitSayisi=StoklariCekVeri.length;
		for (int i=0; i<(StoklariCekVeri.length); i++){
			// Rows are ';'-separated with at least 10 fields in this order: stock id, main product
			// id, barcode, price, VAT rate, quantity, unit id, stock status, date, name. A
			// missing field throws ArrayIndexOutOfBoundsException, and a malformed number throws
			// NumberFormatException.
			String[] satirsplit =StoklariCekVeri[i].toString().split(";");

			int  StokID= Integer.parseInt(satirsplit[0].toString());
			int   AnaUrunID=  Integer.parseInt(satirsplit[1].toString());
			String   Barkod=  satirsplit[2].toString();
			float    Fiyati=  Float.parseFloat(satirsplit[3].toString());
			int     KDV= Integer.parseInt(satirsplit[4].toString());
			int     Miktar=  Integer.parseInt(satirsplit[5].toString());
			int    MiktarTURID= Integer.parseInt(satirsplit[6].toString());
			int    StokDurum= Integer.parseInt(satirsplit[7].toString());
			String  Tarihi= satirsplit[8].toString();
			String UrunAdi=satirsplit[9].toString();


			// These string copies are captured by the delete button's listener below.
			String stokIDD=String.valueOf(StokID);
			String anaurunID=String.valueOf(AnaUrunID);

			String miktar=String.valueOf(Miktar);
			String MiktarTurID=String.valueOf(MiktarTURID);




			String tarih = Tarihi.toString();

			String adi;

			// Satır için LinearLayout öğesini dinamik olarak oluştur.

			LinearLayout satirEkle = new LinearLayout(StokRaporActivity.this);
			satirEkle.removeAllViews();;
			satirEkle.setOrientation(LinearLayout.HORIZONTAL);
			// Fixed 90-pixel row height with 5-pixel margins on every side.
			LinearLayout.LayoutParams lnrLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,90);
			lnrLayoutparams.setMargins(5, 5, 5, 5);
			satirEkle.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
			satirEkle.setLayoutParams(lnrLayoutparams);

			// Stripes rows by their index within this call: even rows white, odd rows light grey.
			if (i%2==0){
				satirEkle.setBackgroundColor(Color.WHITE);

			}else {



				satirEkle.setBackgroundColor(Color.parseColor("#F1F1F1"));
			}



			satirEkle.setPadding(0, 0, 0, 0);
			satirEkle.setVisibility(View.VISIBLE);

			// TextView öğesini dinamik olarak oluştur.
			TextView txtBarkod = new TextView(StokRaporActivity.this);
			txtBarkod.setId(i);
			txtBarkod.setTextColor(Color.BLACK);
			txtBarkod.setPadding(0, 30, 0, 0);
			txtBarkod.setTextSize(15);
			txtBarkod.setText(Barkod.toString());
			// Integer division runs first: on a 1080-pixel screen 1080/100 is 10, so a 20 column
			// is 200 pixels and a 10 column 100, slightly under the exact percentage.
			txtBarkod.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*20, TableRow.LayoutParams.FILL_PARENT));

			adi=UrunAdi;
			// Names over 15 characters are cut to the first 14 plus " ..", so a 20-character name
			// shows 14 characters; a name of exactly 15 is shown whole.
			if (adi.length()>15){

				adi=adi.substring(0,14)+" ..";
			}

			// TextView öğesini dinamik olarak oluştur.
			TextView AnaUrun = new TextView(StokRaporActivity.this);
			AnaUrun.setId(i);
			AnaUrun.setTextColor(Color.BLACK);
			AnaUrun.setTextSize(15);
			AnaUrun.setPadding(0, 30, 0, 0);
			AnaUrun.setText(adi);
			AnaUrun.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*20, TableRow.LayoutParams.FILL_PARENT));


			// Kısaltılmış adın tamamını gösterir
			AnaUrun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(StokRaporActivity.this,UrunAdi, Toast.LENGTH_SHORT).show();
				}
			});


			// TextView öğesini dinamik olarak oluştur.
			TextView TextView_Tarih = new TextView(StokRaporActivity.this);
			TextView_Tarih.setId(i);
			TextView_Tarih.setTextColor(Color.BLACK);
			TextView_Tarih.setTextSize(15);
			TextView_Tarih.setPadding(0, 30, 0, 0);
			TextView_Tarih.setText(tarih.toString());
			TextView_Tarih.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*20, TableRow.LayoutParams.FILL_PARENT));

			// TextView öğesini dinamik olarak oluştur.
			TextView Fiyat = new TextView(StokRaporActivity.this);
			Fiyat.setId(i);
			Fiyat.setTextColor(Color.BLACK);
			Fiyat.setTextSize(15);
			Fiyat.setPadding(0, 30, 0, 0);
			// Printed with Java's default float formatting plus " TL", so 12.5 becomes "12.5 TL".
			Fiyat.setText(Fiyati+" TL");
			Fiyat.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*10, TableRow.LayoutParams.FILL_PARENT));

			// TextView öğesini dinamik olarak oluştur.
			TextView TextView_KDV = new TextView(StokRaporActivity.this);
			TextView_KDV.setId(i);
			TextView_KDV.setTextColor(Color.BLACK);
			TextView_KDV.setTextSize(15);
			TextView_KDV.setPadding(0, 30, 0, 0);
			TextView_KDV.setText(KDV+"%");
			TextView_KDV.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*10, TableRow.LayoutParams.FILL_PARENT));

			// TextView öğesini dinamik olarak oluştur.
			TextView TextView_Miktar = new TextView(StokRaporActivity.this);
			TextView_Miktar.setId(i);
			TextView_Miktar.setTextColor(Color.BLACK);
			TextView_Miktar.setTextSize(15);
			TextView_Miktar.setPadding(0, 30, 0, 0);
			TextView_Miktar.setText(miktar);
			TextView_Miktar.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*10, TableRow.LayoutParams.FILL_PARENT));

			// One database lookup per row turns the unit id into the name shown in this column.
			String miktarturadi=db.getNode_MiktarTurAdiCek(MiktarTurID.toString());
			// TextView öğesini dinamik olarak oluştur.
			TextView TxtMiktarTuru = new TextView(StokRaporActivity.this);
			TxtMiktarTuru.setId(i);
			TxtMiktarTuru.setTextColor(Color.BLACK);
			TxtMiktarTuru.setTextSize(15);
			TxtMiktarTuru.setPadding(0, 30, 0, 0);
			TxtMiktarTuru.setText(miktarturadi.toString());
			TxtMiktarTuru.setLayoutParams(new TableRow.LayoutParams(widthOfscreen/100*10, TableRow.LayoutParams.FILL_PARENT));


			// Button öğesini dinamik olarak oluştur.
			Button  btnSIL = new Button(StokRaporActivity.this);
			btnSIL.setId(i);
			btnSIL.setTextColor(Color.WHITE);
			btnSIL.setTextSize(15);
			btnSIL.setBackgroundColor(Color.RED);
			btnSIL.setText("SİL");
			btnSIL.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));
			// Fixed 100-pixel width, independent of the screen width used by the text columns.
			btnSIL.setLayoutParams(new TableRow.LayoutParams(100, TableRow.LayoutParams.FILL_PARENT));

			btnSIL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					stokIDD.toString();
					// Passes this call's Tarih1/Tarih2 so a successful delete rebuilds the same
					// range, and the row's own date as the stock entry date for the sales match.
					alertdiyalogSIL(stokIDD,anaurunID,miktar,MiktarTurID,Tarih1,Tarih2,tarih);
				}
			});

			// Button öğesini dinamik olarak oluştur.
			Button  btnDetay = new Button(StokRaporActivity.this);
			btnDetay.setId(i);
			btnDetay.setTextColor(Color.WHITE);
			btnDetay.setTextSize(15);
			btnDetay.setBackgroundColor(Color.RED);
			btnDetay.setText("DETAY");
			btnDetay.setBackgroundDrawable(getResources().getDrawable(R.drawable.redbutton));


			TableRow.LayoutParams TableRow_btnDetay = new TableRow.LayoutParams(100, TableRow.LayoutParams.FILL_PARENT);
			TableRow_btnDetay.setMargins(0, 0, 5, 0);
			btnDetay.setLayoutParams(TableRow_btnDetay);

			btnDetay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});




			// Child order sets column order: barcode, name, date, price, VAT, quantity, unit,
			// delete button.
			satirEkle.addView(txtBarkod);
			satirEkle.addView(AnaUrun);
			satirEkle.addView(TextView_Tarih);
			satirEkle.addView(Fiyat);
			satirEkle.addView(TextView_KDV);
			satirEkle.addView(TextView_Miktar);
			satirEkle.addView(TxtMiktarTuru);
			satirEkle.addView(btnSIL);





			// Oluşturulan satır listeye ekleniyor.
			ll.addView(satirEkle);


		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why it comes first.
		requestWindowFeature( Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// getSupportActionBar can return null when the theme has no action bar; the catch turns
		// that into a no-op.
		try { this.getSupportActionBar().hide(); } catch (NullPointerException e){}


		setContentView(R.layout.activity_stokrapor);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		// With an empty body this enabled callback consumes every back press, so leaving the
		// screen goes through the two image buttons below, each of which starts another activity
		// and finishes this one.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Geri tuşu devre dışı
			}
		};

		getOnBackPressedDispatcher().addCallback(this, callback);




		ImageButton btnAnaSayfa=(ImageButton)findViewById(R.id.btn1);
		btnAnaSayfa.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent puan = new Intent(StokRaporActivity.this, MenuActivity.class);
				startActivity(puan);
				finish();
			}
		});


		ImageButton btnGeri=(ImageButton)findViewById(R.id.btnGeri);
		btnGeri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent puan = new Intent(StokRaporActivity.this, RaporActivity.class);
				startActivity(puan);
				finish();
			}
		});


		final Button btnSatislariGetir = (Button) findViewById(R.id.buttonGetir);
		final Button btnSatisTarihiniSifirla = (Button) findViewById(R.id.buttonHepsiGetir);

		btnSatislariGetir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {




				// Cleared before the date check, so an empty field leaves an empty list along with
				// the warning.
				LinearLayout StokListe=(LinearLayout)findViewById(R.id.StokListe);
				StokListe.removeAllViews();

				EditText txtTarih1=(EditText)findViewById(R.id.editTextTarih1);
				EditText txtTarih2=(EditText)findViewById(R.id.editTextTarih2);

				String tarih1=txtTarih1.getText().toString();
				String tarih2=txtTarih2.getText().toString();

				// Only emptiness is checked; the texts reach the query as typed.
				if (tarih1.equals("") || tarih2.equals("")) {

					Toast.makeText(StokRaporActivity.this,"Tarih Belirtiniz !", Toast.LENGTH_SHORT).show();
				}else{
					// Resetting both counters starts paging over for the new range.
					ToplamKayitSayisi=0;
					KayitSayisi=50;
					OdemeleriGetir(tarih1,tarih2,KayitSayisi);
				}



			}
		});

		btnSatisTarihiniSifirla.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				LinearLayout StokListe=(LinearLayout)findViewById(R.id.StokListe);
				StokListe.removeAllViews();

				ToplamKayitSayisi=0;
				KayitSayisi=50;
				// Same reset as the search button, but with both dates empty instead of the field
				// texts.
				OdemeleriGetir("","",KayitSayisi);


			}
		});





		ImageButton btnTarih=(ImageButton)findViewById(R.id.btnTarih);
		btnTarih.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// The picker opens at today's date.
				final Calendar c=Calendar.getInstance();
				int  yil=c.get(Calendar.YEAR);
				int ay=c.get(Calendar.MONTH);
				int gun=c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd=new DatePickerDialog(StokRaporActivity.this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int month, int dayOfMonth) {



						EditText txtTarih1=(EditText)findViewById(R.id.editTextTarih1);



						// month is zero-based, hence month+1; month and day are zero-padded to two
						// digits to give yyyy-MM-dd, so month 2 and day 5 become "-03-05".
						if ((month+1)<10){
							if (dayOfMonth<10){
								txtTarih1.setText(year+"-"+"0"+(month+1)+"-0"+dayOfMonth);}else{
								txtTarih1.setText(year+"-"+"0"+(month+1)+"-"+dayOfMonth);}
						}else{
							if (dayOfMonth<10){
								txtTarih1.setText(year+"-"+(month+1)+"-0"+dayOfMonth);}else{
								txtTarih1.setText(year+"-"+(month+1)+"-"+dayOfMonth);}
						}


					}
				}, yil, ay, gun);
				dpd.show();


			}
		});



		ImageButton btnTarih2=(ImageButton)findViewById(R.id.btnTarih2);
		btnTarih2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final Calendar c=Calendar.getInstance();
				int  yil=c.get(Calendar.YEAR);
				int ay=c.get(Calendar.MONTH);
				int gun=c.get(Calendar.DAY_OF_MONTH);



				DatePickerDialog dpd=new DatePickerDialog(StokRaporActivity.this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
										  int month, int dayOfMonth) {

						EditText txtTarih2=(EditText)findViewById(R.id.editTextTarih2);

						// Same padding rules as the first picker, written to the second field.
						if ((month+1)<10){

							if (dayOfMonth<10){
								txtTarih2.setText(year+"-"+"0"+(month+1)+"-0"+dayOfMonth);}else{
								txtTarih2.setText(year+"-"+"0"+(month+1)+"-"+dayOfMonth);}
						}else{
							if (dayOfMonth<10){
								txtTarih2.setText(year+"-"+(month+1)+"-0"+dayOfMonth);}else{
								txtTarih2.setText(year+"-"+(month+1)+"-"+dayOfMonth);}
						}
					}
				}, yil, ay, gun);
				dpd.show();


			}
		});


		// Liste sonuna gelindiğinde 50 kayıt daha yükle
		final ScrollView scrollView = (ScrollView) findViewById(R.id.StokListeScc);
		// Called on every scroll change in the view tree, so it can fire repeatedly while the
		// bottom stays reached.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				View view = scrollView.getChildAt(0);
				// Distance from the visible bottom edge to the content's bottom: content bottom
				// 3000, view height 1000 and scroll 2000 give 0, which counts as reached.
				int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

				if (diff <= 0) {
					// Loading stops only once a query has returned fewer than 50 rows.
					if (ToplamKayitSayisi>=50){

						// The limit grows 50, 100, 150 and so on; the query repeats with the
						// remembered range, and its rows are appended to what is already shown.
						KayitSayisi=KayitSayisi+50;
						OdemeleriGetir(SorguTarih1,SorguTarih2,KayitSayisi);


						Toast.makeText(StokRaporActivity.this,KayitSayisi+" Kayıt Yükleniyor ..", Toast.LENGTH_SHORT).show();
					}
				}

			}
		});


		EditText txtTarih1=(EditText)findViewById(R.id.editTextTarih1);
		EditText txtTarih2=(EditText)findViewById(R.id.editTextTarih2);
		// Prefilled with today, but nothing is listed until a button is pressed, since
		// ToplamKayitSayisi is still 0 and the scroll listener cannot load.
		txtTarih1.setText(getTodayDateString());
		txtTarih2.setText(getTodayDateString());

	}
}
