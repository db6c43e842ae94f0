package e1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The scrambled name under which the update adapters of LevelDiffDao_Impl and SettingsDao_Impl bind
 * values; a thin wrapper that hands each call on to the real statement (androidx.sqlite).
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void n(int index) {
        statement.bindNull(index);
    }

    /** bindLong */
    public void v(int index, long value) {
        statement.bindLong(index, value);
    }
}
