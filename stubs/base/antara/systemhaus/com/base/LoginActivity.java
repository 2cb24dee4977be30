/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Locale;

import antara.systemhaus.com.base.util.UsuarioSession;

/**
 * Sign-in, a plain stand-in: no sign-in service is asked. A user name and a company code open the
 * session and the screen ends with RESULT_OK; backing out leaves no session.
 */
public class LoginActivity extends AppCompatActivity {

    public static Locale locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText usuario = new EditText(this);
        usuario.setId(android.R.id.text1);
        usuario.setHint("Usuário");
        final EditText empresa = new EditText(this);
        empresa.setId(android.R.id.text2);
        empresa.setHint("Empresa");
        empresa.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button entrar = new Button(this);
        entrar.setId(android.R.id.button1);
        entrar.setText("Entrar");
        entrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nome = usuario.getText().toString().trim();
                String cdEmpresa = empresa.getText().toString().trim();
                if (nome.isEmpty() || cdEmpresa.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Informe o usuário e a empresa", Toast.LENGTH_SHORT).show();
                    return;
                }
                UsuarioSession.getInstance().login(nome, Integer.valueOf(cdEmpresa));
                setResult(RESULT_OK);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(usuario);
        layout.addView(empresa);
        layout.addView(entrar);
        setContentView(layout);
    }
}
