/*
 * Builds a RecebimentoRomaneioView from a romaneio, its volumes and the stored checks. The
 * chainable of, with and conferidos setters must all be called before create, which splits the
 * volumes into pending volumes and read entries and sorts both lists. For volumes with ids 1, 2
 * and 3 and checks referring to volume 2 plus one check with no volume, pending holds 1 and 3. The
 * read list then holds an entry linked to volume 2 and an entry carrying only its code.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.domain;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecebimentoRomaneioViewFactory {
    private RomaneioLocal romaneio;
    private List<RomaneioVolumeLocal> volumes;
    private List<VolumeConferido> volumesConferidos;

    public RecebimentoRomaneioViewFactory of(RomaneioLocal romaneio) {
        this.romaneio = romaneio;
        return this;
    }

    public RecebimentoRomaneioViewFactory with(List<RomaneioVolumeLocal> volumes) {
        this.volumes = volumes;
        return this;
    }

    public RecebimentoRomaneioViewFactory conferidos(List<VolumeConferido> volumesConferidos) {
        this.volumesConferidos = volumesConferidos;
        return this;
    }

    /**
     * Throws NullPointerException naming the first missing input.
     */
    public RecebimentoRomaneioView create() {
        if (this.romaneio == null) {
            throw new NullPointerException("of obrigatorio");
        }
        if (this.volumes == null) {
            throw new NullPointerException("volumes obrigatorio");
        }
        if (this.volumesConferidos == null) {
            throw new NullPointerException("volumesConferidos obrigatorio");
        }

        RecebimentoRomaneioView model = new RecebimentoRomaneioView();
        model.setRomaneio(romaneio);
        model.setVolumesAguardandoConferencia(extraiVolumesNaoConferidos());
        model.setVolumesLidos(geraListaVolumesLidos());
        model.sortVolumes();

        return model;
    }

    private List<RomaneioVolumeLocal> extraiVolumesNaoConferidos() {
        Set<Long> idsConferidos = listarIdsVolumesConferidos();

        List<RomaneioVolumeLocal> vl = new ArrayList<>(volumes.size());

        for (RomaneioVolumeLocal volumeLocal : this.volumes) {
            if (idsConferidos.contains(volumeLocal.getId()) == false) {
                vl.add(volumeLocal);
            }
        }

        return vl;
    }

    /**
     * Checks without a volume id, such as unexpected reads, are skipped; the set also collapses
     * repeated ids.
     */
    private Set<Long> listarIdsVolumesConferidos() {
        Set<Long> ids = new HashSet<>();
        for (VolumeConferido vc : this.volumesConferidos) {
            if (vc.getIdVolume() != null) {
                ids.add(vc.getIdVolume());
            }
        }

        return ids;
    }

    /**
     * Builds one entry per check, in the checks' order before sorting, so a volume checked twice
     * appears twice.
     */
    private List<RecebimentoRomaneioVolumeView> geraListaVolumesLidos() {
        List<RecebimentoRomaneioVolumeView> lista = new ArrayList<>();

        for (VolumeConferido vc : this.volumesConferidos) {
            RecebimentoRomaneioVolumeView volume = new RecebimentoRomaneioVolumeView();
            volume.setTxCodigoBarrasLido(vc.getTxCodigoLido());
            if (vc.getIdVolume() != null) {
                volume.setVolume(getVolumeLocal(vc.getIdVolume()));
            }
            lista.add(volume);
        }

        return lista;
    }

    /**
     * Linear search of the volumes by id; returns null when the id is not among them, which leaves
     * that read entry with only its code.
     */
    private RomaneioVolumeLocal getVolumeLocal(long id) {
        for (RomaneioVolumeLocal vl : volumes) {
            if (Long.valueOf(id).equals(vl.getId())) {
                return vl;
            }
        }
        return null;
    }
}
