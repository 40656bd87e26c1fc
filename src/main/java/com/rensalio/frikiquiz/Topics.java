package com.rensalio.frikiquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// Pantalla de selección de tema.
public class Topics extends Activity {
	private AdView adView;
	
	public static final int ID = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topics);
		
		// Publicacion del banner			
		Banner banner = new Banner();
		adView = banner.createBannerView(this);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayoutTopics);
		layout.addView(adView);
		// Buscar Anuncio a mostrar
		AdRequest adRequest = new AdRequest.Builder().build();
		// Cargar Anuncio
		adView.loadAd(adRequest);
		
	}

	public void launchQuestion(View view) {
		// Intent que abre la actividad de preguntas con el tema elegido.
		Intent i = new Intent(this, Question.class);
		// Stays 0 for a view that is not one of the six buttons, and Question then runs in random
		// mode.
		int topic=0;
		switch (view.getId() ) {
		// Cada botón corresponde a un tema.
		case R.id.btn_comics: topic=1; 	break;
		case R.id.btn_films: topic=2; break;
		case R.id.btn_series: topic=3; break;
		case R.id.btn_videogames: topic=4; break;
		case R.id.btn_t_i: topic=5; break;
		case R.id.btn_drawer: topic=6; break;
		default:
		}
		// The topic is sent under the "ID" key, which Question reads as its topic.
		i.putExtra("ID", topic); 
		startActivity(i);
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
