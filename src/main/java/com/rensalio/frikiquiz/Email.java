/*
 * Lets the user write a message and send it by mail. launchSend, a button handler, reads the
 * subject and body from two edit fields and passes them, with a fixed recipient list, to enviar.
 * enviar builds an ACTION_SEND intent and opens the system chooser, so an installed mail app does
 * the sending.
 */
package com.rensalio.frikiquiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class Email extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email);
	}

	// Acciones asociadas a los botones 
	public void launchSend(View v) { 
		EditText myEditText = (EditText) findViewById(R.id.etxt_issue);
		String issue = myEditText.getText().toString();
		EditText myEditText2 = (EditText) findViewById(R.id.etxt_content);
		String content = myEditText2.getText().toString();
		String[] to = {"contact@mail.example"};
		enviar(to, issue, content);
	}
	private void enviar(String[] to, String issue, String content) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, issue);
		emailIntent.putExtra(Intent.EXTRA_TEXT, content);
		// The message/rfc822 type makes the chooser list apps that handle mail.
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, "Email "));
	}
}
