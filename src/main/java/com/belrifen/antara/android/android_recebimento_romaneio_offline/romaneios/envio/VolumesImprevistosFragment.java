/*
 * Pager tab that lists the unexpected volumes of the conference, read from the
 * InformacoesConferenciaViewModel scoped to the host activity. Unlike the other two tabs, it shows
 * a single text header built by HeaderViewFactory and an adapter that shows only barcodes.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.components.HeaderViewFactory;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EnvioVolumeListView;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.model.InformacoesConferenciaViewModel;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view.BarcodeOnlyVolumeListViewAdapter;

import java.util.List;

public class VolumesImprevistosFragment extends ListFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the activity's view model instance, so it sees the volumes loaded for the
        // conference id passed to the activity.
        InformacoesConferenciaViewModel model = ViewModelProviders.of(getActivity()).get(InformacoesConferenciaViewModel.class);

        // Bound to the view lifecycle, so emissions reach only a live list view and stop when the
        // view is destroyed.
        model.getVolumesImprevistos().observe(getViewLifecycleOwner(), new Observer<List<EnvioVolumeListView>>() {
            @Override
            public void onChanged(@Nullable List<EnvioVolumeListView> envioVolumeListViews) {
                // Clearing the adapter before adding the header is needed on older ListView
                // versions, which reject addHeaderView once an adapter is attached.
                setListAdapter(null);
                getListView().addHeaderView(HeaderViewFactory.create(getString(R.string.VOLUME), getActivity()));
                setListAdapter(new BarcodeOnlyVolumeListViewAdapter(getActivity(), envioVolumeListViews));
            }
        });
    }
}
