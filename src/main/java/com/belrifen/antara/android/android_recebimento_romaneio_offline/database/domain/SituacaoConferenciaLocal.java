/*
 * Enumerates three check states and maps each to a one-character text code that Room stores
 * through the nested Converter.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain;

import android.arch.persistence.room.TypeConverter;

public enum SituacaoConferenciaLocal {
    /**
     * Stored codes come from these constructor values, so changing one leaves existing rows
     * unreadable by toSituacao.
     */
    EM_ABERTO("0"),
    ENCERRADO("1"),
    EFETIVADO_ANTARA("2");

    private String value;

    SituacaoConferenciaLocal(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static class Converter {
        /**
         * Matches the stored code by string equality: "0" gives EM_ABERTO, "1" gives ENCERRADO and
         * "2" gives EFETIVADO_ANTARA. Null or any other text, such as "3" or " 1", yields null.
         */
        @TypeConverter
        public static SituacaoConferenciaLocal toSituacao(String situacao) {
            SituacaoConferenciaLocal result = null;
            if (situacao != null) {
                if (situacao.equals(SituacaoConferenciaLocal.EM_ABERTO.getValue())) {
                    result =  SituacaoConferenciaLocal.EM_ABERTO;
                } else if (situacao.equals(SituacaoConferenciaLocal.ENCERRADO.getValue())) {
                    result =  SituacaoConferenciaLocal.ENCERRADO;
                } else if (situacao.equals(SituacaoConferenciaLocal.EFETIVADO_ANTARA.getValue())) {
                    result =  SituacaoConferenciaLocal.EFETIVADO_ANTARA;
                }
            }
            return result;
        }

        @TypeConverter
        public static String toValue(SituacaoConferenciaLocal situacaoConferenciaLocal) {
            return situacaoConferenciaLocal.getValue();
        }
    }
}
