package d1;

import android.database.Cursor;

/**
 * The scrambled name under which LevelDao_Impl reads Room's CursorUtil; a thin class that hands each
 * call on to Room's own (androidx.room.util.CursorUtil, room-runtime).
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** Room's getColumnIndexOrThrow: the index of the named column, or an exception if it is missing. */
    public static int a(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
