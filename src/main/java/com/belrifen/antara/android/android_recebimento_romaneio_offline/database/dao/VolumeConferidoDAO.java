/*
 * Declares Room access to checked volumes: insert, delete, every checked volume of a manifest
 * across its conferences, and single lookups by volume or by scanned barcode within one
 * conference.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

import java.util.List;

@Dao
public interface VolumeConferidoDAO {

    @Insert
    void save(VolumeConferido conferido);

    @Delete
    void delete(VolumeConferido conferido);

    /**
     * Joins through conferencias_locais, so the list holds volumes checked under any conference of
     * the given manifest and not under just one.
     */
    @Query("SELECT v.* FROM volumes_conferidos v INNER JOIN conferencias_locais c ON v.id_conferencia = c.id_conferencia WHERE c.id_romaneio = :idRomaneioLocal")
    List<VolumeConferido> getVolumesConferidos(long idRomaneioLocal);

    /**
     * Returns null when the volume has not been checked in this conference; only the first
     * matching row is returned.
     */
    @Query("SELECT * FROM volumes_conferidos WHERE id_volume = :idVolume AND id_conferencia = :idConferencia")
    VolumeConferido getByVolume(long idConferencia, long idVolume);

    /**
     * Looks up by the exact text read from the barcode within one conference, and gives null when
     * nothing matches.
     */
    @Query("SELECT * FROM volumes_conferidos WHERE id_conferencia = :idConferencia AND tx_codigo_lido = :txCodigoBarrasLido")
    VolumeConferido getByCodigoBarras(long idConferencia, String txCodigoBarrasLido);

}
