/*
 * Lists shipments in a ListView, one row per RomaneioView, using the ViewHolder pattern. A row is
 * inflated from romaneio_list_view only when none is recycled, its four TextViews are cached in
 * the tag, and each getView call rebinds number, emission date, client and volume count.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.externos.domain.RomaneioView;

import java.util.List;

public class RomaneioListViewAdapter extends ArrayAdapter<RomaneioView> {

    public RomaneioListViewAdapter(List<RomaneioView> romaneios, Context context) {
        super(context, R.layout.romaneio_list_view, romaneios);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View listItemView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder; // view lookup cache stored in tag

        RomaneioView romaneio = getItem(position);

        // Without a recycled row, the view is inflated and its fields are looked up once. After
        // that the cached holder is reused.
        if (listItemView == null) {
            viewHolder = new RomaneioListViewAdapter.ViewHolder();

            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.romaneio_list_view, parent, false);

            viewHolder.tfNrRomaneio = listItemView.findViewById(R.id.tfNrRomaneio);
            viewHolder.tfDtEmissao = listItemView.findViewById(R.id.tfDtEmissao);
            viewHolder.tfCliente = listItemView.findViewById(R.id.tfCliente);
            viewHolder.tfQtdeVolumes = listItemView.findViewById(R.id.tfQtdeVolumes);

            viewHolder.position = position;

            listItemView.setTag(viewHolder);
        } else {
            viewHolder = (RomaneioListViewAdapter.ViewHolder) listItemView.getTag();
        }

        // getNrRomaneio is converted with toString, so this row needs a non-null number.
        viewHolder.tfNrRomaneio.setText(romaneio.getNrRomaneio().toString());
        viewHolder.tfDtEmissao.setText(romaneio.getDtEmissaoFormatted());
        // The client is shown as code and trade name joined by a hyphen.
        viewHolder.tfCliente.setText(romaneio.getCdCliente() + "-" + romaneio.getNmFantasiaCliente());
        // A null volume count is shown as 0, and any other count is cut to an int, so 5.0 reads as
        // the localized label followed by ": 5".
        viewHolder.tfQtdeVolumes.setText(getContext().getString(R.string.QTDE_DE_VOLUMES) + ": " + (romaneio.getQtdeVolumes() != null ? romaneio.getQtdeVolumes().intValue() : 0));

        return listItemView;
    }

    // ViewHolder pattern
    private static class ViewHolder {
        TextView tfNrRomaneio;
        TextView tfDtEmissao;
        TextView tfCliente;
        TextView tfQtdeVolumes;
        int position;
    }
}
