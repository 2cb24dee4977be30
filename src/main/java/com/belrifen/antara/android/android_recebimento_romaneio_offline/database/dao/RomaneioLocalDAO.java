/*
 * Reads and writes local delivery-manifest rows in the romaneios_locais table through Room. Single
 * rows are looked up by local id, rows are inserted and deleted, and saved Antara ids are listed
 * or counted. Two reads return LiveData rather than a plain value: the detail of one manifest with
 * its volumes, and the list of manifests not yet received.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComVolumes;

import java.util.List;

@Dao
public interface RomaneioLocalDAO {

    /**
     * The Transaction annotation makes Room run this read inside one database transaction, so the
     * manifest row and whatever the result type loads with it are read together.
     */
    @Query("SELECT * FROM romaneios_locais r WHERE r.id_romaneio = :idLocal")
    @Transaction
    LiveData<RomaneioLocalComVolumes> getDetalhesRomaneioLocal(long idLocal);

    @Query("SELECT * FROM romaneios_locais WHERE id_romaneio = :idRomaneio")
    RomaneioLocal load(long idRomaneio);

    /**
     * Each row carries a volume count from a correlated subquery, and manifests with no volumes
     * get 0. A manifest is kept only when none of its conferences has a situacao_conferencia other
     * than '0'. So a manifest with no conference, or with only conferences at '0', is listed, and
     * one with a single conference at '1' is hidden.
     */
    @Query("SELECT" +
            " r.*  " +
            ",( SELECT COUNT(*) FROM romaneios_volumes_locais v WHERE v.id_romaneio = r.id_romaneio ) as qtde_volumes " +
            " FROM romaneios_locais r " +
            " WHERE NOT EXISTS ( SELECT 1 FROM conferencias_locais c WHERE c.id_romaneio = r.id_romaneio and c.situacao_conferencia <> '0' ) " +
            " ORDER BY r.nr_romaneio ")
    LiveData<List<RomaneioLocalComContagemVolumes>> getRomaneiosNaoRecebidos();

    /**
     * Room returns the row id of the inserted row.
     */
    @Insert
    long save(RomaneioLocal romaneio);

    @Delete
    void delete(RomaneioLocal romaneio);

    /**
     * Deletes by key alone, with no entity needed; an id that matches no row deletes nothing.
     */
    @Query("DELETE FROM romaneios_locais WHERE id_romaneio = :idRomaneio")
    void delete(Long idRomaneio);

    @Query("SELECT DISTINCT id_romaneio_antara FROM romaneios_locais")
    List<Integer> listarIdsAntaraSalvos();

    /**
     * Returns a count rather than a boolean, so callers should test for a value greater than 0.
     */
    @Query("SELECT COUNT(*) FROM romaneios_locais WHERE id_romaneio_antara = :idAntara")
    int existsWithIdAntara(Integer idAntara);

}
