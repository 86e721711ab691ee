package app.launcher;

import androidx.sqlite.SQLiteConnection;

import dralalio.launcher.util.SwitchCaseException;

import kotlin.jvm.functions.Function1;

/**
 * A write run through DBUtil.performBlocking on one connection; kind 9 (a restore's last step,
 * LauncherBackgroundTask 10) writes one Widget row's flags back and gives the rows changed.
 */
public final class DbAction implements Function1<SQLiteConnection, Long> {
    public final int kind;
    public final WidgetDao dao;
    public final ResourceEntry entry;

    public DbAction(int kind, WidgetDao dao, ResourceEntry entry) {
        this.kind = kind;
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Long invoke(SQLiteConnection connection) {
        if (kind != 9) {
            throw new SwitchCaseException(kind);
        }
        return WidgetDao.updateFlags(connection, entry);
    }
}
