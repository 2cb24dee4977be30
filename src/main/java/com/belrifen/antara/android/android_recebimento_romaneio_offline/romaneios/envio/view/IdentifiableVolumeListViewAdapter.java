/*
 * Renders volumes as rows with the volume number and two quantities, the principal one to one
 * decimal place and the gerencial one to two. Rows are inflated once and reused through a holder
 * kept in the view tag.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.envio.domain.EnvioVolumeListView;

import java.text.DecimalFormat;
import java.util.List;

public class IdentifiableVolumeListViewAdapter extends ArrayAdapter<EnvioVolumeListView> {

    public IdentifiableVolumeListViewAdapter(@NonNull final Context context, final List<EnvioVolumeListView> volumes) {
        super(context, R.layout.identifiable_volume_list_view, volumes);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final EnvioVolumeListView volume = getItem(position);
        final ViewHolder viewHolder;
        // No recycled row is available, so a new one is inflated and its three text views are
        // looked up once and cached in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            final View rowView = LayoutInflater.from(getContext()).inflate(R.layout.identifiable_volume_list_view, parent, false);
            viewHolder.tfNrVolume = rowView.findViewById(R.id.tfNrVolume);
            viewHolder.tfQtPrincipal = rowView.findViewById(R.id.tfQtPrincipal);
            viewHolder.tfQtGerencial = rowView.findViewById(R.id.tfQtGerencial);
            viewHolder.position = position;
            rowView.setTag(viewHolder);
            convertView = rowView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // "#0" keeps at least one integer digit, so 0.5 shows as "0.5" and not ".5", and the
        // decimals are fixed and rounded HALF_EVEN: 1.25 becomes "1.2" and "1.25". The decimal
        // separator follows the default locale. Both formats are rebuilt on every call.
        final DecimalFormat principalFormat = new DecimalFormat("#0.0");
        final DecimalFormat gerencialFormat = new DecimalFormat("#0.00");
        viewHolder.tfNrVolume.setText(volume.getNrVolume());
        viewHolder.tfQtPrincipal.setText(principalFormat.format(volume.getQtdePrincipal()));
        viewHolder.tfQtGerencial.setText(gerencialFormat.format(volume.getQtdeGerencial()));
        return convertView;
    }

    private static class ViewHolder {
        int position;
        TextView tfNrVolume;
        TextView tfQtPrincipal;
        TextView tfQtGerencial;
    }

}
