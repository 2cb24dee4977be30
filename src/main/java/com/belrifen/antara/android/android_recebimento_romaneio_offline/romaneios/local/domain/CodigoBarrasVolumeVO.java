/*
 * Handles a barcode made of VO followed by the value of getIdAntara, and matches it against
 * volumes by that id rather than by volume number. The search order mirrors the TA code: read
 * entries first, giving an already-selected result. Pending volumes come next, and an
 * unexpected-volume result is the fallback.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

public class CodigoBarrasVolumeVO implements CodigoBarrasVolume {
    private final Integer idVolumeAntara;

    public CodigoBarrasVolumeVO(String txCodigoBarras) {
        // Parsed with Integer.parseInt, so "VO77" gives 77, and a non-numeric or out-of-int-range
        // suffix throws NumberFormatException.
        this.idVolumeAntara = Integer.parseInt(txCodigoBarras.substring(2));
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
        return SelecaoPorCodigoBarrasResult.volumeImprevisto("VO" + idVolumeAntara);
    }

    /**
     * Unlinked read entries count only when their raw code starts with VO and parses to the same
     * id, so a TA read never equals a VO scan.
     */
    private boolean ehRepresentadoPorEsseCodigo(RecebimentoRomaneioVolumeView volume){
        if(volume.getVolume()!=null){
            return ehRepresentadoPorEsseCodigo(volume.getVolume());
        } else if (volume.getTxCodigoBarrasLido() != null
                && volume.getTxCodigoBarrasLido().startsWith("VO")){
            return idVolumeAntara
                    .equals(Integer.parseInt(volume.getTxCodigoBarrasLido().substring(2)));
        } else{
            return false;
        }
    }

    private boolean ehRepresentadoPorEsseCodigo(RomaneioVolumeLocal volume){
        return idVolumeAntara.equals(volume.getIdAntara());
    }
}
