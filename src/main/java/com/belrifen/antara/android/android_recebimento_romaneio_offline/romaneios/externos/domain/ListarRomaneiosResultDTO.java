/*
 * Serializable wrapper around the list of RomaneioView rows that SelecionaRomaneiosViewModel
 * exposes through LiveData.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain;

import java.io.Serializable;
import java.util.List;

public class ListarRomaneiosResultDTO implements Serializable {

    private List<RomaneioView> romaneios;

    public List<RomaneioView> getRomaneios() {
        return romaneios;
    }

    public void setRomaneios(List<RomaneioView> romaneios) {
        this.romaneios = romaneios;
    }
}
