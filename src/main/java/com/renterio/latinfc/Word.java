/*
 * Holds one vocabulary entry, made of a numeric ID, a Latin form and a definition, set through
 * constructors or setters and read back through getters.
 */
package com.renterio.latinfc;

public class Word {
	
	private int _id;
	private String _wlatin;
	private String _wdef;
	
	public Word () {
		
	}
	
	public Word (int id, String wlatin, String wdef) {
		this._id = id;
		this._wlatin = wlatin;
		this._wdef = wdef;
	}

	/**
	 * Leaves the ID at 0 until setID is called.
	 */
	public Word (String wlatin, String wdef) {
		this._wlatin = wlatin;
		this._wdef = wdef;
	}
	
	public void setID(int id) {
		this._id = id;
	}
	
	/**
	 * The activities derive list positions from this value.
	 */
	public int getID() {
		return this._id;
	}
	
	public void setwlatin(String wlatin) {
		this._wlatin = wlatin;
	}
	
	public String getwlatin() {
		return this._wlatin;
	}
	
	public void setwdef (String wdef) {
		this._wdef = wdef;
	}
	
	public String getwdef () {
		return this._wdef;
	}
}
