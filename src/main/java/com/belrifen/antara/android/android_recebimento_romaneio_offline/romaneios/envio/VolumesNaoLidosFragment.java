/*
 * Pager tab that lists the volumes not yet read for the conference, taken from the
 * InformacoesConferenciaViewModel scoped to the host activity. Each emission rebuilds the list
 * with the shared column-header layout and an IdentifiableVolumeListViewAdapter, like the
 * checked-volumes tab.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EnvioVolumeListView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model.InformacoesConferenciaViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view.IdentifiableVolumeListViewAdapter;

import java.util.List;

public class VolumesNaoLidosFragment extends ListFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Taking the model from getActivity() shares the instance the activity initialized,
        // instead of creating an empty one for this fragment.
        InformacoesConferenciaViewModel model = ViewModelProviders.of(getActivity()).get(InformacoesConferenciaViewModel.class);

        // Bound to the view lifecycle owner, so a detached or recreated view gets no stale
        // updates.
        model.getVolumesNaoLidos().observe(getViewLifecycleOwner(), new Observer<List<EnvioVolumeListView>>() {
            @Override
            public void onChanged(@Nullable List<EnvioVolumeListView> envioVolumeListViews) {
                // Clearing the adapter before adding the header is needed because older ListView
                // versions allow addHeaderView only before an adapter is set.
                setListAdapter(null);
                getListView().addHeaderView(View.inflate(getActivity(), R.layout.identifiable_volume_list_header_view, null));
                setListAdapter(new IdentifiableVolumeListViewAdapter(getActivity(), envioVolumeListViews));
            }
        });
    }
}
