package com.renterio.latinfc;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flash-card screen over all rows. idView holds the current row id as text, and every handler
 * reads it back from there, so that text is the only position this screen keeps.
 */
public class AllActivity extends MainActivity {

	public int m;
	TextView cntView;
	TextView sidView;
	TextView idView;
	TextView wlatinBox;
	SQLiteDatabase db;
	LinearLayout layoutBox;
	public int n;	
	/**
	 * VOC0 is the sum of the eleven group constants: 342+441+378+245+332+309+268+415+231+330+388 =
	 * 3679.
	 */
	public int VOCAll,VOCA0=342,VOCBC0=441,VOCDE0=378,VOCFH0=245,VOCIK0=332,VOCLM0=309,VOCNO0=268,VOCP0=415,VOCQR0=231,VOCS0=330,VOCTZ0=388,VOC0=3679;
			
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    
	    MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
	    
	    // The count comes from the database here and after a reset. Known adjusts just the
	    // displayed text.
	    VOCAll = myhandler.getRowCount();
  
	    idView = (TextView) findViewById(R.id.rowID);
	    sidView = (TextView) findViewById(R.id.showID);
	    cntView = (TextView) findViewById(R.id.count1);
 	    wlatinBox = (TextView) findViewById(R.id.wlatin);
	    layoutBox = (LinearLayout) findViewById(R.id.LinearLayout1);
	    idView.setText(String.valueOf(0));
	    sidView.setText("0");
	    cntView.setText(String.valueOf(VOCAll));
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
		 // by one only when the press marks a word that was still in play.
		 m = Integer.parseInt(cntView.getText().toString())-1;
		  
		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  if (myhandler.updateWmark(idView.getText().toString(),"1") > 0) {
			  cntView.setText(String.valueOf(m));
		  }
	  }
  
  	  public void updAll(View view){
		 
		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  myhandler.updateAll("0");
		  
		  // After a reset the count is read again: every word is in play.
		  cntView.setText(String.valueOf(myhandler.getRowCount()));
	  	}

  	  public void nextWord(View view){

		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  Word word = myhandler.fnextWord(idView.getText().toString()); 
		  if (word != null) {
			  idView.setText(String.valueOf(word.getID()));
			  sidView.setText(String.valueOf(word.getID()));
			  wlatinBox.setText(String.valueOf(word.getwlatin()));	
			  layoutBox.setBackgroundColor(Color.WHITE);
			  idView.setTextColor(Color.BLACK);
		   }  else {
				idView.setText("0");
				wlatinBox.setText("End of the list");
				layoutBox.setBackgroundColor(Color.WHITE);
				idView.setTextColor(Color.WHITE);
			}
  }
  	  public void prevWord(View view){

		  MyDBHandler myhandler = new MyDBHandler(this,null,null, 1);
		  Word word = myhandler.fprevWord(idView.getText().toString()); 
		  if (word != null) {
			  idView.setText(String.valueOf(word.getID()));
			  sidView.setText(String.valueOf(word.getID()));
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
	  Word word = myhandler.flWord(idView.getText().toString()); 

	  // The shown side is known only by comparing the box text. If the Latin and definition texts
	  // are equal, this first branch always wins.
	  if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwdef()))){ //flip
			  idView.setText(String.valueOf(word.getID()));
			  wlatinBox.setText(String.valueOf(word.getwlatin()));
			  layoutBox.setBackgroundColor(Color.WHITE);
	  } else
	  
	  if (word != null && wlatinBox.getText().toString().equals(String.valueOf(word.getwlatin()))){  //flip
			  idView.setText(String.valueOf(word.getID()));
			  wlatinBox.setText(String.valueOf(word.getwdef()));
			  // Cyan marks the definition side; every other path sets white.
			  layoutBox.setBackgroundColor(Color.CYAN);

	    } else {
			// The box shows neither side (the start prompt or an end message), so the position is
			// cleared to "0".
			idView.setText("0");
			}
	  
	  } 
	  

	  
}
