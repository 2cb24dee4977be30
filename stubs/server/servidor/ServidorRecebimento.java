/*
 * Stand-in for the company's server, which can't be had here: a small HTTP server for the
 * endpoints of SugestaoOperacaoEstoqueWebservice, RecebimentoRomaneioOfflineWebservice and
 * EfetivacaoRecebimentoOfflineWebservice. It reads its stock suggestions and romaneios from
 * dados.json beside it and answers in the JSON of RequestResult.
 */
package servidor;

import antara.systemhaus.com.base.request.retrofit.BaseUrlProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class ServidorRecebimento implements HttpHandler {

    private static final String RECEBIMENTO = "/recebimentoRomaneioOffline/";

    private final HttpServer http;
    private final JsonArray sugestoes;
    private final JsonArray romaneios;
    private final Set<JsonElement> romaneiosRecebidos = new HashSet<>();
    private final Map<String, String> statusTickets = new HashMap<>();
    private final List<JsonObject> recebimentos = new ArrayList<>();

    public ServidorRecebimento(int port) throws IOException {
        JsonObject dados = new JsonParser().parse(new InputStreamReader(
                ServidorRecebimento.class.getResourceAsStream("dados.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sugestoes = dados.getAsJsonArray("sugestoes");
        romaneios = dados.getAsJsonArray("romaneios");
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(BaseUrlProvider.DEFAULT_URL).getPort();
        new ServidorRecebimento(port);
        System.out.println("Servidor de recebimento em http://localhost:" + port + "/");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The receipts recorded by efetivar, in order.
     */
    public List<JsonObject> getRecebimentos() {
        return recebimentos;
    }

    /**
     * Puts a ticket in a state this server never leaves it in by itself, such as PROCESSANDO.
     */
    public synchronized void marcaTicket(String ticket, String status) {
        statusTickets.put(ticket, status);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : null;
        JsonObject resposta;
        if (path.equals("/sugestaoOperacaoEstoque/list")) {
            resposta = ok(listaSugestoes(body));
        } else if (path.equals(RECEBIMENTO + "listar")) {
            resposta = ok(listaRomaneios(body));
        } else if (path.startsWith(RECEBIMENTO + "load/")) {
            JsonObject romaneio = romaneio(new JsonParser().parse(path.substring((RECEBIMENTO + "load/").length())));
            resposta = romaneio != null ? ok(romaneio) : erro("Romaneio não encontrado");
        } else if (path.equals(RECEBIMENTO + "ticket/request")) {
            String ticket = UUID.randomUUID().toString();
            statusTickets.put(ticket, "ABERTO");
            resposta = ok(new Gson().toJsonTree(ticket));
        } else if (path.startsWith(RECEBIMENTO + "ticket/status/")) {
            String status = statusTickets.get(path.substring((RECEBIMENTO + "ticket/status/").length()));
            resposta = status != null ? ok(new Gson().toJsonTree(status)) : erro("Ticket não encontrado");
        } else if (path.equals(RECEBIMENTO + "efetivar")) {
            resposta = efetiva(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = resposta.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject listaSugestoes(JsonObject filtro) {
        JsonArray lista = new JsonArray();
        for (JsonElement sugestao : sugestoes) {
            if (Objects.equals(sugestao.getAsJsonObject().get("cdEmpresa"), filtro.get("cdEmpresa"))) {
                lista.add(sugestao);
            }
        }
        JsonObject result = new JsonObject();
        result.add("sugestoesList", lista);
        return result;
    }

    private JsonObject listaRomaneios(JsonObject filtro) {
        Set<JsonElement> ignorar = new HashSet<>();
        if (filtro.has("idsRomaneiosIgnorar")) {
            for (JsonElement id : filtro.getAsJsonArray("idsRomaneiosIgnorar")) {
                ignorar.add(id);
            }
        }
        JsonArray lista = new JsonArray();
        for (JsonElement element : romaneios) {
            JsonObject romaneio = element.getAsJsonObject();
            JsonElement id = romaneio.get("idRomaneio");
            if (Objects.equals(romaneio.get("cdEmpresa"), filtro.get("cdEmpresa"))
                    && Objects.equals(romaneio.get("idLocalizacaoOrigem"), filtro.get("idLocalizacaoOrigem"))
                    && !ignorar.contains(id) && !romaneiosRecebidos.contains(id)) {
                JsonObject view = new JsonObject();
                for (String campo : new String[]{"idRomaneio", "nrRomaneio", "dtEmissaoFormatted", "cdCliente", "nmFantasiaCliente"}) {
                    view.add(campo, romaneio.get(campo));
                }
                view.addProperty("qtdeVolumes", romaneio.getAsJsonArray("volumes").size());
                lista.add(view);
            }
        }
        JsonObject result = new JsonObject();
        result.add("romaneios", lista);
        return result;
    }

    private JsonObject romaneio(JsonElement id) {
        for (JsonElement romaneio : romaneios) {
            if (romaneio.getAsJsonObject().get("idRomaneio").equals(id)) {
                return romaneio.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject efetiva(JsonObject efetivacao) {
        JsonElement ticket = efetivacao.get("ticketEnvio");
        String status = ticket != null ? statusTickets.get(ticket.getAsString()) : null;
        if (status == null) {
            return erro("Ticket não encontrado");
        }
        if (status.equals("PROCESSADO")) {
            return erro("Ticket já processado");
        }
        if (romaneio(efetivacao.get("idRomaneio")) == null) {
            return erro("Romaneio não encontrado");
        }
        recebimentos.add(efetivacao);
        romaneiosRecebidos.add(efetivacao.get("idRomaneio"));
        statusTickets.put(ticket.getAsString(), "PROCESSADO");
        System.out.println("Recebimento registrado: " + efetivacao);
        return ok(null);
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject resposta = new JsonObject();
        resposta.add("result", result);
        resposta.addProperty("error", false);
        return resposta;
    }

    private static JsonObject erro(String mensagem) {
        JsonObject resposta = new JsonObject();
        resposta.addProperty("error", true);
        resposta.addProperty("errorMessage", mensagem);
        return resposta;
    }
}
