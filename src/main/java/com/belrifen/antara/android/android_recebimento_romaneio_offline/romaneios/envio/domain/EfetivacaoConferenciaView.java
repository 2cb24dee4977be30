/*
 * Serializable data holder, with plain getters and setters, that
 * EfetivacaoConferenciaViewFactory.create() fills from a RomaneioLocal, the volume reads and a
 * ticket string. It carries three ids copied from the romaneio, the ticket, and two lists built
 * from the reads: one of the ids that the DAO gives for reads tied to a local volume, and one of
 * the raw codes of reads tied to none. Java serialization of an instance also needs the list
 * contents to be serializable; the factory's ArrayLists of Integer and String are.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

import java.io.Serializable;
import java.util.List;

public class EfetivacaoConferenciaView implements Serializable {

    private Integer idRomaneio;
    private Integer idOperacaoEstoqueEntrada;
    private Integer idOperacaoEstoqueSaida;
    /**
     * The factory adds one entry per read with a non-null getIdVolume, in read order, holding what
     * volumeLocalDAO.getIdAntara returned for it.
     */
    private List<Integer> idsVolumesConferidos;
    /**
     * Holds the getTxCodigoLido of each read whose getIdVolume is null, so each read lands in
     * exactly one of the two lists.
     */
    private List<String> codigosBarraAdicionais;
    private String usuario;
    private String ticketEnvio;

    public Integer getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Integer idRomaneio) {
        this.idRomaneio = idRomaneio;
    }

    public Integer getIdOperacaoEstoqueEntrada() {
        return idOperacaoEstoqueEntrada;
    }

    public void setIdOperacaoEstoqueEntrada(Integer idOperacaoEstoqueEntrada) {
        this.idOperacaoEstoqueEntrada = idOperacaoEstoqueEntrada;
    }

    public Integer getIdOperacaoEstoqueSaida() {
        return idOperacaoEstoqueSaida;
    }

    public void setIdOperacaoEstoqueSaida(Integer idOperacaoEstoqueSaida) {
        this.idOperacaoEstoqueSaida = idOperacaoEstoqueSaida;
    }

    /**
     * Returns the live list with no copy; the factory appends through this getter, so a caller
     * changing it changes the view.
     */
    public List<Integer> getIdsVolumesConferidos() {
        return idsVolumesConferidos;
    }

    public void setIdsVolumesConferidos(List<Integer> idsVolumesConferidos) {
        this.idsVolumesConferidos = idsVolumesConferidos;
    }

    public List<String> getCodigosBarraAdicionais() {
        return codigosBarraAdicionais;
    }

    public void setCodigosBarraAdicionais(List<String> codigosBarraAdicionais) {
        this.codigosBarraAdicionais = codigosBarraAdicionais;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getTicketEnvio() {
        return ticketEnvio;
    }

    public void setTicketEnvio(String ticketEnvio) {
        this.ticketEnvio = ticketEnvio;
    }
}
