/*
 * Provides the flashcard screen for one section of the word table, walking through rows by ID with
 * MyDBHandler and showing each word's Latin side or its definition. The current row ID sits in the
 * rowID text view, and nextWord, prevWord, flipW and updWord all read it from there and pass it to
 * the database handler. The section starts after ID 342+441+378+245+332+309+268 = 2315, and the
 * shown position is the row ID minus that sum. The count view begins at the database count for
 * this section and decreases by one whenever updWord marks a shown word.
 */
package com.renterio.latinfc;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PActivity extends MainActivity {

	public int m;
	public int n;
	/**
	 * Read once in onCreate to show the starting count; updAll asks the database for a fresh one.
	 */
	public int VOCP;
	/**
	 * The seven section sizes before this one form the fixed offset used below, so editing any of
	 * them changes where this screen starts and how positions are numbered.
	 */
	public int VOCA0 = 342; 
	public int VOCBC0 = 441;
	public int VOCDE0 = 378;
	public int VOCFH0 = 245;
	public int VOCIK0 = 332;
	public int VOCLM0 = 309;
	public int VOCNO0 = 268;
	public int VOCP0 = 415;
	public int VOCQR0 = 231;
	public int VOCS0 = 330;
	public int VOCTZ0 = 388; 

	TextView cntView;
	TextView idView;
	TextView sidView;
	TextView wlatinBox;
	SQLiteDatabase db;
	LinearLayout layoutBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The second inflation gives this screen new views, dropping the visibility changes the
		// parent onCreate made.
		setContentView(R.layout.activity_main);

		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		VOCP = dbHandler.getCountP();

		idView = (TextView) findViewById(R.id.rowID);
		sidView = (TextView) findViewById(R.id.showID);
		cntView = (TextView) findViewById(R.id.count1);
		wlatinBox = (TextView) findViewById(R.id.wlatin);
		layoutBox = (LinearLayout) findViewById(R.id.LinearLayout1);
		
		// rowID starts at 2315 so the first nextWord searches from just before this section, and
		// position "0" marks that no word has been shown.
		idView.setText(String.valueOf(VOCA0+VOCBC0+VOCDE0+VOCFH0+VOCIK0+VOCLM0+VOCNO0));
		sidView.setText("0");
		
		cntView.setText(String.valueOf(VOCP));
		wlatinBox.setText("Press 》 button to start");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void updWord(View view) {
		// This throws NumberFormatException if the count text is not a plain integer. The count
		// drops only when a shown word (position not "0", the prompt's) was still in play.
		m = Integer.parseInt(cntView.getText().toString()) - 1;
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		if (!sidView.getText().toString().equals("0")
				&& dbHandler.updateWmark(idView.getText().toString(), "1") > 0) {
			cntView.setText(String.valueOf(m));
		}
	}

	public void updAll(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		dbHandler.updateAll("0");
		// The count is read from the database again after updateAll("0") rather than trusting the
		// value left in the view.
		cntView.setText(String.valueOf(dbHandler.getCountP()));
	}

	public void nextWord(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		Word word = dbHandler.fnextWordP(idView.getText().toString());
		if (word != null) {
			idView.setText(String.valueOf(word.getID()));
			// Example: row ID 2320 shows position 2320 - 2315 = 5.
			sidView.setText(String.valueOf(word.getID()-VOCA0-VOCBC0-VOCDE0-VOCFH0-VOCIK0-VOCLM0-VOCNO0));
			wlatinBox.setText(String.valueOf(word.getwlatin()));
			layoutBox.setBackgroundColor(Color.WHITE);
			idView.setTextColor(Color.BLACK);
		} else {
			// When no next word exists, rowID is set to "0" and turned white, so it cannot be seen
			// beside the end message.
			idView.setText("0");
			wlatinBox.setText("End of the list");
			layoutBox.setBackgroundColor(Color.WHITE);
			idView.setTextColor(Color.WHITE);
		}
	}

	public void prevWord(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		// This uses the general lookup, so a word from an earlier section counts as the begin of
		// this list.
		Word word = dbHandler.fprevWord(idView.getText().toString());
		// IDs at or below 2315 lie in earlier sections and produce the begin message.
		if (word != null && word.getID() > VOCA0+VOCBC0+VOCDE0+VOCFH0+VOCIK0+VOCLM0+VOCNO0) {
			idView.setText(String.valueOf(word.getID()));
			sidView.setText(String.valueOf(word.getID()-VOCA0-VOCBC0-VOCDE0-VOCFH0-VOCIK0-VOCLM0-VOCNO0));
			wlatinBox.setText(String.valueOf(word.getwlatin()));
			layoutBox.setBackgroundColor(Color.WHITE);
		} else {
			idView.setText("0");
			wlatinBox.setText("Begin of the list");
			layoutBox.setBackgroundColor(Color.WHITE);
		}
	}

	public void flipW(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		Word word = dbHandler.flWord(idView.getText().toString());

		// The side is chosen from the box text: definition text is replaced by the Latin on white,
		// Latin text by the definition on cyan, and the background colour shows which side is up.
		if (word != null && wlatinBox.getText().toString()
				.equals(String.valueOf(word.getwdef()))) {
			idView.setText(String.valueOf(word.getID()));
			wlatinBox.setText(String.valueOf(word.getwlatin()));
			layoutBox.setBackgroundColor(Color.WHITE);
		} else if (word != null && wlatinBox.getText().toString()
				.equals(String.valueOf(word.getwlatin()))) {
			idView.setText(String.valueOf(word.getID()));
			wlatinBox.setText(String.valueOf(word.getwdef()));
			layoutBox.setBackgroundColor(Color.CYAN);
		} else {
			// Text matching neither side, such as a start, end or begin message, leaves the box
			// alone and only resets rowID to "0".
			idView.setText("0");
		}
	}

}
