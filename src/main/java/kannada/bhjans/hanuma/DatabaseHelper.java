package kannada.bhjans.hanuma;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's song database: one table, a row a song, in the order the songs were inserted.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String TABLE_NAME = "songs";

    DatabaseHelper(Context context) {
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, lyrics TEXT, groupName TEXT, type TEXT, path TEXT, imageId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    void insertData(String name, String lyrics, String category, String type, String musicPath, String imagePath) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("lyrics", lyrics);
        values.put("groupName", category);
        values.put("type", type);
        values.put("path", musicPath);
        values.put("imageId", imagePath);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * All songs, in the order they were inserted, so a row's index is its position in the list.
     */
    Cursor myRawQuery() {
        return getReadableDatabase().rawQuery("select * from " + TABLE_NAME + " order by id", null);
    }
}
