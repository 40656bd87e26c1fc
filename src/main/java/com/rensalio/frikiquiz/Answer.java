package com.rensalio.frikiquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Esta actividad muestra respuesta y explicación a la pregunta elegida.
// Junto con la respuesta ponemos los puntos, y el color y letra en función del tema 
public class Answer extends Activity {
	/**
	 * Topic and level arrive from Question through the intent; 0 means no extra was sent, and then
	 * no background or title is set.
	 */
	private int topic=0;
	private int level=0;
	private DatabaseSQLite db2 = FrikiQuiz.getDb(this);
	private boolean aleatory;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer);
		// Capturamos Id de la Pregunta y del tema
		Intent i = getIntent();
		int id  = i.getIntExtra("ID", 0);
		topic  = i.getIntExtra("Topic", 0);
		// Defaults to true, so a missing extra makes the Back button return to Play.
		aleatory  = i.getBooleanExtra("Aleatory", true);
		level  = i.getIntExtra("Level", 0);

		// Runs before the topic switch, and reads the shared database from FrikiQuiz.
		launchAnswer(id);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/pristina.ttf");
		TextView myTextView = (TextView)findViewById(R.id.txt_topic);
		myTextView.setTypeface(myTypeface);
		RelativeLayout lay =(RelativeLayout) findViewById(R.id.layout_list);
		switch(topic){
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


	// Muestra en la app respuesta, explicación y puntos. 
	public void launchAnswer(int id) { 
		TextView tView3 = (TextView)findViewById (R.id.txt_points);
		// Level is the question's point value, copied from the intent rather than read again from
		// the database.
		tView3.setText(Integer.toString(level));

		// selectAnswer fills the helper's fields, so the getters must be read right after it and
		// before any other query overwrites them.
		db2.selectAnswer(id);
		String ans = db2.getAnswer();
		String exp = db2.getExplanation();
		TextView tView1 = (TextView)findViewById (R.id.txt_answer);
		tView1.setText(ans);
		TextView tView2 = (TextView)findViewById (R.id.txt_explanation);
		tView2.setText(exp);	
	}

	// Acciones asociadas al botón Otra Pregunta
	public void launchNext(View view) {
		Intent returnIntent = new Intent();
		// Question only checks for RESULT_OK, request code 1234 and non-null data; this extra just
		// makes data non-null.
		returnIntent.putExtra("result",1234);
		setResult(RESULT_OK,returnIntent);
		finish();              
	}

	// Acciones asociadas al botón Atrás
	public void launchBack(View view) {		
		Intent i;
		if (aleatory) 
			i = new Intent(this, Play.class);
		else
		i = new Intent(this, Topics.class);
		// Limpiamos el « History Stack » de las acciones  
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}


}
