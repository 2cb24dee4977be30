/*
 * Renders a list of volumes as rows that show only the volume number, inflating the row layout
 * once per row and reusing it through a holder stored in the view's tag.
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

import java.util.List;

public class BarcodeOnlyVolumeListViewAdapter extends ArrayAdapter<EnvioVolumeListView> {

    public BarcodeOnlyVolumeListViewAdapter(@NonNull final Context context, final List<EnvioVolumeListView> volumes) {
        super(context, R.layout.barcode_only_volume_list_view, volumes);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final EnvioVolumeListView volume = getItem(position);
        final ViewHolder viewHolder;
        // A null convertView means the list has no recycled row to offer, so a new row is
        // inflated; parent is passed for layout parameters but attachToRoot is false because the
        // ListView adds the row itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            final View rowView = LayoutInflater.from(getContext()).inflate(R.layout.barcode_only_volume_list_view, parent, false);
            viewHolder.tfNrVolume = rowView.findViewById(R.id.tfNrVolume);
            viewHolder.position = position;
            rowView.setTag(viewHolder);
            convertView = rowView;
        } else {
            // A recycled row already carries the holder set when it was created, so the lookup is
            // skipped and only the text below is rebound.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tfNrVolume.setText(volume.getNrVolume());
        return convertView;
    }

    private static class ViewHolder {
        int position;
        TextView tfNrVolume;
    }

}
