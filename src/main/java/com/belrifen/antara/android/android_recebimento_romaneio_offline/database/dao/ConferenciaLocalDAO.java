/*
 * Room data-access interface for the conferencias_locais table, whose rows each point at a
 * romaneios_locais row through id_romaneio. Room generates the implementation. Writes go through
 * save, update and the two delete methods. Reads fetch one row by romaneio or conferencia id, a
 * live list for one company with volume counts, and id pairs of rows in situacao 2 for purging.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.Update;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.LocalDateConverter;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneioPurgeView;

import java.util.List;

import org.joda.time.LocalDate;

@Dao
public interface ConferenciaLocalDAO {

    @Insert
    long save(ConferenciaLocal conferencia);

    @Update
    void update(ConferenciaLocal conferencia);

    @Delete
    void delete(ConferenciaLocal conferencia);

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM conferencias_locais WHERE id_romaneio = :idRomaneioLocal")
    ConferenciaLocal getConferencia(long idRomaneioLocal);

    @Query("SELECT * FROM conferencias_locais WHERE id_conferencia = :idConferencia")
    ConferenciaLocal load(long idConferencia);

    /**
     * The conf_ aliases keep the conferencia columns apart from r.*, which also has id_romaneio.
     * Sorting puts situacao 1 first, then 0, then any other value, then nr_romaneio, so situacoes
     * 2, 0, 1 come out as 1, 0, 2. The LiveData emits again when the queried tables change.
     */
    @Query("SELECT " +
            "c.id_conferencia as conf_id_conferencia " +
            "      ,c.situacao_conferencia as conf_situacao_conferencia " +
            "      ,c.id_romaneio as conf_id_romaneio " +
            "      ,c.dt_efetivado as conf_dt_efetivado " +
            "      ,r.* " +
            "      ,(SELECT COUNT(*) FROM romaneios_volumes_locais rv WHERE rv.id_romaneio = r.id_romaneio) as qtde_volumes_romaneio " +
            "      ,(SELECT COUNT(*) FROM volumes_conferidos v WHERE v.id_conferencia = c.id_conferencia) as qtde_volumes_conferidos " +
            "FROM conferencias_locais c " +
            "INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio " +
            "WHERE r.cd_empresa = :cdEmpresa " +
            "ORDER BY (CASE WHEN c.situacao_conferencia = 1 THEN -1 " +
            "               WHEN c.situacao_conferencia = 0 THEN 0 " +
            "               ELSE 1 END) " +
            "        ,r.nr_romaneio")
    LiveData<List<ConferenciaRomaneio>> buscaConferenciasParaEnvio(int cdEmpresa);

    /**
     * Deletes by id alone, so no loaded entity is needed.
     */
    @Query("DELETE FROM conferencias_locais WHERE id_conferencia = :idConferencia")
    void delete(Long idConferencia);

    /**
     * Boxed so that null can come back when nothing matches.
     */
    @Query("SELECT r.nr_romaneio FROM conferencias_locais c INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio WHERE c.id_conferencia = :idConferencia")
    Integer getNrRomaneioDaConferencia(long idConferencia);

    /**
     * The comparison is strict, so a row whose dt_efetivado equals limite is kept.
     */
    @Query("SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2 AND dt_efetivado < :limite")
    @TypeConverters(LocalDateConverter.class)
    List<ConferenciaRomaneioPurgeView> getPurgeViewsConferenciasAnteriores(LocalDate limite);

    @Query("SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2")
    List<ConferenciaRomaneioPurgeView> getPurgeViewsTodasConferenciasEfetivadas();
}
