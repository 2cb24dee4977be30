/*
 * Room query-result holder that pairs a romaneio's own columns with a qtde_volumes count, which
 * the query must supply under exactly that column name.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;

public class RomaneioLocalComContagemVolumes {

    @Embedded
    private RomaneioLocal romaneio;

    /**
     * Primitive int, unlike the boxed counts in ConferenciaRomaneio, so this field can never hold
     * null.
     */
    @ColumnInfo(name = "qtde_volumes")
    private int qtdeVolumes;

    //<editor-fold desc="Getters and Setters">
    public RomaneioLocal getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(RomaneioLocal romaneio) {
        this.romaneio = romaneio;
    }

    public int getQtdeVolumes() {
        return qtdeVolumes;
    }

    public void setQtdeVolumes(int qtdeVolumes) {
        this.qtdeVolumes = qtdeVolumes;
    }


    //</editor-fold>

}
