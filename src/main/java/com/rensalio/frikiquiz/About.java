/*
 * Shows a fixed introduction screen for the game. onCreate inflates the about layout and then
 * fills a single text view with one HTML string, which Html.fromHtml turns into styled text. The
 * screen keeps no state and calls nothing else in the app, so changing the text only changes what
 * this screen shows.
 */
package com.rensalio.frikiquiz;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before findViewById runs, because the lookup searches only
		// the inflated views; if the order is swapped, the lookup returns null and setText fails.
		setContentView(R.layout.activity_about);
		
		// Texto de presentación del juego en formato HTML
		TextView tView = (TextView) findViewById(R.id.TextView01);
		// Html.fromHtml converts the big, bold, heading and font color tags into spans, and
		// BufferType.SPANNABLE keeps the result as spannable text so those spans can still be
		// changed after it is set.
		tView.setText(Html.fromHtml("<big><b><h1>Bienvenido a <font color = '#1114C4'>FRIKI</font> <font color = '#FEC147'> QUIZ</font></h1></b><br>" +
										"<h3> Te consideras un autentico <font color = 'blue'>Friki</font>," +
										" tienes amigos que se jactan de ello y no es verdad." +
										"<br> Como buen inadaptado reta a tus amigos inadaptados a ver quien tiene más conocimientos innecesarios y absurdos." +
										"<br> Este juego esta pensado para disfrutar en grupo, cuantos más jueguen mejor, y sólo es necesario un terminal.<br><br>" +
										"<font color = '#1114C4'>Friki</font> <font color = '#FEC147'>Quiz</font> esta compuesto por 6 categorías diferentes:" +
										"<font color = '#FA3C3C'>Comics</font>,<font color = '#2852FB'> Series TV</font>, " +
										"<font color = '#FCBC19'>Películas</font>,<font color = '#E919FC'> Videojuegos</font>, " +
										"<font color = '#E8E008'>Tecnología e Internet</font> y <font color = '#20F26D'>Cajón de Sastre</font>." +
										"<br>Una posible forma de jugar es tirando un dado y preguntando por una de las 6 categorías, acertando la" +
										" pregunta conseguirás<font color = '#FEC147'> 1</font>, <font color = '#FEC147'> 2</font> o <font color = '#FEC147'> 3</font>" +
										" puntos en función de su dificultad. Ubicados en un recuadro abajo a la derecha." +
										"<br>El juego lo ganará aquel que antes llegue a los 20 puntos." +
										"<br>Pero esto son sólo sugerencias, cada uno puede fijar sus propias reglas. Y si no tienes un dado a mano puedes" +
										" jugar sin problemas con el modo aleatorio." +
										"<br>Si existe alguna incorrección o se te ocurre otra pregunta, no dudes en enviarla.<br>" +
										" Espero que te guste y no olvides puntuar.</h3></big>"), TextView.BufferType.SPANNABLE);
	}

	
	
}
