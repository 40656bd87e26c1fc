package com.rensalio.frikiquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Question extends Activity {
	private int id=0,topic=0,level=0;
	private String question ="";
	public AdView adView;
	private boolean aleatory = true;

	// Base de datos con preguntas
	private DatabaseSQLite db2 = FrikiQuiz.getDb(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		Intent i = getIntent();
		// The topic comes in under the "ID" key from Topics; 0, from Play or from an unmatched
		// button, selects random mode.
		topic  = i.getIntExtra("ID", 0);
		// Si viene con topic = 0 sabemos que viene del modo aleatorio.
		aleatory = (topic == 0);
		launchQuestion(topic,aleatory);

		// Publicacion del banner			
		Banner banner = new Banner();
		adView = banner.createBannerView(this);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_list);
		layout.addView(adView);
		// Buscar Anuncio a mostrar
		AdRequest adRequest = new AdRequest.Builder().build();
		// Cargar Anuncio
		adView.loadAd(adRequest);
	}

	// Coge la pregunta mediante db2 y la muestra en la pantalla
	private void launchQuestion(int top,boolean aleatory) {
		db2.selectQuestionTopic(top,aleatory);
		// Read right after selectQuestionTopic because the shared helper's fields change on each
		// query.
		id = db2.getId();
		question = db2.getQuestion();
		level = db2.getLevel();
		showQuestion(question);
	}

	private void showQuestion(String question){
		// Mostramos pregunta
		TextView tView1 = (TextView)findViewById(R.id.txt_question);
		tView1.setText(question);

		//y mostramos el nivel
		TextView tView2 = (TextView)findViewById (R.id.txt_points);
		tView2.setText(Integer.toString(level));

		// Ponemos fondo y letra en función del topic de la pregunta.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/pristina.ttf");
		TextView myTextView = (TextView)findViewById(R.id.txt_topic);
		myTextView.setTypeface(myTypeface);
		RelativeLayout lay =(RelativeLayout) findViewById(R.id.layout_list);
		// The topic is read from the selected row, so random mode shows the question's real
		// category.
		switch(db2.getTopic()){
		case 1: lay.setBackground(getResources().getDrawable(R.drawable.background_comics));
		myTextView.setText("COMICS");
		break;
		case 2: lay.setBackground(getResources().getDrawable(R.drawable.background_films));
		myTextView.setText("FILMS");
		break;
		case 3: lay.setBackground(getResources().getDrawable(R.drawable.background));
		myTextView.setText("SERIES");
		break;
		case 4: lay.setBackground(getResources().getDrawable(R.drawable.background_videogames));
		myTextView.setText("VIDEOJUEGOS");
		break;
		case 5: lay.setBackground(getResources().getDrawable(R.drawable.background_t_i));
		myTextView.setText("TECNOLOGÍA & INTERNET");
		break;
		case 6: lay.setBackground(getResources().getDrawable(R.drawable.background_drawer));
		myTextView.setText("CAJÓN DE SASTRE");
		break;
		default:
		}	
	}

	// Acciones asociadas con el botón de respuesta. Pasamos id, tema, modo y nivel a la actividad de respuesta
	// para cogerlos en ella con getIntExtra
	public void launchAnswer(View view ) { 
		Intent i = new Intent(this, Answer.class);
		i.putExtra("ID", id);
		// topic is overwritten with the question's real topic. In random mode this is safe because
		// the query uses only the aleatory flag.
		topic = db2.getTopic();
		i.putExtra("Topic", topic);
		i.putExtra("Aleatory", aleatory);
		i.putExtra("Level", level);
		startActivityForResult(i, 1234); 
	}

	// Validamos la vuelta a esta activity, con start leemos datos enviados en el intent y si viene el dato de vuelta volvemos a mostrar question.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);	
		// Non-short-circuit & evaluates all three tests; none has side effects, so the result
		// matches &&.
		if ((resultCode == RESULT_OK) & (requestCode == 1234) & (data != null)) {
			launchQuestion(topic, aleatory);
		}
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
