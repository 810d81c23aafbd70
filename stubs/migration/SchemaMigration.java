// Stand-in for Room's Migration under the name the generated code lists auto-migrations by, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package migration;

import androidx.room.migration.Migration;

/** One schema step from startVersion to endVersion. */
public abstract class SchemaMigration extends Migration {

    protected SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
