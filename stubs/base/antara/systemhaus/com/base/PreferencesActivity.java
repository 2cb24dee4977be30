/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;

/**
 * Settings: the server address, saved where BaseUrlProvider reads it.
 */
public class PreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText endereco = new EditText(this);
        endereco.setId(android.R.id.text1);
        endereco.setHint("Endereço do servidor");
        endereco.setText(BaseUrlProvider.get(this));
        Button salvar = new Button(this);
        salvar.setId(android.R.id.button1);
        salvar.setText("Salvar");
        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManager.getDefaultSharedPreferences(PreferencesActivity.this).edit()
                        .putString(BaseUrlProvider.PREFERENCE_KEY, endereco.getText().toString().trim())
                        .apply();
                setResult(RESULT_OK);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(endereco);
        layout.addView(salvar);
        setContentView(layout);
    }
}
