/*
 * Acts as the home screen and as the base class of every section screen: it inflates the shared
 * layout, hides four buttons and two text views, and routes the options menu. Section activities
 * extend it, so the same menu handler runs on every screen. Each menu pick starts a new activity
 * on top of the current one.
 */
package com.renterio.latinfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		final Button myButton3 = (Button) findViewById(R.id.button3);
		final Button myButton4 = (Button) findViewById(R.id.button4);
		final Button myButton5 = (Button) findViewById(R.id.button5);
		final Button myButton6 = (Button) findViewById(R.id.button6);
		// The home screen hides the four extra buttons; section screens inflate the layout again
		// after this call and so get them back.
		myButton3.setVisibility(View.INVISIBLE);
		myButton4.setVisibility(View.INVISIBLE);
		myButton5.setVisibility(View.INVISIBLE);
		myButton6.setVisibility(View.INVISIBLE);
		
		final TextView myview3 = (TextView) findViewById(R.id.textview1);
		final TextView sidView = (TextView) findViewById(R.id.showID);
		// The position view and textview1 are hidden as well on the home screen.
		myview3.setVisibility(View.INVISIBLE);
		sidView.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each known item is handled here and returns true; any other item goes to the platform's
		// default handler, whose result is returned instead.
		boolean result = true;

		switch (item.getItemId()){
		case R.id.menu_Main:{
		// Choosing Main starts a new MainActivity instance instead of going back to an earlier
		// one.
		Intent myIntent1 = new Intent(this, MainActivity.class); 
		startActivity(myIntent1);
		break;}

		case R.id.menu_A:{
		Intent myIntent2 = new Intent(this, AActivity.class); 
		startActivity(myIntent2);
		break;}

		case R.id.menu_BC:{
		Intent myIntent3 = new Intent(this, BCActivity.class); 
		startActivity(myIntent3);
		break;}

		case R.id.menu_DE:{
		Intent myIntent4 = new Intent(this, DEActivity.class); 
		startActivity(myIntent4);
		break;}

		case R.id.menu_FH:{
		Intent myIntent5 = new Intent(this, FHActivity.class); 
		startActivity(myIntent5);
		break;}

		case R.id.menu_IK:{
		Intent myIntent6 = new Intent(this, IKActivity.class); 
		startActivity(myIntent6);
		break;}

		case R.id.menu_LM:{
		Intent myIntent7 = new Intent(this, LMActivity.class); 
		startActivity(myIntent7);
		break;}

		case R.id.menu_NO:{
		Intent myIntent8 = new Intent(this, NOActivity.class); 
		startActivity(myIntent8);
		break;}

		case R.id.menu_P:{
		Intent myIntent9 = new Intent(this, PActivity.class); 
		startActivity(myIntent9);
		break;}

		case R.id.menu_QR:{
		Intent myIntent10 = new Intent(this, QRActivity.class); 
		startActivity(myIntent10);
		break;}

		case R.id.menu_S:{
		Intent myIntent11 = new Intent(this, SActivity.class); 
		startActivity(myIntent11);
		break;}

		case R.id.menu_TZ:{
		Intent myIntent12 = new Intent(this, TZActivity.class); 
		startActivity(myIntent12);
		break;}
		
		// The All item opens AllActivity, the screen covering all sections.
		case R.id.menu_All: {
		Intent myIntent = new Intent(this, AllActivity.class); 
		startActivity(myIntent);
		break;}
		
		case R.id.menu_About: {
			// The About item shows a credits text in a short toast and opens no screen.
			Toast.makeText(this, 
					"Latin Flashcard version 1.0 by Alex Reed. If you have any comments, please send them to feedback@mail.example. ", 
					Toast.LENGTH_SHORT).show();
		break;}

		default:

		result = super.onOptionsItemSelected(item);

		}

		return result;
		}	 
	
}
