// Stand-in for Room's database builder under its obfuscated name: hands on to the real
// android.arch.persistence.room.Room.databaseBuilder(...).build().
package android.arch.b.b;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public class e<T extends RoomDatabase> {
    private final RoomDatabase.Builder<T> builder;

    private e(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public static <T extends RoomDatabase> e<T> a(Context context, Class<T> database, String name) {
        return new e<>(Room.databaseBuilder(context, database, name));
    }

    /** Builds the database. */
    public T a() {
        return builder.build();
    }
}
