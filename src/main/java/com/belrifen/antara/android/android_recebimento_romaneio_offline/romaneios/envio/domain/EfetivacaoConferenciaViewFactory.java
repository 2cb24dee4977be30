/*
 * Builds an EfetivacaoConferenciaView from a RomaneioLocal, a list of VolumeConferido reads and a
 * ticket string, each set through the chained of, conferindo and ticket methods before create() is
 * called. create() copies the romaneio's ids and then splits the reads: those tied to a local
 * volume are translated through RomaneioVolumeLocalDAO, and the rest keep their raw read code. The
 * builder fields persist after create(), so a second create() on the same instance reuses the
 * earlier settings.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

import java.util.ArrayList;
import java.util.List;

public class EfetivacaoConferenciaViewFactory {

    private final RomaneioVolumeLocalDAO volumeLocalDAO;
    private RomaneioLocal romaneio;
    private List<VolumeConferido> volumesConferidos;
    private String ticket;

    public EfetivacaoConferenciaViewFactory(RomaneioVolumeLocalDAO volumeLocalDAO) {
        this.volumeLocalDAO = volumeLocalDAO;
    }

    public EfetivacaoConferenciaViewFactory of(RomaneioLocal romaneio) {
        this.romaneio = romaneio;
        return this;
    }

    public EfetivacaoConferenciaViewFactory conferindo(List<VolumeConferido> volumesConferidos) {
        this.volumesConferidos = volumesConferidos;
        return this;
    }

    public EfetivacaoConferenciaViewFactory ticket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /**
     * of() and conferindo() must come first: a null romaneio or read list throws
     * NullPointerException. The ticket may stay null.
     */
    public EfetivacaoConferenciaView create() {
        final EfetivacaoConferenciaView view = new EfetivacaoConferenciaView();
        view.setIdRomaneio(romaneio.getIdAntara());
        view.setIdOperacaoEstoqueEntrada(romaneio.getIdOperacaoEntrada());
        view.setIdOperacaoEstoqueSaida(romaneio.getIdOperacaoSaida());
        view.setTicketEnvio(ticket);

        // Fresh lists are set before the loop appends through the getters. For example, reads
        // [idVolume 5, idVolume null with code X] give ids [getIdAntara(5)] and codes [X].
        view.setIdsVolumesConferidos(new ArrayList<>());
        view.setCodigosBarraAdicionais(new ArrayList<>());

        for (VolumeConferido conferido : volumesConferidos) {
            if (conferido.getIdVolume() != null) {
                // O volume conferido é de fato um volume nosso
                Integer idAntara = volumeLocalDAO.getIdAntara(conferido.getIdVolume());
                view.getIdsVolumesConferidos().add(idAntara);
            } else {
                view.getCodigosBarraAdicionais().add(conferido.getTxCodigoLido());
            }
        }

        return view;
    }
}
