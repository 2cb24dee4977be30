/*
 * Serializable holder for one romaneio's header data plus its list of volumes.
 * RomaneioLocalFactory copies the header fields into a RomaneioLocal, and
 * DetalhesRomaneioViewModel converts each entry of the volumes list with
 * RomaneioVolumeLocalFactory before saving both through the local repository.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import java.io.Serializable;
import java.util.List;

public class DetalhesRomaneioView implements Serializable {

    /**
     * Copied by RomaneioLocalFactory into the local bean's idAntara, not into a field named after
     * the romaneio id.
     */
    private Integer               idRomaneio;
    private Integer               nrRomaneio;
    private String                cdTipoRomaneio;
    private String                nmTipoRomaneio;
    private Integer               cdCliente;
    private String                nmFantasiaCliente;
    /**
     * The emission date is kept as an already formatted string and passed through unchanged, so no
     * date parsing happens here.
     */
    private String                dtEmissaoFormatted;
    /**
     * DetalhesRomaneioViewModel.salvarComSugestao iterates this list directly, so it must be
     * non-null when saving; an empty list saves a romaneio with no volumes.
     */
    private List<DetalhesRomaneioVolumeView> volumes;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean salvoInterno;

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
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

    public List<DetalhesRomaneioVolumeView> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<DetalhesRomaneioVolumeView> volumes) {
        this.volumes = volumes;
    }

    public boolean isSalvoInterno() {
        return salvoInterno;
    }

    public void setSalvoInterno(boolean salvoInterno) {
        this.salvoInterno = salvoInterno;
    }
}
