/*
 * Runs one flashcard screen over the words whose IDs follow the offset 2730, one word or
 * definition at a time. nextWord, prevWord and flipW each build a MyDBHandler, look up a Word by
 * the ID held as text in idView, and write the result back into the views. idView, sidView and
 * cntView are the shared state: idView keys every lookup, sidView holds the position in the list,
 * and cntView holds the count that updWord lowers and updAll re-reads. onCreate must run first to
 * bind the views and seed these values.
 */
package com.renterio.latinfc;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QRActivity extends MainActivity {
	
	/**
	 * Database ID of the current word, kept as text; every lookup uses it as its key, and "0"
	 * stands for no word.
	 */
	TextView idView;
    /**
     * Position of the shown word within this list; it holds "0" until nextWord or prevWord shows a
     * word.
     */
    TextView sidView;
    /**
     * Count shown to the user, seeded from getCountQR and lowered by one for each word updWord
     * marks.
     */
    TextView cntView;
    TextView wlatinBox;
    LinearLayout layoutBox;
	
    SQLiteDatabase db;
    
    /**
     * VOCQR caches the count read in onCreate; m holds the lowered count that updWord works out
     * before the database write.
     */
    public int  m, n, VOCQR;
    
    //list boundaries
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		VOCQR = dbHandler.getCountQR();
		
		idView = (TextView)findViewById(R.id.rowID);
		sidView = (TextView)findViewById(R.id.showID);
		cntView = (TextView)findViewById(R.id.count1);
		wlatinBox = (TextView) findViewById(R.id.wlatin);
		layoutBox = (LinearLayout) findViewById(R.id.LinearLayout1);
		
		// Seeds the lookup key with 342+441+378+245+332+309+268+415 = 2730, so the first nextWord
		// searches from the start of this list.
		idView.setText(String.valueOf(VOCA0+VOCBC0+VOCDE0+VOCFH0+VOCIK0+VOCLM0+VOCNO0+VOCP0));
		sidView.setText("0");
		// The counter starts from the database count, not from the position.
		cntView.setText(String.valueOf(VOCQR));
		wlatinBox.setText("Press \u300b button to start");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void updWord (View view) {
		// Parsed before the database write. In this class cntView only ever receives integers.
		// Only a shown word (position not "0", the prompt's) that was still in play lowers it.
		m = Integer.parseInt((cntView.getText()).toString())-1;
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		// A result of zero or less from updateWmark leaves the counter as it was.
		if (!sidView.getText().toString().equals("0")
				&& dbHandler.updateWmark(idView.getText().toString(), "1") > 0) {
			cntView.setText(String.valueOf(m));
		}
	}
	
	public void updAll (View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		dbHandler.updateAll("0");
		// Re-reads the count from the database rather than adjusting cntView, so the counter
		// matches whatever updateAll left behind.
		cntView.setText(String.valueOf(dbHandler.getCountQR()));
	}
	
	public void nextWord(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		Word word = dbHandler.fnextWordQR(idView.getText().toString());
		if (word != null) {
			idView.setText(String.valueOf(word.getID()));
			// Turns the global ID into a 1-based position in this list; for example, ID 2735 minus
			// 2730 shows 5.
			sidView.setText(String.valueOf(word.getID()-VOCA0-VOCBC0-VOCDE0-VOCFH0-VOCIK0-VOCLM0-VOCNO0-VOCP0));
			wlatinBox.setText(String.valueOf(word.getwlatin()));
			layoutBox.setBackgroundColor(Color.WHITE);
			idView.setTextColor(Color.BLACK);
		} else {
			// Later lookups are keyed by "0" instead of the list start. The next word shown
			// restores the black text colour.
			idView.setText("0");
			wlatinBox.setText("End of the list");
			layoutBox.setBackgroundColor(Color.WHITE);
			idView.setTextColor(Color.WHITE);
		}
	}
	
	public void prevWord(View view) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		Word word = dbHandler.fprevWord(idView.getText().toString());
		// The ID test keeps the screen from stepping back into the preceding list: a word with ID
		// 2730 or lower fails it, so stepping back from ID 2731 shows the begin message.
		if (word != null && word.getID() > VOCA0+VOCBC0+VOCDE0+VOCFH0+VOCIK0+VOCLM0+VOCNO0+VOCP0) {
			idView.setText(String.valueOf(word.getID()));
			sidView.setText(String.valueOf(word.getID()-VOCA0-VOCBC0-VOCDE0-VOCFH0-VOCIK0-VOCLM0-VOCNO0-VOCP0));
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
		// Compares the shown text with the word's definition to tell which side is up; when the
		// definition is showing, this flips back to the Latin on white.
		if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwdef()))) {
			idView.setText(String.valueOf(word.getID()));
			wlatinBox.setText(String.valueOf(word.getwlatin()));
			layoutBox.setBackgroundColor(Color.WHITE);
		} else {
			// The Latin side is showing, so this shows the definition and marks it with a cyan
			// background.
			if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwlatin()))) {
				idView.setText(String.valueOf(word.getID()));
				wlatinBox.setText(String.valueOf(word.getwdef()));
				layoutBox.setBackgroundColor(Color.CYAN);
			} else {
				// Neither side matches the text in the box, so the key drops to "0".
				idView.setText("0");
			}
		}
	}

}
