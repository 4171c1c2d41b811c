/*
 * Stores custom keyboard themes in the mythemes table of the "themes_data" database, at version 1.
 * onCreate builds the table from createTableSql. An upgrade drops and recreates it, so every
 * stored theme is lost. getThemes reads every row into ThemeItem objects.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class ThemeDatabaseHelper extends SQLiteOpenHelper {
   public final String createTableSql;

   @SuppressLint("Range")
   public final ArrayList<ThemeItem> getThemes() {
      ArrayList<ThemeItem> themes = new ArrayList<>();
      // Each call opens the readable database and reads all rows; an empty table gives an empty
      // list.
      Cursor cursor = this.getReadableDatabase().rawQuery("SELECT  * FROM mythemes", null);
      if (cursor.moveToFirst()) {
         do {
            ThemeItem theme = new ThemeItem(0);
            theme.themeId = cursor.getInt(cursor.getColumnIndex("theme_id"));
            theme.backgroundColor = cursor.getInt(cursor.getColumnIndex("bg_color"));
            theme.backgroundRes = cursor.getInt(cursor.getColumnIndex("theme_bg"));
            theme.textColor = cursor.getInt(cursor.getColumnIndex("text_color"));
            theme.keyBg = cursor.getInt(cursor.getColumnIndex("key_bg"));

            cursor.getInt(cursor.getColumnIndex("theme_pos"));
            cursor.getInt(cursor.getColumnIndex("dark_bg_transparancy"));

            String uri = cursor.getString(cursor.getColumnIndex("bg_uri"));
            // A row whose bg_uri is null makes checkNotNull throw. The column has no default, so
            // every inserted row must set it.
            kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
            theme.imageUri = uri;
            themes.add(theme);
         } while(cursor.moveToNext());
      }
      cursor.close();

      return themes;
   }

   public ThemeDatabaseHelper(Context context) {
      super(context, "themes_data", null, 1);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      // theme_id is assigned automatically, and every other column except bg_uri defaults to 0.
      this.createTableSql = "CREATE TABLE mythemes(theme_id INTEGER PRIMARY KEY AUTOINCREMENT,bg_color INT DEFAULT 0, theme_bg INT DEFAULT 0, text_color INT DEFAULT 0, key_bg INT DEFAULT 0, theme_pos INT DEFAULT 0, dark_bg_transparancy INT DEFAULT 0, bg_uri VARCHAR ); ";
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
      db.execSQL(this.createTableSql);
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
      db.execSQL("DROP TABLE IF EXISTS 'mythemes'");
      // Recreates the empty table with the current schema after the drop.
      this.onCreate(db);
   }
}
