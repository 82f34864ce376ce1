/*
 * Keeps a Latin word list in a SQLite table, where each row holds an id, the Latin word, its
 * definition and a wmark flag, and serves counts and step-by-step navigation over the rows whose
 * wmark is still 0. The first method that asks for the database makes SQLiteOpenHelper run
 * onCreate, which loads the list from a raw resource with every mark cleared. Marking a word with
 * updateWmark removes it from every count and every next or previous lookup, and updateAll puts
 * all words back. Fixed id ranges split the list into eleven sections, and each section has a
 * count method and a next-word method with the same bounds. Every public query method opens the
 * database, runs one statement and closes it again, and the lookups also leave the id they
 * computed in the public fields x, y and z.
 */
package com.renterio.latinfc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * x holds the id last looked up by flWord, y the upper bound of the last fprevWord search (rid
     * minus 1), and z the lower bound of the last next-word search (rid plus 1); each call
     * overwrites its field, and the value stays after the call returns.
     */
    public int x;
    public int y;
    public int z;

    /**
     * Raising the version makes SQLiteOpenHelper call onUpgrade when it opens an existing file.
     */
    private static final String DATABASE_NAME = "latinfc.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Kept so onCreate can open the raw word list resource.
     */
    private final Context context;

    /**
     * Callers pass no name, which would give an in-memory database that forgets every mark, so
     * the handler always opens its own file at its own version.
     */
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory,
                       int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
        this.context = context;
    }

    // The queries read columns by position: _id, the Latin word, its definition, wmark.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the primary key, so a duplicate id in the list makes its insert throw and
        // onCreate fail.
        db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, wlatin TEXT, wdef TEXT, "
                + "wmark INTEGER)");
        // The shipped list has one word a line: id|Latin|definition.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.words), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regular expression, so the bar is escaped; trailing empty fields
                // are dropped, so a line such as 7|x| yields two parts and reading parts[2]
                // throws.
                String[] parts = line.split("\\|");
                // Values are bound, so quotes or bars inside a definition need no escaping; every
                // loaded word starts with wmark 0. A first field that is not a whole number makes
                // parseInt throw NumberFormatException.
                db.execSQL("INSERT INTO words (_id, wlatin, wdef, wmark) VALUES (?, ?, ?, 0)",
                        new Object[]{Integer.parseInt(parts[0]), parts[1], parts[2]});
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a read failure is wrapped in an unchecked
            // exception that propagates out of the getWritableDatabase call that ran onCreate.
            throw new IllegalStateException("Cannot read the word list", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Dropping and rebuilding reloads the word list, so every mark made so far is lost on a
        // version change.
        String query = "DROP TABLE IF EXISTS words";
        db.execSQL(query);
        onCreate(db);
    }

    //get number of words for each section
    public int getRowCount() {

        // Each count loads every matching row into a cursor and returns its size, closing the
        // cursor and then the database before returning.
        SQLiteDatabase db = this.getWritableDatabase();

        // Counts unmarked words across the whole table, whatever their section.
        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0  ",
               null);
        int total = allrows .getCount();
        allrows .close();
        db.close();
        return total;
    }
    /**
     * Each section count covers an inclusive id range; the eleven ranges adjoin without overlap
     * from 1 to 3679, e.g. 342 ends this range and 343 starts the next. Marking one word in a
     * section lowers that section's count by one.
     */
    public int getCountA() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between  1 and 342  ",
                null);
        int total1 = allrows .getCount();
        allrows .close();
        db.close();
        return total1;
    }
    /**
     * Ids 343 to 783, the same bounds fnextWordBC searches.
     */
    public int getCountBC() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 343 and 783 ",
                null);
        int total2 = allrows .getCount();
        allrows .close();
        db.close();
        return total2;
    }
    public int getCountDE() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 784 AND 1161 ",
                null);
        int total3 = allrows .getCount();
        allrows .close();
        db.close();
        return total3;
    }
    public int getCountFH() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 1162 AND 1406 ",
                null);
        int total4 = allrows .getCount();
        allrows .close();
        db.close();
        return total4;
    }
    public int getCountIK() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 1407 AND 1738 ",
                null);
        int total5 = allrows .getCount();
        allrows .close();
        db.close();
        return total5;
    }
    public int getCountLM() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 1739 AND 2047 ",
                null);
        int total6 = allrows .getCount();
        allrows .close();
        db.close();
        return total6;
    }
    public int getCountNO() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 2048 AND 2315 ",
                null);
        int total7 = allrows .getCount();
        allrows .close();
        db.close();
        return total7;
    }
    public int getCountP() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 2316 AND 2730 ",
                null);
        int total8 = allrows .getCount();
        allrows .close();
        db.close();
        return total8;
    }
    public int getCountQR() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 2731 AND 2961 ",
                null);
        int total9 = allrows .getCount();
        allrows .close();
        db.close();
        return total9;
    }
    public int getCountS() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 2962 AND 3291 ",
                null);
        int total10 = allrows .getCount();
        allrows .close();
        db.close();
        return total10;
    }
    /**
     * Ids 3292 to 3679, the last range; a word with a higher id appears only in getRowCount and
     * the unsectioned lookups.
     */
    public int getCountTZ() {

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor allrows  = db.rawQuery("SELECT * FROM words where wmark=0 and _id between 3292 AND 3679 ",
                null);
        int total11 = allrows .getCount();
        allrows .close();
        db.close();
        return total11;
    }
    // previous word
    public Word fprevWord(String rid) {
        Word word = new Word();
        // y is the highest id that can match: rid "10" gives 9, and a rid that is not a whole
        // number throws NumberFormatException before any query.
        y = Integer.parseInt(rid) - 1;

        // No section bound applies, so from the first id of a section the search can step back
        // into the section before it.
        String query = "Select * FROM words WHERE "
                + " wmark = 0 and "
                + "_id <= " + " \"" + y + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            // The wanted word is the last row returned; with rows in ascending id order, rid 10
            // with 9 marked and 8 unmarked yields word 8.
            cursor.moveToLast();
            // Only the id, the Latin word and the definition are copied into the Word; the mark is
            // not.
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            // null tells the caller no unmarked word lies below rid, e.g. rid 1 gives y 0 and no
            // rows.
            word = null;

        }
        db.close();
        return word;
    }

    // clear wmark on all words
    public void updateAll(String rowID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        // With no where clause every row is reset to 0, so all words count again and can be
        // reached by the navigation methods.
        data.put("wmark", "0");
        db.update("words", data, null, null);
        db.close();
    }
    public int updateWmark(String rowID, String wmark) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        // The row is always stored with wmark 1 and then drops out of the counts and navigation
        // queries. The id is passed as a bound argument, not concatenated. Only a row still in
        // play is changed, and the number changed (0 or 1) is returned.
        data.put("wmark", "1");
        int changed = db.update("words", data, "_id=? AND wmark=0", new String[]{rowID});
        // For example, the first call for "5" returns 1 and a repeat returns 0, until updateAll
        // clears the mark.
        db.close();
        return changed;
    }
    //next word
    public Word fnextWord(String rid) {
        Word word = new Word();
        // z is the lowest id that can match: rid "342" gives 343.
        z = Integer.parseInt(rid)+1;

        // Unlike the section methods this search runs past section ends, so after 342 it can
        // return 343 or any later unmarked id.
        String query = "Select * FROM words WHERE "
                + "wmark = 0 and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // The first row returned is used; with rows in ascending id order that is the nearest
        // unmarked id at or above z. null means no unmarked word lies above rid.
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    // get next word section by section
    public Word fnextWordA(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Both the section range and the lower bound z apply: rid "342" gives z 343, outside 1 to
        // 342, so the result is null, while rid "0" gives the section's first unmarked word.
        String query = "Select * FROM words WHERE "
                + "_id BETWEEN 1 AND 342 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordBC(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // For a rid below the section, e.g. 10, z is 11 and the range alone limits the search, so
        // the section's first unmarked word comes back.
        String query = "Select * FROM words WHERE _id BETWEEN 343 AND 783 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordDE(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 784 to 1161; rid 1161 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 784 AND 1161 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordFH(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 1162 to 1406; rid 1406 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 1162 AND 1406 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordIK(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 1407 to 1738; rid 1738 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 1407 AND 1738 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordLM(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 1739 to 2047; rid 2047 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 1739 AND 2047 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordNO(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 2048 to 2315; rid 2315 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 2048 AND 2315 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordP(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 2316 to 2730; rid 2730 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 2316 AND 2730 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordQR(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 2731 to 2961; rid 2961 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 2731 AND 2961 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordS(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over ids 2962 to 3291; rid 3291 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 2962 AND 3291 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word fnextWordTZ(String rid) {
        Word word = new Word();
        z = Integer.parseInt(rid)+1;

        // Same walk over the last range, 3292 to 3679; rid 3679 or higher gives null.
        String query = "Select * FROM words WHERE _id BETWEEN 3292 AND 3679 AND "
                + "wmark = 0  and "
                + "_id >= " + " \"" + z + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
    public Word flWord(String rid) {
        Word word = new Word();
        // x is the exact id to fetch, with no offset, unlike y and z.
        x = Integer.parseInt(rid);

        // The wmark column is not tested, so a marked word is still returned; only an id absent
        // from the table gives null.
        String query = "Select * FROM words WHERE "
                + "_id = " + " \"" + x + "\"";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            word.setID(Integer.parseInt(cursor.getString(0)));
            word.setwlatin(cursor.getString(1));
            word.setwdef(cursor.getString(2));
            cursor.close();
        } else {
            cursor.close();
            word = null;

        }
        db.close();
        return word;
    }
}
