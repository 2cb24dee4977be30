/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.util;

/**
 * The signed-in user and company; LoginActivity fills it.
 */
public class UsuarioSession {

    private static final UsuarioSession INSTANCE = new UsuarioSession();

    private String userName;
    private Integer cdEmpresaLogada;

    public static UsuarioSession getInstance() {
        return INSTANCE;
    }

    public void login(String userName, Integer cdEmpresaLogada) {
        this.userName = userName;
        this.cdEmpresaLogada = cdEmpresaLogada;
    }

    public boolean isLogged() {
        return userName != null;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresaLogada;
    }
}
