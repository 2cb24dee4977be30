/*
 * Defines the Room table romaneios_volumes_locais, one row per volume listed in a romaneio, linked
 * to romaneios_locais through id_romaneio. Each row carries a product code and name plus two
 * quantities, each paired with its own unit code. Rows in volumes_conferidos reference id_volume,
 * so a volume row is what a read code can be matched to.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Deleting the parent romaneio cascades to its volume rows, and from them to any
 * volumes_conferidos rows pointing at them. The index on id_romaneio supports that lookup.
 */
@Entity(tableName = "romaneios_volumes_locais",
        indices = {@Index("id_romaneio")},
        foreignKeys = @ForeignKey(entity = RomaneioLocal.class, parentColumns = "id_romaneio",
        childColumns = "id_romaneio", onDelete = ForeignKey.CASCADE))
public class RomaneioVolumeLocal {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_volume")
    @NonNull
    private Long id;

    @ColumnInfo(name = "id_volume_antara")
    @NonNull
    private Integer idAntara;

    // Holds RomaneioLocal.id. The column name id_romaneio matches the parent key column named in
    // the foreign key above.
    @ColumnInfo(name = "id_romaneio")
    @NonNull
    private Long idRomaneioLocal;

    @ColumnInfo(name = "nr_volume")
    @NonNull
    private Long nrVolume;

    @ColumnInfo(name = "cd_produto")
    @NonNull
    private String cdProduto;

    @ColumnInfo(name = "nm_produto")
    @NonNull
    private String nmProduto;

    // Each quantity has its own unit column: qtdePrincipal pairs with cdUnidadePrincipal, and
    // qtdeGerencial with cdUnidadeGerencial. Double maps to a REAL column.
    @ColumnInfo(name = "qtde_principal")
    @NonNull
    private Double qtdePrincipal;

    @ColumnInfo(name = "cd_unidade_principal")
    @NonNull
    private String cdUnidadePrincipal;

    @ColumnInfo(name = "qtde_gerencial")
    @NonNull
    private Double qtdeGerencial;

    @ColumnInfo(name = "cd_unidade_gerencial")
    @NonNull
    private String cdUnidadeGerencial;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAntara() {
        return idAntara;
    }

    public void setIdAntara(Integer idAntara) {
        this.idAntara = idAntara;
    }

    public Long getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(Long nrVolume) {
        this.nrVolume = nrVolume;
    }

    public String getCdProduto() {
        return cdProduto;
    }

    public void setCdProduto(String cdProduto) {
        this.cdProduto = cdProduto;
    }

    public String getNmProduto() {
        return nmProduto;
    }

    public void setNmProduto(String nmProduto) {
        this.nmProduto = nmProduto;
    }

    public Double getQtdePrincipal() {
        return qtdePrincipal;
    }

    public void setQtdePrincipal(Double qtdePrincipal) {
        this.qtdePrincipal = qtdePrincipal;
    }

    public String getCdUnidadePrincipal() {
        return cdUnidadePrincipal;
    }

    public void setCdUnidadePrincipal(String cdUnidadePrincipal) {
        this.cdUnidadePrincipal = cdUnidadePrincipal;
    }

    public Double getQtdeGerencial() {
        return qtdeGerencial;
    }

    public void setQtdeGerencial(Double qtdeGerencial) {
        this.qtdeGerencial = qtdeGerencial;
    }

    public String getCdUnidadeGerencial() {
        return cdUnidadeGerencial;
    }

    public void setCdUnidadeGerencial(String cdUnidadeGerencial) {
        this.cdUnidadeGerencial = cdUnidadeGerencial;
    }

    public Long getIdRomaneioLocal() {
        return idRomaneioLocal;
    }

    public void setIdRomaneioLocal(Long idRomaneioLocal) {
        this.idRomaneioLocal = idRomaneioLocal;
    }
}
