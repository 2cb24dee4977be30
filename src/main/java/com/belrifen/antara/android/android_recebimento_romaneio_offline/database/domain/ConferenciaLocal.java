/*
 * Defines the Room table conferencias_locais. Each row records one check run tied to one row of
 * romaneios_locais through id_romaneio. Type converters store the status as a one-character code
 * from SituacaoConferenciaLocal and the date as yyyy-MM-dd text through LocalDateConverter. Rows
 * in volumes_conferidos point back here by id_conferencia.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.joda.time.LocalDate;

/**
 * Deletes cascade, so removing a romaneio row also removes its check rows, and through
 * VolumeConferido's own cascade the read codes under them. The index on id_romaneio keeps that
 * lookup from scanning the whole table.
 */
@Entity(tableName = "conferencias_locais",
        indices = {@Index(value = "id_romaneio")},
        foreignKeys = @ForeignKey(entity = RomaneioLocal.class,
                parentColumns = "id_romaneio", childColumns = "id_romaneio", onDelete = ForeignKey.CASCADE))
public class ConferenciaLocal {
    // Leaving id null before insert lets Room generate the key. The generated value is what
    // VolumeConferido rows store in id_conferencia.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_conferencia")
    @NonNull
    private Long id;

    @ColumnInfo(name = "id_romaneio")
    @NonNull
    private Long idRomaneio;

    @TypeConverters(SituacaoConferenciaLocal.Converter.class)
    @ColumnInfo(name = "situacao_conferencia")
    @NonNull
    private SituacaoConferenciaLocal situacaoConferenciaLocal;

    // Nullable column. A non-null value is written as yyyy-MM-dd text and parsed back with the
    // same pattern.
    @TypeConverters(LocalDateConverter.class)
    @ColumnInfo(name = "dt_efetivado")
    @Nullable
    private LocalDate dtEfetivado;

    @ColumnInfo(name = "ticket_envio")
    @Nullable
    private String ticketEnvio;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Long idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public SituacaoConferenciaLocal getSituacaoConferenciaLocal() {
        return situacaoConferenciaLocal;
    }

    public void setSituacaoConferenciaLocal(SituacaoConferenciaLocal situacaoConferenciaLocal) {
        this.situacaoConferenciaLocal = situacaoConferenciaLocal;
    }

    @Nullable
    public LocalDate getDtEfetivado() {
        return dtEfetivado;
    }

    public void setDtEfetivado(@Nullable LocalDate dtEfetivado) {
        this.dtEfetivado = dtEfetivado;
    }

    @Nullable
    public String getTicketEnvio() {
        return ticketEnvio;
    }

    public void setTicketEnvio(@Nullable String ticketEnvio) {
        this.ticketEnvio = ticketEnvio;
    }
}
