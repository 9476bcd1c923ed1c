package com.evnodex.banni.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite store of chat partners (nickname and avatar by user id), so that conversation
 * lists can show them without asking the server. Values always go in as parameters.
 */
public class MyDatabaseAdapter {
    private static final String DB_NAME = "banni_users.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "chat_user";
    private static final String COL_USER_ID = "user_id";
    private static final String COL_NICK_NAME = "nick_name";
    private static final String COL_AVATAR = "avatar";

    private static Helper helper;
    private static Context helperContext;

    private final SQLiteDatabase db;

    public MyDatabaseAdapter(Context context) {
        db = helperOf(context).getWritableDatabase();
    }

    private static synchronized Helper helperOf(Context context) {
        Context app = context.getApplicationContext();
        // One helper per application object (tests create a new one for each run).
        if (helper == null || helperContext != app) {
            helper = new Helper(app);
            helperContext = app;
        }
        return helper;
    }

    /**
     * The stored user with this id, or null.
     */
    public UserBean findOne(int userId) {
        try (Cursor cursor = db.query(TABLE, new String[]{COL_USER_ID, COL_NICK_NAME, COL_AVATAR},
                COL_USER_ID + " = ?", new String[]{String.valueOf(userId)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserBean bean = new UserBean();
            bean.setUser_id(cursor.getInt(0));
            bean.setNick_name(cursor.getString(1));
            bean.setAvatar(cursor.getString(2));
            return bean;
        }
    }

    /**
     * Stores a user (replacing a row with the same id); the row id, or -1 on failure.
     */
    public long add(UserBean bean) {
        ContentValues values = new ContentValues();
        values.put(COL_USER_ID, bean.getUser_id());
        values.put(COL_NICK_NAME, bean.getNick_name());
        values.put(COL_AVATAR, bean.getAvatar());
        return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Overwrites nickname and avatar of user {@code userId}; the number of rows changed.
     */
    public int update(UserBean bean, int userId) {
        ContentValues values = new ContentValues();
        values.put(COL_NICK_NAME, bean.getNick_name());
        values.put(COL_AVATAR, bean.getAvatar());
        return updateRow(values, userId);
    }

    /**
     * Overwrites only the nickname of user {@code userId}.
     */
    public int updateName(String nickName, int userId) {
        ContentValues values = new ContentValues();
        values.put(COL_NICK_NAME, nickName);
        return updateRow(values, userId);
    }

    /**
     * Overwrites only the avatar URL of user {@code userId}.
     */
    public int updatehead(String avatar, int userId) {
        ContentValues values = new ContentValues();
        values.put(COL_AVATAR, avatar);
        return updateRow(values, userId);
    }

    private int updateRow(ContentValues values, int userId) {
        return db.update(TABLE, values, COL_USER_ID + " = ?", new String[]{String.valueOf(userId)});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_USER_ID + " INTEGER PRIMARY KEY, "
                    + COL_NICK_NAME + " TEXT, " + COL_AVATAR + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
