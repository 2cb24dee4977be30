/*
 * Serializable record of one stock operation suggestion: its own id, the names and ids of the
 * origin and destination stock locations, and the origin and destination operation ids. Because it
 * is Serializable, it can be placed in an Intent as an extra. Its toString() is the text that list
 * adapters show, so changing toString() changes what the suggestion list screen displays.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain;

import java.io.Serializable;

public class SugestaoOperacaoEstoqueView implements Serializable {
    /**
     * The two location names are what toString() displays; the ids are carried alongside them for
     * whoever receives the suggestion.
     */
    private String nmLocalizacaoEstoqueOrigem;
    private String nmLocalizacaoEstoqueDestino;
    private Integer idLocalizacaoEstoqueOrigem;
    private Integer idLocalizacaoEstoqueDestino;
    private Integer idOperacaoEstoqueOrigem;
    private Integer idOperacaoEstoqueDestino;
    /**
     * Identifies the suggestion itself, apart from the location and operation ids above.
     */
    private Integer idSugestaoOperEstoque;

    public Integer getIdSugestaoOperEstoque() {
        return idSugestaoOperEstoque;
    }

    public void setIdSugestaoOperEstoque(Integer idSugestaoOperEstoque) {
        this.idSugestaoOperEstoque = idSugestaoOperEstoque;
    }

    public String getNmLocalizacaoEstoqueOrigem() {
        return nmLocalizacaoEstoqueOrigem;
    }

    public void setNmLocalizacaoEstoqueOrigem(String nmLocalizacaoEstoqueOrigem) {
        this.nmLocalizacaoEstoqueOrigem = nmLocalizacaoEstoqueOrigem;
    }

    public String getNmLocalizacaoEstoqueDestino() {
        return nmLocalizacaoEstoqueDestino;
    }

    public void setNmLocalizacaoEstoqueDestino(String nmLocalizacaoEstoqueDestino) {
        this.nmLocalizacaoEstoqueDestino = nmLocalizacaoEstoqueDestino;
    }

    public Integer getIdLocalizacaoEstoqueOrigem() {
        return idLocalizacaoEstoqueOrigem;
    }

    public void setIdLocalizacaoEstoqueOrigem(Integer idLocalizacaoEstoqueOrigem) {
        this.idLocalizacaoEstoqueOrigem = idLocalizacaoEstoqueOrigem;
    }

    public Integer getIdLocalizacaoEstoqueDestino() {
        return idLocalizacaoEstoqueDestino;
    }

    public void setIdLocalizacaoEstoqueDestino(Integer idLocalizacaoEstoqueDestino) {
        this.idLocalizacaoEstoqueDestino = idLocalizacaoEstoqueDestino;
    }

    public Integer getIdOperacaoEstoqueOrigem() {
        return idOperacaoEstoqueOrigem;
    }

    public void setIdOperacaoEstoqueOrigem(Integer idOperacaoEstoqueOrigem) {
        this.idOperacaoEstoqueOrigem = idOperacaoEstoqueOrigem;
    }

    public Integer getIdOperacaoEstoqueDestino() {
        return idOperacaoEstoqueDestino;
    }

    public void setIdOperacaoEstoqueDestino(Integer idOperacaoEstoqueDestino) {
        this.idOperacaoEstoqueDestino = idOperacaoEstoqueDestino;
    }

    @Override
    public String toString() {
        // Joins the origin and destination names with a newline. For example, origin "A1" and
        // destination "B2" give "A1\nB2", which a list row shows as two lines. A null name is
        // printed as the text "null", because of string concatenation.
        return getNmLocalizacaoEstoqueOrigem()+"\n"+getNmLocalizacaoEstoqueDestino();
    }
}
