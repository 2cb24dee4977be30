/*
 * Row model that lets pending volumes and read entries share one list. The first constructor marks
 * a row unchecked and the second marks it checked. origin keeps the source object, a
 * RomaneioVolumeLocal or a RecebimentoRomaneioVolumeView respectively.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.text.DecimalFormat;

public class VolumeListView {
    private String nrVolume;
    private Double qtdePrincipal;
    private Double qtdeGerencial;
    private Object origin;
    private boolean conferido;

    public VolumeListView(RomaneioVolumeLocal volume) {
        this.nrVolume = volume.getNrVolume().toString();
        this.qtdePrincipal = volume.getQtdePrincipal();
        this.qtdeGerencial = volume.getQtdeGerencial();
        this.origin = volume;
        this.conferido = false;
    }

    public VolumeListView(RecebimentoRomaneioVolumeView volume){
        if(volume.getVolume() != null){
            this.nrVolume = volume.getVolume().getNrVolume().toString();
            this.qtdePrincipal = volume.getVolume().getQtdePrincipal();
            this.qtdeGerencial = volume.getVolume().getQtdeGerencial();
        } else {
            // An unlinked read shows its raw code in the number column and leaves both quantities
            // null.
            this.nrVolume = volume.getTxCodigoBarrasLido();
        }
        this.origin = volume;
        this.conferido = true;
    }

    public String getNrVolume(){
        return nrVolume;
    }

    /**
     * Returns null instead of a formatted string when no quantity is set, as for an unlinked read.
     */
    public String getQtdePrincipal(DecimalFormat format){
        if(qtdePrincipal!=null){
            return format.format(qtdePrincipal);
        } else{
            return null;
        }
    }

    public String getQtdeGerencial(DecimalFormat format) {
        if(qtdeGerencial!=null){
            return format.format(qtdeGerencial);
        } else{
            return null;
        }
    }

    public boolean isConferido(){
        return conferido;
    }

    /**
     * Callers must cast by isConferido: RecebimentoRomaneioVolumeView when true,
     * RomaneioVolumeLocal when false.
     */
    public Object getOrigin(){
        return origin;
    }
}
