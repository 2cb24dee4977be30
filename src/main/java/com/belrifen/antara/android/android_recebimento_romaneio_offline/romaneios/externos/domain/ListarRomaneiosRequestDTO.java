/*
 * Serializable set of parameters for listing romaneios: a company code, ids of romaneios to leave
 * out and an origin location id.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import java.io.Serializable;
import java.util.Set;

public class ListarRomaneiosRequestDTO implements Serializable {

    private Integer     cdEmpresa;
    /**
     * Held as a Set, so an id added twice is kept once.
     */
    private Set<Integer> idsRomaneiosIgnorar;
    /**
     * Boxed Integer, so it can be left null.
     */
    private Integer     idLocalizacaoOrigem;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public Set<Integer> getIdsRomaneiosIgnorar() {
        return idsRomaneiosIgnorar;
    }

    public void setIdsRomaneiosIgnorar(Set<Integer> idsRomaneiosIgnorar) {
        this.idsRomaneiosIgnorar = idsRomaneiosIgnorar;
    }

    public Integer getIdLocalizacaoOrigem() {
        return idLocalizacaoOrigem;
    }

    public void setIdLocalizacaoOrigem(Integer idLocalizacaoOrigem) {
        this.idLocalizacaoOrigem = idLocalizacaoOrigem;
    }
}
