/*
 * Serializable wrapper around the list of stock operation suggestions.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SugestaoOperacaoEstoqueList implements Serializable {
    /**
     * Starts as an empty ArrayList, so a fresh instance reports isEmpty() as true;
     * setSugestoesList stores whatever list it is given, as is.
     */
    private List<SugestaoOperacaoEstoqueView> sugestoesList = new ArrayList<>();

    public List<SugestaoOperacaoEstoqueView> getSugestoesList() {
        return sugestoesList;
    }

    public void setSugestoesList(List<SugestaoOperacaoEstoqueView> sugestoesList) {
        this.sugestoesList = sugestoesList;
    }
}
