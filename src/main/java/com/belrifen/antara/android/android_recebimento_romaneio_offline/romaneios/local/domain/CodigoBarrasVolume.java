/*
 * Parsed volume barcode that classifies itself against a receiving session.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

public interface CodigoBarrasVolume {
    SelecaoPorCodigoBarrasResult selecionar(RecebimentoRomaneioView model);
}
