package com.belvarel.mod.vanillavehicles.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvarel.mod.vanillavehicles.module.Categorie;
import com.belvarel.mod.vanillavehicles.module.ItemListview;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the articles and categories of db.sqlite, the copy of the packaged asset that
 * MainActivity makes in DBLOCATION on first run, and keeps the favourites in it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	public static final String DBNAME = "db.sqlite";
	// Folder of the database, with its trailing "/"; set by setmDatabase
	public static String DBLOCATION = "";
	private Context mContext;

	public DataBaseHelper(Context context) {
		// This is version 1, and onCreate and onUpgrade are empty. The helper never builds or
		// migrates tables; they come only from the copied file.
		super(context, DBNAME, null, 1);
		mContext = context;
		// No write-ahead log: getReadableDatabase() only makes the folder and an empty file,
		// which the copy then replaces; a log left beside it would be replayed onto the copy.
		setWriteAheadLoggingEnabled(false);
	}

	public static void setmDatabase(Context context) {
		// The folder of the database file plus "/", so DBLOCATION + DBNAME gives the full path.
		DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	// Each query opens the copied file itself, not the connection that getReadableDatabase()
	// opened on the empty file before the copy.
	private SQLiteDatabase openDatabase() {
		// There is no CREATE_IF_NECESSARY flag, so a missing copy makes this throw instead of
		// making an empty database.
		return SQLiteDatabase.openDatabase(mContext.getDatabasePath(DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private List<Object> getArticles(String where, String... args) {
		List<Object> list = new ArrayList<Object>();
		SQLiteDatabase db = openDatabase();
		// "where" is put into the SQL as text, so pass only the fixed clauses below and bind
		// values through args. ORDER BY id keeps the order the lists show.
		Cursor cursor = db.rawQuery("SELECT id, title, text, icon FROM article " + where + " ORDER BY id", args);
		while (cursor.moveToNext()) {
			list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		// Each call opens and closes its own connection, so no connection stays open between
		// queries.
		db.close();
		return list;
	}

	public List<Object> getListItem() {
		return getArticles("");
	}

	public List<Object> getListItemFilterByIdCat(int id_cat) {
		return getArticles("WHERE id_cat = ?", "" + id_cat);
	}

	public List<Object> getListItemFilterByTitle(String title) {
		// A "%" or "_" in title acts as a wildcard. SQLite's LIKE ignores case for ASCII, so
		// "classic" matches "Classic Car".
		return getArticles("WHERE title LIKE ?", "%" + title + "%");
	}

	public List<Object> getListItemFilterByTitleAndCategorie(String title, int id_cat) {
		return getArticles("WHERE title LIKE ? AND id_cat = ?", "%" + title + "%", "" + id_cat);
	}

	public List<Object> getListFavorite() {
		return getArticles("WHERE favorite = 1");
	}

	public boolean isFavorite(int id) {
		// True only if a row with this id exists and has favorite = 1. An unknown id gives false.
		return !getArticles("WHERE favorite = 1 AND id = ?", "" + id).isEmpty();
	}

	public void setFavorite(int id, boolean favorite) {
		ContentValues values = new ContentValues();
		values.put("favorite", favorite ? 1 : 0);
		SQLiteDatabase db = openDatabase();
		// An id with no row changes nothing and raises no error.
		db.update("article", values, "id = ?", new String[] {"" + id});
		db.close();
	}

	public List<Object> getListCategorie() {
		List<Object> list = new ArrayList<Object>();
		SQLiteDatabase db = openDatabase();
		Cursor cursor = db.rawQuery("SELECT id, name, icon FROM categorie ORDER BY id", null);
		while (cursor.moveToNext()) {
			list.add(new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		db.close();
		return list;
	}
}
