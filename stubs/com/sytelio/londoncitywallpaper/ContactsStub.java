/*
 * Stand-in for the device's contacts provider (authority "contacts"), which Robolectric lacks.
 * It keeps people (_id, name, number) and each person's photo blob in an in-memory SQLite table,
 * served at content://contacts/people and content://contacts/people/N/photo as Contacts.People
 * reads and writes them. Tests and the start example register it and insert its people.
 */
package com.sytelio.londoncitywallpaper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsStub extends ContentProvider {

	private static final String[] PEOPLE = { "_id", "name", "number" };
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, data BLOB)");
		return true;
	}

	/** people lists everyone; people/N and people/N/photo select person N. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (uri.getPathSegments().size() > 1) {
			selection = "_id = ?";
			selectionArgs = new String[] { uri.getPathSegments().get(1) };
		}
		return db.query("people", projection == null ? PEOPLE : projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("people", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update("people", values, "_id = ?", new String[] { uri.getPathSegments().get(1) });
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
