/*
 * Plain holder for a conferência summary. InformacoesConferenciaViewFactory.create() fills it with
 * the ConferenciaLocal id and situação, the romaneio number, and three row lists derived from
 * comparing the reads against the romaneio's volumes.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;

import java.util.List;

public class InformacoesConferenciaView {

    private Long idConferencia;
    private Integer nrRomaneio;
    /**
     * Romaneio volumes whose id matches no read, in romaneio order, each with its number and both
     * quantities.
     */
    private List<EnvioVolumeListView> volumesNaoLidos;
    /**
     * One row per read that matches a romaneio volume, so a volume read twice appears twice.
     */
    private List<EnvioVolumeListView> volumesLidos;
    /**
     * One row per read with no volume id, carrying only the read code.
     */
    private List<EnvioVolumeListView> volumesImprevistos;
    private SituacaoConferenciaLocal situacaoConferenciaLocal;

    public Long getIdConferencia() {
        return idConferencia;
    }

    public void setIdConferencia(Long idConferencia) {
        this.idConferencia = idConferencia;
    }

    public Integer getNrRomaneio() {
        return nrRomaneio;
    }

    public void setNrRomaneio(Integer nrRomaneio) {
        this.nrRomaneio = nrRomaneio;
    }

    public List<EnvioVolumeListView> getVolumesNaoLidos() {
        return volumesNaoLidos;
    }

    public void setVolumesNaoLidos(List<EnvioVolumeListView> volumesNaoLidos) {
        this.volumesNaoLidos = volumesNaoLidos;
    }

    public List<EnvioVolumeListView> getVolumesLidos() {
        return volumesLidos;
    }

    public void setVolumesLidos(List<EnvioVolumeListView> volumesLidos) {
        this.volumesLidos = volumesLidos;
    }

    public List<EnvioVolumeListView> getVolumesImprevistos() {
        return volumesImprevistos;
    }

    public void setVolumesImprevistos(List<EnvioVolumeListView> volumesImprevistos) {
        this.volumesImprevistos = volumesImprevistos;
    }

    public SituacaoConferenciaLocal getSituacaoConferenciaLocal() {
        return situacaoConferenciaLocal;
    }

    public void setSituacaoConferenciaLocal(SituacaoConferenciaLocal situacaoConferenciaLocal) {
        this.situacaoConferenciaLocal = situacaoConferenciaLocal;
    }
}
