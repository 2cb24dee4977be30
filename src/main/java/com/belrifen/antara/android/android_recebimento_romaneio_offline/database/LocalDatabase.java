/*
 * Room database with four entity tables at schema version 1, one DAO accessor per entity, and one
 * lazily built instance shared by the whole process.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.VolumeConferidoDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

/**
 * Changing this entity list or its fields means raising version, because Room checks the stored
 * schema against this declaration when it opens the database.
 */
@Database(entities = {RomaneioLocal.class, RomaneioVolumeLocal.class, ConferenciaLocal.class, VolumeConferido.class}, version = 1)
public abstract class LocalDatabase extends RoomDatabase {

    // Holds the single shared instance; it is assigned only inside the synchronized block in get.
    private static LocalDatabase INSTANCE;

    public abstract RomaneioLocalDAO romaneioLocalDAO();

    public abstract RomaneioVolumeLocalDAO romaneioVolumeLocalDAO();

    public abstract ConferenciaLocalDAO conferenciaLocalDAO();

    public abstract VolumeConferidoDAO volumeConferidoDAO();


    // Double-checked creation: the outer check skips the lock once the instance exists. The inner
    // check stops a second thread that was waiting on the lock from building another database.
    public static LocalDatabase get(Context context) {
        if (INSTANCE == null) {
            synchronized (LocalDatabase.class) {
                if (INSTANCE == null) {
                    // Every caller gets the same database file, "recebimentos_offline_db",
                    // whatever context it passes after the first call.
                    INSTANCE = Room.databaseBuilder(context,
                            LocalDatabase.class, "recebimentos_offline_db").build();
                }
            }
        }
        return INSTANCE;
    }
}
