package com.rensalio.frikiquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// Pantalla de selección de modo de juego: aleatorio o por temas.
public class Play extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
	}

	// Sin tema en el intent, Question lo lee como modo aleatorio.
	public void launchAleatory(View view) {
		Intent i = new Intent(this, Question.class);
		startActivity(i);
	}

	/**
	 * Topics starts Question itself once a theme is chosen, so nothing is passed from here.
	 */
	public void launchTopics(View view) {
		Intent i = new Intent(this, Topics.class);
		startActivity(i);
	}
}
