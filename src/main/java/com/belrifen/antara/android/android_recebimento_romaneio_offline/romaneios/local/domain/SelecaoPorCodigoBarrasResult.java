/*
 * Outcome of classifying a scanned barcode, built only through its three static factories: already
 * selected, checking a pending volume, or unexpected volume.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

public class SelecaoPorCodigoBarrasResult {
    private Tipo tipo;
    private String txCodigoBarrasLido;
    private RomaneioVolumeLocal volume;
    private final String txCodigoBarras;

    /**
     * Carries neither a code nor a volume.
     */
    public static SelecaoPorCodigoBarrasResult jaSelecionado(){
        return new SelecaoPorCodigoBarrasResult(Tipo.VOLUME_JA_SELECIONADO, null, null);
    }

    public static SelecaoPorCodigoBarrasResult conferencia(RomaneioVolumeLocal volume){
        // The code is rebuilt as VO plus the volume's getIdAntara value whatever prefix was
        // scanned, so a matched TA scan also reports a VO code.
        return new SelecaoPorCodigoBarrasResult(Tipo.CONFERENCIA_DE_VOLUME, "VO" + volume.getIdAntara(), volume);
    }

    public static SelecaoPorCodigoBarrasResult volumeImprevisto(String txCodigoBarras){
        return new SelecaoPorCodigoBarrasResult(Tipo.VOLUME_IMPREVISTO, txCodigoBarras, null);
    }

    private SelecaoPorCodigoBarrasResult(Tipo tipo, String txCodigoBarras, RomaneioVolumeLocal volume){
        this.tipo = tipo;
        this.txCodigoBarras = txCodigoBarras;
        this.volume = volume;
    }

    public Tipo getTipo() {
        return tipo;
    }

    /**
     * Returns the code passed to the constructor, which is null for an already-selected result.
     */
    public String getTxCodigoBarrasLido() {
        return txCodigoBarras;
    }

    public RomaneioVolumeLocal getVolume() {
        return volume;
    }

    public static enum Tipo{
        VOLUME_JA_SELECIONADO,
        CONFERENCIA_DE_VOLUME,
        VOLUME_IMPREVISTO
    }
}
