/*
 * Robolectric tests walk the quiz screen by screen (menu, Play, Topics, Question, Answer, About,
 * Email), clicking buttons and starting each intent the click recorded. A shown question is
 * checked against its QUESTIONS row, found by its text: topic number, level shown as points,
 * answer and explanation. Topic numbers map by position to TITLES and BACKGROUNDS. killProcess
 * followed by starting the same intent checks that restored screens still show the right data.
 * next hands Answer's result back to Question by hand, because Robolectric does not deliver
 * activity results between separately built screens.
 */
package com.rensalio.frikiquiz;

import static com.rensalio.frikiquiz.FrikiQuizTest.click;
import static com.rensalio.frikiquiz.FrikiQuizTest.count;
import static com.rensalio.frikiquiz.FrikiQuizTest.killProcess;
import static com.rensalio.frikiquiz.FrikiQuizTest.launch;
import static com.rensalio.frikiquiz.FrikiQuizTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
	/**
	 * Index i holds topic i + 1 as stored in QUESTIONS.topic, and the order must match
	 * BACKGROUNDS: topic "3" gives index 2, so "SERIES" with R.drawable.background.
	 */
	private static final String[] TITLES = {"COMICS", "FILMS", "SERIES", "VIDEOJUEGOS",
			"TECNOLOGÍA & INTERNET", "CAJÓN DE SASTRE"};
	private static final int[] BACKGROUNDS = {R.drawable.background_comics, R.drawable.background_films,
			R.drawable.background, R.drawable.background_videogames, R.drawable.background_t_i,
			R.drawable.background_drawer};

	private static Play play() throws Exception {
		return start(click(launch(), R.id.btn_play));
	}

	/**
	 * Goes menu, then Play, then Topics, then the given topic button, and starts the Question that
	 * button opens.
	 */
	private static Question topicQuestion(int button) throws Exception {
		return start(click(start(click(play(), R.id.btn_topics)), button));
	}

	private static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	// The row of QUESTIONS whose question the screen shows: topic, level, answer, explanation.
	private static String[] row(Question question) {
		// Matching by question text relies on each text being unique; the moveToFirst assertion
		// fails if the shown text is not in the table.
		Cursor cursor = FrikiQuiz.getDb(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
				"SELECT topic, level, answer, explanation FROM QUESTIONS WHERE question = ?",
				new String[] {text(question, R.id.txt_question)});
		assertTrue(cursor.moveToFirst());
		String[] row = {cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)};
		cursor.close();
		return row;
	}

	private static void assertShowsTopic(Activity screen, String topic) {
		// Topic values are 1-based strings; parseInt throws on anything non-numeric.
		int index = Integer.parseInt(topic) - 1;
		assertEquals(TITLES[index], text(screen, R.id.txt_topic));
		assertEquals(BACKGROUNDS[index],
				shadowOf(screen.findViewById(R.id.layout_list).getBackground()).getCreatedFromResId());
	}

	// Answers the question and clicks "Otra pregunta", handing the result back as Android would.
	private static void next(Question question) throws Exception {
		// The request intent is kept because receiveResult looks up the request code by it, which
		// only works if Question started Answer for a result.
		Intent toAnswer = click(question, R.id.btn_answer);
		Answer answer = start(toAnswer);
		answer.findViewById(R.id.btn_next).performClick();
		assertTrue(answer.isFinishing());
		shadowOf(question).receiveResult(toAnswer, shadowOf(answer).getResultCode(),
				shadowOf(answer).getResultIntent());
	}

	@Test
	public void playOpensRandomModeAndTopics() throws Exception {
		Play play = play();
		Intent random = click(play, R.id.btn_aleatory);
		assertEquals(Question.class.getName(), random.getComponent().getClassName());
		// No ID extra is what puts Question into random mode.
		assertFalse(random.hasExtra("ID"));
		assertEquals(Topics.class.getName(), click(play, R.id.btn_topics).getComponent().getClassName());
	}

	@Test
	public void randomQuestionShowsItsRowTopicAndPoints() throws Exception {
		Question question = start(click(play(), R.id.btn_aleatory));
		String[] row = row(question);
		assertShowsTopic(question, row[0]);
		assertEquals(row[1], text(question, R.id.txt_points));
		assertEquals("a shown question is marked", 1, count("answered = 1"));

		killProcess();
		// Starting the old intent after killProcess stands in for Android restoring the screen;
		// the restored question's topic title and background must still match its own row.
		Question restored = start(question.getIntent());
		assertShowsTopic(restored, row(restored)[0]);
	}

	@Test
	public void topicButtonShowsQuestionOfThatTopic() throws Exception {
		// btn_series leads to topic 3.
		Question question = topicQuestion(R.id.btn_series);
		assertEquals("3", row(question)[0]);
		assertShowsTopic(question, "3");
	}

	@Test
	public void answerShowsAnswerExplanationAndPoints() throws Exception {
		Question question = start(click(play(), R.id.btn_aleatory));
		String[] row = row(question);
		Answer answer = start(click(question, R.id.btn_answer));
		assertEquals(row[2], text(answer, R.id.txt_answer));
		assertEquals(row[3], text(answer, R.id.txt_explanation));
		assertEquals(row[1], text(answer, R.id.txt_points));
		assertShowsTopic(answer, row[0]);

		killProcess();
		assertEquals(row[2], text(start(answer.getIntent()), R.id.txt_answer));
	}

	@Test
	public void nextShowsUnusedQuestionsOfTopicThenResets() throws Exception {
		Question question = topicQuestion(R.id.btn_comics);
		// The loop runs once per topic-1 question, each new and of topic 1. With 3 such questions,
		// three distinct ones are shown; the third next finds none unused, resets the flags and
		// shows one again, leaving exactly one row answered.
		int inTopic = count("topic = 1");
		Set<String> shown = new HashSet<>();
		for (int i = 0; i < inTopic; i++) {
			assertEquals("1", row(question)[0]);
			assertTrue("no repeat before the reset", shown.add(text(question, R.id.txt_question)));
			next(question);
		}
		assertEquals("1", row(question)[0]);
		assertShowsTopic(question, "1");
		assertEquals("the reset cleared the others", 1, count("answered = 1"));
	}

	@Test
	public void backReturnsToModeScreen() throws Exception {
		Answer random = start(click(start(click(play(), R.id.btn_aleatory)), R.id.btn_answer));
		Intent back = click(random, R.id.btn_back);
		assertEquals(Play.class.getName(), back.getComponent().getClassName());
		// Random mode goes back to Play with FLAG_ACTIVITY_CLEAR_TOP as its only flag, since
		// getFlags must equal it exactly.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());

		Answer byTopic = start(click(topicQuestion(R.id.btn_drawer), R.id.btn_answer));
		// In topic mode back leads to Topics instead of Play.
		assertEquals(Topics.class.getName(), click(byTopic, R.id.btn_back).getComponent().getClassName());
	}

	@Test
	public void aboutShowsWelcomeText() throws Exception {
		About about = start(click(launch(), R.id.btn_about));
		String welcome = text(about, R.id.TextView01);
		assertTrue(welcome.startsWith("Bienvenido a FRIKI"));
		assertTrue(welcome.contains("no olvides puntuar."));
	}

	/**
	 * Fills both fields, presses send and unwraps the mail intent from the chooser's EXTRA_INTENT;
	 * the recipient must be one fixed address.
	 */
	private static Intent send(Email email, String subject, String body) {
		((EditText) email.findViewById(R.id.etxt_issue)).setText(subject);
		((EditText) email.findViewById(R.id.etxt_content)).setText(body);
		Intent chooser = click(email, R.id.btn_send);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] {"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		return mail;
	}

	@Test
	public void emailSendsFieldsAsTyped() throws Exception {
		Email email = start(click(launch(), R.id.btn_email));
		Intent mail = send(email, "Pregunta", "La respuesta 3 está mal");
		assertEquals("Pregunta", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("La respuesta 3 está mal", mail.getStringExtra(Intent.EXTRA_TEXT));

		// The same Email screen is reused; empty fields come through as empty strings, not null.
		mail = send(email, "", "");
		assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
