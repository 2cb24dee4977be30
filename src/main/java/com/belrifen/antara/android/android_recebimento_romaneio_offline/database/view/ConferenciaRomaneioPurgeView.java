/*
 * Room query-result holder that carries only a row's romaneio and conferencia ids, read from the
 * columns id_romaneio and id_conferencia.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view;

import android.arch.persistence.room.ColumnInfo;

public class ConferenciaRomaneioPurgeView {

    @ColumnInfo(name = "id_romaneio")
    private Long idRomaneio;

    /**
     * Boxed Long, so a null id_conferencia returned by the query is kept as null.
     */
    @ColumnInfo(name = "id_conferencia")
    private Long idConferencia;

    //<editor-fold desc="Getters and Setters">

    public Long getIdConferencia() {
        return idConferencia;
    }

    public void setIdConferencia(Long idConferencia) {
        this.idConferencia = idConferencia;
    }

    public Long getIdRomaneio() {
        return idRomaneio;
    }

    public void setIdRomaneio(Long idRomaneio) {
        this.idRomaneio = idRomaneio;
    }
    //</editor-fold>

}
