/*
 * Renders each stored shipping record as a list row showing its number, issue date, company code,
 * client code-name and volume count. Every field is read through getRomaneio() on a wrapper that
 * also carries the volume count. Rows are reused through a ViewHolder kept in each row's tag.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.RomaneioLocalComContagemVolumes;

import java.util.List;

public class RomaneiosLocaisListViewAdapter extends ArrayAdapter<RomaneioLocalComContagemVolumes> {
    /**
     * Caches the five TextViews of a row so findViewById is called only when the row is inflated.
     */
    private static class ViewHolder {
        TextView tfNrRomaneio;
        TextView tfDtEmissao;
        TextView tfCdEmpresa;
        TextView tfCliente;
        TextView tfQtdeVolumes;
        int position;
    }

    public RomaneiosLocaisListViewAdapter(List<RomaneioLocalComContagemVolumes> romaneios, Context context) {
        // Each row uses romaneio_local_list_view, and the adapter is backed by the given list.
        super(context, R.layout.romaneio_local_list_view, romaneios);
    }

    @Override @NonNull
    public View getView( int position, @Nullable View convertView, @NonNull ViewGroup parent ) {
        RomaneioLocalComContagemVolumes romaneioLocal = getItem(position);
        ViewHolder viewHolder;

        // A row is inflated only when no recycled view is offered. A reused row's holder is read
        // back from its tag.
        if( convertView == null ) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.romaneio_local_list_view, parent, false);

            viewHolder.tfNrRomaneio = convertView.findViewById( R.id.tfNrRomaneio );
            viewHolder.tfDtEmissao = convertView.findViewById( R.id.tfDtEmissao );
            viewHolder.tfCdEmpresa = convertView.findViewById( R.id.tfCdEmpresa );
            viewHolder.tfCliente = convertView.findViewById( R.id.tfCliente );
            viewHolder.tfQtdeVolumes = convertView.findViewById( R.id.tfQtdeVolumes );
            viewHolder.position = position;

            convertView.setTag( viewHolder );
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // toString is called on the number, so a null romaneio number cannot be shown here.
        viewHolder.tfNrRomaneio.setText( romaneioLocal.getRomaneio().getNrRomaneio().toString() );
        // The date text comes already formatted from the record, so this adapter applies no date
        // pattern.
        viewHolder.tfDtEmissao.setText( romaneioLocal.getRomaneio().getDtEmissaoFormatted() );
        // Like the number, the company code must be non-null because toString is called on it.
        viewHolder.tfCdEmpresa.setText( romaneioLocal.getRomaneio().getCdEmpresa().toString() );
        // String concatenation joins client code and trade name with a dash. A null part appears
        // as the text "null" rather than failing.
        viewHolder.tfCliente.setText(
            romaneioLocal.getRomaneio().getCdCliente()
            + "-" + romaneioLocal.getRomaneio().getNmFantasiaCliente()
        );
        // Combines the localized label, ": " and the count. A count of 3 gives the label followed
        // by ": 3".
        viewHolder.tfQtdeVolumes.setText( getContext().getString(R.string.QTDE_DE_VOLUMES) + ": " + romaneioLocal.getQtdeVolumes() );

        return convertView;
    }
}
