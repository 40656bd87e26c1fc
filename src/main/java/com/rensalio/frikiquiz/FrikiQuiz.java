package com.rensalio.frikiquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Calendar;

// MainActivity de la aplicación donde salen las opciones principales. 
// Antes de abrir la aplicación reiniciamos la base de datos y sus preguntas "answered".
public class FrikiQuiz extends Activity {
	// Base de datos con preguntas
	private DatabaseSQLite db2 = new DatabaseSQLite(this, "dbc", null, 1); 
	/**
	 * Static so other activities can reach the same helper through getDb(); a screen restored after
	 * the process died gets one there, on the database copied before.
	 */
	private static DatabaseSQLite db;
	private AdView adView;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friki_quiz);
		Banner banner = new Banner();
		adView = banner.createBannerView(this);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);
		// Buscar Anuncio a mostrar
		AdRequest adRequest = new AdRequest.Builder().build();
		// Cargar Anuncio
		adView.loadAd(adRequest);	

		// Método para obtener e instanciar bd Sqlite.
		// En este primer paso creamos y abrimos la bd. 
		try {
			// createDataBase copies the asset on every launch, which is what resets the answered
			// flags at startup.
			db2.createDataBase();
			db2.openDataBase();
		} catch (IOException e) {	
			e.printStackTrace();
		}

		// Assigned even if the copy failed, so later screens may query an incomplete database.
		db =db2;

		// Valoración del Acceso. Para ello controlamos la primera vez que se abre y dentro de ese día más de una vez o no.
		// De esa forma damos un plazo de un día antes de la primera vez que se lanza, de esa forma el usuario puede ver o no la app.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Boolean isFirst = prefs.getBoolean("isFirst", true); 
		Calendar cal = Calendar.getInstance();
		// Day of the year only; comparing with the stored value fires on any later day, including
		// the same day number of a later year.
		int actualDay = cal.get(Calendar.DAY_OF_YEAR);	
		// The first launch just records the day, so the rating prompt appears no sooner than the
		// next day.
		if (isFirst) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.putBoolean("showMss", true);
			editor.putInt("dayOfYear", actualDay);
			editor.apply();	
		}else if (prefs.getInt("dayOfYear",0) != actualDay && prefs.getBoolean("showMss", false)){
			eleccion("Si te gusta Friki Quiz.\nPodrías tomarte un segundo en valorar la app.\n" +
					"¡Muchas Gracias por tu Apoyo!.");
		}
	}

	// Pop-up que se muestra una vez al día para informar con la opcion de puntuar, staying y never.
	public void eleccion (String cadena){
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(cadena);
		alertbox.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The market scheme needs an installed store app; with none, showMss is still cleared.
				Uri uriUrl = Uri.parse("market://details?id=com.rensalio.frikiquiz&hl=es");
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
				try {
					startActivity(launchBrowser);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("showMss", false);
				editor.apply();				
			}
		});
		alertbox.setNeutralButton("Ahora no, otro día", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Saving today's day postpones the prompt until the next different day.
				Calendar cal = Calendar.getInstance();
				int actualDay = cal.get(Calendar.DAY_OF_YEAR);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("dayOfYear", actualDay);
				editor.apply();	
			}
		});
		alertbox.setNegativeButton("Nunca", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("showMss", false);
				editor.apply();
			}
		});
		alertbox.show();
	}


	// Acciones asociadas a cada uno de los botones que realizamos al pulsarlos
	public void launchPlay(View view) { 
		Intent i = new Intent(this, Play.class);
		startActivity(i);
	}

	public void launchAbout(View view) {
		Intent i = new Intent(this, About.class);
		startActivity(i);
	}

	public void launchEmail (View view){
		Intent i = new Intent(this, Email.class);
		startActivity(i);
	}

	public void launchExit(View view) {
		// System.exit ends the process right away, so the close call after it never runs.
		System.exit(0); 
		db2.close();
	}

	public static DatabaseSQLite getDb(Context context) {
		if (db == null)
			db = new DatabaseSQLite(context, "dbc", null, 1);
		return FrikiQuiz.db;
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}
