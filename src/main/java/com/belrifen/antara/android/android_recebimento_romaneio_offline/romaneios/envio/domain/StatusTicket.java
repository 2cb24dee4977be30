/*
 * Ticket states, each pairing a one-letter code returned by getValue() with a label returned by
 * toString(); name() still returns the constant's own name.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

public enum StatusTicket {
    ABERTO("A", "ABERTO"),
    PROCESSANDO("R", "PROCESSANDO"),
    PROCESSADO("P", "PROCESSADO"),
    ERRO("E", "ERRO")
    ;

    private String value;
    private String meaning;

    StatusTicket(String value, String meaning) {
        this.value = value;
        this.meaning = meaning;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return meaning;
    }
}
