/*
 * Declares Room access to local manifest volumes: an insert, a list by owning manifest, and a
 * lookup from a volume's local id to its Antara id.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.util.List;

@Dao
public interface RomaneioVolumeLocalDAO {

    @Insert
    void save(RomaneioVolumeLocal volume);

    @Query("SELECT * FROM romaneios_volumes_locais WHERE id_romaneio = :idRomaneioLocal")
    List<RomaneioVolumeLocal> listarVolumes(long idRomaneioLocal);

    /**
     * Returns null either when no volume has this local id or when its Antara id column is NULL.
     */
    @Query("SELECT id_volume_antara FROM romaneios_volumes_locais WHERE id_volume = :idVolumeLocal")
    Integer getIdAntara(long idVolumeLocal);

}
