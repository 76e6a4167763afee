package j7;

import android.content.Context;

import androidx.room.Room;

import com.or.cafe_amazon.database.AppDatabase;

/**
 * The Room database that every DAO comes from. Screens read the DAOs on the main thread, so main
 * thread queries are allowed. The int is the Kotlin default-argument mask MainApplication passes.
 */
public final class StorageModule {

    public StorageModule(int defaultsMask) {
    }

    public AppDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "app_database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
