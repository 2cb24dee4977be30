/*
 * One read entry of a receiving session, linked to a romaneio volume or holding only the scanned
 * code, ordered for display.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

public class RecebimentoRomaneioVolumeView implements Comparable<RecebimentoRomaneioVolumeView> {
    private RomaneioVolumeLocal volume;
    /**
     * The raw scanned text; it is the only identification when volume is null.
     */
    private String txCodigoBarrasLido;

    public RomaneioVolumeLocal getVolume() {
        return volume;
    }

    public void setVolume(RomaneioVolumeLocal volume) {
        this.volume = volume;
    }

    public String getTxCodigoBarrasLido() {
        return txCodigoBarrasLido;
    }

    public void setTxCodigoBarrasLido(String txCodigoBarrasLido) {
        this.txCodigoBarrasLido = txCodigoBarrasLido;
    }

    /**
     * Linked entries come first, ordered by volume number; unlinked ones follow in plain string
     * order of their codes, so "TA10" sorts before "TA9".
     */
    @Override
    public int compareTo(RecebimentoRomaneioVolumeView o) {
        // volume com volume é prioritário
        if (this.volume == null && o.getVolume() == null) {
            return this.txCodigoBarrasLido.compareTo(o.getTxCodigoBarrasLido());
        } else if (this.volume == null) {
            return 1;
        } else if (o.getVolume() == null) {
            return -1;
        } else {
            return this.volume.getNrVolume().compareTo(o.getVolume().getNrVolume());
        }
    }
}
