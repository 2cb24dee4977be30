/*
 * Handles a barcode made of TA followed by a volume number, and matches it against volumes by that
 * number. selecionar checks the already-read entries first, then the pending volumes. If neither
 * matches, it falls back to an unexpected-volume result.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

public class CodigoBarrasVolumeTA implements CodigoBarrasVolume {

    private final Long nrVolume;

    public CodigoBarrasVolumeTA(String txCodigoBarras) {
        // Everything after the two-letter prefix must be numeric, or Long.parseLong throws;
        // "TA0042" yields 42, which the unexpected-volume result rebuilds as "TA42".
        this.nrVolume = Long.parseLong(txCodigoBarras.substring(2));
    }

    @Override
    public SelecaoPorCodigoBarrasResult selecionar(RecebimentoRomaneioView model) {
        // primeiro está nos volumes já conferidos?
        for(RecebimentoRomaneioVolumeView volume : model.getVolumesLidos()){
            if(ehRepresentadoPorEsseCodigo(volume)){
                return SelecaoPorCodigoBarrasResult.jaSelecionado();
            }
        }

        // nos volumes aguardando conferência?
        for(RomaneioVolumeLocal volume : model.getVolumesAguardandoConferencia()){
            if(ehRepresentadoPorEsseCodigo(volume)){
                return SelecaoPorCodigoBarrasResult.conferencia(volume);
            }
        }
        // não está em lugar nenhum, então é imprevisto
        return SelecaoPorCodigoBarrasResult.volumeImprevisto("TA" + nrVolume);
    }

    /**
     * A read entry linked to a volume is matched by that volume's number; an unlinked entry
     * matches only by its raw code, and only when that code also begins with TA, so VO reads never
     * match here.
     */
    private boolean ehRepresentadoPorEsseCodigo(RecebimentoRomaneioVolumeView volume){
        if(volume.getVolume()!=null){
            return ehRepresentadoPorEsseCodigo(volume.getVolume());
        } else if (volume.getTxCodigoBarrasLido() != null
                && volume.getTxCodigoBarrasLido().startsWith("TA")){
            return nrVolume
                    .equals(Long.parseLong(volume.getTxCodigoBarrasLido().substring(2)));
        } else{
            return false;
        }
    }

    private boolean ehRepresentadoPorEsseCodigo(RomaneioVolumeLocal volume){
        return nrVolume.equals(volume.getNrVolume());
    }
}
