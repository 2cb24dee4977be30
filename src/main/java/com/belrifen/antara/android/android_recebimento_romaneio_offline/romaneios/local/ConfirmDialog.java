/*
 * A yes/no confirmation dialog as a DialogFragment. Title, message and optional button texts go
 * into the fragment arguments through the basic or custom factory methods. The callbacks are set
 * afterwards with the chained onConfirm and onCancel methods. onCreateDialog reads the arguments,
 * falls back to empty strings or the app's OK and CANCELAR strings, and builds an AlertDialog.
 * Each button runs its callback if one was set and then dismisses the dialog.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.romaneios.local;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.R;

public class ConfirmDialog extends DialogFragment {

    private Runnable onConfirm;
    private Runnable onCancel;

    /**
     * Omits the button texts, so onCreateDialog uses the default OK and Cancel strings.
     */
    public static ConfirmDialog basic(String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    public static ConfirmDialog custom(String title, String message, String txOK, String txCancelar) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("txOK", txOK);
        args.putString("txCancelar", txCancelar);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so the factory and the callback can be chained. If no callback is set,
     * confirming only closes the dialog.
     */
    public ConfirmDialog onConfirm(Runnable callback) {
        onConfirm = callback;
        return this;
    }

    public ConfirmDialog onCancel(Runnable callback) {
        onCancel = callback;
        return this;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing title or message fall back to empty strings. Missing button labels fall back to
        // the resource strings, which is the case for dialogs made with basic.
        String title = getArguments().getString("title", "");
        String message = getArguments().getString("message", "");
        String txOK = getArguments().getString("txOK", getString(R.string.OK));
        String txCancelar = getArguments().getString("txCancelar", getString(R.string.CANCELAR));

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(txOK,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The callback runs before dismiss, so it executes while the
                                // dialog is still showing.
                                if (onConfirm != null)
                                    onConfirm.run();
                                dialog.dismiss();
                            }
                        }
                )
                .setNegativeButton(txCancelar,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Cancel mirrors confirm: it runs the optional callback and then
                                // dismisses.
                                if (onCancel != null)
                                    onCancel.run();
                                dialog.dismiss();
                            }
                        }
                )
                .create();
    }
}
