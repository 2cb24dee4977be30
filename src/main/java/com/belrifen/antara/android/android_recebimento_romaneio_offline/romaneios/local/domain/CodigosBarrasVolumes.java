/*
 * Picks the barcode parser from its case-sensitive VO or TA prefix.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import antara.systemhaus.com.base.exceptions.AndroidRuntimeException;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;

final public class CodigosBarrasVolumes {
    public static CodigoBarrasVolume of(String txCodigoBarras){
        // Requires at least one character after the prefix; "VO" alone, or any other prefix, ends
        // in the invalid-barcode exception.
        if(txCodigoBarras.length() > 2){
            if(txCodigoBarras.startsWith("VO")){
                return new CodigoBarrasVolumeVO(txCodigoBarras);
            } else if (txCodigoBarras.startsWith("TA")){
                return new CodigoBarrasVolumeTA(txCodigoBarras);
            }
        }
        throw new AndroidRuntimeException(
                R.string.CODIGO_DE_BARRAS_INVALIDO);
    }
}
