/*
 * Collects settings for building the WorkDatabase-backed database under a given name: executors,
 * callbacks, type converters, journal mode and migrations. The constructor sets the defaults, and
 * addMigrations records each migration's start and end versions before registering it with
 * invalidationTracker.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RequestBuilder {
    public OpenHelperFactory migrationContainer;
    public final LinkedHashSet requiredMigrationKeys;
    public Executor queryExecutor;
    public final ArrayList callbacks;
    public boolean recursiveTriggersEnabled;
    public Executor transactionExecutor;
    public final KClass database;
    public final long maxQueryDurationMillis;
    public final String databaseName;
    public final LinkedHashSet migrationsSet;
    public final boolean copyOnWrite;
    public boolean allowMainThreadQueries;
    public final ArrayList pendingMigrations;
    public final Context context;
    public boolean multiInstanceEnabled;
    public final ArrayList typeConverters;
    public final JournalMode journalMode;
    public final Registry invalidationTracker;
    public boolean fallbackToDestructiveMigration;

    public RequestBuilder(Context context, String databaseName) {
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        // Final settings fixed here, such as journal mode AUTOMATIC, maxQueryDurationMillis -1 and
        // copyOnWrite true, keep these values for the builder's lifetime;
        // fallbackToDestructiveMigration starts true but can be changed.
        this.journalMode = JournalMode.AUTOMATIC;
        this.maxQueryDurationMillis = -1L;
        this.invalidationTracker = new Registry(3);
        this.migrationsSet = new LinkedHashSet();
        this.requiredMigrationKeys = new LinkedHashSet();
        this.pendingMigrations = new ArrayList();
        this.fallbackToDestructiveMigration = true;
        this.copyOnWrite = true;
        // The database class is always WorkDatabase, whatever name is passed.
        this.database = Reflection.getOrCreateKotlinClass(WorkDatabase.class);
        this.context = context;
        this.databaseName = databaseName;
    }

    public final void addMigrations(VersionMigration... migrations) {
        for (VersionMigration migration : migrations) {
            // Both endpoints go into a LinkedHashSet, so migrations 1 to 2 and 2 to 3 leave 1, 2,
            // 3 in insertion order, with the shared 2 stored once.
            this.requiredMigrationKeys.add(migration.startVersion);
            this.requiredMigrationKeys.add(migration.endVersion);
        }
        VersionMigration[] migrationsFixed = (VersionMigration[]) Arrays.copyOf(migrations, migrations.length);
        this.invalidationTracker.getClass();
        for (VersionMigration migrationFixed : migrationsFixed) {
            this.invalidationTracker.register(migrationFixed);
        }
    }
}
