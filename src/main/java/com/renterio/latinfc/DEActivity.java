/*
 * An Android flashcard screen that walks one slice of the word table, using
 * R.layout.activity_main. All position state lives in view texts: idView holds the database ID
 * that MyDBHandler's next, previous and flip lookups take as their cursor, sidView shows that ID
 * less VOCA0 + VOCBC0, and cntView holds the remaining count that updWord parses back. onCreate
 * must run first to bind the views and set the starting cursor; every button handler then opens a
 * new MyDBHandler, queries or updates it, and rewrites the texts.
 */
package com.renterio.latinfc;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DEActivity extends MainActivity {

	public int m;
	TextView cntView;
	TextView sidView;
	TextView idView;
	TextView wlatinBox;
	SQLiteDatabase db;
	LinearLayout layoutBox;
	public int n;	

	/**
	 * VOCDE takes the count from getCountDE; of the fixed offsets only VOCA0 and VOCBC0 are read
	 * in this class.
	 */
	public int VOCDE,VOCBC0=441,VOCDE0=378,VOCFH0=245,VOCIK0=332,VOCLM0=309,VOCNO0=268,VOCP0=415,VOCQR0=231,VOCS0=330,VOCTZ0=388,VOCA0=342;
			
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    
	    MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
	    
	    VOCDE = myhandler.getCountDE();
  
	    idView = (TextView) findViewById(R.id.rowID);
	    sidView = (TextView) findViewById(R.id.showID);
	    cntView = (TextView) findViewById(R.id.count1);
 	    wlatinBox = (TextView) findViewById(R.id.wlatin);
	    layoutBox = (LinearLayout) findViewById(R.id.LinearLayout1);
	    // The starting cursor is 342 + 441 = 783, so the first next press passes "783" to
	    // fnextWordDE.
	    idView.setText(String.valueOf(VOCA0+VOCBC0));
	    // A sidView of "0" marks the prompt state, which updWord tests before marking anything.
	    sidView.setText("0");
	    cntView.setText(String.valueOf(VOCDE));
	    wlatinBox.setText("Press 》 button to start");
	      
	  }

	  @Override
	  public boolean onCreateOptionsMenu(Menu menu){
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.main, menu);
	    return true;
	  }
	  
	  // Mark the current word and decrease the remaining count
	  public void updWord(View view){

		 // The count is parsed back from cntView, so its text must stay a plain integer. It drops
		 // by one only when a shown word (position not "0", the prompt's) was still in play.
		 m = Integer.parseInt(cntView.getText().toString())-1;
		  
		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  // The "0" test comes first, so while sidView is "0" updateWmark is never called.
		  if (!sidView.getText().toString().equals("0")
				  && myhandler.updateWmark(idView.getText().toString(),"1") > 0) {
			  cntView.setText(String.valueOf(m));
		  }
	  }
  
  	  public void updAll(View view){
		 
		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  myhandler.updateAll("0");
		  // The count is read back from the database after the reset, not restored from VOCDE.
		  cntView.setText(String.valueOf(myhandler.getCountDE()));
	  	}

  	  public void nextWord(View view){

		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  Word word = myhandler.fnextWordDE(idView.getText().toString()); 
		  if (word != null) {
			  idView.setText(String.valueOf(word.getID()));
			  // Example: ID 800 shows 800 - 342 - 441 = 17.
			  sidView.setText(String.valueOf(word.getID() - VOCA0 - VOCBC0));
			  wlatinBox.setText(String.valueOf(word.getwlatin()));	
			  layoutBox.setBackgroundColor(Color.WHITE);
			  idView.setTextColor(Color.BLACK);
		   }  else {
				// Resetting the cursor to "0" means the next press passes "0" to fnextWordDE.
				idView.setText("0");
				wlatinBox.setText("End of the list");
				layoutBox.setBackgroundColor(Color.WHITE);
				// White text matches the white background set just above.
				idView.setTextColor(Color.WHITE);
			}
  }
  	  public void prevWord(View view){

		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  // This calls the shared fprevWord, not a group-specific method.
		  // A word from an earlier group counts as the begin of this list.
		  Word word = myhandler.fprevWord(idView.getText().toString()); 
		  // Example: if fprevWord returns ID 783, 783 > 783 fails and the begin message shows.
		  if (word != null && word.getID() > VOCA0 + VOCBC0) {
			  idView.setText(String.valueOf(word.getID()));
			  sidView.setText(String.valueOf(word.getID() - VOCA0 - VOCBC0));
			  wlatinBox.setText(String.valueOf(word.getwlatin()));
			  layoutBox.setBackgroundColor(Color.WHITE);
		   }  else {
				idView.setText("0");
				wlatinBox.setText("Begin of the list");
				layoutBox.setBackgroundColor(Color.WHITE);
			}
	} 
 	 	  
    public void flipW(View view){
	  
 	  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
	  // The lookup key is the current idView text, so flipping acts on the word last shown.
	  Word word = myhandler.flWord(idView.getText().toString()); 

	  // Showing the definition flips back to the Latin on white; showing the Latin (next branch)
	  // flips to the definition on cyan.
	  if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwdef()))){ //flip
			  idView.setText(String.valueOf(word.getID()));
			  wlatinBox.setText(String.valueOf(word.getwlatin()));
			  layoutBox.setBackgroundColor(Color.WHITE);
	  } else
	  
	  if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwlatin()))){  //flip
			  idView.setText(String.valueOf(word.getID()));
			  wlatinBox.setText(String.valueOf(word.getwdef()));
			  layoutBox.setBackgroundColor(Color.CYAN);

	    } else {
			// Neither text matched, as with a prompt or end message shown, so only the cursor is
			// cleared and wlatinBox keeps its text.
			idView.setText("0");
			}
	  
	  } 
	  

	  
}
