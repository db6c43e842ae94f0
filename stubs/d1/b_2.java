package d1;

import android.database.Cursor;

/**
 * The scrambled name under which LevelDiffDao_Impl and SettingsDao_Impl read Room's CursorUtil; a thin
 * class that hands each call on to Room's own (androidx.room.util.CursorUtil, room-runtime).
 */
public final class b_2 {
    private b_2() {
    }

    /** Room's getColumnIndexOrThrow: the index of the named column, or an exception if it is missing. */
    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
