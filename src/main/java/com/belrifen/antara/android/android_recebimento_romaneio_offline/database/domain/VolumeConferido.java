/*
 * Defines the Room table volumes_conferidos, one row per code read during a check. Each row
 * belongs to a ConferenciaLocal through id_conferencia and may point to a RomaneioVolumeLocal
 * through id_volume. Both links cascade on delete.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Both foreign-key columns are indexed, so cascades from either parent find child rows without a
 * full scan.
 */
@Entity(tableName = "volumes_conferidos",
        indices = {@Index("id_conferencia"), @Index("id_volume")},
        foreignKeys = {
                @ForeignKey(entity = ConferenciaLocal.class,
                parentColumns = "id_conferencia", childColumns = "id_conferencia",
                onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = RomaneioVolumeLocal.class,
                        parentColumns = "id_volume", childColumns = "id_volume",
                        onDelete = ForeignKey.CASCADE)
        }
)
public class VolumeConferido {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_volume_conferido")
    @NonNull
    private Long id;

    @ColumnInfo(name = "id_conferencia")
    @NonNull
    private Long idConferencia;

    // Nullable, so a read code can be stored without a matching volume. SQLite does not check a
    // null foreign key against the parent table.
    @ColumnInfo(name = "id_volume")
    @Nullable
    private Long idVolume;

    // The raw text read is required even when idVolume is null, so every row keeps what was
    // captured.
    @ColumnInfo(name = "tx_codigo_lido")
    @NonNull
    private String txCodigoLido;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdConferencia() {
        return idConferencia;
    }

    public void setIdConferencia(Long idConferencia) {
        this.idConferencia = idConferencia;
    }

    public Long getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Long idVolume) {
        this.idVolume = idVolume;
    }

    public String getTxCodigoLido() {
        return txCodigoLido;
    }

    public void setTxCodigoLido(String txCodigoLido) {
        this.txCodigoLido = txCodigoLido;
    }
}
