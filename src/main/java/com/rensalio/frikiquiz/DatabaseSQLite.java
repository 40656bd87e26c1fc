package com.rensalio.frikiquiz;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseSQLite extends SQLiteOpenHelper {

	/**
	 * Folder of the database; createDataBase takes it from the context's database path, the file
	 * that the helper's own connections open.
	 */
	private static String DB_PATH = "/data/data/com.rensalio.frikiquiz/databases/";
	private static String DB_NAME = "dbc";
	private SQLiteDatabase myDataBase; 
	private final Context myContext;

	String question = "";
	String ans = "";
	String exp = "";
	/**
	 * These fields hold the last selected row and are shared by every screen through the static
	 * instance in FrikiQuiz.
	 */
	int id = 0, topic = 0, level =0; 

	/**
	 * Constructor
	 * Toma y almacena referencia del contexto para acceder a los ficheros de aplicación.
	 * @param contexto
	 */
	public DatabaseSQLite(Context contexto, String name, 
			SQLiteDatabase.CursorFactory factory, int version) {
		super(contexto, name, factory, version);
		this.myContext = contexto;
	}

	// Get para los parametros a mostrar en la interfaz
	public String getQuestion() {
		return this.question;
	}
	public String getAnswer() {
		return this.ans;
	}
	public String getExplanation() {
		return this.exp;
	}
	public int getId() {
		return this.id;
	}
	public int getTopic() {
		return this.topic;
	}
	public int getLevel() {
		return this.level;
	}


	/**
	 * No se crea nada aquí: la base de datos se copia desde assets.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {};

	/**
	 * Update de la BD. En esta aplicación no se haya nada.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {};   

	/**
	 * Creamos la base de datos con la copia del fichero en assets. Si existe se actualiza y si no se crea una nueva en blanco.
	 * @throws IOException
	 */
	public void createDataBase() throws IOException{
		DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";

		// Both branches copy the asset file, so the local database is overwritten on each call and
		// all answered flags are lost.
		boolean dbExist = checkDataBase();
		if(dbExist){
			// Si ya existía se actualiza. 
			copyDataBase();
		}else{
			// Como se usa desde la MainActivity, en que la bd no existe devuelve la BD vacia.
			this.getReadableDatabase();
			try {
				copyDataBase();  
			} catch (IOException e) {
				throw new Error("Error copiando database");
			}
		}	
	}

	/**
	 *Verifica si la base de datos ya existe para evitar volver a copiar el archivo cada vez que se abre la aplicacion.
	 * @return true si existe o false si no
	 */
	private boolean checkDataBase(){
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
			// La base de datos no existe
		}
		if(checkDB != null){
			checkDB.close(); 
		}
		// True only if the file opened as an SQLite database; a missing or corrupt file gives
		// false.
		return checkDB != null ? true : false;
	}

	/**
	 * Copiamos la base de datos en la carpeta local desde assets.
	 **/
	private void copyDataBase() throws IOException{
		// Abre el fichero como base de datos de salida
		OutputStream databaseOutputStream = new FileOutputStream(DB_PATH + DB_NAME);
		// transferimos por bloques del fichero de entrada al fichero de salida
		byte[] buffer = new byte[1024];
		int length;
		// Abrimos el fichero como base (siempre desde el directorio assets, independientemente de la carpeta de instalación de la aplicación)
		InputStream databaseInputStream = myContext.getAssets().open("BD");
		// read returns -1 at the end; any short block is written with its real length.
		while ((length = databaseInputStream.read(buffer)) > 0){
			databaseOutputStream.write(buffer, 0, length);
		}
		//cerramos los ficheros
		databaseInputStream.close();
		databaseOutputStream.flush();
		databaseOutputStream.close();
	}

	/**
	 * Abrimos la BD local como abriendo el fichero de salida
	 * @throws SQLException
	 */
	public void openDataBase() throws SQLException{
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Cierra la base de datos despues de su uso.
	 */
	@Override
	public synchronized void close() {
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}

	
	// Select de de una pregunta que no ha sido respondida.
	//Si todas han sido respondidas.Limpiar respuestas y mostrar alguna aleatoria. Igual a pregunta inicial	
		public void selectQuestionTopic(int top, boolean aleatory) {       
			Cursor cursor;
			 SQLiteDatabase db = getReadableDatabase();
			 // Random mode takes any topic; otherwise only rows of the given topic. Only rows
			 // whose answered value is not 1 qualify.
			 if (aleatory)
				 cursor = db.rawQuery("SELECT id,question,topic,level FROM QUESTIONS WHERE answered <> 1 ORDER BY RANDOM() LIMIT 1" , null);
			 else
			 cursor = db.rawQuery("SELECT id,question,topic,level FROM QUESTIONS WHERE answered <> 1 AND topic = '" + top + "' ORDER BY RANDOM() LIMIT 1" , null);	 
		   // Zero rows means every eligible question is marked answered. The reset clears the flag
		   // for all topics, not just this one, then the query runs once more.
		   if (cursor.getCount()==0){
	    	// Si no encuentra lee todas las preguntas, resetea respuestas y recurre de nuevo a la query.  Si los parametros son iguales a los iniciales
	    	// volverá a mostrar la pregunta inicial.
		   cursor.close();
		   updateResetAnswered();
		   if (aleatory)
			 cursor = db.rawQuery("SELECT id,question,topic,level FROM QUESTIONS WHERE answered <> 1 ORDER BY RANDOM() LIMIT 1" , null);
		   else
		   cursor = db.rawQuery("SELECT id,question,topic,level FROM QUESTIONS WHERE answered <> 1 AND topic = '" + top + "' ORDER BY RANDOM() LIMIT 1" , null);
		 }
	
	     // LIMIT 1 gives at most one row. If none comes back, the fields keep the previous
	     // question and that id is marked again.
	     while (cursor.moveToNext()) {
	       	id = cursor.getInt(0);
	     	question = cursor.getString(1);
	    	topic = cursor.getInt(2);
	    	level = cursor.getInt(3);
	    }
	    cursor.close();
	    // Marking on selection, not on answering, keeps the question from repeating until the next
	    // reset.
	    updateAnswered(id);
		}
		
		// Obtenemos la respuesta y explicación en función de la id
		public void selectAnswer(int id) {
			// Cleared first so an id with no row shows empty text instead of the previous answer.
			ans=""; exp="";
			String selectQuery = "SELECT answer,explanation FROM QUESTIONS WHERE id = '" + id + "'";
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery , null);
			// Si no hay resultados, respuesta y explicación quedan vacías
			while (cursor.moveToNext()){
				ans = cursor.getString(0);
				exp = cursor.getString(1);
			}			
			cursor.close();
		}

		// Hacemos update de la columna "answered" en la id contestada para que no vuelva a salir por defecto. 
		public void updateAnswered(int id) {
			 SQLiteDatabase db = this.getWritableDatabase();
			 db.execSQL("UPDATE QUESTIONS SET answered = 1 WHERE id = '" + id + "'");
		}
		
		// Reseteamos a 0 la columna "answered" en todos los campos de la columna por si se terminan las preguntas
		public void updateResetAnswered() {
			 SQLiteDatabase db = this.getWritableDatabase();
			 db.execSQL("UPDATE QUESTIONS SET answered = 0");
		}
	}
