/*
 * Builds a list header row from list_header_view with the given label shown in its tfHeader text.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;

public class HeaderViewFactory {

    public static View create(String label, Context context){
        // A null root means the caller decides where the row is attached.
        View rowView = View.inflate(context, R.layout.list_header_view, null);
        ((TextView) rowView.findViewById(R.id.tfHeader)).setText(label);
        return rowView;
    }

}
