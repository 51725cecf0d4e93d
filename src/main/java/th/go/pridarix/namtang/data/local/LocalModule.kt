/*
 * Gives Dagger two singleton Room databases: the file-backed AppDatabase and an in-memory
 * TempDatabase, whose rows are lost when the process ends.
 */
package th.go.pridarix.namtang.data.local

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalModule {

    /**
     * Both builders allow queries on the main thread. If the schema version changes with no
     * migration, Room drops and rebuilds the tables.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(application: Application): AppDatabase =
            Room.databaseBuilder(application, AppDatabase::class.java, "app.db")
            .allowMainThreadQueries().fallbackToDestructiveMigration().build()

    @Singleton
    @Provides
    fun provideTempDatabase(application: Application): TempDatabase =
            Room.inMemoryDatabaseBuilder(application, TempDatabase::class.java)
            .allowMainThreadQueries().fallbackToDestructiveMigration().build()

}
