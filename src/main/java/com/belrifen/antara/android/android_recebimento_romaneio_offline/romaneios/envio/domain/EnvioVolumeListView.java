/*
 * Mutable row holder for volume lists, filled by InformacoesConferenciaViewFactory. nrVolume holds
 * the volume number as text, or the raw read code for a read with no volume; in that case both
 * quantities stay null.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

public class EnvioVolumeListView {

    private String nrVolume;
    private Double qtdePrincipal;
    private Double qtdeGerencial;

    public String getNrVolume() {
        return nrVolume;
    }

    public void setNrVolume(String nrVolume) {
        this.nrVolume = nrVolume;
    }

    public Double getQtdePrincipal() {
        return qtdePrincipal;
    }

    public void setQtdePrincipal(Double qtdePrincipal) {
        this.qtdePrincipal = qtdePrincipal;
    }

    public Double getQtdeGerencial() {
        return qtdeGerencial;
    }

    public void setQtdeGerencial(Double qtdeGerencial) {
        this.qtdeGerencial = qtdeGerencial;
    }
}
