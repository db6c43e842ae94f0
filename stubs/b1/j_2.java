package b1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The scrambled name under which LevelDiffDao_Impl and SettingsDao_Impl extend Room's
 * EntityDeletionOrUpdateAdapter; a thin class that maps its members on to Room's own (room-runtime).
 */
public abstract class j_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public j_2(RoomDatabase database) {
        super(database);
    }

    /** Room's bind, through the statement's scrambled name. */
    public abstract void e(e1.f_2 statement, T entity);

    /** Room's createQuery. */
    public abstract String c();

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(new e1.f_2(statement), entity);
    }

    @Override
    protected final String createQuery() {
        return c();
    }

    /** Room's handle: runs the update for one entity and returns the number of rows changed. */
    public final int f(T entity) {
        return handle(entity);
    }
}
