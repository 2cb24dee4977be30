package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "romaneios_locais")
public class RomaneioLocal {
    /**
     * Local surrogate key, separate from idAntara. Child tables join on this value, not on
     * idAntara.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_romaneio")
    @NonNull
    private Long id;

    /**
     * Declared NOT NULL, so an insert with idAntara unset fails the table constraint.
     */
    @ColumnInfo(name = "id_romaneio_antara")
    @NonNull
    private Integer idAntara;

    @ColumnInfo(name = "nr_romaneio")
    @NonNull
    private Integer nrRomaneio;

    @ColumnInfo(name = "cd_tipo_romaneio")
    private String cdTipoRomaneio;

    @ColumnInfo(name = "nm_tipo_romaneio")
    private String nmTipoRomaneio;

    @ColumnInfo(name = "cd_cliente")
    private Integer cdCliente;

    @ColumnInfo(name = "nm_fantasia_cliente")
    private String nmFantasiaCliente;

    /**
     * Kept as already formatted text rather than going through LocalDateConverter, so no date
     * parsing or checking happens on read or write.
     */
    @ColumnInfo(name = "dt_emissao_formatted")
    private String dtEmissaoFormatted;

    @ColumnInfo(name = "id_operacao_entrada")
    private Integer idOperacaoEntrada;

    @ColumnInfo(name = "id_operacao_saida")
    private Integer idOperacaoSaida;

    @ColumnInfo(name = "nm_usuario")
    private String nmUsuario;

    @ColumnInfo(name = "cd_empresa")
    @NonNull
    private Integer cdEmpresa;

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

    public Integer getNrRomaneio() {
        return nrRomaneio;
    }

    public void setNrRomaneio(Integer nrRomaneio) {
        this.nrRomaneio = nrRomaneio;
    }

    public String getCdTipoRomaneio() {
        return cdTipoRomaneio;
    }

    public void setCdTipoRomaneio(String cdTipoRomaneio) {
        this.cdTipoRomaneio = cdTipoRomaneio;
    }

    public String getNmTipoRomaneio() {
        return nmTipoRomaneio;
    }

    public void setNmTipoRomaneio(String nmTipoRomaneio) {
        this.nmTipoRomaneio = nmTipoRomaneio;
    }

    public Integer getCdCliente() {
        return cdCliente;
    }

    public void setCdCliente(Integer cdCliente) {
        this.cdCliente = cdCliente;
    }

    public String getNmFantasiaCliente() {
        return nmFantasiaCliente;
    }

    public void setNmFantasiaCliente(String nmFantasiaCliente) {
        this.nmFantasiaCliente = nmFantasiaCliente;
    }

    public String getDtEmissaoFormatted() {
        return dtEmissaoFormatted;
    }

    public void setDtEmissaoFormatted(String dtEmissaoFormatted) {
        this.dtEmissaoFormatted = dtEmissaoFormatted;
    }

    public Integer getIdOperacaoSaida() {
        return idOperacaoSaida;
    }

    public void setIdOperacaoSaida(Integer idOperacaoSaida) {
        this.idOperacaoSaida = idOperacaoSaida;
    }

    public Integer getIdOperacaoEntrada() {
        return idOperacaoEntrada;
    }

    public void setIdOperacaoEntrada(Integer idOperacaoEntrada) {
        this.idOperacaoEntrada = idOperacaoEntrada;
    }

    public String getNmUsuario() {
        return nmUsuario;
    }

    public void setNmUsuario(String nmUsuario) {
        this.nmUsuario = nmUsuario;
    }

    @NonNull
    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(@NonNull Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }
}
