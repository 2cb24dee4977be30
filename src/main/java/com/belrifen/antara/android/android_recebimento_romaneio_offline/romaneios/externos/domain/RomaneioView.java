/*
 * Serializable summary row for one romaneio in a listing. It carries a volume count instead of the
 * volume list that DetalhesRomaneioView holds.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import java.io.Serializable;

public class RomaneioView implements Serializable {

    private Integer idRomaneio;
    private Integer nrRomaneio;
    private String  dtEmissaoFormatted;
    private Integer cdCliente;
    private String  nmFantasiaCliente;
    /**
     * A count only, boxed so it can be null.
     */
    private Integer qtdeVolumes;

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

    public String getDtEmissaoFormatted() {
        return dtEmissaoFormatted;
    }

    public void setDtEmissaoFormatted(String dtEmissaoFormatted) {
        this.dtEmissaoFormatted = dtEmissaoFormatted;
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

    public Integer getQtdeVolumes() {
        return qtdeVolumes;
    }

    public void setQtdeVolumes(Integer qtdeVolumes) {
        this.qtdeVolumes = qtdeVolumes;
    }
}
