/*
 * Serializable holder for one volume line of a romaneio. RomaneioVolumeLocalFactory copies each of
 * these fields one-to-one into a RomaneioVolumeLocal.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import java.io.Serializable;

public class DetalhesRomaneioVolumeView implements Serializable {

    /**
     * Copied into the local volume's idAntara by RomaneioVolumeLocalFactory.
     */
    private Integer  idVolume;
    /**
     * A Long, unlike the Integer id fields, and passed through unchanged.
     */
    private Long     nrVolume;
    private String   cdProduto;
    private String   nmProduto;
    /**
     * Boxed Double, so it can be null; the factory copies it as is. It is read together with
     * cdUnidadePrincipal, the unit it is expressed in.
     */
    private Double   qtdePrincipal;
    private String   cdUnidadePrincipal;
    /**
     * Second quantity, paired with cdUnidadeGerencial in the same way the main quantity pairs with
     * its unit.
     */
    private Double   qtdeGerencial;
    private String   cdUnidadeGerencial;

    public Integer getIdVolume() {
        return idVolume;
    }

    public void setIdVolume(Integer idVolume) {
        this.idVolume = idVolume;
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
}
