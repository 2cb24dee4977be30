/*
 * Serializable filter holding a company code, a program code and a user stamp. Each value is set
 * on its own, and all three start as null until set. Because the class is Serializable, it can be
 * passed through Java serialization, for example as an Intent extra.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain;

import java.io.Serializable;

public class SugestaoOperacaoEstoqueFilterDTO implements Serializable {

    private Integer cdEmpresa;
    private String cdPrograma;
    private String usuarioStamp;

    public Integer getCdEmpresa() {
        return cdEmpresa;
    }

    public String getCdPrograma() {
        return cdPrograma;
    }

    public String getUsuarioStamp() {
        return usuarioStamp;
    }

    public void setCdEmpresa(Integer cdEmpresa) {
        this.cdEmpresa = cdEmpresa;
    }

    public void setCdPrograma(String cdPrograma) {
        this.cdPrograma = cdPrograma;
    }

    public void setUsuarioStamp(String usuarioStamp) {
        this.usuarioStamp = usuarioStamp;
    }
}
