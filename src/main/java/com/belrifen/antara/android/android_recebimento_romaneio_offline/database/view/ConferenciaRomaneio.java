/*
 * Room query-result holder that maps one row combining a romaneio's columns, a conferencia's
 * columns and two volume counts, all filled by Room from a query whose column names must match the
 * annotations below.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;

public class ConferenciaRomaneio {

    /**
     * RomaneioLocal's columns are read without a prefix, so the query must return them under their
     * own column names.
     */
    @Embedded
    private RomaneioLocal romaneioLocal;

    /**
     * The prefix keeps ConferenciaLocal's columns apart from RomaneioLocal's: a ConferenciaLocal
     * column named x must come back from the query as conf_x.
     */
    @Embedded(prefix = "conf_")
    private ConferenciaLocal conferencia;

    /**
     * Boxed Integer, so a null qtde_volumes_romaneio from the query stays null rather than
     * becoming a number.
     */
    @ColumnInfo(name = "qtde_volumes_romaneio")
    private Integer qtdeVolumesRomaneio;

    /**
     * Also boxed, so a missing count of checked volumes stays null.
     */
    @ColumnInfo(name = "qtde_volumes_conferidos")
    private Integer qtdeVolumesConferidos;


    //<editor-fold desc="Getters and Setters">
    public RomaneioLocal getRomaneioLocal() {
        return romaneioLocal;
    }

    public void setRomaneioLocal(RomaneioLocal romaneioLocal) {
        this.romaneioLocal = romaneioLocal;
    }

    public ConferenciaLocal getConferencia() {
        return conferencia;
    }

    public void setConferencia(ConferenciaLocal conferencia) {
        this.conferencia = conferencia;
    }

    public Integer getQtdeVolumesRomaneio() {
        return qtdeVolumesRomaneio;
    }

    public void setQtdeVolumesRomaneio(Integer qtdeVolumesRomaneio) {
        this.qtdeVolumesRomaneio = qtdeVolumesRomaneio;
    }

    public Integer getQtdeVolumesConferidos() {
        return qtdeVolumesConferidos;
    }

    public void setQtdeVolumesConferidos(Integer qtdeVolumesConferidos) {
        this.qtdeVolumesConferidos = qtdeVolumesConferidos;
    }

    //</editor-fold>

}
