/*
 * Starts ServidorRecebimento on port 8089 and MainActivity made visible. It draws the window's
 * decor view into an ARGB_8888 bitmap written as a PNG, then walks the view tree printing texts.
 * The server is stopped in finally even if a step fails.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import servidor.ServidorRecebimento;

/**
 * The README's start command: the stand-in server on its default port, then MainActivity, as
 * Android launches it. Leaves target/tela-principal.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciaApp {

    @Test
    public void inicia() throws Exception {
        ServidorRecebimento servidor = new ServidorRecebimento(8089);
        try {
            // visible() attaches and lays out the window; without a size, createBitmap would
            // reject a zero width or height.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            View tela = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
            tela.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/tela-principal.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            imprimeTextos(tela);
        } finally {
            servidor.stop();
        }
    }

    private static void imprimeTextos(View view) {
        // Buttons are TextViews and are printed too. Visibility is checked only on TextViews, so a
        // visible text inside a hidden group is still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimeTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
