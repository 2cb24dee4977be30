/*
 * Turns a ConferenciaLocal, a romaneio number, the romaneio's RomaneioVolumeLocal list and the
 * VolumeConferido reads into an InformacoesConferenciaView. The chained setters only store their
 * inputs in fields. create() then derives three lists from them: reads with no volume id, reads
 * that match a romaneio volume, and romaneio volumes never read. Matching is by id: a HashMap
 * looks up each read among the volumes, and a HashSet of read ids finds the unread volumes.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InformacoesConferenciaViewFactory {

    private ConferenciaLocal conferencia;
    private Integer nrRomaneio;
    private List<VolumeConferido> volumesLidos;
    private List<RomaneioVolumeLocal> volumesDoRomaneio;

    public InformacoesConferenciaViewFactory of(ConferenciaLocal conferencia) {
        this.conferencia = conferencia;
        return this;
    }

    public InformacoesConferenciaViewFactory romaneio(Integer nrRomaneio) {
        this.nrRomaneio = nrRomaneio;
        return this;
    }

    public InformacoesConferenciaViewFactory volumes(List<RomaneioVolumeLocal> volumesDoRomaneio) {
        this.volumesDoRomaneio = volumesDoRomaneio;
        return this;
    }

    public InformacoesConferenciaViewFactory conferidos(List<VolumeConferido> volumesLidos) {
        this.volumesLidos = volumesLidos;
        return this;
    }

    /**
     * All four inputs must be set first. A null conferencia, volumesLidos or volumesDoRomaneio
     * throws NullPointerException, while a null nrRomaneio is simply copied.
     */
    public InformacoesConferenciaView create() {
        final InformacoesConferenciaView view = new InformacoesConferenciaView();
        view.setIdConferencia(conferencia.getId());
        view.setNrRomaneio(nrRomaneio);
        view.setSituacaoConferenciaLocal(conferencia.getSituacaoConferenciaLocal());
        view.setVolumesImprevistos(gerarVolumesImprevistos());
        view.setVolumesLidos(gerarVolumesLidos());
        view.setVolumesNaoLidos(gerarVolumesNaoLidos());
        return view;
    }

    private List<EnvioVolumeListView> gerarVolumesImprevistos() {
        List<EnvioVolumeListView> volumesImprevistos = new ArrayList<>();
        for (VolumeConferido conferido : this.volumesLidos) {
            // A null idVolume marks a read that matched no romaneio volume, so only its code is
            // shown and both quantities stay null.
            if (conferido.getIdVolume() == null) {
                final EnvioVolumeListView volume = new EnvioVolumeListView();
                volume.setNrVolume(conferido.getTxCodigoLido());
                volumesImprevistos.add(volume);
            }
        }

        return volumesImprevistos;
    }

    private List<EnvioVolumeListView> gerarVolumesLidos() {
        // Indexed by id so each read is matched without scanning the list; if two volumes share an
        // id, the later one wins.
        Map<Long, RomaneioVolumeLocal> volumesDoRomaneioMap = new HashMap<>();
        for (RomaneioVolumeLocal volume : this.volumesDoRomaneio) {
            volumesDoRomaneioMap.put(volume.getId(), volume);
        }

        List<EnvioVolumeListView> volumesListView = new ArrayList<>();
        for (VolumeConferido conferido : this.volumesLidos) {
            // A read whose id is not among this romaneio's volumes is dropped and appears in none
            // of the three lists. Repeated reads of one volume yield repeated rows, in read order.
            if (conferido.getIdVolume() != null && volumesDoRomaneioMap.containsKey(conferido.getIdVolume())) {
                RomaneioVolumeLocal romaneioVolumeLocal = volumesDoRomaneioMap.get(conferido.getIdVolume());
                EnvioVolumeListView volumeListView = new EnvioVolumeListView();
                // getNrVolume must be non-null here, or toString throws NullPointerException; the
                // same holds in gerarVolumesNaoLidos.
                volumeListView.setNrVolume(romaneioVolumeLocal.getNrVolume().toString());
                volumeListView.setQtdePrincipal(romaneioVolumeLocal.getQtdePrincipal());
                volumeListView.setQtdeGerencial(romaneioVolumeLocal.getQtdeGerencial());
                volumesListView.add(volumeListView);
            }
        }

        return volumesListView;
    }

    private List<EnvioVolumeListView> gerarVolumesNaoLidos() {
        // Only non-null ids go into the set. For example, reads [3, 3, null] give {3}, so volumes
        // 1, 2 and 3 produce rows for 1 and 2, in romaneio order.
        Set<Long> volumesLidosSet = new HashSet<>();
        for (VolumeConferido conferido : this.volumesLidos) {
            if (conferido.getIdVolume() != null) {
                volumesLidosSet.add(conferido.getIdVolume());
            }
        }

        List<EnvioVolumeListView> volumesListView = new ArrayList<>();
        for (RomaneioVolumeLocal volume : this.volumesDoRomaneio) {
            if (!volumesLidosSet.contains(volume.getId())) {
                EnvioVolumeListView volumeListView = new EnvioVolumeListView();
                volumeListView.setNrVolume(volume.getNrVolume().toString());
                volumeListView.setQtdePrincipal(volume.getQtdePrincipal());
                volumeListView.setQtdeGerencial(volume.getQtdeGerencial());
                volumesListView.add(volumeListView);
            }
        }

        return volumesListView;
    }
}
