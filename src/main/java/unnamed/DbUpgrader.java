/*
 * Bundles a database handle with its old and new version numbers so that version-specific upgrade
 * steps can run against them through onUpgrade.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DbUpgrader {
    private SQLiteDatabase database;
    private int oldVersion;
    private int newVersion;
    private final String tag = "UpgradeHelper";

    public DbUpgrader(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.database = database;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public void onUpgrade() {
        // No upgrade steps are defined for any version.
    }
}
