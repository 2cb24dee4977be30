/*
 * Room result holder for one romaneio together with its volumes: Room reads the parent row, then
 * fills the list from RomaneioVolumeLocal.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Relation;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.util.List;

public class RomaneioLocalComVolumes {

    @Embedded
    private RomaneioLocal romaneio;

    /**
     * Room fills this list with every RomaneioVolumeLocal row whose id_romaneio equals the
     * parent's id_romaneio, using a second query that runs after the parent rows are read; a
     * romaneio with no volumes gets an empty list.
     */
    @Relation(entity = RomaneioVolumeLocal.class,
            parentColumn = "id_romaneio",
            entityColumn = "id_romaneio")
    private List<RomaneioVolumeLocal> volumes;

    //<editor-fold desc="Getters and Setters">
    public RomaneioLocal getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(RomaneioLocal romaneio) {
        this.romaneio = romaneio;
    }

    public List<RomaneioVolumeLocal> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<RomaneioVolumeLocal> volumes) {
        this.volumes = volumes;
    }
    //</editor-fold>

}
