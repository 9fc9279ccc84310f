/*
 * Runs the Python API stub as a child process and gives tests its base URL, an access token for a
 * phone, and a way to aim the app's Fuel client at it. start() launches the script at most once
 * per JVM and caches the address; token() and pointApp() both call start(), so either may come
 * first.
 */
package fm.mumo.music;

import com.github.kittinunf.fuel.core.FuelManager;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Starts the API replacement (stubs/api-server) once per JVM on a free local port. */
public final class ApiServer {
    private static String baseUrl;

    private ApiServer() {}

    public static synchronized String start() throws Exception {
        // Later calls reuse the cached address; synchronized keeps two threads from launching two
        // servers.
        if (baseUrl != null) return baseUrl;
        // The path is relative, so tests must run from the project root.
        File script = new File("stubs/api-server/server.py");
        Process process = new ProcessBuilder("python3", script.getAbsolutePath(), "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The hook kills the script when the JVM exits, since nothing else stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening on ")) throw new IllegalStateException("API server: " + line);
        baseUrl = "http://127.0.0.1:" + line.substring("listening on ".length()).trim();
        return baseUrl;
    }

    /** An access token for the user with that phone ("55" + 11 digits), from the server's authentication mutation. */
    public static String token(String phone) throws Exception {
        String body = "{\"query\":\"mutation authentication ($input: AuthenticationInput) {authenticationResponse: "
                + "authentication(input: $input)  {accessToken  }}\",\"variables\":{\"input\":{\"phone\":\"" + phone
                + "\",\"firebaseToken\":\"stub-id-token:+" + phone + "\"}}}";
        HttpURLConnection c = (HttpURLConnection) new URL(start() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Keeps only the accessToken value, so a reply holding "accessToken":"abc" yields abc; a
        // reply without that field comes back unchanged.
        return reply.replaceAll("(?s).*\"accessToken\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** Points the app's API address (set by FuelInitializer when the application starts) at the local server. */
    public static String pointApp() throws Exception {
        String url = start();
        FuelManager.Companion.getInstance().setBasePath(url);
        return url;
    }
}
