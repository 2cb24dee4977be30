/*
 * Builds a RomaneioLocal from a DetalhesRomaneioView, adding data the view does not carry: the
 * operation ids from a stock suggestion, a user name, and the company of the logged session. Calls
 * chain, since withSugestao and byUser return the same factory, and withSugestao must run before
 * toRomaneioLocal.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import antara.systemhaus.com.base.util.UsuarioSession;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.estoque.sugestao.domain.SugestaoOperacaoEstoqueView;

public class RomaneioLocalFactory {

    /**
     * Must be set before toRomaneioLocal, which dereferences it without a null check.
     */
    private SugestaoOperacaoEstoqueView sugestao;
    private String nmUsuario;

    public RomaneioLocalFactory withSugestao(SugestaoOperacaoEstoqueView sugestao) {
        this.sugestao = sugestao;
        return this;
    }

    /**
     * The name is stored as given, null included, and copied into nmUsuario of each bean this
     * factory builds.
     */
    public RomaneioLocalFactory byUser(String username) {
        this.nmUsuario = username;
        return this;
    }

    /**
     * Each call creates a new bean; data must be non-null. Fields with no source in the view stay
     * at their defaults.
     */
    public RomaneioLocal toRomaneioLocal(DetalhesRomaneioView data) {
        RomaneioLocal bean = new RomaneioLocal();
        bean.setIdAntara(data.getIdRomaneio());
        bean.setNrRomaneio(data.getNrRomaneio());
        bean.setCdTipoRomaneio(data.getCdTipoRomaneio());
        bean.setNmTipoRomaneio(data.getNmTipoRomaneio());
        bean.setCdCliente(data.getCdCliente());
        bean.setNmFantasiaCliente(data.getNmFantasiaCliente());
        bean.setDtEmissaoFormatted(data.getDtEmissaoFormatted());
        // The company is taken from the current UsuarioSession rather than from data, so the saved
        // romaneio belongs to whoever is logged in at save time.
        bean.setCdEmpresa(UsuarioSession.getInstance().getCdEmpresaLogada());
        // The suggestion's origin operation becomes the exit operation and its destination
        // operation becomes the entry operation.
        bean.setIdOperacaoSaida(sugestao.getIdOperacaoEstoqueOrigem());
        bean.setIdOperacaoEntrada(sugestao.getIdOperacaoEstoqueDestino());
        bean.setNmUsuario(nmUsuario);
        return bean;
    }

}
