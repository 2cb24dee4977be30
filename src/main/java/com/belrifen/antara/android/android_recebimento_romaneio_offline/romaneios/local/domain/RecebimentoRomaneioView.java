/*
 * Holds the state of one receiving session: the romaneio, the volumes still awaiting check and the
 * entries already read, which the barcode classes search to classify a scan.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecebimentoRomaneioView {
    private RomaneioLocal romaneio;
    private List<RomaneioVolumeLocal> volumesAguardandoConferencia;
    /**
     * Each entry is either linked to a romaneio volume or carries only the code that was read.
     */
    private List<RecebimentoRomaneioVolumeView> volumesLidos;

    public RomaneioLocal getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(RomaneioLocal romaneio) {
        this.romaneio = romaneio;
    }

    public List<RomaneioVolumeLocal> getVolumesAguardandoConferencia() {
        return volumesAguardandoConferencia;
    }

    public void setVolumesAguardandoConferencia(List<RomaneioVolumeLocal> volumesAguardandoConferencia) {
        this.volumesAguardandoConferencia = volumesAguardandoConferencia;
    }

    public List<RecebimentoRomaneioVolumeView> getVolumesLidos() {
        return volumesLidos;
    }

    public void setVolumesLidos(List<RecebimentoRomaneioVolumeView> volumesLidos) {
        this.volumesLidos = volumesLidos;
    }

    /**
     * Sorts both lists in place, so both must be set and mutable: pending volumes ascending by
     * volume number, read entries by RecebimentoRomaneioVolumeView.compareTo, which puts
     * volume-linked reads before raw codes.
     */
    public void sortVolumes() {
        Collections.sort(this.volumesAguardandoConferencia, new Comparator<RomaneioVolumeLocal>() {
            public int compare(RomaneioVolumeLocal v1, RomaneioVolumeLocal v2) {
                return v1.getNrVolume().compareTo(v2.getNrVolume());
            }
        });

        Collections.sort(volumesLidos);
    }
}
