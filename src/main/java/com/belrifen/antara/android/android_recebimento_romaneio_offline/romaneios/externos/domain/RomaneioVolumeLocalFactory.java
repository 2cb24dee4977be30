/*
 * Converts one DetalhesRomaneioVolumeView into a new RomaneioVolumeLocal by copying every field,
 * with idVolume mapped to idAntara.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

public class RomaneioVolumeLocalFactory {

    /**
     * No null check: data must be non-null, while null field values are copied through.
     */
    public RomaneioVolumeLocal toVolumeLocal(DetalhesRomaneioVolumeView data) {
        RomaneioVolumeLocal bean = new RomaneioVolumeLocal();
        bean.setIdAntara(data.getIdVolume());
        bean.setNrVolume(data.getNrVolume());
        bean.setCdProduto(data.getCdProduto());
        bean.setNmProduto(data.getNmProduto());
        bean.setQtdePrincipal(data.getQtdePrincipal());
        bean.setCdUnidadePrincipal(data.getCdUnidadePrincipal());
        bean.setQtdeGerencial(data.getQtdeGerencial());
        bean.setCdUnidadeGerencial(data.getCdUnidadeGerencial());
        return bean;
    }

}
